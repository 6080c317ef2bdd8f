/*
 * Robolectric tests of DeviceBootReceiver. On boot completed it must reschedule the daily alarm at
 * the stored hour and minute. It must schedule nothing for an unrelated action, or when
 * notifications are off. The alarm check reuses MainActivityTest.assertAlarmAt.
 */
package ivr.queprefieres.notificaciones;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ivr.queprefieres.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
public class DeviceBootReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

    private void assertNoAlarm() {
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void bootReschedulesAtTheStoredTime() {
        prefs.edit().putInt("horaNotificacion", 7).putInt("minutoNotificacion", 30).commit();
        new DeviceBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        MainActivityTest.assertAlarmAt(context, 7, 30);
    }

    @Test
    public void otherActionsOrNotificationsOffScheduleNothing() {
        // ACTION_SCREEN_ON is not a boot action, so no alarm may be set.
        new DeviceBootReceiver().onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertNoAlarm();

        prefs.edit().putBoolean("notificaciones", false).commit();
        // ACTION_REBOOT with notifications switched off is expected to set no alarm either.
        new DeviceBootReceiver().onReceive(context, new Intent(Intent.ACTION_REBOOT));
        assertNoAlarm();
    }
}
