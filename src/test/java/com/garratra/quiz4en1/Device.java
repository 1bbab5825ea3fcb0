package com.garratra.quiz4en1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app for a test as a device starts its process, and follows it from screen to screen. */
final class Device {

    /** Creates the BgmPlayerS service, which Robolectric does not do for startService. */
    static void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The static contexts were taken when an earlier test loaded the classes: a new process
        // would take this test's application.
        MainActivity.context = app;
        BgmPlayerS.context = app;
        ResultActivity.context = app;
        // The device's media decoder: every track is a one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildService(BgmPlayerS.class).create();
    }

    /** The screen that from started last, which must be of the given class, opened and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
