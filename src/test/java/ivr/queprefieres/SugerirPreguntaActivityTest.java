/*
 * Robolectric tests of the suggestion form. escribir fills both fields and taps send. Each test
 * then checks either the mail intent and the finishing screen, or the refusal.
 */
package ivr.queprefieres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SugerirPreguntaActivityTest {

    /**
     * Returns the activity after the click, so the caller can read what it started and whether it
     * is finishing.
     */
    private static SugerirPreguntaActivity escribir(String opcion1, String opcion2) {
        SugerirPreguntaActivity activity = Robolectric.setupActivity(SugerirPreguntaActivity.class);
        ((EditText) activity.findViewById(R.id.tvContOpc1)).setText(opcion1);
        ((EditText) activity.findViewById(R.id.tvContOpc2)).setText(opcion2);
        activity.findViewById(R.id.BotonEnviar).performClick();
        return activity;
    }

    @Test
    public void sendsBothOptionsToTheMailApp() {
        SugerirPreguntaActivity activity = escribir("VOLAR", "SER INVISIBLE");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String texto = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Checks only that both options appear in the body, not the exact wording around them.
        assertTrue(texto.contains("VOLAR") && texto.contains("SER INVISIBLE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyOptionIsRefused() {
        // A single space counts as empty once trimmed, so the form must show a toast, start
        // nothing and stay open.
        SugerirPreguntaActivity activity = escribir("VOLAR", " ");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
