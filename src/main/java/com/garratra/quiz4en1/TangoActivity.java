/*
 * Reads the CSV asset named by the qCsv extra line by line and shows each line as its first two
 * columns joined by an ideographic space. The first column is also kept in a parallel list, so a
 * tapped position maps straight to the text passed to BgmPlayerS.speechText. The qmPosition extra
 * is held only to hand back to MainActivity when back is pressed.
 */
package com.garratra.quiz4en1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Word list of one set: each line of assets/qCsv as its English word and its meaning. A tap reads
 * the English word out.
 */
public class TangoActivity extends AppCompatActivity {

    private int qmPosition;
    /**
     * Filled in the same order as the displayed rows, so index i here is list position i.
     */
    private final List<String> words = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tango);

        Intent intent = getIntent();
        qmPosition = intent.getIntExtra("qmPosition", 0);
        ((TextView) findViewById(R.id.tangoTitle)).setText(intent.getStringExtra("qName"));

        List<String> rows = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(intent.getStringExtra("qCsv")), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Split with limit 0 drops trailing empty fields, so each line needs a non-empty
                // second column or f[1] throws ArrayIndexOutOfBoundsException, which the catch
                // below does not take.
                String[] f = line.split(",", 0);
                words.add(f[0]);
                rows.add(f[0] + "　" + f[1]);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ListView listView = findViewById(R.id.tangoList);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BgmPlayerS.speechText(words.get(position));
            }
        });
    }

    /**
     * On back press, returns to MainActivity with qmPosition, as ResultActivity does.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            BgmPlayerS.onProgressChanged(100);
            Intent intent1 = new Intent(getApplication(), MainActivity.class);
            intent1.putExtra("qmPosition", qmPosition);
            startActivity(intent1);
            finish();
            // Returning true consumes the key-down so the default back handling does not also run.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
