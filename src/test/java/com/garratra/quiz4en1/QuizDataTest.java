/*
 * Checks the quiz data reachable from the main list. Each row is tapped in both qmontan modes and
 * under all five category settings, and the set file named in the resulting intent is parsed from
 * the app's assets. Every line of a file must have five non-empty fields. When qmontan is false,
 * each file must also pass the four-choice rule. The distinct file names collected along the way
 * are counted at the end.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuizDataTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps every row of every category in both modes and checks the set file each one opens. */
    @Test
    public void everyRowOfTheMainListOpensAWellFormedSet() throws IOException {
        Device.start();
        Set<String> opened = new HashSet<>();
        for (boolean words : new boolean[]{false, true}) {
            for (int category = 1; category <= 5; category++) {
                // commit() writes synchronously, so the MainActivity built just below reads this
                // mode and category when it fills its list.
                app.getSharedPreferences("TDATA", Context.MODE_PRIVATE).edit()
                        .putBoolean("qmontan", words).putInt("qSwitch", category).commit();
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                ListView list = main.findViewById(R.id.mainlistView);
                for (int position = 0; position < list.getAdapter().getCount(); position++) {
                    list.performItemClick(null, position, position);
                    Intent intent = Device.nextIntent(main);
                    assertNotNull(intent.getStringExtra("qName"));
                    String csv = intent.getStringExtra("qCsv");
                    // Only single sets are listed in 問題 mode: each is a four-choice quiz.
                    boolean fourChoice = fourDistinctMeanings(csv);
                    assertTrue(csv, words || fourChoice);
                    opened.add(csv);
                }
            }
        }
        // The HashSet counts a file once even if both modes or several categories list it, so this
        // is the number of distinct set files.
        assertEquals(129, opened.size());
    }

    /** Checks that each line has five non-empty fields; tells if there are four or more, all with their own meaning. */
    private boolean fourDistinctMeanings(String csv) throws IOException {
        Set<String> meanings = new HashSet<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open(csv), "UTF-8"));
        int lines = 0;
        for (String line; (line = reader.readLine()) != null; lines++) {
            // The -1 limit keeps trailing empty fields: "a,b,c,d," splits into five fields with
            // the last one empty and fails the check below, where a plain split would give only
            // four.
            String[] fields = line.split(",", -1);
            assertEquals(csv + ": " + line, 5, fields.length);
            for (String field : fields) {
                assertTrue(csv + ": " + line, !field.trim().isEmpty());
            }
            meanings.add(fields[1]);
        }
        // Four lines with one meaning repeated leave three entries in the set, so 3 != 4 gives
        // false; an empty file gives false through the line count.
        return lines >= 4 && meanings.size() == lines;
    }
}
