/*
 * Turns the scheduled alarm broadcast into the daily notification: from Android 12 it calls
 * Notificacion.createNotification directly, and on older versions it starts NotificationService to
 * do the same work. Both paths schedule the next alarm themselves.
 */
package ivr.queprefieres.notificaciones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //CREAR NOTIFICACION DIRECTAMENTE (ANDROID 12)
            Intent i = new Intent(context, Notificacion.class);
            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            Log.d("LogNotif", "- Servicio iniciado -");
            Notificacion.createNotification(context, i);
        }
        else{
            //INICIAR SERVICIO (ANDROID 11 o inferior)
            Intent i = new Intent(context, NotificationService.class);
            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // From Android 8 the service must be started in the foreground;
            // NotificationService.onCreate calls startForeground to keep that contract.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            }
            else {
                context.startService(i);
            }
        }
    }
}
