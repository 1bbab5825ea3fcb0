/*
 * Robolectric tests of QuizActivity that play set 1 from cquiz001.csv the way a user does,
 * answering every word right or wrong. They check the word shown and spoken, the ○ or × mark, the
 * spoken meaning, the record saved as a Gson string array under rdData in listData, and the list
 * on ResultActivity. Other tests cover the sentence switch and speak button, a setting changed
 * from the quiz dialog, no mark with qOx 0, and back returning to MainActivity with qmPosition.
 */
package com.garratra.quiz4en1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String[]> set1 = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        Device.start();
        // The expected words, meanings and sentences come from the same asset the quiz reads, one
        // String[] per line.
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("cquiz001.csv"), "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            set1.add(line.split(","));
        }
    }

    /** Opens set 1 from the main list in 問題 mode, as a user taps it. */
    private QuizActivity openSet1() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.mainlistView)).performItemClick(null, 0, 0);
        return Device.next(main, QuizActivity.class);
    }

    /**
     * With right true, returns the button showing the meaning; with false, returns the first
     * button showing anything else; throws if none matches.
     */
    private static Button choice(QuizActivity quiz, String meaning, boolean right) {
        for (int id : new int[]{R.id.ansBtn1, R.id.ansBtn2, R.id.ansBtn3, R.id.ansBtn4}) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(meaning) == right) {
                return button;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private String[] record() {
        SharedPreferences prefs = app.getSharedPreferences("listData", Context.MODE_PRIVATE);
        // rdData holds 160 records, and set 1's record is the first entry, itself a
        // comma-separated row.
        String[] list = new Gson().fromJson(prefs.getString("rdData", null), String[].class);
        assertEquals(160, list.length);
        return list[0].split(",");
    }

    private QuizActivity answerAll(QuizActivity quiz, boolean right) {
        for (String[] line : set1) {
            // The last answer comes a minute and five seconds after the start.
            if (line == set1.get(set1.size() - 1)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
            }
            assertEquals(line[0], text(quiz, R.id.quizWord));
            // Each word is shown and spoken by the first engine before the answer, and after the
            // tap the second engine speaks the meaning whatever the answer was.
            assertEquals(line[0], shadowOf(BgmPlayerS.tts).getLastSpokenText());
            choice(quiz, line[1], right).performClick();
            assertEquals(right ? "○" : "×", text(quiz, R.id.oxMark));
            assertEquals(line[1], shadowOf(BgmPlayerS.tts2).getLastSpokenText());
        }
        assertTrue(quiz.isFinishing());
        return quiz;
    }

    @Test
    public void aSetAnsweredAllRightIsRecordedAndShownOnTheRecordsScreen() {
        QuizActivity quiz = openSet1();
        assertEquals("中学1年 名詞①", text(quiz, R.id.quizTitle));
        ResultActivity result = Device.next(answerAll(quiz, true), ResultActivity.class);

        String[] r = record();
        int n = set1.size();
        // Fields as asserted: 0 is the set name, 1 and 2 the latest right count and percent, 3 the
        // date as yyyy/MM/dd, an ideographic space and H:mm, and 4 the elapsed time, where 65
        // seconds shows as 1:05. Fields 5 to 7 repeat the best run's count, date and time, 13
        // equals the number of questions, and 14 is the number of runs.
        assertEquals(16, r.length);
        assertEquals("中学1年 名詞①", r[0]);
        assertEquals(String.valueOf(n), r[1]);
        assertEquals("100", r[2]);
        assertTrue(r[3], r[3].matches("\\d{4}/\\d{2}/\\d{2}　\\d{1,2}:\\d{2}"));
        assertEquals("1:05", r[4]);
        assertEquals(String.valueOf(n), r[5]);
        assertEquals(r[3], r[6]);
        assertEquals(r[4], r[7]);
        assertEquals("0,0,0,0,40", String.join(",", r[8], r[9], r[10], r[11], r[12]));
        assertEquals(String.valueOf(n), r[13]);
        assertEquals("1", r[14]);
        assertEquals("1", r[15]);

        ListView list = result.findViewById(R.id.listView);
        // Lays out the list children so getChildAt(0) returns a row view.
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("中学1年 名詞①", ((TextView) list.getChildAt(0).findViewById(R.id.qName)).getText().toString());
    }

    @Test
    public void aWorseSecondRunCountsAsTakenAgainAndKeepsTheBest() {
        answerAll(openSet1(), true);
        answerAll(openSet1(), false);

        String[] r = record();
        // The latest-run fields 1 and 2 drop to 0 while field 5 keeps the first run's count, the
        // 40 in fields 8 to 12 moves from field 12 to field 11, and field 14 counts the second
        // run.
        assertEquals("0", r[1]);
        assertEquals("0", r[2]);
        assertEquals(String.valueOf(set1.size()), r[5]);
        assertEquals("0,0,0,40,0", String.join(",", r[8], r[9], r[10], r[11], r[12]));
        assertEquals("2", r[14]);
    }

    @Test
    public void sentenceSwitchHidesTheHintsAndTheSpeakButtonReadsTheSentence() {
        QuizActivity quiz = openSet1();
        assertEquals(set1.get(0)[2], text(quiz, R.id.questionText1));
        assertEquals(set1.get(0)[3], text(quiz, R.id.questionText2));
        assertEquals(set1.get(0)[4], text(quiz, R.id.questionText3));

        quiz.findViewById(R.id.speakBtn).performClick();
        assertEquals(set1.get(0)[2], shadowOf(BgmPlayerS.tts).getLastSpokenText());

        quiz.onClickOS(null);
        // Turning compoundButton6 off blanks the shown sentence at once with three ideographic
        // spaces, keeps it blank on the next question, and saves qBun 0.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CompoundButton) dialog.findViewById(R.id.compoundButton6)).setChecked(false);
        assertEquals("　　　", text(quiz, R.id.questionText1));
        choice(quiz, set1.get(0)[1], true).performClick();
        assertEquals("　　　", text(quiz, R.id.questionText2));
        assertEquals(0, app.getSharedPreferences("DATA", Context.MODE_PRIVATE).getInt("qBun", 1));
    }

    @Test
    public void settingsInTheQuizAreSavedAndReachTheSpeech() {
        QuizActivity quiz = openSet1();
        quiz.onClickOS(null);
        // A setting changed in the quiz's dialog is saved to DATA and also updates
        // BgmPlayerS.kiriOn at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.kiriOn2).performClick();

        assertEquals(2, app.getSharedPreferences("DATA", Context.MODE_PRIVATE).getInt("qkiriOn", 0));
        assertEquals(2, BgmPlayerS.kiriOn);
    }

    @Test
    public void noMarkWhenOxIsOffAndBackReturnsToTheMainList() {
        // Committed before the activity is built, so qOx 0 is read at creation; the intent carries
        // no qName.
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().putInt("qOx", 0).commit();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, new Intent()
                .putExtra("qmPosition", 3).putExtra("qNum", 1).putExtra("qCsv", "cquiz001.csv")).setup().get();
        choice(quiz, set1.get(0)[1], false).performClick();
        assertEquals("", text(quiz, R.id.oxMark));
        // A wrong answer still moves on to the next word.
        assertNotEquals(set1.get(0)[0], text(quiz, R.id.quizWord));

        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent main = Device.nextIntent(quiz);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // qmPosition from the launching intent is handed back to MainActivity.
        assertEquals(3, main.getIntExtra("qmPosition", 0));
    }
}
