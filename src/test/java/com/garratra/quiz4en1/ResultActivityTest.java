/*
 * Exercises the records screen against a store of 160 record strings, kept as a JSON array under
 * rdData with only slot 6 filled. The tests check that empty slots are hidden and that a tap
 * rebuilds the quiz intent and passes qmPosition through. They also check that single and total
 * deletes wait for the dialog button and that a speech preset is saved. The rest cover the privacy
 * link, a system-dialog broadcast and the back key.
 */
package com.garratra.quiz4en1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Sixteen zero fields mark an unused slot; the list is expected to skip such strings.
     */
    private static final String NONE = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
    /**
     * The one filled record: its first field is expected as the row name and its third as the
     * percentage, as asserted below.
     */
    private static final String SET7 = "中学1年 名詞⑦,5,71,2026/12/17　9:05,0:42,6,2026/12/16　8:00,0:50,0,0,0,20,28,7,2,7";

    private final SharedPreferences records = RuntimeEnvironment.getApplication()
            .getSharedPreferences("listData", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        Device.start();
        // Each test starts from 160 empty slots with SET7 at index 6, written with commit() so the
        // activity reads it when it is created.
        List<String> list = new ArrayList<>(Collections.nCopies(160, NONE));
        list.set(6, SET7);
        records.edit().putString("rdData", new Gson().toJson(list)).commit();
    }

    private static ResultActivity open() {
        // qmPosition 4 is checked again in the quiz intent and on the way back to MainActivity.
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("qmPosition", 4)).setup().get();
    }

    private static ListView list(ResultActivity activity) {
        ListView list = activity.findViewById(R.id.listView);
        // Turns the adapter's rows into child views so getChildAt works without a layout pass.
        shadowOf(list).populateItems();
        return list;
    }

    private List<String> stored() {
        return Arrays.asList(new Gson().fromJson(records.getString("rdData", "[]"), String[].class));
    }

    @Test
    public void storedRecordsAreListedWithoutEmptyOnesAndATapReopensTheQuiz() {
        ResultActivity activity = open();
        ListView list = list(activity);

        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getChildAt(0).findViewById(R.id.qName);
        assertEquals("中学1年 名詞⑦", name.getText().toString());
        assertEquals("71%", ((TextView) list.getChildAt(0).findViewById(R.id.gRatio)).getText().toString());

        name.performClick();
        Intent quiz = Device.nextIntent(activity);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // Slot index 6 is expected to reopen set number 7 with file cquiz007.csv, one more than
        // the index.
        assertEquals(7, quiz.getIntExtra("qNum", 0));
        assertEquals("中学1年 名詞⑦", quiz.getStringExtra("qName"));
        assertEquals("cquiz007.csv", quiz.getStringExtra("qCsv"));
        assertEquals(4, quiz.getIntExtra("qmPosition", 0));
    }

    @Test
    public void deleteEmptiesThatRecordOnlyAfterOk() {
        ResultActivity activity = open();
        list(activity).getChildAt(0).findViewById(R.id.dbtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Showing the dialog alone must leave the stored record untouched.
        assertEquals(SET7, stored().get(6));

        // The negative button is the one that confirms here; the main looper is then idled so work
        // posted by the click runs before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NONE, stored().get(6));
        // The slot is reset to NONE rather than removed, so the array keeps 160 entries and later
        // slots keep their indices.
        assertEquals(160, stored().size());
        assertEquals(0, list(Device.next(activity, ResultActivity.class)).getAdapter().getCount());
    }

    @Test
    public void deleteAllClearsEveryRecord() {
        ResultActivity activity = open();
        activity.findViewById(R.id.adbtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting all removes the key outright instead of writing empty slots, and the rebuilt
        // screen then has no adapter set.
        assertFalse(records.contains("rdData"));
        ResultActivity after = Device.next(activity, ResultActivity.class);
        assertEquals(null, ((ListView) after.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void aSpeechPresetChosenHereIsSaved() {
        // onClickOS opens the speech dialog without needing a view, and its first preset button is
        // pressed.
        open().onClickOS(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.onseiBtn1).performClick();

        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        assertEquals(3, data.getInt("qvSpeed", 0));
        assertEquals(0.4f, data.getFloat("qoSpeed", 0), 0.001f);
        // The preset is written to the DATA preferences and also to the static speed field on
        // BgmPlayerS.
        assertEquals(0.4f, BgmPlayerS.oSpeed, 0.001f);
    }

    @Test
    public void privacyPolicyLinkOpensInTheBrowser() {
        ResultActivity activity = open();
        TextView link = activity.findViewById(R.id.plink);
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        spans[0].onClick(link);

        Intent view = Device.nextIntent(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/privacy-policy/"));
    }

    @Test
    public void closingSystemDialogsForAnythingButTheHomeKeyLeavesTheAppRunning() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ResultActivity activity = open();
        // A reason other than the home key; the assertion expects no service to be stopped.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStoppedService());
    }

    @Test
    public void backReturnsToTheMainListAtTheSavedPosition() {
        ResultActivity activity = open();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent main = Device.nextIntent(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("qmPosition", 0));
        // The back key both starts MainActivity with the saved position and finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
