/*
 * Robolectric tests of the BgmPlayerS service. A track chosen in MainActivity's settings dialog
 * replaces the player, loops, is saved under bgmSwitch1 in TDATA and plays again when the service
 * is created anew. The two speech engines take their speed, pitch and pan from the DATA
 * preferences and strip marks before speaking.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BgmPlayerSTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Written with commit before Device.start creates the service, because the service reads
        // these values when it is created; the second test checks that 1.4 and 0.8 arrive.
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putFloat("qoSpeed", 1.4f).putFloat("qoPitch", 0.8f).putInt("qkiriOn", 1).commit();
        Device.start();
    }

    @Test
    public void aChosenTrackPlaysLoopedAndIsStartedAgainWithTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onClickOS(null);
        MediaPlayer before = BgmPlayerS.mediaPlayer;
        ShadowDialog.getLatestDialog().findViewById(R.id.ongakuBtn2).performClick();
        // The old player is released, not reused: choosing a track builds a new MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());

        assertTrue(BgmPlayerS.mediaPlayer.isPlaying());
        assertTrue(BgmPlayerS.mediaPlayer.isLooping());
        assertEquals(2, app.getSharedPreferences("TDATA", Context.MODE_PRIVATE).getInt("bgmSwitch1", 0));

        ShadowDialog.getLatestDialog().findViewById(R.id.ongakuBtn).performClick();
        assertFalse(BgmPlayerS.mediaPlayer.isPlaying());
        // The default 9 makes sure that 0 was really written by the stop button.
        assertEquals(0, app.getSharedPreferences("TDATA", Context.MODE_PRIVATE).getInt("bgmSwitch1", 9));

        app.getSharedPreferences("TDATA", Context.MODE_PRIVATE).edit().putInt("bgmSwitch1", 3).commit();
        Robolectric.buildService(BgmPlayerS.class).create();
        assertTrue(BgmPlayerS.mediaPlayer.isPlaying());

        // Opening ResultActivity leaves the music at full left volume.
        Robolectric.buildActivity(ResultActivity.class, new Intent()).setup();
        assertEquals(1.0f, shadowOf(BgmPlayerS.mediaPlayer).getLeftVolume(), 0.001f);
    }

    @Test
    public void speechUsesTheSavedSpeedAndSidesAndDropsMarks() {
        assertEquals(1.4f, BgmPlayerS.oSpeed, 0.001f);
        assertEquals(0.8f, BgmPlayerS.oPitch, 0.001f);

        BgmPlayerS.speechText("be interested in ～");
        assertEquals("be interested in ", shadowOf(BgmPlayerS.tts).getLastSpokenText());
        // With qkiriOn 1 from setUp, the first engine pans full left (-1.0) and the second full
        // right (1.0); setting kiriOn to 3 centres the first engine at 0.
        assertEquals("-1.0", BgmPlayerS.params1.get(TextToSpeech.Engine.KEY_PARAM_PAN));

        BgmPlayerS.speechText2("たぶん（可能性が高い）");
        assertEquals("たぶん", shadowOf(BgmPlayerS.tts2).getLastSpokenText());
        assertEquals("1.0", BgmPlayerS.params2.get(TextToSpeech.Engine.KEY_PARAM_PAN));

        BgmPlayerS.kiriOn = 3;
        BgmPlayerS.speechText("dog");
        assertEquals("0", BgmPlayerS.params1.get(TextToSpeech.Engine.KEY_PARAM_PAN));
    }
}
