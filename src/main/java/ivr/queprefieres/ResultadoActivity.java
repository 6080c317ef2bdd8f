/*
 * Result screen reached from the question screen. It shows the option number passed in the "opc"
 * extra as the title, in the asset font. Its single button starts PreguntaActivity and finishes
 * this screen, so the back stack does not grow with each round.
 */
package ivr.queprefieres;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows which option ("opc", "1" or "2") was confirmed on the question screen, and leads on to the
 * next question.
 */
public class ResultadoActivity extends AppCompatActivity {
    private Typeface Fishfingers;
    private TextView tvTitulo;
    private LinearLayout Opcion1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado);

        // The font is read from assets each time the screen is created, and createFromAsset throws
        // if that file is absent.
        Fishfingers=Typeface.createFromAsset(getAssets(),"fuentes/Fishfingers Light.ttf");
        tvTitulo = findViewById(R.id.tvTitulo);
        tvTitulo.setTypeface(Fishfingers);
        // If the intent has no "opc" extra, string concatenation puts the word null after the
        // title.
        tvTitulo.setText("ELEGISTE LA OPCIÓN " + getIntent().getStringExtra("opc"));

        Opcion1=findViewById(R.id.Opcion1);
        Opcion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(ResultadoActivity.this,PreguntaActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
