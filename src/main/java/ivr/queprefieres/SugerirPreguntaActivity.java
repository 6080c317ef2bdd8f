/*
 * Suggestion form. On send it trims both typed options and, if either is empty, shows a toast and
 * stays open. Otherwise it builds a mailto SENDTO intent whose text joins the two options as a
 * question, starts it and finishes.
 */
package ivr.queprefieres;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user write the two options of a new question and send them by mail. An empty option is
 * refused with a message.
 */
public class SugerirPreguntaActivity extends AppCompatActivity {
    private EditText tvContOpc1, tvContOpc2;
    private LinearLayout BotonEnviar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugerirpregunta);

        tvContOpc1 = findViewById(R.id.tvContOpc1);
        tvContOpc2 = findViewById(R.id.tvContOpc2);

        BotonEnviar=findViewById(R.id.BotonEnviar);
        BotonEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces, such as " ", counts as empty and
                // is refused.
                String opcion1 = tvContOpc1.getText().toString().trim();
                String opcion2 = tvContOpc2.getText().toString().trim();
                if (opcion1.isEmpty() || opcion2.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Escribe las dos opciones", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contacto@developer-site.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sugerencia de pregunta");
                // For the options VOLAR and SER INVISIBLE, the body becomes "¿VOLAR // SER
                // INVISIBLE?".
                intent.putExtra(Intent.EXTRA_TEXT, "¿" + opcion1 + " // " + opcion2 + "?");
                startActivity(intent);
                // finish runs right after the mail app is started, so coming back from it lands on
                // the previous screen, not on the filled form.
                finish();
            }
        });
    }
}
