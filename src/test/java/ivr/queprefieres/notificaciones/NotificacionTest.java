/*
 * Robolectric tests of the daily notification. With contador at 3, an alarm posts one notification
 * whose text follows idNotif, advances idNotif and resets the count; a lower count only advances
 * it. With notifications on, the next alarm is set either way. AlarmReceiver,
 * Notificacion.createNotification and NotificationService are each driven directly.
 */
package ivr.queprefieres.notificaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ivr.queprefieres.MainActivityTest;
import ivr.queprefieres.SplashActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificacionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

    private List<Notification> notificaciones() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Checks the one posted notification (beside the service's own): its text and that a tap opens SplashActivity. */
    private void assertNotificacion(String texto) {
        List<Notification> avisos = new ArrayList<>();
        for (Notification notification : notificaciones()) {
            // Filtering on contentIntent separates the posted notice from the service's own
            // notification.
            if (notification.contentIntent != null) {
                avisos.add(notification);
            }
        }
        assertEquals(1, avisos.size());
        Notification notification = avisos.get(0);
        assertEquals(texto, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent wrapped in the PendingIntent, whose component must be
        // SplashActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void everyFourthAlarmPostsTheNextTextAndSetsTheNextAlarm() {
        // contador 3 makes this the posting alarm. horaNotificacion 9, with no minute stored, must
        // give a 9:00 alarm.
        prefs.edit().putInt("contador", 3).putInt("idNotif", 1).putInt("horaNotificacion", 9).commit();
        new AlarmReceiver().onReceive(context, new Intent());

        assertNotificacion("¿Comer sólo champiñones // Que no exista la navidad?");
        assertEquals(2, prefs.getInt("idNotif", 0));
        // The count returns to 0, so the next three alarms only count (1, 2, 3) and the fourth
        // posts.
        assertEquals(0, prefs.getInt("contador", -1));
        MainActivityTest.assertAlarmAt(context, 9, 0);
        MainActivityTest.assertBootReceiverEnabled(context);
    }

    @Test
    public void otherAlarmsOnlyCount() {
        // From 2 the count goes to 3 with nothing posted, and with no stored time the alarm falls
        // at 18:00.
        prefs.edit().putInt("contador", 2).commit();
        new AlarmReceiver().onReceive(context, new Intent());
        assertTrue(notificaciones().isEmpty());
        assertEquals(3, prefs.getInt("contador", 0));
        MainActivityTest.assertAlarmAt(context, 18, 0);
    }

    @Test
    public void idNotifWrapsAfter15() {
        // idNotif 16 still posts a text, and the next id must wrap to 1 rather than 17.
        prefs.edit().putInt("contador", 3).putInt("idNotif", 16).commit();
        Notificacion.createNotification(context, new Intent());
        assertNotificacion("¿Que siempre haga frío // Que siempre haga calor?");
        assertEquals(1, prefs.getInt("idNotif", 0));
    }

    @Test
    public void nothingIsPostedOrScheduledWhenNotificationsAreOff() {
        // With notifications off the count still advances, here from 3 to 4, yet nothing is posted
        // or scheduled.
        prefs.edit().putBoolean("notificaciones", false).putInt("contador", 3).commit();
        Notificacion.createNotification(context, new Intent());
        assertTrue(notificaciones().isEmpty());
        assertEquals(4, prefs.getInt("contador", 0));
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void serviceBelowAndroid12PostsTheNotificationToo() {
        prefs.edit().putInt("contador", 3).putInt("idNotif", 15).commit();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onHandleIntent(new Intent());

        assertNotificacion("¿Ser feliz siendo pobre // Ser infeliz siendo millonario?");
        // 15 advances to 16 rather than wrapping; with the wrap test above, the ids run 15, 16, 1.
        assertEquals(16, prefs.getInt("idNotif", 0));
        MainActivityTest.assertAlarmAt(context, 18, 0);
    }
}
