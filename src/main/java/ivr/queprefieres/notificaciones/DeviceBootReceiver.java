package ivr.queprefieres.notificaciones;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

public class DeviceBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any of these four actions counts as a restart. Alarms do not survive a reboot, so the
		// schedule is rebuilt here.
		if (intent.getAction().equals("android.intent.action.REBOOT") || // Otros inicios
				intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || //Inicio normal
				intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON") ||
				intent.getAction().equals("com.htc.intent.action.QUICKBOOT_POWERON")) {
			//Obtener horario de SharedPreferences
			SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
			boolean notificaciones = prefs.getBoolean("notificaciones", true); //true por defecto

			if(notificaciones){  //las notificaciones estan activadas
				Log.d("LogNotif", "Las notificaciones están activadas");
				Log.d("LogNotif", "Dispositivo apagado o reiniciado, programando notificación de nuevo...");
				//INICIAR NOTIFICACION
				//clase que permite tener control sobre las alarmas
				AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

				Intent i = new Intent(context.getApplicationContext(), AlarmReceiver.class);
				int flags;
				// From Android 12 a PendingIntent must state its mutability explicitly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
				}
				else{
					flags = PendingIntent.FLAG_UPDATE_CURRENT;
				}
				// Request code 100 with AlarmReceiver as target matches the PendingIntent used in
				// Notificacion and NotificationService, so the cancel below removes an alarm set
				// by any of them.
				PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 100, i, flags);
				i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
				alarmMgr.cancel(pi);  //QUITAMOS LA ALARMA ANTERIOR DE LA MEMORIA

				//OBTENER HORA ESTABLECIDA
				int hora = prefs.getInt("horaNotificacion", 18);
				int minuto= prefs.getInt("minutoNotificacion", 0);

				// Set the alarm to start at the proper time
				Calendar calendar = Calendar.getInstance();
				Calendar currentTime= Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				calendar.set(Calendar.HOUR_OF_DAY, hora);  //Hora configurada (18:00 h por defecto)
				calendar.set(Calendar.MINUTE, minuto);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);

				// Example: at 19:30 with 18:00 set, the alarm goes to 18:00 tomorrow; at 17:00 it
				// stays at 18:00 today.
				if(currentTime.after(calendar)){  // Si la hora actual es despues de la hora programada aumentamos 1 dia, para que se reproduzca en el proximo horario, (hoy ya no)
					calendar.add(Calendar.DATE, 1);
				}

				// setAlarmClock still fires in Doze. Before Android 6, setExact with RTC_WAKEUP
				// wakes the device at the exact time.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					//Operaciones para API Level 23 o superior (android 6.0)
					alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pi), pi);
				}
				else{
					//Operaciones para API Level inferior a 23 (android 5.1 o inferior)
					alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
				}
				Log.d("LogNotif", "Notificacion programada para las "+hora+":" +minuto);
			}
			else{ //EL USUARIO DESACTIVO NOTIFICACIONES
				Log.d("LogNotif", "Las notificaciones están desactivadas");
			}
		}
	}
}
