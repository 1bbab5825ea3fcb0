/*
 * Opens a combined set from the main list in word mode and checks the word screen: its title, its
 * rows of word and meaning, speech on a tap and the way back to the main list.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TangoActivityTest {

    @Before
    public void setUp() {
        // qmontan is set before Device.start and before MainActivity is built, so the main list
        // comes up in word mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("TDATA", Context.MODE_PRIVATE).edit()
                .putBoolean("qmontan", true).commit();
        Device.start();
    }

    @Test
    public void aCombinedSetOpensItsWordsAndATapSpeaksTheWord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.mainlistView)).performItemClick(null, 8, 8);
        // Row 8 of that list is expected to open TangoActivity rather than a quiz.
        TangoActivity tango = Device.next(main, TangoActivity.class);

        assertEquals("中学1年 名詞①～④", ((TextView) tango.findViewById(R.id.tangoTitle)).getText().toString());
        ListView list = tango.findViewById(R.id.tangoList);
        // Each row joins the word and its meaning with a full-width space.
        assertEquals("dog　犬", list.getAdapter().getItem(0));
        assertEquals(24, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        // Tapping the second row speaks only its word, read from the BgmPlayerS text-to-speech
        // instance.
        assertEquals("cat", shadowOf(BgmPlayerS.tts).getLastSpokenText());

        tango.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = Device.nextIntent(tango);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }
}
