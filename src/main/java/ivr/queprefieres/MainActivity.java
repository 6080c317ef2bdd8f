/*
 * Home screen with five tappable options, each of which briefly swaps its background to a pressed
 * drawable and then opens another screen or a web link. On creation it also asks once for
 * notification permission and arms a reminder alarm for AlarmReceiver. The private "settings"
 * preferences are shared state: the permission result writes "notificaciones", and
 * cargarNotificaciones reads that flag together with "primeruso" and the saved hour and minute to
 * decide whether to schedule the alarm and enable DeviceBootReceiver.
 */
package ivr.queprefieres;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ivr.queprefieres.notificaciones.AlarmReceiver;
import ivr.queprefieres.notificaciones.DeviceBootReceiver;

import java.util.Calendar;

/**
 * Every view field is bound in onCreate before any click listener can fire, so the handlers can
 * use them without null checks.
 */
public class MainActivity extends AppCompatActivity {


    /**
     * Loaded once from the app's assets and applied to all five option labels.
     */
    private Typeface Fishfingers;
    private TextView tvOpcion1;
    private TextView tvOpcion2;
    private TextView tvOpcion3;
    private TextView tvOpcion4;
    private TextView tvOpcion5;

    private LinearLayout Opcion1;
    private LinearLayout Opcion2;
    private LinearLayout Opcion3;
    private LinearLayout Opcion4;
    private LinearLayout Opcion5;
    /**
     * Shared by the Opcion3, Opcion4 and Opcion5 handlers, each of which overwrites url and intent
     * just before using them; the Opcion1 and Opcion2 handlers use a local intent instead.
     */
    private Uri url;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Locks the screen to portrait, so the layout only has to handle that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag has to be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#EEEEEE"));

        // The light status bar flag, which gives dark icons on the light gray bar, exists only
        // from API 23.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Fishfingers = Typeface.createFromAsset(getAssets(),"fuentes/Fishfingers Light.ttf");
        tvOpcion1 = findViewById(R.id.tvOpcion1);
        tvOpcion1.setTypeface(Fishfingers);
        tvOpcion2 = findViewById(R.id.tvOpcion2);
        tvOpcion2.setTypeface(Fishfingers);
        tvOpcion3 = findViewById(R.id.tvOpcion3);
        tvOpcion3.setTypeface(Fishfingers);
        tvOpcion4 = findViewById(R.id.tvOpcion4);
        tvOpcion4.setTypeface(Fishfingers);
        tvOpcion5= findViewById(R.id.tvOpcion5);
        tvOpcion5.setTypeface(Fishfingers);

        // The permission answer arrives later, in onRequestPermissionsResult. On the first launch,
        // cargarNotificaciones therefore runs before the user has answered.
        solicitarPermisos();

        cargarNotificaciones();

        // Inicializamos las opciones
        Opcion1= findViewById(R.id.Opcion1);
        Opcion2= findViewById(R.id.Opcion2);
        Opcion3= findViewById(R.id.Opcion3);
        Opcion4= findViewById(R.id.Opcion4);
        Opcion5= findViewById(R.id.Opcion5);

        // Each option follows the same pattern. It shows the pressed drawable, posts a reset on
        // the main thread's looper after 400 ms, and starts the target immediately. The reset
        // still runs if another activity is on top.
        Opcion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opcion1.setBackgroundResource(R.drawable.fondo_opcion1_pulsado);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Opcion1.setBackgroundResource(R.drawable.fondo_opcion1);
                    }
                }, 400);
            // This local intent shadows the field of the same name.
            Intent intent= new Intent(MainActivity.this,PreguntaActivity.class);
            startActivity(intent);
            }
        });
        Opcion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opcion2.setBackgroundResource(R.drawable.fondo_opcion2_pulsado);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Opcion2.setBackgroundResource(R.drawable.fondo_opcion2);
                    }
                }, 400);
                Intent intent= new Intent(MainActivity.this,SugerirPreguntaActivity.class);
                startActivity(intent);
            }
        });
        Opcion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opcion3.setBackgroundResource(R.drawable.fondo_opcion1_pulsado);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Opcion3.setBackgroundResource(R.drawable.fondo_opcion1);

                    }
                }, 400);
                url= Uri.parse("https://play.google.com/store/apps/details?id=com.IVR.queprefieres");
                intent=new Intent(Intent.ACTION_VIEW,url);
                startActivity(intent);

            }
        });
        Opcion4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opcion4.setBackgroundResource(R.drawable.fondo_opcion2_pulsado);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Opcion4.setBackgroundResource(R.drawable.fondo_opcion2);

                    }
                }, 400);
                url= Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                intent=new Intent(Intent.ACTION_VIEW,url);
                startActivity(intent);
            }
        });
        Opcion5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other options, Opcion5 starts its link only inside the delayed
                // runnable. The view opens 400 ms after the tap, once the normal background is
                // back.
                Opcion5.setBackgroundResource(R.drawable.fondo_opcion1_pulsado);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Opcion5.setBackgroundResource(R.drawable.fondo_opcion1);
                        url= Uri.parse("https://developer-site.example/qué-prefieres");
                        intent=new Intent(Intent.ACTION_VIEW,url);
                        startActivity(intent);
                    }
                }, 400);

            }
        });

    }

    /**
     * Schedules the next reminder. If "primeruso" has never been written, it uses the fixed time
     * of 18:00 and seeds the stored settings. Otherwise it uses the saved hour and minute, but
     * only while "notificaciones" is true. For example, a first launch at 20:30 finds 18:00 today
     * already past and schedules 18:00 tomorrow, while a launch at 09:00 schedules 18:00 the same
     * day.
     */
    private void cargarNotificaciones() {

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // An empty default means the key was never stored, which is taken as the first use.
        String primerUso=prefs.getString("primeruso", "");
        // Es el primer uso de la app
        if(primerUso.equals("")){
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent;
            // From Android 12, a PendingIntent must declare its mutability, so the flag set
            // depends on the API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);

            // Because the same request code 100 and the same receiver class are reused,
            // FLAG_UPDATE_CURRENT returns the same PendingIntent. Cancelling it first clears any
            // alarm already set with it, so repeated launches do not stack alarms.
            alarmManager.cancel(pendingIntent);
            // Setea las 18:00 como hora de notificación
            Calendar calendar = Calendar.getInstance();
            Calendar currentTime = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // En caso de que lo instale después de las 18
            if (currentTime.after(calendar)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the alarm is set as an exact alarm clock, which the system reports
                // as an upcoming alarm. Older devices use setExact with RTC_WAKEUP, which is
                // wall-clock time that wakes the device.
                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
            // commit writes synchronously. Once "primeruso" is non-empty, every later launch takes
            // the else branch, which reads the 18:00 defaults stored here.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("primeruso", "SI");
            editor.putBoolean("notificaciones", true);
            editor.putInt("horaNotificacion",18);
            editor.putInt("minutoNotificacion",0);
            editor.commit();
            Log.d("LogNotif", "Notificacion programada para las 18:00");
            //Habilitar receptor de boot
            ComponentName receiver = new ComponentName(this, DeviceBootReceiver.class);
            PackageManager pm = getPackageManager();
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        }
        else{

            // The defaults match the values seeded on first use, so missing keys behave like the
            // first-run settings.
            boolean notificacionesActivas = prefs.getBoolean("notificaciones", true);
            int horaNotificacion = prefs.getInt("horaNotificacion", 18);
            int minutoNotificacion = prefs.getInt("minutoNotificacion", 0);

            if (notificacionesActivas) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(this, AlarmReceiver.class);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
                intent.setData(uri);

                alarmManager.cancel(pendingIntent);
                // Setea la hora guardada como hora de notificación
                Calendar calendar = Calendar.getInstance();
                Calendar currentTime = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // With a saved time of 7:30 and a launch at 10:00, today's 07:30 has passed, so
                // the alarm goes to 07:30 tomorrow.
                calendar.set(Calendar.HOUR_OF_DAY, horaNotificacion);
                calendar.set(Calendar.MINUTE, minutoNotificacion);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // En caso de que ya haya pasado la hora de hoy
                if (currentTime.after(calendar)) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, pendingIntent);
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
                SharedPreferences.Editor editor = prefs.edit();
                // Any non-empty value keeps later launches in this branch. "notificaciones" is
                // rewritten as true, matching the branch's condition.
                editor.putString("primeruso", "NO");
                editor.putBoolean("notificaciones", true);
                editor.commit();
                Log.d("LogNotif", "Notificacion programada para las " +horaNotificacion+":"+minutoNotificacion);
                //Habilitar receptor de boot
                ComponentName receiver = new ComponentName(this, DeviceBootReceiver.class);
                PackageManager pm = getPackageManager();
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            } else {
                // Nothing is cancelled here; an alarm set earlier with this PendingIntent is left
                // as it is.
                Log.d("LogNotif", "Las notificaciones están desactivadas");
            }
        }
    }

    /**
     * Asks only while "solicitarPermisos" is still true. The flag is cleared after the first call
     * on every API level, so devices below API 33 never get a request. POST_NOTIFICATIONS is a
     * runtime permission only from TIRAMISU onward.
     */
    private void solicitarPermisos() {
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        boolean solicitar = prefs.getBoolean("solicitarPermisos",true);
        if(solicitar){
            String[] permisos = new String[] {Manifest.permission.POST_NOTIFICATIONS};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 80 is the value that onRequestPermissionsResult matches.
                requestPermissions(permisos, 80);
            }
            SharedPreferences.Editor editor= prefs.edit();
            editor.putBoolean("solicitarPermisos",false);
            editor.commit();
        }
    }

    /**
     * Records the user's notification choice in the shared "notificaciones" flag, which
     * cargarNotificaciones reads on later launches. Request codes other than 80 are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= prefs.edit();

        switch (requestCode) {
            case 80:
                // An interrupted or cancelled request delivers empty arrays: no answer, nothing stored.
                if(grantResults.length == 0) break;
                // Index 0 is the only permission requested with code 80, which is
                // POST_NOTIFICATIONS.
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Log.d("LogNotif", "NOTIFICACIONES ACTIVADAS");
                    editor.putBoolean("notificaciones", true);
                    editor.commit();
                }else{
                    Log.d("LogNotif", "NOTIFICACIONES DESACTIVADAS");
                    // A denial turns off scheduling on the next launch, because
                    // cargarNotificaciones skips the alarm while this flag is false.
                    editor.putBoolean("notificaciones", false);
                    editor.putInt("permisosSolicitados",1);
                    editor.commit();
                }
        }
    }

}
