package ivr.queprefieres.notificaciones;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ivr.queprefieres.R;
import ivr.queprefieres.SplashActivity;

import java.util.Calendar;
import java.util.Random;

/**
 * IntentService that shows the daily notification on Android 11 and lower, then sets the next
 * alarm. It stops itself once onHandleIntent returns. It repeats the logic of Notificacion, so
 * keep texts and preference keys the same.
 */
public class NotificationService extends IntentService {
    private static final String LOG_TAG = "LogNotif";

    public NotificationService() {
        super("NotificationsIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8 the service is started with startForegroundService and must call
        // startForeground soon after, or the system raises an error. The placeholder notification
        // with ID 1 goes away when the service stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Operaciones para API Level 26 o superior (android 8.0)
            // The placeholder has its own channel at default importance, so the notification
            // channel below is first created with its high importance, lights and vibration.
            String CHANNEL_ID = getString(R.string.app_name) + " servicio";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String aviso = "";

        //VERIFICAR SI LAS NOTIFICACIONES ESTAN ACTIVDAS PARA MOSTRAR LA NOTIF
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean notificaciones = prefs.getBoolean("notificaciones", true); //true por defecto
        int contador = prefs.getInt("contador", 0);

        // Only every fourth run shows a notification. contador goes 0, 1, 2 without showing; at 3
        // it shows and resets to 0. While notificaciones is false, contador keeps rising.
        if(notificaciones && contador > 2){  //las notificaciones están activadas
            Log.d(LOG_TAG, "Las notificaciones están activadas");

            int idNotif= prefs.getInt("idNotif", 0);

            // The stored idNotif can reach 16 and wraps to 0 when read, so the 16 texts cycle.
            // Example: 15 shows the last text and stores 16; the next run turns 16 into 0.
            if(idNotif > 15){  // IdNotif > 15 (16 notificaciones en la lista), El id vuelve a 0
                idNotif =0;
            }

            NotificationManager mNotificationManager =(NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            Intent resultIntent = new Intent(this, SplashActivity.class);

            int flags;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }
            else{
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent that opens SplashActivity.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, flags);



            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_notif);
            // Cases cover 0 to 15. A value with no case leaves aviso empty.
            switch(idNotif){
                case 0:
                    aviso = "¿Que siempre haga frío // Que siempre haga calor?";
                    break;

                case 1:
                    aviso = "¿Comer sólo champiñones // Que no exista la navidad?";
                    break;

                case 2:
                    aviso = "¿Poder hablar pero no escribir // Escribir pero no hablar?";
                    break;

                case 3:
                    aviso = "¿Comer 100 limones con cascara // Comer un bote de mayonesa?";
                    break;

                case 4:
                    aviso = "¿Tener un dragón como mascota // Poder hablar con los perros?";
                    break;

                case 5:
                    aviso = "¿Vivir siempre en primavera // Vivir siempre en invierno?";
                    break;

                case 6:
                    aviso = "¿Perder siempre en los juegos // No poder jugar nunca más?";
                    break;

                case 7:
                    aviso = "¿Ser un superheroe // Ser un supervillano?";
                    break;

                case 8:
                    aviso = "¿Comer sólo cosas saladas // Comer sólo cosas dulces?";
                    break;

                case 9:
                    aviso = "¿Tomar siempre agua caliente // Comer siempre comida fría?";
                    break;

                case 10:
                    aviso = "¿Tener una espada laser // Tener una varita mágica?";
                    break;

                case 11:
                    aviso = "¿Pasar 10 años en prisión // Perder un brazo?";
                    break;

                case 12:
                    aviso = "¿Ser invisible // Poder leer la mente?";
                    break;

                case 13:
                    aviso = "¿Ser un vampiro // Ser un mago?";
                    break;

                case 14:
                    aviso = "¿Tener 3 ojos // Tener 2 narices";
                    break;

                case 15:
                    aviso = "¿Ser feliz siendo pobre // Ser infeliz siendo millonario?";
                    break;
            }

            //Sonido notificacion
            Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            String CHANNEL_ID = getString(R.string.app_name);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // Crear canal para las notificaciones
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // If the channel already exists, Android keeps its importance, lights and
                // vibration. Only the name and description are updated.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                // Configura el canal
                channel.setDescription("¿Que prefieres?");
                channel.enableLights(true);
                channel.setLightColor(Color.WHITE);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(channel);
            }

            // From Android 8 the channel decides sound, lights and vibration; the builder values
            // apply only on older versions. bigLargeIcon(null) hides the large icon when expanded.
            mBuilder.setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.notif)
                    .setContentTitle("¿Que prefieres?")
                    .setContentText(aviso)
                    .setColor(getResources().getColor(R.color.colorNotificaciones))
                    .setLargeIcon(bm)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bm).bigLargeIcon(null))
                    .setLights(Color.WHITE, 1000, 1500)
                    .setSound(notificationSoundUri)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE);

            // A random ID keeps earlier notifications visible. Two equal draws replace the older
            // one.
            mNotificationManager.notify(new Random().nextInt(1001),mBuilder.build()); // ID entre 0 y 1000


            //ACTUALIZAR BANDERA, AVISA QUE YA SE USO LA APP AL MENOS 1 VEZ
            editor.putString("primeruso", "NO");

            editor.putInt("idNotif", idNotif+1);
            editor.putInt("contador", 0);
            // commit blocks until written, so the values are saved before the service finishes.
            editor.commit();

            Log.d(LOG_TAG, "Notificación mostrada con exito");

        }
        else{
            //NOTIFICACIONES DESACTIVADAS O AUN NO TOCA MOSTRARLA
            editor.putInt("contador", contador + 1);
            editor.commit();
            Log.d(LOG_TAG, "Las notificaciones están desactivadas");
        }
        // Called on both branches, so the alarm chain continues whether or not a notification was
        // shown.
        reprogramarNotificacion();
    }






    //FUNCION PARA REPROGRAMAR NOTIFICACION DESDE EL IntentService
    private void reprogramarNotificacion(){

        //OBTENER HORARIO ACTUAL DE SHARED PREFERENCES
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Sets one exact alarm for the next hora:minuto. Each firing calls this again, which is
        // what repeats it every day.
        boolean activado = prefs.getBoolean("notificaciones", true); //OBTENEMOS SI LO NOTIFICACION ESTA ACTIVADO
        int hora = prefs.getInt("horaNotificacion", 18);
        int minuto = prefs.getInt("minutoNotificacion", 0);

        if(activado){ //SI LA NOTIFICACION ESTA ACTIVADA

            //clase que permite tener control sobre las alarmas
            AlarmManager alarmMgr =(AlarmManager)getSystemService(ALARM_SERVICE);
            Intent i = new Intent(this, AlarmReceiver.class);

            int flags;
            // FLAG cambios android 12,  agregado  FLAG_MUTABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // Request code 100 with AlarmReceiver as target matches DeviceBootReceiver and
            // Notificacion, so the cancel below removes the alarm whichever of them set it.
            PendingIntent pi = PendingIntent.getBroadcast(this, 100, i, flags);

            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            alarmMgr.cancel(pi);  //QUITAMOS LA ALARMA ANTERIOR DE LA MEMORIA

            // Establecemos la nueva alarma //
            // Se vuelve a programar cada vez a la misma hora establecida 00:00 00 segs
            Calendar calendar = Calendar.getInstance();
            Calendar currentTime= Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hora);  //Hora configurada (18:00 hrs por defecto)
            calendar.set(Calendar.MINUTE, minuto);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // Aumenta 1 dia ya que ya paso el tiempo de programarla, ese dia ya no se muestra la notificacion, solo hasta el dia siguiente
            if(currentTime.after(calendar)){  // Si la hora actual es despues de la hora programad, ponemos el siguiente dia.
                // Example: at 19:30 with 18:00 set, the alarm goes to 18:00 tomorrow; at 17:00 it
                // stays at 18:00 today.
                calendar.add(Calendar.DATE, 1);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                //Para API Level 23 o superior (android 6.0)
                alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pi), pi);
            }
            else{
                //Para API Level inferior a 23 (android 5.1 o inferior)
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            }


            //ACTUALIZAR BANDERA, AVISA QUE YA SE USO LA APP AL MENOS 1 VEZ
            SharedPreferences.Editor editor= prefs.edit();
            editor.putString("primeruso", "NO");
            editor.putBoolean("notificaciones", true);
            editor.commit();

            Log.d(LOG_TAG, "Notificacion reprogramada para las "+hora+":" +minuto);
            //Habilita el receptor de BOOT (DeviceBootReceiver)
            ComponentName receiver = new ComponentName(this, DeviceBootReceiver.class);
            PackageManager pm = this.getPackageManager();
            // Enables DeviceBootReceiver so the alarm is restored after a restart. DONT_KILL_APP
            // keeps the process running through the change.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        }
        else{  // LAS NOTIFICACIONES ESTAN DESACTIVADAS
            Log.d(LOG_TAG, "Las notificaciones están desactivadas");

        }

    }




}
