/*
 * Robolectric tests of MainActivity as a user drives it. They cover the list shown in 問題 and 単語
 * modes for each category, and category changes by tab and by horizontal fling, which are saved as
 * qSwitch in TDATA. They also cover taps that launch QuizActivity or TangoActivity with the set's
 * extras, the settings dialog writing to DATA and showing the saved values on the next start, and
 * back stopping the music service. Each test starts from Device.start so the service and static
 * contexts belong to that test's application.
 */
package com.garratra.quiz4en1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.start();
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen are included.
     */
    private static int rows(MainActivity activity) {
        return ((ListView) activity.findViewById(R.id.mainlistView)).getAdapter().getCount();
    }

    private static String row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.mainlistView);
        // Builds the row view through the adapter, as the list would, and reads its qName text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.qName)).getText().toString();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Sends down, move and up events 20 ms apart starting at y 300, so the motion is fast enough
     * to count as a fling; toY sets the vertical drift, and a drift of 200 pixels is rejected.
     */
    private static void fling(MainActivity activity, float fromX, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (300 + toY) / 2, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void startRunsTheMusicServiceAndListsCategoryOne() {
        MainActivity activity = open();

        // MainActivity starts BgmPlayerS on creation, and category 1 in 問題 mode has 104 sets.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(BgmPlayerS.class.getName(), service.getComponent().getClassName());
        assertEquals(104, rows(activity));
        assertEquals("中学1年　名詞①　27問　犬、猫、魚、鳥、羊、雌牛...", row(activity, 0));
    }

    @Test
    public void modeButtonsSaveTheModeAndRestartInTheOtherFormat() {
        MainActivity activity = open();
        activity.findViewById(R.id.tango).performClick();

        // The mode button saves qmontan and finishes, and the restarted MainActivity reads it: 単語
        // mode lists 129 rows for the same category.
        assertTrue(prefs("TDATA").getBoolean("qmontan", false));
        assertTrue(activity.isFinishing());
        MainActivity words = Device.next(activity, MainActivity.class);
        assertEquals(129, rows(words));
        assertEquals("中学1年　名詞①～④ (107)　犬、猫、魚、鳥、羊、雌牛...", row(words, 8));

        words.findViewById(R.id.mondai).performClick();
        assertFalse(prefs("TDATA").getBoolean("qmontan", true));
        assertEquals(104, rows(Device.next(words, MainActivity.class)));
    }

    @Test
    public void tabsRefillTheListAndTheChoiceIsKept() {
        MainActivity activity = open();
        activity.findViewById(R.id.t2Button).performClick();

        // Tab t2 stores qSwitch 3, and a fresh MainActivity opens on that tab again.
        assertEquals(25, rows(activity));
        assertEquals("名詞①　26問　自然、空、空気、海、山、川...", row(activity, 0));
        assertEquals(3, prefs("TDATA").getInt("qSwitch", 0));
        assertEquals(25, rows(open()));
    }

    @Test
    public void flingsStepTheCategoryWithinOneToFive() {
        MainActivity activity = open();

        // A left-to-right fling steps from category 1 to 2, which has 22 rows.
        fling(activity, 100, 400, 300);
        assertEquals(22, rows(activity));
        assertEquals(2, prefs("TDATA").getInt("qSwitch", 0));

        // Too much vertical drift: not a horizontal fling.
        fling(activity, 100, 400, 500);
        assertEquals(22, rows(activity));

        // Two right-to-left flings from 2 reach 1 and then stay there, as 1 is the lower bound.
        fling(activity, 400, 100, 300);
        fling(activity, 400, 100, 300);
        assertEquals(104, rows(activity));
        assertEquals(1, prefs("TDATA").getInt("qSwitch", 0));

        // After t4Btn a single forward fling lands on 5, the upper bound, with 33 rows.
        activity.t4Btn(null);
        fling(activity, 100, 400, 300);
        assertEquals(33, rows(activity));
        assertEquals(5, prefs("TDATA").getInt("qSwitch", 0));
    }

    @Test
    public void aTapOpensTheQuizOrTheWordListOfThatSet() {
        MainActivity activity = open();
        ListView list = activity.findViewById(R.id.mainlistView);
        list.performItemClick(null, 6, 6);

        assertTrue(activity.isFinishing());
        Intent quiz = Device.nextIntent(activity);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(0, quiz.getIntExtra("qmPosition", -1));
        // Tapping position 6 gives qNum 7, and the asset name pads that number to three digits as
        // cquiz007.csv.
        assertEquals(7, quiz.getIntExtra("qNum", 0));
        assertEquals("中学1年 名詞⑦", quiz.getStringExtra("qName"));
        assertEquals("cquiz007.csv", quiz.getStringExtra("qCsv"));

        // With qmontan on, the same kind of tap opens TangoActivity: position 8 gives qNum 9 and
        // cquiz009.csv.
        prefs("TDATA").edit().putBoolean("qmontan", true).commit();
        MainActivity words = open();
        ((ListView) words.findViewById(R.id.mainlistView)).performItemClick(null, 8, 8);
        Intent tango = Device.nextIntent(words);
        assertEquals(TangoActivity.class.getName(), tango.getComponent().getClassName());
        assertEquals(9, tango.getIntExtra("qNum", 0));
        assertEquals("cquiz009.csv", tango.getStringExtra("qCsv"));
    }

    @Test
    public void settingsAreSavedAndShownAgainOnTheNextStart() {
        MainActivity activity = open();
        activity.onClickOS(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.hatuOn2).performClick();
        dialog.findViewById(R.id.kiriOn1).performClick();
        dialog.findViewById(R.id.onseiBtn3).performClick();
        ((CompoundButton) dialog.findViewById(R.id.compoundButton2)).setChecked(false);

        // hatuOn2 stores 2, kiriOn1 stores 1 and reaches BgmPlayerS at once, onseiBtn3 sets bar
        // position 13 and speed 1.4, which is (13 + 1) / 10, and turning compoundButton2 off
        // stores qOx 0.
        SharedPreferences data = prefs("DATA");
        assertEquals(2, data.getInt("qhatuOn", 0));
        assertEquals(1, data.getInt("qkiriOn", 0));
        assertEquals(13, data.getInt("qvSpeed", 0));
        assertEquals(1.4f, data.getFloat("qoSpeed", 0), 0.001f);
        assertEquals(0, data.getInt("qOx", 1));
        assertEquals(1, BgmPlayerS.kiriOn);
        assertEquals(1.4f, BgmPlayerS.oSpeed, 0.001f);

        open().onClickOS(null);
        Dialog again = ShadowDialog.getLatestDialog();
        // On the next start the dialog restores both bars, the switch and the highlight colour of
        // each chosen button from the saved values.
        assertEquals(13, ((SeekBar) again.findViewById(R.id.seekbar)).getProgress());
        assertEquals(11, ((SeekBar) again.findViewById(R.id.seekbar2)).getProgress());
        assertFalse(((CompoundButton) again.findViewById(R.id.compoundButton2)).isChecked());
        assertEquals(Color.parseColor(app.getString(R.string.color_hatuonon)),
                ((ColorDrawable) again.findViewById(R.id.hatuOn2).getBackground()).getColor());
        assertEquals(Color.parseColor(app.getString(R.string.color_hatuonon)),
                ((ColorDrawable) again.findViewById(R.id.kiriOn1).getBackground()).getColor());
    }

    @Test
    public void backStopsTheMusicServiceAndCloses() {
        MainActivity activity = open();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(BgmPlayerS.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
