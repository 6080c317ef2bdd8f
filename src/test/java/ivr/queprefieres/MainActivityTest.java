/*
 * Robolectric tests of the home screen. They cover its option buttons and delays, the one-time
 * notification permission request and how its answer is stored in the "settings" preferences, and
 * the daily alarm set on first and later runs. The static helpers assertAlarmAt and
 * assertBootReceiverEnabled are shared with the notification tests. Robolectric gives each test a
 * fresh application, so preferences and alarms start empty.
 */
package ivr.queprefieres;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import ivr.queprefieres.notificaciones.AlarmReceiver;
import ivr.queprefieres.notificaciones.DeviceBootReceiver;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the activities use; tests seed it before starting an
     * activity and read it back afterwards.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /**
     * Reads the top-left pixel of the view's background, so the cast requires a BitmapDrawable
     * background. It is used to see the pressed colour appear and then revert.
     */
    private static int color(View view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }

    /**
     * Advances the main looper's clock by ms, running only the delayed tasks that fall due within
     * that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void optionsOpenTheirScreensAndLinks() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // Drops whatever setup started, so the next started activity read is the one a click
        // opened.
        shadow.clearNextStartedActivities();
        View opcion1 = activity.findViewById(R.id.Opcion1);
        int normal = color(opcion1);

        opcion1.performClick();
        assertEquals(PreguntaActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(color(opcion1) != normal);
        // After 400 ms the background must be back to its starting colour.
        idle(400);
        assertEquals(normal, color(opcion1));

        activity.findViewById(R.id.Opcion2).performClick();
        assertEquals(SugerirPreguntaActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.Opcion3).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.IVR.queprefieres", store.getDataString());

        activity.findViewById(R.id.Opcion5).performClick();
        // Option 5 opens its link after a delay: nothing has started at 399 ms, and the
        // ACTION_VIEW intent appears at exactly 400 ms.
        idle(399);
        assertNull(shadow.getNextStartedActivity());
        idle(1);
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void notificationPermissionIsAskedOnceAndTheAnswerStored() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(80, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        assertFalse(prefs.getBoolean("solicitarPermisos", true));
        // A second launch finds solicitarPermisos already false and must not ask again.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());

        // An empty result array, which Android sends when the request is interrupted, is expected
        // to leave notifications on.
        activity.onRequestPermissionsResult(80, request.requestedPermissions, new int[0]);
        assertTrue(prefs.getBoolean("notificaciones", false));

        activity.onRequestPermissionsResult(80, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(prefs.getBoolean("notificaciones", true));
        assertEquals(1, prefs.getInt("permisosSolicitados", 0));

        activity.onRequestPermissionsResult(80, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("notificaciones", false));
    }

    /** Checks that one alarm for AlarmReceiver is set at the next hora:minuto, and takes it off the schedule. */
    public static void assertAlarmAt(Context context, int hora, int minuto) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm may be pending, so scheduling it twice fails here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent target = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), target.getComponent().getClassName());
        long now = System.currentTimeMillis();
        // The trigger must lie in the future and at most 25 hours ahead, which covers any time up
        // to a day away with an hour to spare.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 25 * 3600 * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour and minute are read in the JVM's default time zone, so hora and minuto are local
        // times.
        assertEquals(hora, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(minuto, calendar.get(Calendar.MINUTE));
    }

    /**
     * The component must be explicitly ENABLED; the default state would not match.
     */
    public static void assertBootReceiverEnabled(Context context) {
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, DeviceBootReceiver.class)));
    }

    @Test
    public void firstRunSchedulesTheDailyAlarmAt18() {
        Robolectric.setupActivity(MainActivity.class);
        assertAlarmAt(context, 18, 0);
        assertBootReceiverEnabled(context);
        // A first run is expected to leave primeruso as SI and to store 18:00 with notifications
        // on.
        assertEquals("SI", prefs.getString("primeruso", ""));
        assertTrue(prefs.getBoolean("notificaciones", false));
        assertEquals(18, prefs.getInt("horaNotificacion", 0));
        assertEquals(0, prefs.getInt("minutoNotificacion", -1));
    }

    @Test
    public void laterRunsUseTheStoredTimeOrScheduleNothingWhenOff() {
        // Seeding primeruso as SI makes this a later run, which is expected to use the stored 7:30
        // and flip primeruso to NO.
        prefs.edit().putString("primeruso", "SI").putInt("horaNotificacion", 7).putInt("minutoNotificacion", 30).commit();
        Robolectric.setupActivity(MainActivity.class);
        assertAlarmAt(context, 7, 30);
        assertEquals("NO", prefs.getString("primeruso", ""));

        // assertAlarmAt already took the earlier alarm off the schedule, so null here means the
        // second launch scheduled nothing.
        prefs.edit().putBoolean("notificaciones", false).commit();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
