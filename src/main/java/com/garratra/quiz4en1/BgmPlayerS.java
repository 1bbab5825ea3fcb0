/*
 * Plays looping background music and speaks quiz text through two text-to-speech engines, one for
 * English and one for Japanese. Everything is held in static fields so activities can call the
 * static methods directly. onCreate must run first: it builds the player and both engines, and
 * loads speed, pitch, reading and pan settings from the "DATA" preferences. It starts one of three
 * tracks only when qBgm is 1 and the "TDATA" track choice is 1 to 3; start and start2 swap tracks,
 * stop halts for reuse, and onDestroy frees everything.
 */
package com.garratra.quiz4en1;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

public class BgmPlayerS extends Service implements TextToSpeech.OnInitListener {
    private static final String TAG = "TestTTS";
    /**
     * Static application context, so the static start methods can create players without a service
     * instance.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();
    private static int counter;
    static Locale locale1 = Locale.ENGLISH;
    static Locale locale2 = Locale.JAPANESE;
    static HashMap<String, String> params1;
    static float oSpeed;
    static float oPitch;
    /**
     * Pan mode shared by both speech methods. Modes 1 and 2 send English and Japanese to opposite
     * speakers; any other value centres both. It defaults to 3 when unset.
     */
    public static int kiriOn;
    public static TextToSpeech tts;

    static float oSpeed1;
    static float oPitch1;
    public static TextToSpeech tts1;


    static HashMap<String, String> params2;
    public static TextToSpeech tts2;
    public static MediaPlayer mediaPlayer;

    private static int bgm;
    public static int yomi;

    public void onCreate() {
        super.onCreate();
        // A prepared player for the second track is created even when music is off, so the static
        // methods find a non-null player to stop or release.
        mediaPlayer = MediaPlayer.create(this, R.raw.bgm002);

        // Text to speech
        tts = new TextToSpeech(BgmPlayerS.this, this);
        tts2 = new TextToSpeech(BgmPlayerS.this, this);
        tts2.setSpeechRate(1.0f);
        tts2.setPitch(1.0f);
        params1 = new HashMap<String, String>();
        // English speech plays at full volume; Japanese speech (params2) plays at 0.8.
        params1.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(1.0));
        params2 = new HashMap<String, String>();
        params2.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(0.8));

        SharedPreferences pref3 = getSharedPreferences("TDATA", MODE_PRIVATE);
        int bgmSwitch1 = pref3.getInt("bgmSwitch1", 0);
        SharedPreferences pref = getSharedPreferences("DATA", MODE_PRIVATE);
        bgm = pref.getInt("qBgm", 1);
        yomi = pref.getInt("qYomi", 1);
        oSpeed = pref.getFloat("qoSpeed", 1.0f);
        oPitch = pref.getFloat("qoPitch", 1.0f);
        kiriOn = pref.getInt("qkiriOn", 3);
        // With qBgm off, or a track choice outside 1 to 3, the player stays created but silent.
        if (bgm == 1) {
            switch (bgmSwitch1) {
                case 1:
                    start(1);
                    break;
                case 2:
                    start(2);
                    break;
                case 3:
                    start(3);
                    break;
            }
        }
    }

    public static void onProgressChanged(int i) {
        // Maps a 0 to 100 slider value to a linear gain on both channels, e.g. 60 becomes 0.6.
        float volume = i / 100f;
        mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Releases the current player, creates the chosen track, and plays it looping at 60% volume. A
     * value outside 1 to 3 skips the swap and restarts the existing player.
     */
    public static void start(int switch1) {
        switch(switch1){
            case 1:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.bgm001);
                break;
            case 2:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.bgm002);
                break;
            case 3:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.bgm003);
                break;
        }
        onProgressChanged(60);
        mediaPlayer.setLooping(true); // ループさせるかどうか
        mediaPlayer.start();
    }

    /**
     * Re-reads qYomi on each call. A value of 0 leaves playback untouched; otherwise the current
     * track is stopped, released and replaced by track 1, 2 or 3 at 60% volume.
     */
    static public void start2(int bgmSwitch) {
        SharedPreferences pref3 = context.getSharedPreferences("DATA", MODE_PRIVATE);
        yomi = pref3.getInt("qYomi", 1);
        if (bgmSwitch != 0) {
            mediaPlayer.stop();
            mediaPlayer.release();
            switch (bgmSwitch) {
                case 1:
                    mediaPlayer = MediaPlayer.create(context, R.raw.bgm001);
                    break;
                case 2:
                    mediaPlayer = MediaPlayer.create(context, R.raw.bgm002);
                    break;
                case 3:
                    mediaPlayer = MediaPlayer.create(context, R.raw.bgm003);
                    break;
            }
            onProgressChanged(60);
            mediaPlayer.setLooping(true); // ループさせるかどうか
            mediaPlayer.start();
        }
    }

    public static void stop(){
        if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            // A stopped MediaPlayer must be prepared again before start can be called.
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.shutdown();
        tts2.shutdown();
        if(mediaPlayer != null){
            stop();
            mediaPlayer.release();
        }
        stopSelf();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Empty init callback; language, rate and pitch are applied at each speak call instead.
     */
    public void onInit(int status) {

    }

    public static void shutDown(){
        // Halts speech in progress on both engines without shutting them down, so they stay usable
        // until onDestroy.
        if (tts != null) {
            tts.stop();
        }
        if (tts2 != null) {
            tts2.stop();
        }
    }

    /**
     * Speaks English at the stored speed and pitch after removing every "～". Mode 1 pans left and
     * mode 2 pans right. QUEUE_FLUSH drops anything still queued on this engine.
     */
    public static void speechText(String text) {
        tts.setLanguage(locale1);
        tts.setSpeechRate(oSpeed);
        tts.setPitch(oPitch);
        if (text.contains("～")) {
            text = text.replace("～", "");
        }
        switch (kiriOn) {
            case 0:
                params1.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
            case 1:
                params1.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(-1.0));
                break;
            case 2:
                params1.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(1.0));
                break;
            case 3:
                params1.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
            default:
                params1.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params1);

    }

    /**
     * Speaks Japanese panned opposite to speechText (mode 1 right, mode 2 left). It keeps only the
     * text before the first "（", or if there is none, before the first "＊", so "りんご（名詞）" is spoken
     * as "りんご".
     */
    public static void speechText2(String s) {

        tts2.setLanguage(locale2);
        switch (kiriOn) {
            case 0:
                params2.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
            case 1:
                params2.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(1.0));
                break;
            case 2:
                params2.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(-1.0));
                break;
            case 3:
                params2.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
            default:
                params2.put(TextToSpeech.Engine.KEY_PARAM_PAN, String.valueOf(0));
                break;
        }
        if (s != null) {
            if (s.contains("（")) {
                s = s.split("（", 0)[0];
            } else if (s.contains("＊")) {
                s = s.split("＊", 0)[0];
            }
        }
        tts2.speak(s, TextToSpeech.QUEUE_FLUSH, params2);
    }

}
