/*
 * Shows one two-option dilemma on a portrait screen, drawing a random row from a built-in table
 * and marking it in shared preferences so that it is not drawn again until the marks are reset.
 * onCreate styles the window, applies the font, starts the banner ad, installs the option click
 * handlers and schedules cargarpreguntas after a short delay. An option is only submitted on its
 * second consecutive tap; that tap passes "1" or "2" to ResultadoActivity and closes this screen.
 * The tap counters opc1 and opc2 are shared by both click handlers, and the ad view follows the
 * activity's pause, resume and destroy callbacks.
 */
package ivr.queprefieres;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class PreguntaActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and applied to the title and both option texts.
     */
    private Typeface Fishfingers;
    private Toast toast;
    private TextView tvTitulo,tvOpcion1,tvOpcion2;
    private LinearLayout Opcion1, Opcion2;
    /**
     * Counters of consecutive taps on each option. A tap on one option resets the other's counter
     * to zero, so only two taps in a row on the same option submit it.
     */
    private int opc1 = 0;
    private int opc2 = 0;

    /**
     * Created in cargarPublicidad, so it stays null until onCreate has reached that call, which is
     * why the lifecycle methods below check it.
     */
    private AdView adView;
    /**
     * Holds the banner and stays hidden until an ad has loaded.
     */
    private FrameLayout ContenedorAdView;
    /**
     * Handed to the ads request configuration so that these device ids receive test ads instead of
     * live ones.
     */
    private String[] testDevices={"6E6F8BEA80E47C32C6C52CB5DFACF9DF", "19DAD9C4CE59CD20A222109523B04025", "F8C57B2C9F66DB55EE421F35AA4861EB"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_pregunta);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Window window=getWindow();
        // This flag is needed for setStatusBarColor on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#EEEEEE"));

        // The light status bar flag exists from API 23 on, hence the version check. It switches
        // the status bar icons to dark so they stay visible on the light grey bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Loads the question 500 ms later on the main thread. By then onCreate has returned and
        // the text views below are assigned. If the activity finishes within that time, no
        // question is loaded, so none is marked as shown.
        new Handler().postDelayed(
                new Runnable(){
                    @Override
                    public void run() {
                        if (!isFinishing()) cargarpreguntas();
                    }
                }
                ,500
        );

        // The path is relative to the app's assets folder. createFromAsset throws if the file is
        // not found, which would stop onCreate here.
        Fishfingers=Typeface.createFromAsset(getAssets(),"fuentes/Fishfingers Light.ttf");
        tvTitulo = findViewById(R.id.tvTitulo);
        tvTitulo.setTypeface(Fishfingers);

        tvOpcion1 = findViewById(R.id.tvOpcion1);
        tvOpcion1.setTypeface(Fishfingers);
        tvOpcion2 = findViewById(R.id.tvOpcion2);
        tvOpcion2.setTypeface(Fishfingers);

        // Runs before the option layouts are looked up; it only touches the ad container and the
        // ad view.
        cargarPublicidad();

        Opcion1=findViewById(R.id.Opcion1);
        Opcion2=findViewById(R.id.Opcion2);

        // A first tap highlights this option and asks for confirmation. A second tap in a row
        // submits it. For example, tapping option 1, then option 2, then option 1 leaves opc1 at
        // 1, so the last tap only highlights again and shows the toast.
        Opcion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opc1++;
                // Tapping this option cancels any pending selection of the other one. This line
                // resets that option's counter, and the next line restores its normal background.
                opc2 = 0;
                Opcion2.setBackgroundResource(R.drawable.fondo_opcion2);
                if (opc1 == 1) {
                    Opcion1.setBackgroundResource(R.drawable.fondo_opcion1_pulsado);
                    toast = Toast.makeText(getApplicationContext(), "Pulsa de nuevo para confirmar", Toast.LENGTH_SHORT);
                    toast.show();
                } else if (opc1 == 2) {
                    // Disabling the layout stops further taps from reaching this handler while the
                    // result screen is starting.
                    Opcion1.setEnabled(false);
                    // Sends the choice as the string "1". ResultadoActivity reads it from the
                    // "opc" extra.
                    enviarDatos("1");
                }
            }
        });

        // Mirrors the option 1 handler with the roles swapped. It resets opc1, restores option 1's
        // background, and submits "2" on the second consecutive tap.
        Opcion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opc1 = 0;
                opc2++;
                Opcion1.setBackgroundResource(R.drawable.fondo_opcion1);
                if (opc2 == 1) {
                    Opcion2.setBackgroundResource(R.drawable.fondo_opcion2_pulsado);
                    toast = Toast.makeText(getApplicationContext(), "Pulsa de nuevo para confirmar", Toast.LENGTH_SHORT);
                    toast.show();
                } else if (opc2 == 2) {
                    // Disabled for the same reason as option 1: no further taps while the activity
                    // is closing.
                    Opcion2.setEnabled(false);
                    enviarDatos("2");
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and consumed, so the default handling does not
        // run it again on key up.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Draws a random row index, checks its "UTILIZADO" mark in the "settings" preferences, and
     * either draws again or marks the row, updates the count of distinct rows shown and puts both
     * texts on screen. It is called from the delayed Runnable in onCreate and from itself whenever
     * a marked row is drawn.
     */
    public void cargarpreguntas(){
        // Each row holds exactly two strings. Index 0 is shown in tvOpcion1 and index 1 in
        // tvOpcion2. The row position is the number used in the "pregunta" preference keys, so
        // reordering rows changes which questions count as already shown.
        String preguntas[][] = {
                {"HACERTE FAMOSO POR UNA TONTERIA", "SER SUPER INTELIGENTE PERO QUE NADIE TE CONOZCA"},
                {"QUE TU PRIMER BESO SEA SUPER ROMANTICO PERO CON LA PERSONA QUE TE CAE MAL", "QUE TU PRIMER BESO SEA DE LO PEOR CON LA PERSONA QUE TE GUSTA"},
                {"COMER UN MOCO", "METER UN DEDO EN TU OREJA Y CHUPARLO"},
                {"ARRANCARTE UNA UÑA", "QUITARTE UN DIENTE CON UNA PINZA"},
                {"UN MILLON DE DOLARES", "PODER EVITAR LA SEGUNDA GUERRA MUNDIAL"},
                {"SER UNA PERSONA SUPER ATRACTIVA PERO TENER MAL OLOR DE PIES POR SIEMPRE", "VIVIR SIENDO UNA PERSONA FEA"},
                {"COMER UN ESCARABAJO VIVO", "COMER 100 HORMIGAS VIVAS"},
                {"RECIBIR 10 DOLARES DIARIOS POR EL RESTO DE TU VIDA", "RECIBIR 100 MIL DOLARES EN UN SOLO DIA"},
                {"COMER 50 DONAS EN MENOS DE 10 MINUTOS POR 100 DOLARES", "TOMAR UN LITRO DE LECHE AGRIA POR 50 DOLARES"},
                {"VIVIR EN ESTADOS UNIDOS", "VIVIR EN CANADA"},
                {"NO VOLVER A BESAR A NADIE NUNCA MAS", "DEJAR DE HABLAR EL RESTO DE TU VIDA"},
                {"100 MILLONES DE DOLARES", "TENER LA CURA DEL CANCER Y DARLA A CONOCER SIN COBRAR UN SOLO CENTAVO"},
                {"TRAER A LA VIDA A UNA MASCOTA QUE HAYA MUERTO", "RECIBIR MIL DOLARES"},

                {"LA SAGA DE STAR WARS", "STAR TREK"},
                {"LADO OSCURO", "LADO LUMINOSO"},
                {"LEER SOLO MARVEL", "LEER SOLO DC"},
                {"TENER UNA ESPADA LASER", "TENER UNA VARITA MAGICA"},
                {"QUE LAS SIRENAS EXISTAN", "QUE LOS UNICORNIOS SEAN REALES"},
                {"THE WALKING DEAD", "GAME OF THRONES"},
                {"TENER UNA CITA CON CUALQUIER FAMOSO(A)", "TENER UNA CITA CON LA PERSONA QUE TE GUSTA"},
                {"PASAR 10 AÑOS EN PRISION", "CORTARTE UN BRAZO"},
                {"MORIR Y SER OLVIDADO", "VIVIR PERO SER CONOCIDO POR SER UNA MUY MALA PERSONA"},
                {"TENER MAL ALIENTO SIEMPRE", "SUDAR SIEMPRE EN EXCESO"},
                {"POKEMON", "DIGIMON"},
                {"CAMBIARTE DE SEXO A LA FUERZA", "BESAR A 50 PERSONAS DEL MISMO SEXO"},
                {"VIVIR EN LA CASA DE TUS SUEÑOS PERO EN UN BARRIO MUY MALO", "VIVIR EN UNA CASA MUY MALA PERO EN TU BARRIO FAVORITO"},
                {"VIAJAR POR TODO EL MUNDO PERO NO VOLVER A PISAR A TU PAIS", "NO SALIR NUNCA DE LA CIUDAD EN LA QUE VIVES"},
                {"NO VOLVER A COMER NADA QUE CONTENGA CHOCOLATE NUNCA", "COMER SOLO QUESO DURANTE UN AÑO ENTERO"},
                {"SER LA PERSONA MAS INTELIGENTE DEL MUNDO PERO SER FEO", "SER LA PERSONA MAS LINDA DEL MUNDO PERO SER MUY TONTO"},
                {"SOLO PODER HABLAR EN VOZ BAJA DURANTE TODA TU VIDA", "SOLO PODER GRITAR"},
                {"TENER QUE ANDAR DESNUDO EL RESTO DE TU VIDA", "QUE TODO EL MUNDO PUEDA SABER LO QUE PIENSAS"},
                {"TENER UN BOTON PARA PODER REGRESAR 1 HORA CADA DIA", "TENER UN BOTON PARA PODER AVANZAR 1 HORA CADA DIA"},
                {"ENCONTRAR AL AMOR VERDADERO PERO NO TENER DINERO NUNCA MAS", "VIVIR EN LA RIQUEZA Y MORIR SIN CONOCER EL AMOR"},
                {"VIVIR ETERNAMENTE PERO VER MORIR A TODOS TUS SERES QUERIDOS", "MORIR ANTES DE LOS 40 AÑOS PERO VIVIR UNA VIDA PERFECTA"},
                {"SABER LA FECHA Y HORA DE TU MUERTE", "SABER CUAL SERA LA CAUSA DE TU MUERTE"},
                {"QUE NADIE VAYA A TU BODA", "QUE NADIE ASISTA A TU FUNERAL"},
                {"PERDER TODOS TUS AHORROS", "QUE LA PERSONA QUE MAS ODIAS GANE LA LOTERIA"},
                {"VIVIR CON 10 AÑOS DURANTE TODA TU VIDA", "VIVIR CON 60 AÑOS DURANTE TODA TU VIDA"},
                {"PODER HABLAR CON LOS ANIMALES", "NO PODER COMUNICARTE CON NINGÚN SER HUMANO"},
                {"MEDIR LA MITAD DE TU TAMAÑO ACTUAL", "PESAR LO DOBLE DE LO QUE PESAS AHORA"},
                {"SER LA PERSONA CON MAS DINERO DE LA TIERRA", "DECIDIR LA FECHA Y HORA DE TU MUERTE"},
                {"USAR PARA SIEMPRE CALCETINES MOJADOS", "SACAR LA ROPA DE LA SECADORA UN POCO MOJADA POR EL RESTO DE TU VIDA"},
                {"SER INVISIBLE", "PODER LEER LA MENTE"},
                {"BESAR APASIONADAMENTE A LA PERSONA DE TUS SUEÑOS", "BESAR A UNA PERSONA DIFERENTE TODOS LOS DIAS"},
                {"MORIR CONGELADO", "MORIR QUEMADO"},
                {"VIVIR CON LA PERSONA QUE AMAS PERO SIN INTERNET", "VIVIR SOLO TODA TU VIDA PERO CON INTERNET"},
                {"VIVIR EN TU CASA ACTUAL TODA TU VIDA", "VIVIR EN UNA CASA COMPLETAMENTE DE LUJO PERO SIN INTERNET"},
                {"PODER TENER ALGO CON 3 SUPER MODELOS PERO SIN QUE NADIE LO SEPA NUNCA", "QUE TODOS SEPAN QUE ESTUVISTE CON ELLAS PERO NO PUDISTE HACER NADA"},
                {"TENER EL CUELLO DE UNA JIRAFA", "TENER LA TROMPA DE UN ELEFANTE"},
                {"TENER UN TERCER BRAZO", "TENER UNA TERCER PIERNA"},
                {"COMER PIZZA DURANTE TODA TU VIDA", "COMER DE TODO PERO CON MAL SABOR"},
                {"TENER UNA BASURITA EN EL OJO POR SIEMPRE", "TENER COMEZON EN LA GARGANTA EL RESTO DE TU VIDA"},
                {"SER UN VAMPIRO", "SER UN MAGO"},
                {"TENER CALOR DURANTE EL RESTO DE TU VIDA", "VIVIR CON MUCHISIMO FRIO PARA SIEMPRE"},
                {"DEJAR DE VER A TUS PADRES PARA SIEMPRE Y NO VOLVER A SABER DE ELLOS", "QUE TUS PADRES ESTEN CONTIGO POR MUCHO TIEMPO PERO VIVIR SIN INTERNET"},
                {"TENER EL PODER DE QUITAR EL HAMBRE EN EL MUNDO A CAMBIO DE VIVIR SIN CELULAR", "NO VOLVER A COMER TU COMIDA FAVORITA NUNCA MAS"},
                {"QUEDARTE SORDO", "QUEDARTE MUDO"},
                {"NUNCA SALIR DE TU CIUDAD", "QUEDARTE EN TU CIUDAD PARA SIEMPRE"},
                {"DAR TODO TU DINERO A UN DESCONOCIDO", "ANDAR EN ROPA INTERIOR POR LA CALLE"},
                {"QUE TODO LO QUE COMAS A PARTIR DE AHORA SEA COMIDA DULCE", "QUE SOLO PUEDAS COMER COMIDA SALADA EL RESTO DE TU VIDA"},
                {"SER EL SUPER HEROE QUE TANTO DESEAS PERO NO TENER DIENTES", "CONSERVAR TUS DIENTES PERO USAR PAÑAL TODA TU VIDA"},
                {"VIAJAR A ALGUN PUNTO DEL PASADO", "VIAJAR AL FUTURO"},
                {"VOLVER A NACER SIENDO UN PERRO", "VOLVER A NACER SIENDO UN GATO"},
                {"TENER EL PODER DE SABERLO TODO", "TENER EL PODER DE TENER LO QUE TU QUIERAS"},
                {"SER UN METRO DE ESTATURA MÁS ALTO", "SER MEDIO METRO DE ESTATURA MAS BAJO"},
                {"COMER UNA ENSALADA DE LECHUGA PODRIDA", "TOMAR UN VASO DE LECHE DESCOMPUESTA"},
                {"SER CONOCIDO POR TODOS PERO NO TENER AMIGOS", "TENER UN SOLO AMIGO PERO NO SER CONOCIDO POR NADIE"},
                {"COMER UNA ARAÑA VIVA", "METER TU LENGUA EN EL OIDO DE TU PADRE"},
                {"PODER PEDIR 3 DESEOS SIN LA POSIBILIDAD DE PEDIR DINERO", "GANAR 10 MIL DOLARES"},
                {"ESTAR EN UN APOCALIPSIS ZOMBIE", "ESTAR EN LA SEGUNDA GUERRA MUNDIAL"},
                {"PODER VOLAR", "TENER LA HABILIDAD DE SANAR RAPIDO"},
                {"TENER DIARREA DURANTE UN AÑO", "TENER VOMITO DURANTE EL MISMO TIEMPO"},
                {"VER EN BLANCO Y NEGRO TODA TU VIDA", "PEDER EL OLFATO PARA SIEMPRE"},
                {"CONTROLAR EL AGUA", "PODER CONTROLAR EL FUEGO"},
                {"NO COMER NADA RICO DURANTE UN AÑO", "SOLO TOMAR AGUA POR EL MISMO TIEMPO"},
                {"VOLVER A SER NIÑO Y OLVIDAR LO QUE HAS VIVIDO", "IR AL FUTURO Y NO RECORDAR QUIEN ERES"},
                {"TENER 3 OJOS", "TENER 2 NARICES"},
                {"QUEDARTE CALVO PARA SIEMPRE A CAMBIO DE CUALQUIER OBJETO QUE TU QUIERAS", "CONSERVAR TU CABELLO PERO DAR TU BIEN MAS PRECIADO"},
                {"PODER ATRAVEZAR LAS PAREDES", "CORRER SUPER RAPIDO"},
                {"SER CONOCIDO POR TODO EL MUNDO POR HABER HECHO ALGO MALO", "NO SER CONOCIDO POR NADIE"},
                {"ARRANCARTE UNO A UNO LOS VELLOS DE LA NARIZ", "ARRANCARTE UNO A UNO LOS VELLOS DE LAS CEJAS"},
                {"RAPARTE COMPLETAMENTE", "COMER UN PLATO DE FRUTA PODRIDA"},
                {"TENER QUE VIVIR LEJOS DE TODAS LAS PERSONAS QUE QUIERES", "OLVIDAR LO QUE HAS VIVIDO EL DIA ANTERIOR TODA TU VIDA"},
                {"SER ACTOR DE CINE", "SER UN CANTANTE FAMOSO"},
                {"QUE LA PERSONA QUE AMAS SE QUEDE A TU LADO POR SIEMPRE", "TENER LA MEJOR CONEXION DE INTERNET DEL MUNDO"},
                {"SOLO COMER COMIDA CHINA EL RESTO DE TU VIDA", "COMER SOLO TACOS PARA SIEMPRE"},
                {"COMER UN AJO ENTERO", "TOMAR UN LITRO DE AGUA CON SAL"},
                {"VIVIR UNA VIDA DE 1000 AÑOS", "VIVIR 10 VIDAS DE 100 AÑOS"},
                {"QUE TUS DEDOS DE LAS MANOS SEAN EL DOBLE DE LARGOS", "QUE TUS PIERNAS SEAN LA MITAD DE LARGO DE LO QUE SON"},
                {"COMER UN PULPO CRUDO", "TOMAR UN VASO DE ACEITE PARA COCINAR"},
                {"PINTARTE EL CABELLO DE VERDE", "RAPARTE LAS CEJAS"},
                {"NO VOLVER A COMER TU COMIDA FAVORITA", "TENER VOMITO DURANTE 10 AÑOS"},
                {"TENER UN DRAGON DE MASCOTA", "TENER UN UNICORNIO"},
                {"TENER SOLO 2 DEDOS EN CADA MANO", "TENER OREJAS EL DOBLE DE GRANDES QUE AHORA"},
                {"NO VOLVER A PREOCUPARTE POR EL DINERO NUNCA MAS", "VIVIR EN UN MUNDO EN DONDE EXISTAN LOS POKEMONS"},
                {"PODER HABLAR CUALQUIER IDIOMA DE MANERA FLUIDA", "PODER HABLAR CON LOS ANIMALES"},
                {"QUE TU HISTORIAL DE BUSQUEDA DE TODA TU VIDA SEA VISTO POR TODOS", "TENER GANAS DE IR AL BAÑO CADA 10 MINUTOS EL RESTO DE TU VIDA"},
                {"SABER LA FECHA EXACTA EN LA QUE MORIRAN TUS SERES QUERIDOS", "DAR LA VIDA PARA SALVAR A CUALQUIERA DE ELLOS"},
                {"ESTAR EN LA EDAD MEDIA", "ESTAR EN LA EPOCA RENACENTISTA"},
                {"TENER VISION DE RAYOS X", "TENER UN SUPER OLFATO"},
                {"UNA RELACION AMOROSA PERFECTA QUE DURE TODA LA VIDA CON ALGUIEN QUE TE CAIGA MAL", "UNA RELACION QUE DURE SOLO UN MES CON LA PERSONA DE TUS SUEÑOS"},
                {"TRAICIONAR A TU MEJOR AMIGO(A)", "TRAICIONAR A TU PAREJA"},
                {"VER MORIR A LA PERSONA QUE AMAS", "MORIR DE UNA FORMA DOLOROSA"},
                {"AMOR SIN DINERO", "DINERO SIN AMOR"},
                {"CHOCOLATE CON SABOR A LODO", "LODO CON SABOR A CHOCOLATE"},
                {"CERA DE OIDO CON SABOR A QUESO", "QUESO CON SABOR A CERA DE OIDO"},
                {"COMER UN MOCO DE LA PERSONA QUE TE GUSTA", "TOMAR TU PROPIA ORINA"},
                {"XBOX", "PLAYSTATION"},
                {"TENER CUERPO DE MOSCA Y CABEZA HUMANA", "TENER CABEZA DE MOSCA Y CUERPO HUMANO"},
                {"CONOCER A VEGGETA777", "CONOCER A ELRUBIUSOMG"},
                {"SER UN YOUTUBER FAMOSO", "SER UN IMPORTANTE EMPRESARIO"},
                {"USAR LA ROPA QUE TRAES PUESTA EL RESTO DE TU VIDA", "USAR SOLO ROPA DE COLOR VERDE"},
                {"TENER EL PODER DE VER BAJO LA ROPA DE LOS DEMAS", "PODER DAR SUPER SALTOS"},
                {"PODER COMER SIN SUBIR DE PESO", "RECIBIR 500 DOLARES POR CADA KILO QUE SUBAS"},
                {"NO TENER PROBLEMAS CON EL AMOR NUNCA EN TU VIDA", "NO TENER QUE PREOCUPARTE POR EL DINERO NUNCA MAS"},
                {"SÓLO PODER VER NETFLIX", "SÓLO PODER VER HBO"},
                {"SER EL ULTIMO SER VIVO SOBRE LA TIERRA", "SER EL PRIMERO EN MORIR EN UN ATAQUE ZOMBIE"},
                {"COMER UN KILO DE CUCARACHAS VIVAS", "LAMER LOS PIES DE 10 PERSONAS"},
                {"TOMAR UN LITRO DE ORINA", "COMER TU PROPIO VOMITO"},
                {"TENER VISTA DE AGUILA", "TENER OLFATO DE PERRO"},
                {"PASAR LA NOCHE EN UN CEMENTERIO SOLO", "ATRAVEZAR UN BOSQUE SOLO A MITAD DE LA NOCHE"},
                {"LIBROS EN FISICO", "LIBROS EN PDF"},
                {"VIVIR HASTA LOS 100 AÑOS ESTANDO SOLO", "VIVIR SOLO HASTA LOS 40 RODEADO DE GENTE QUE TE QUIERE"},
                {"TENER UNA NARIZ EL DOBLE DE LARGO DE LO QUE ES ACTUALMENTE", "TENER LOS LABIOS EL DOBLE DE GRUESOS"},
                {"LA SAGA DE HARRY POTTER", "LA DE EL SEÑOR DE LOS ANILLOS"},
                {"PESAR 50 KILOS MAS DE LO QUE PESAS", "MEDIR MEDIO METRO MAS DE ESTATURA"},
                {"SER UN CANTANTE FAMOSO", "SER UN ACTOR DE CINE RECONOCIDO"},
                {"TENER UNA VOZ PERFECTA", "ESCUCHAR CUALQUIER CONVERSACION A UNA CUADRA DE DISTANCIA"},
                {"SER MUDO PERO TENER EL SUPER PODER QUE QUIERAS", "SER SORDO Y GANAR 10 MIL DOLARES"},
                {"NADAR SUPER RAPIDO Y NO PODER CORRER", "CORRER AL DOBLE DE VELOCIDAD PERO NO SABER NADAR"},
                {"PODER CONTROLAR EL METAL", "TENER GARRAS DE METAL"},
                {"SER EL HOMBRE ARAÑA", "SER EL HOMBRE ELASTICO"},
                {"SIEMPRE HACER EL BIEN", "SIEMPRE HACER EL MAL"},
                {"BEBER SOLO AGUA CON SAL POR EL RESTO DE TU VIDA", "TENER QUE BEBER TU ORINA POR UNA SEMANA"},
                {"NO PODER SALIR NUNCA DE TU CASA", "TENER QUE VIVIR POR EL RESTO DE TU VIDA EN LA CALLE"},
                {"COMER VEGETALES POR SIEMPRE", "COMER SOLO FRITURAS POR UN AÑO"},
                {"TENER QUE CORRER POR EL RESTO DE TU VIDA", "QUEDARTE INMOVIL POR 5 AÑOS"},
                {"USAR SOLO ROPA INTERIOR POR UN AÑO", "ESTAR COMPLTAMENTE DESNUDO POR UNA SEMANA"},
                {"NO PODER BAÑARTE POR 5 AÑOS", "TENER QUE BAÑARTE 10 VECES AL DIA POR EL RESTO DE TU VIDA"},
                {"VIVIR EN UN AUTOMOVIL", "VIVIR EN UNA ISLA"},
                {"TENER QUE CAMINAR DESCALZO POR EL RESTO DE TU VIDA", "TENER UNA UÑA ENTERRADA POR UN AÑO"},
                {"QUE TODO LO QUE COMAS TE SEPA PICANTE", "QUE TODO TE SEPA AGRIO"},
                {"TENER QUE RESPIRAR POR LA BOCA POR TODA TU VIDA", "VIVIR SIN DIENTES"},
                {"TENER QUE VIVIR SIN INTERNET", "VIVIR SIN ENERGÍA ELÉCTRICA"},
                {"TENER QUE BEBER SOLO CAFÉ POR 5 AÑOS", "BEBER AGUA CON SAL POR UNA SEMANA"},
                {"ESTAR MAREADO EL RESTO DE TU VIDA", "ESTAR CIEGO POR UN AÑO"},
                {"USAR SIEMPRE ROPA MUY JUSTA", "USAR ROPA HOLGADA POR EL RESTO DE TU VIDA"},
                {"TENER QUE TRAGAR LAS COMIDAS SIN MASTICARLAS POR UN AÑO", "MASTICAR GOMA DE MASCAR POR EL RESTO DE TU VIDA"},
                {"NO PODER SENTIR EL SABOR DE LA SAL NUNCA", "QUE LA COMIDA TE SEPA SALADA POR 5 AÑOS"},
                {"SER MILLONARIO PERO NO PODER SALIR NUNCA DE TU CASA", "NO TENER DINERO Y PODER SALIR"},
                {"VIVIR MOJADO POR EL RESTO DE TU VIDA", "NO PODER TOCAR EL AGUA POR UN AÑO"},
                {"TENER QUE LLEVAR UNA MOCHILA PESADA DONDE SEA QUE VAYAS", "NO PODER SENTARTE JAMAS"},
                {"TENER QUE VIVIR CON LAS MANOS ATADAS", "VIVIR SIN UN BRAZO"},
                {"TENER COMEZÓN SIEMPRE EN LA NARIZ", "QUE TE ARDAN SIEMPRE LOS OJOS"},
                {"TENER QUE CORRER POR EL RESTO DE TU VIDA", "TENER QUE GATEAR POR UN AÑO"},
                {"ESTAR CANSADO POR EL RESTO DE TU VIDA", "NO TENER SUEÑO NUNCA"},
                {"OIR LAS COSAS DISTORSIONADAS POR 5 AÑOS", "VER BORROSO POR EL RESTO DE TU VIDA"},
                {"USAR SOLAMENTE ROPA NEGRA POR SIEMPRE", "USAR LENTES OSCUROS A TODAS HORAS POR UN AÑO"},
                {"NO PODER HABLAR NUNCA CON NADIE", "TENER QUE HABLAR CON TODAS LAS PERSONAS QUE VEAS"},
                {"TENER QUE ESCUCHAR MÚSICA A TODAS HORAS POR EL RESTO DE TU VIDA", "ESTAR SORDO POR 5 AÑOS"},
                {"TENER QUE VIVIR EN LA MISMA CASA CON LA PERSONA QUE MAS ODIAS", "PERDER DOS DE TUS EXTREMIDADES"},
                {"BEBER LECHE DESCOMPUESTA POR UN AÑO", "QUE TODA COMIDA TE SEPA MAL POR EL RESTO DE TU VIDA"},
                {"VIVIR SOLO CON INTERNET SIN PODER SALIR", "SALIR A DONDE QUIERAS PERO SIN USAR NUNCA EL INTERNET"},
                {"CAMINAR SIEMPRE DE REVERSA", "CAMINAR SIEMPRE EN LÍNEA RECTA"},
                {"USAR SIEMPRE ROPA HUMEDA", "NO USAR ROPA INTERIOR POR EL RESTO DE TU VIDA"},
                {"CAMINAR SOBRE AGUJAS", "CAMINAR SOBRE CARBÓN ENCENDIDO"},
                {"SER INMORTAL PERO INFELIZ", "VIVIR SOLO HASTA LOS 30 PERO SER FELIZ"},
                {"NO USAR DESODORANTE", "OLER A DESODORANTE DE BAÑO"},
                {"VIVIR MOLESTO POR EL RESTO DE TU VIDA", "REÍRTE POR CUALQUIER COSA"},
                {"DAR UNA CONFERENCIA FRENTE A TODAS LAS PERSONAS QUE ODIAS", "O SALIR EN LA TELEVISIÓN SIENDO ARRESTADO"},
                {"SER UN SUPERHEROE", "QUE LA NAVIDAD NUNCA TERMINE"},
                {"SIEMPRE PERDER UN JUEGO", "NO PODER JUGAR NUNCA"},
                {"NO PODER CELEBRAR NUNCA LA NAVIDAD", "NO CELEBRAR TU CUMPLEAÑOS NUNCA"},
                {"SABER JUGAR TODOS LOS DEPORTES PERO SER EL PEOR", "SABER SOLO UN DEPORTE PERO SER EL MEJOR"},
                {"GRADUARTE LA PROFESION QUE TE GUSTA PERO NO EJERCER NUNCA", "GRADUARTE EN LA PROFESION QUE ODIAS PERO SER EXITOSO"},
                {"QUE TODOS SE OLVIDEN DE TI", "QUE TODOS TE RECUERDEN COMO UNA MALA PERSONA"},
                {"TENER UN CHOFER QUE TE LLEVE A TODAS PARTES", "TENER UN CHEF QUE TE COCINE TODO LO QUE QUIERAS"},
                {"TENER QUE COMERTE LAS UÑAS DE TUS PIES CADA VEZ QUE CREZCAN", "TENER QUE LAMERLE LA AXILA A TU MADRE POR 5 MINUTOS"},
                {"PASAR 20 AÑOS EN LA CARCEL", "CORTARTE AMBAS PIERNAS"},
                {"USAR ZAPATOS UNA TALLA MAS GRANDE POR EL RESTO DE TU VIDA", "NO PODER LAVARTE EL CABELLO POR 10 AÑOS"},
                {"ENCONTRAR A TU PAREJA SIENDOTE INFIEL", "QUE TU PAREJA TE ENCUENTRE SIÉNDOLE INFIEL"},
                {"PODER HABLAR CON LOS ANIMALES", "TENER VISIÓN DE RAYOS X"},
                {"PODER ATRAVESAR LAS PAREDES PERO ESTAR PARAPLEJICO", "PODER VOLAR PERO ESTAR CIEGO"},
                {"QUE TU PRIMER APELLIDO SE CAMBIE POR HITLER", "NO PODER COMER NADA CON AZÚCAR PARA SIEMPRE"},
                {"QUE TUS PIERNAS FUERAN TAN LARGAS COMO TUS DEDOS", "QUE TUS DEDOS SEAN TAN LARGOS COMO TUS MANOS"},
                {"COMER CHOCOLATE CON SABOR A POPO", "COMER POPO CON SABOR A CHOCOLATE"},
                {"TENER LA HABILIDAD DE VOLAR MUY ALTO", "TENER LA HABILIDAD DE CORRER MUY RAPIDO"},
                {"NO VOLVER A PROBAR LA MAYONESA", "TENER QUE PONERLE MAYONESA A TODO LO QUE COMES"},
                {"TENER UN DRAGON COMO MASCOTA", "SER UN DRAGON"},
                {"TENER UN BRAZO BIONICO", "TENER UNA PIERNA BIONICA"},
                {"TENER QUE USAR LENTES OSCUROS POR EL RESTO DE TU VIDA", "ESTAR DESNUDO DE LA CINTURA PARA ARRIBA PARA SIEMPRE"},
                {"TENER LA HABILIDAD DE TELETRANSPORTARTE", "TENER LA HABILIDAD DE VIAJAR EN EL TIEMPO"},
                {"NO PODER IR NUNCA MAS A LA PLAYA", "VIVIR EN UNA PLAYA POR EL RESTO DE TU VIDA"},
                {"PODER VIAJAR SOLAMENTE A EUROPA", "SOLO PODER VIAJAR A LUGARES TROPICALES"},
                {"GANAR 10 MILLONES DE DOLARES PERO SOLO PODER GASTARLO EN COMIDA", "GANAR UN MILLON DE DOLARES Y GASTARLO SOLO EN AGUA"},
                {"NO TENER QUE VOLVER A COMER EN TU VIDA", "NO TENER QUE DORMIR PARA SIEMPRE"},
                {"PERDER EL SENTIDO DEL GUSTO", "PERDER EL SENTIDO DEL OLFATO"},
                {"PERDER TODO TU DINERO PERO NO ESTAR TRISTE NUNCA MAS", "TENER EL DINERO QUE QUIERAS PERO ESTAR TRISTE SIEMPRE"},
                {"TENER QUE PEDIR COMIDA A EXTRAÑOS POR EL RESTO DE TU VIDA", "TENER QUE DARLE COMIDA A EXTRAÑOS PARA SIEMPRE"},
                {"TENER QUE CAMINAR USANDO SOLAMENTE LOS TALONES POR SIEMPRE", "TENER QUE CAMINAR ARRODILLADO POR TODA TU VIDA"},
                {"NO SABER LEER", "NO SABER ESCRIBIR"},
                {"VIVIR SIEMPRE EN PRIMAVERA", "VIVIR SIEMPRE EN INVIERNO"},
                {"HABLAR UN IDIOMA DIFERENTE PERO QUE NADIE TE PUEDA ENTENDER", "TARTAMUDEAR POR EL RESTO DE TU VIDA"},
                {"PODER VER A LOS FANTASMAS", "PODER VER EL FUTURO"},
                {"CANTAR HERMOSO PERO QUE NADIE TE CONOZCA", "QUE TODOS TE CONOZCAN POR ROBAR EN UN SUPERMERCADO"},
                {"GANAR 10MIL DOLARES AHORA", "100MIL DOLARES EN 10 AÑOS MAS"},
                {"SER MUY FAMOSO", "SER EL MEJOR AMIGO DE UN FAMOSO"},
                {"NO PODER BEBER NI UNA SOLA GOTA DE ALCOHOL PARA SIEMPRE", "ESTAR EBRIO POR EL RESTO DE TU VIDA"},
                {"MORIR EN UNA EXPLOCION", "MORIR EN UN ACCIDENTE DE AUTO"},
                {"SABER CONDUCIR NAVES ESPACIALES", "SER CONDUCTOR DE CARROS DE CARRERAS"},
                {"SALIR EN TELEVISION UNA SOLA VEZ Y QUE TODOS TE RECUERDEN", "SALIR EN TODA LA SERIE PERO CON UN MAL PAPEL"},
                {"TENER QUE BEBER SOLAMENTE LECHE MATERNA", "BEBER SOLAMENTE ACEITE DE COCINA"},
                {"COMER UNA RATA MUERTA", "TENER QUE COMER 20 ESCARABAJOS"},
                {"TENER QUE PONERLE PICANTE A TODAS TUS COMIDAS", "NO SENTIR EL SABOR DE LO QUE COMES"},
                {"NO VOLVER A SUFRIR POR EL TRAFICO NUNCA MAS", "NO VOLVER A HACER COLA NUNCA MAS"},
                {"TENER QUE IR EN BICICLETA A TODAS PARTES", "TENER QUE IR CAMINANDO A TODAS PARTES"},
                {"NO TENER AMIGOS POR EL RESTO DE TU VIDA", "NO ENCONTRAR NUNCA AL AMOR DE TU VIDA"},
                {"PODER RETROCEDER EL TIEMPO PARA ARREGLAR TUS ERRORES", "NO COMETER ERRORES NUNCA"},
                {"TENER UNA CASA ENORME PERO VIVIR SOLO", "TENER UNA CASA PROMEDIO PERO VIVIR CON10 PERSONAS"},
                {"QUE TU ALIENTO HUELA A CAÑO", "QUE LOS PIES TE HUELAN MAL"},
                {"NACER CON UNA ENFERMEDAD VENEREA", "CONTAGIARTE DE UNA ENFERMEDAD VENEREA EN LA ADOLESCENCIA"},
                {"TENER QUE ESCUCHAR EL GENERO MUSICAL QUE MAS ODIAS", "NO PODER ESCUCHAR MUSICA NUNCA"},
                {"TENER QUE CAMINAR CON LOS PIES DESCALZOS PARA SIEMPRE", "NO PODER QUITARTE LOS ZAPATOS NI PARA DORMIR JAMAS"},
                {"TENER QUE LAMERLE LA LENGUA A UN PERRO CALLEJERO", "COMER EL VOMITO DE TU PROPIO PERRO"},
                {"TENER QUE BAÑARTE CON AGUA DE MAR POR EL RESTO DE TU VIDA", "NO PODER BAÑARTE POR 15 AÑOS"},
                {"PONERTE UNA GOTA DE LIMÓN EN LOS OJOS POR 5 AÑOS", "CORTARTE UN DEDO DIARIAMENTE POR 5 DIAS"},
                {"NO CONOCER NUNCA A TUS PADRES PERO TENER UNA GRAN FORTUNA", "VIVIR CON TUS PADRES EN UN BASURERO"},
                {"QUE LLUEVA DIARIAMENTE POR 5 AÑOS", "QUE CAIGA NIEVE DIARIAMENTE POR 5 AÑOS"},
                {"TENER DOLOR DE CABEZA POR EL RESTO DE TU VIDA", "QUE TE DUELA LA ESPALDA POR UN AÑO"},
                {"NO PODER COMUNICARTE CON NADIE POR EL RESTO DE TU VIDA", "QUE NADIE TE PUEDA VER EL ROSTRO NUNCA"},
                {"ALIMENTARTE SOLO DE CROQUETAS PARA PERRO", "COMER SOLAMENTE UNA VEZ AL DIA"},
                {"DORMIR 2 HORAS AL DIA PERO COMER LO QUE QUIERAS", "DORMIR 8 HORAS AL DIA PERO COMER CADA TERCER DIA"},
                {"CONSUMIR SOLO ALIMENTOS ENLATADOS", "ALIMENTARTE SOLAMENTE DE MANZANAS"},
                {"SER UN SUPERHEROE", "SER UN SUPERVILLANO"},
                {"VOLVER A NACER ELIGIENDO A NUESTROS PADRES", "ELEGIR EL DIA Y HORA DE TU MUERTE"},
                {"PODER VER EL FUTURO SOLO UN MINUTO", "PODER VIAJAR UN MINUTO AL PASADO"},
                {"SER EL DOBLE DE FUERTE QUE ERES A CAMBIO DE TENER LA VOZ CHISTOSA", "TENER LA VOZ QUE DESEAS Y TENER UN CUERPO ESCUALIDO"},
                {"VER SUFRIR A TU PEOR ENEMIGO", "ENCONTRAR DINERO EN LA CALLE"},
                {"QUE HAGA FRIO", "QUE HAGA CALOR"},
                {"COMIDA DULCE", "COMIDA SALADA"},
                {"CONOCER AL AMOR DE TU VIDA PERO QUE HABLE EN OTRO IDIOMA", "CASARTE CON TU PRIMER AMOR"},
                {"VOLVER CON TU EX PAREJA", "COMER 10 BOTES DE MAYONESA"},
                {"DONAR TODO TU DINERO A LA CARIDAD", "PEDER LA VISTA DE UN OJO"},
                {"TENER DOS MANOS DERECHAS", "TENER DOS PIES IZQUIERDOS"},
                {"CAMBIAR UN ERROR DE TU PASADO", "PREDECIR Y ACERTAR UN HECHO PARA EL FUTURO"},
                {"COMER 100 LIMONES CON CASCARA Y SEMILLAS", "QUE LA PERSONA QUE ODIAS ENCUENTRE 100 MIL DOLARES EN LA CALLE"},
                {"CASARTE CON LA PERSONA QUE ODIAS", "PASAR POR 5 DIVORCIOS EN TODA TU VIDA"},
                {"PODER HABLAR PERO NO ESCRIBIR", "PODER ESCRIBIR PERO NO HABLAR"},
                {"SER CIEGO", "NO PODER ESCUCHAR"},
                {"VIVIR SOLO EN EL DESIERTO PERO CON TODOS LOS LUJOS QUE QUIERAS", "VIVIR EN UN LUGAR HERMOSO PERO SER COMPLETAMENTE POBRE"},
                {"SER HIJO DE OTROS PADRES", "LAMER LOS PIES DE TUS ABUELOS"}
        };

        // The views are looked up again on every call, including each retry, so this method does
        // not depend on the fields assigned in onCreate.
        tvOpcion1 = findViewById(R.id.tvOpcion1);
        tvOpcion2 = findViewById(R.id.tvOpcion2);

        // Math.random() is in [0,1), so the product is in [0,250) and the cast truncates ns to
        // 0..249. For example, 0.9987 gives 249.68, which becomes 249. The multiplier must not
        // exceed the number of rows.
        int ns =(int) (250*Math.random());

        // A private preferences file, "settings", holds one key per shown row, such as
        // "pregunta37" for row 37, plus the "norepetidos" counter.
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Any stored value other than "UTILIZADO", including the empty default, counts as not yet
        // shown.
        String utilizado= prefs.getString("pregunta"+ns, "");//Vacío si la pregunta aún no se ha mostrado
        // Holds the number of distinct rows marked since the last reset.
        int numNoRepetidos= prefs.getInt("norepetidos", 0);//0 si aún no hay ningún valor guardado

        // On a marked row, nothing is written and the method calls itself with a fresh random
        // draw. This repeats until an unmarked row comes up.
        if (utilizado.equals("UTILIZADO")){
            //Si la pregunta ya se ha mostrado, buscamos otra
            Log.e("QP", "Pregunta repetida, buscando otra...");
            cargarpreguntas();
        }else{
            // Only reached for an unused row, so numNoRepetidos counts distinct rows shown since the
            // last reset.
            numNoRepetidos=numNoRepetidos+1;
            // Marks the row so later draws skip it.
            editor.putString("pregunta"+ns, "UTILIZADO");
            editor.putInt("norepetidos",numNoRepetidos);
            // commit writes synchronously, so the mark and the new count are stored before the
            // possible clear below.
            editor.commit();
            Log.d("QP", "No repetidos: "+numNoRepetidos);
            // The reset runs right after the 249th distinct row is recorded. For example, a stored
            // count of 248 plus this row gives 249, so every mark, including the one just written,
            // is removed. The counter key is cleared too and reads as 0 next time.
            if (numNoRepetidos>=249){
                // clear removes every key in the "settings" file, not only the question marks and
                // the counter.
                editor.clear();//Limpiamos todo para que se acaben por repetir todas las preguntas.
                editor.commit();
                Log.d("QP", "Preguntas reseteadas");
            }
            // The texts are set on both branches' behalf only here: a retry sets them in its own
            // call, so exactly one row is displayed per successful draw.
            tvOpcion1.setText(preguntas[ns][0]);
            tvOpcion2.setText(preguntas[ns][1]);
        }
    }

    /**
     * Builds the banner in code inside ContenedorAdView and keeps the container hidden until an ad
     * arrives. The container is shown only in onAdLoaded, so if loading fails it stays hidden.
     */
    private void cargarPublicidad(){
        ContenedorAdView = findViewById(R.id.ContenedorAdView);

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //Configuramos los dispositivos como dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDevices)).build();
        // The test device list is applied before the request is built and loaded, so it covers
        // this request.
        MobileAds.setRequestConfiguration(configuration);

        // A default request, with no extra targeting or keywords.
        AdRequest adRequest=new AdRequest.Builder()
                .build();

        // Created with this activity as context. It is referenced by the adView field so the
        // lifecycle methods can pause, resume and destroy it.
        adView=new AdView(this);
        // The unit id comes from the string resource bannerPregunta. The ad view needs the unit id
        // and the size before loadAd is called.
        adView.setAdUnitId(getString(R.string.bannerPregunta));
        // Added to the container before the container is hidden. Hiding the parent also hides the
        // ad view inside it.
        ContenedorAdView.addView(adView);
        ContenedorAdView.setVisibility(View.GONE);//Ocultamos el contenedor mientras no se haya caergado la publicidad

        // The size is computed from the current screen width, so the banner spans the full width
        // in portrait.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Loading runs asynchronously. The listener set on the next line receives the loaded
        // callback that reveals the container.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //Mostrar cuando se cargue la publicidad
                ContenedorAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    // Use the screen width, in dp, as the ad width.
    private AdSize getAdSize() {
        // Divides the pixel width by the display density to get dp. For example, 1080 px at
        // density 2.75 gives 392.7, which the cast truncates to 392 dp. The adaptive anchored size
        // then picks a banner height suited to that width in the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates rather than rounds, so the requested width never exceeds the screen width in
        // dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the result screen with the chosen option. It is called only from the second
     * consecutive tap of either option handler.
     */
    public void enviarDatos(String opc) {

        Intent i = new Intent(PreguntaActivity.this, ResultadoActivity.class);
        // The value is the string "1" or "2", not an int, so the reader must use the String extra
        // getter.
        i.putExtra("opc", opc);

        startActivity(i);
        // finish removes this screen from the back stack, so going back from the result does not
        // return to the answered question.
        finish();
    }

    @Override
    public void onPause() {
        // Pauses the ad view before the activity pauses. The null check covers an ad view that was
        // never created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Resumes the ad view after the activity has resumed, the reverse order of onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroying the ad view releases its resources before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
