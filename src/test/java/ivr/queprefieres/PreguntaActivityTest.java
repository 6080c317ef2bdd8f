/*
 * Robolectric tests of the question screen. They check which pair is drawn and how it is marked as
 * shown, the two-tap confirm that opens ResultadoActivity, and the way on to the next question.
 * They also check the back key and when the ad banner container turns visible. FILA0 and FILA1 are
 * the texts expected for pairs 0 and 1.
 */
package ivr.queprefieres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreguntaActivityTest {
    private static final String FILA0 = "HACERTE FAMOSO POR UNA TONTERIA";
    private static final String FILA1 = "QUE TU PRIMER BESO SEA SUPER ROMANTICO PERO CON LA PERSONA QUE TE CAE MAL";
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);

    /**
     * Lets 500 ms of posted work run before any assertion, so delayed setup has finished.
     */
    private static PreguntaActivity abrir() {
        PreguntaActivity activity = Robolectric.setupActivity(PreguntaActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void showsAnUnshownPairAndMarksIt() {
        // Marking pregunta2 through pregunta249 as UTILIZADO leaves only pairs 0 and 1 unshown, so
        // the draw must land on one of them.
        SharedPreferences.Editor editor = prefs.edit().putInt("norepetidos", 5);
        for (int n = 2; n < 250; n++) {
            editor.putString("pregunta" + n, "UTILIZADO");
        }
        editor.commit();

        PreguntaActivity activity = abrir();
        String texto = ((TextView) activity.findViewById(R.id.tvOpcion1)).getText().toString();
        assertTrue(texto.equals(FILA0) || texto.equals(FILA1));
        assertEquals("UTILIZADO", prefs.getString(texto.equals(FILA0) ? "pregunta0" : "pregunta1", ""));
        // norepetidos counts shown pairs and goes from 5 to 6 after one draw.
        assertEquals(6, prefs.getInt("norepetidos", 0));
    }

    @Test
    public void the249thDistinctPairWipesTheMarks() {
        // With 248 already counted, the next draw makes 249, which is expected to empty the whole
        // preferences file.
        prefs.edit().putInt("norepetidos", 248).commit();
        PreguntaActivity activity = abrir();
        assertFalse(((TextView) activity.findViewById(R.id.tvOpcion1)).getText().toString().isEmpty());
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void secondTapOnTheSameSideConfirmsAndTheOtherSideStartsAgain() {
        PreguntaActivity activity = abrir();
        View opcion1 = activity.findViewById(R.id.Opcion1);
        View opcion2 = activity.findViewById(R.id.Opcion2);

        opcion1.performClick();
        assertEquals("Pulsa de nuevo para confirmar", ShadowToast.getTextOfLatestToast());
        // A tap on the other side does not confirm; it restarts the count on that side, so the
        // next tap on Opcion2 confirms option 2.
        opcion2.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        opcion2.performClick();

        Intent resultado = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultadoActivity.class.getName(), resultado.getComponent().getClassName());
        assertEquals("2", resultado.getStringExtra("opc"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedOptionIsShownAndLeadsToTheNextQuestion() {
        PreguntaActivity pregunta = abrir();
        pregunta.findViewById(R.id.Opcion1).performClick();
        pregunta.findViewById(R.id.Opcion1).performClick();

        Intent intent = shadowOf(pregunta).getNextStartedActivity();
        // The intent from the confirmed question is fed to ResultadoActivity, whose title must end
        // in 1.
        ResultadoActivity resultado = Robolectric.buildActivity(ResultadoActivity.class, intent).setup().get();
        assertTrue(((TextView) resultado.findViewById(R.id.tvTitulo)).getText().toString().endsWith("1"));

        resultado.findViewById(R.id.Opcion1).performClick();
        assertEquals(PreguntaActivity.class.getName(), shadowOf(resultado).getNextStartedActivity().getComponent().getClassName());
        assertTrue(resultado.isFinishing());
    }

    @Test
    public void backKeyLeaves() {
        PreguntaActivity activity = abrir();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnlyOnceTheAdReportsLoadedAndFollowsPause() {
        // After create alone the container stays GONE, because nothing has reported loaded yet.
        ActivityController<PreguntaActivity> controller = Robolectric.buildActivity(PreguntaActivity.class).create();
        View contenedor = controller.get().findViewById(R.id.ContenedorAdView);
        assertEquals(View.GONE, contenedor.getVisibility());

        // The pause comes before the looper runs, so AdView.pause withdraws the posted load report
        // and the container stays GONE even after idle.
        controller.start().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, contenedor.getVisibility());

        // resume reposts the report while a load is still pending; once it runs, the container
        // must be VISIBLE.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, contenedor.getVisibility());
        controller.pause().stop().destroy();
    }
}
