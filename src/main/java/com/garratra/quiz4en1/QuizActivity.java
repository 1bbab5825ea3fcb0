/*
 * Runs one pass through a question set. onCreate reads the intent extras and saved settings,
 * builds the settings dialog, starts the QuizDayUpdater loop that keeps gDay current, loads every
 * CSV line into qList, then shows the first question. Each tap goes to answerBtn, which scores it,
 * gives optional mark and spoken feedback, and either advances qCount to showQuestion or, after
 * the last row, calls saveRecord. The listener classes and QuizDayUpdater work on this activity's
 * package-visible fields and its static speed, pitch, handler and timer fields, which are the
 * state all of them share.
 */
package com.garratra.quiz4en1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Quiz screen. Each line of assets/qCsv is one four-choice question, in file order. After the last
 * answer the set's record is written at index qNum - 1 of "rdData" in "listData" and the records
 * screen opens. The listeners of the settings dialog and the speak button are the Quiz...Listener
 * classes; QuizDayUpdater keeps gDay current.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * Static so the listener classes can write them as QuizActivity.oSpeed and
     * QuizActivity.oPitch; rVol and lVol are set in onCreate to 1.0 when voice is 1 and 0.0
     * otherwise.
     */
    static float oSpeed, oPitch, rVol, lVol;
    /**
     * Static so QuizDayUpdater can repost itself through QuizActivity.handler; each new onCreate
     * replaces both.
     */
    static Handler handler;
    static Runnable updateTimer1;
    /**
     * voice, qOx, yomi, qYomi and qBun are 1 for on and 0 for off, vSpeed and vPitch are seek bar
     * positions, and hatuOn and kiriOn are choices 1 to 3; yomi and qYomi both start from the
     * saved qYomi.
     */
    int vSpeed, vPitch, hatuOn, kiriOn, voice, yomi, qOx, qYomi, qBun;
    Button hatuOn1, hatuOn2, hatuOn3, kiriOn1, kiriOn2, kiriOff;
    Button ongakuBtn, ongakuBtn1, ongakuBtn2, ongakuBtn3;
    SeekBar seekbar1, seekbar2;
    TextView questionText1, questionText2, questionText3;
    /**
     * txtBun, txtHatu1 and txtHatu2 keep columns 2 to 4 of the current row so
     * QuizBunSwitchListener can show them again; gDay stays null until QuizDayUpdater first runs.
     */
    String txtBun, txtHatu1, txtHatu2, gDay;
    Dialog dialog;

    /**
     * qCount is both the index of the question on screen and how many were answered; qNum is the
     * 1-based slot of this set in the saved records; qmPosition is only passed on to the next
     * screen.
     */
    private int qmPosition, qNum, qCount, gScore;
    private String qName;
    private long startTime;
    /**
     * One array per CSV line: column 0 is the word shown and spoken, column 1 its meaning and the
     * right answer, columns 2 to 4 the extra texts.
     */
    private List<String[]> qList = new ArrayList<>();
    private TextView wordText, oxText;
    private Button[] ansBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        Intent intent = getIntent();
        qmPosition = intent.getIntExtra("qmPosition", 0);
        qNum = intent.getIntExtra("qNum", 0);
        qName = intent.getStringExtra("qName");
        String qCsv = intent.getStringExtra("qCsv");

        ((TextView) findViewById(R.id.quizTitle)).setText(qName);
        wordText = findViewById(R.id.quizWord);
        oxText = findViewById(R.id.oxMark);
        questionText1 = findViewById(R.id.questionText1);
        questionText2 = findViewById(R.id.questionText2);
        questionText3 = findViewById(R.id.questionText3);
        ansBtn = new Button[]{findViewById(R.id.ansBtn1), findViewById(R.id.ansBtn2),
                findViewById(R.id.ansBtn3), findViewById(R.id.ansBtn4)};
        findViewById(R.id.speakBtn).setOnClickListener(new QuizSpeakListener(this));

        // Same keys and defaults as MainActivity.onCreate.
        SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
        voice = prefData.getInt("qVoice", 1);
        qOx = prefData.getInt("qOx", 1);
        yomi = prefData.getInt("qYomi", 1);
        qYomi = yomi;
        qBun = prefData.getInt("qBun", 1);
        oSpeed = prefData.getFloat("qoSpeed", 1.0f);
        vSpeed = prefData.getInt("qvSpeed", 9);
        oPitch = prefData.getFloat("qoPitch", 1.0f);
        // Position 9 is the one QuizPitchBarListener maps to pitch 1.0, so it agrees with the 1.0f
        // default of qoPitch.
        vPitch = prefData.getInt("qvPitch", 9);
        hatuOn = prefData.getInt("qhatuOn", 1);
        kiriOn = prefData.getInt("qkiriOn", 3);
        // Read from a separate file, TDATA; 0 highlights ongakuBtn and 1 to 3 highlight ongakuBtn1
        // to ongakuBtn3.
        int bgmSwitch1 = getSharedPreferences("TDATA", Context.MODE_PRIVATE).getInt("bgmSwitch1", 0);

        if (voice == 1) {
            rVol = 1.0f;
            lVol = 1.0f;
        } else {
            rVol = 0.0f;
            lVol = 0.0f;
        }
        // The music is turned down while words are read out.
        if (yomi == 1) {
            BgmPlayerS.onProgressChanged(25);
        } else {
            BgmPlayerS.onProgressChanged(60);
        }

        // The settings dialog, built as MainActivity builds its own.
        seekView(bgmSwitch1);

        handler = new Handler();
        updateTimer1 = new QuizDayUpdater(this);
        handler.post(updateTimer1);

        try {
            // Lines are decoded as UTF-8; on an IOException the trace is printed and qList keeps
            // only the lines read before it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(qCsv), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 0 drops trailing empty strings, so empty last columns give a shorter
                // array; showQuestion needs five fields per row.
                qList.add(line.split(",", 0));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startTime = SystemClock.elapsedRealtime();
        showQuestion();
    }

    private void seekView(int bgmSwitch1) {
        View seekView = LayoutInflater.from(this).inflate(R.layout.seekdialog, findViewById(R.id.dialog_root));
        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);
        kiriOn1 = seekView.findViewById(R.id.kiriOn1);
        kiriOn2 = seekView.findViewById(R.id.kiriOn2);
        kiriOff = seekView.findViewById(R.id.kiriOff);
        ongakuBtn = seekView.findViewById(R.id.ongakuBtn);
        ongakuBtn1 = seekView.findViewById(R.id.ongakuBtn1);
        ongakuBtn2 = seekView.findViewById(R.id.ongakuBtn2);
        ongakuBtn3 = seekView.findViewById(R.id.ongakuBtn3);
        seekbar1 = seekView.findViewById(R.id.seekbar);
        seekbar2 = seekView.findViewById(R.id.seekbar2);

        // Highlights, bar positions and switch states are set before the listeners.
        Button[] hatu = {hatuOn1, hatuOn2, hatuOn3};
        Button[] kiri = {kiriOn1, kiriOn2, kiriOff};
        Button[] ongaku = {ongakuBtn, ongakuBtn1, ongakuBtn2, ongakuBtn3};
        // Button n lights when the saved value equals n + 1, so hatuOn 2 lights hatuOn2 and kiriOn
        // 3, the default, lights kiriOff.
        for (int n = 0; n < 3; n++) {
            hatu[n].setBackgroundColor(Color.parseColor(getResources().getString(hatuOn == n + 1 ? R.string.color_hatuonon : R.string.color_hatuonoff)));
            kiri[n].setBackgroundColor(Color.parseColor(getResources().getString(kiriOn == n + 1 ? R.string.color_hatuonon : R.string.color_hatuonoff)));
        }
        for (int n = 0; n < 4; n++) {
            ongaku[n].setBackgroundResource(bgmSwitch1 == n ? R.drawable.color_bgmbtn2 : R.drawable.color_bgmbtn);
        }
        // No listener is attached yet, so restoring the saved state neither recomputes speed and
        // pitch nor writes the settings back.
        seekbar1.setProgress(vSpeed);
        seekbar2.setProgress(vPitch);
        CompoundButton compoundButton = seekView.findViewById(R.id.compoundButton);
        CompoundButton compoundButton2 = seekView.findViewById(R.id.compoundButton2);
        CompoundButton compoundButton5 = seekView.findViewById(R.id.compoundButton5);
        CompoundButton compoundButton6 = seekView.findViewById(R.id.compoundButton6);
        compoundButton.setChecked(voice == 1);
        compoundButton2.setChecked(qOx == 1);
        compoundButton5.setChecked(qYomi == 1);
        compoundButton6.setChecked(qBun == 1);

        seekbar1.setOnSeekBarChangeListener(new QuizSpeedBarListener(this));
        seekbar2.setOnSeekBarChangeListener(new QuizPitchBarListener(this));
        hatuOn1.setOnClickListener(new QuizHatuOn1Listener(this));
        hatuOn2.setOnClickListener(new QuizHatuOn2Listener(this));
        hatuOn3.setOnClickListener(new QuizHatuOn3Listener(this));
        kiriOn1.setOnClickListener(new QuizKiriOn1Listener(this));
        kiriOn2.setOnClickListener(new QuizKiriOn2Listener(this));
        kiriOff.setOnClickListener(new QuizKiriOffListener(this));
        ongakuBtn.setOnClickListener(new QuizOngakuBtnListener(this));
        ongakuBtn1.setOnClickListener(new QuizOngakuBtn1Listener(this));
        ongakuBtn2.setOnClickListener(new QuizOngakuBtn2Listener(this));
        ongakuBtn3.setOnClickListener(new QuizOngakuBtn3Listener(this));
        seekView.findViewById(R.id.onseiBtn1).setOnClickListener(new QuizOnseiBtn1Listener(this));
        seekView.findViewById(R.id.onseiBtn2).setOnClickListener(new QuizOnseiBtn2Listener(this));
        seekView.findViewById(R.id.onseiBtn3).setOnClickListener(new QuizOnseiBtn3Listener(this));
        compoundButton.setOnCheckedChangeListener(new QuizVoiceSwitchListener(this));
        compoundButton2.setOnCheckedChangeListener(new QuizOxSwitchListener(this));
        compoundButton5.setOnCheckedChangeListener(new QuizYomiSwitchListener(this));
        compoundButton6.setOnCheckedChangeListener(new QuizBunSwitchListener(this));

        TextView text = new TextView(this);
        text.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        text.setTextColor(Color.WHITE);
        text.setText("設定");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        text.setPadding(15, 2, 0, 2);
        dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                .setCustomTitle(text)
                .setView(seekView)
                .setPositiveButton("閉じる", new QuizDialogCloseListener(this))
                .create();
    }

    /**
     * Shows line qCount: its English word, and its meaning among the meanings of three other
     * lines of the set, in random order.
     */
    private void showQuestion() {
        String[] q = qList.get(qCount);
        wordText.setText(q[0]);
        txtBun = q[2];
        txtHatu1 = q[3];
        txtHatu2 = q[4];
        if (qBun == 1) {
            questionText1.setText(txtBun);
            questionText2.setText(txtHatu1);
            questionText3.setText(txtHatu2);
        } else {
            questionText1.setText("　　　");
            questionText2.setText("　　　");
            questionText3.setText("　　　");
        }
        // Arrays compare by identity, so remove takes out this exact row even if another line has
        // the same text. qList needs at least four rows, or get(n) below throws
        // IndexOutOfBoundsException.
        List<String[]> others = new ArrayList<>(qList);
        others.remove(q);
        Collections.shuffle(others);
        List<String> choices = new ArrayList<>();
        choices.add(q[1]);
        for (int n = 0; n < 3; n++) {
            choices.add(others.get(n)[1]);
        }
        // The right meaning was added first; shuffling afterwards puts it on a random button.
        Collections.shuffle(choices);
        for (int n = 0; n < 4; n++) {
            ansBtn[n].setText(choices.get(n));
        }
        if (qYomi == 1) {
            BgmPlayerS.speechText(q[0]);
        }
    }

    public void answerBtn(View view) {
        String[] q = qList.get(qCount);
        // Judged by the button's text against column 1, not by which button was tapped.
        boolean right = ((Button) view).getText().toString().equals(q[1]);
        if (right) {
            gScore++;
        }
        if (qOx == 1) {
            oxText.setText(right ? "○" : "×");
        } else {
            oxText.setText("");
        }
        if (voice == 1) {
            BgmPlayerS.speechText2(q[1]);
        }
        // With 10 rows, the tenth answer makes qCount 10, equal to the size, so saveRecord runs
        // instead of showQuestion.
        qCount++;
        if (qCount < qList.size()) {
            showQuestion();
        } else {
            saveRecord();
        }
    }

    /**
     * Writes this run's record over the set's old one, keeping the best score and the last five
     * ratios, then opens the records screen.
     */
    private void saveRecord() {
        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("listData", MODE_PRIVATE);
        // rdData is a JSON array with one comma-separated record per set; when absent, 160 records
        // of sixteen zeros are made, covering set numbers 1 to 160.
        String strJson = prefs.getString("rdData", null);
        List<String> list = new ArrayList<>();
        if (strJson != null) {
            list.addAll(Arrays.asList(gson.fromJson(strJson, String[].class)));
        } else {
            for (int n = 0; n < 160; n++) {
                list.add("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
            }
        }
        // Fields: 0 name, 1 score, 2 ratio, 3 day, 4 time, 5 to 7 best score with its day and
        // time, 8 to 12 bar values oldest first, 13 question count, 14 play count, 15 set number.
        String[] old = list.get(qNum - 1).split(",", 0);

        // Integer percentage, truncated: 7 right out of 9 gives 700 / 9 = 77.
        int gRatio = gScore * 100 / qList.size();
        long sec = (SystemClock.elapsedRealtime() - startTime) / 1000;
        // 125 seconds gives 2:05.
        String gTime = sec / 60 + ":" + String.format("%02d", sec % 60);
        int qKai = Integer.parseInt(old[14]);
        String hScore = old[5], hDay = old[6], hTime = old[7];
        // A play count of 0 means no earlier run, so the best is set even by a score of 0; after
        // that only a strictly higher score replaces it, and a tie keeps the older day and time.
        if (qKai == 0 || gScore > Integer.parseInt(hScore)) {
            hScore = String.valueOf(gScore);
            hDay = gDay;
            hTime = gTime;
        }
        // 0.4 dp per percent, converted to pixels by the density and truncated: 77 percent at
        // density 2.0 gives 61.
        int bar = (int) (gRatio * 0.4f * getResources().getDisplayMetrics().density);

        // Old fields 9 to 12 move to 8 to 11 and the new bar goes in 12, so old field 8 drops out
        // and the five newest bars remain.
        list.set(qNum - 1, qName + "," + gScore + "," + gRatio + "," + gDay + "," + gTime + ","
                + hScore + "," + hDay + "," + hTime + ","
                + old[9] + "," + old[10] + "," + old[11] + "," + old[12] + "," + bar + ","
                + qList.size() + "," + (qKai + 1) + "," + qNum);
        prefs.edit().putString("rdData", gson.toJson(list)).apply();

        Intent intent = new Intent(getApplication(), ResultActivity.class);
        intent.putExtra("qmPosition", qmPosition);
        startActivity(intent);
        finish();
    }

    public void onClickOS(View view) {
        dialog.show();
    }

    /**
     * On back press, returns to MainActivity with qmPosition, as ResultActivity does.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of the back key is consumed; the up event and other keys get the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Restores the music level that onCreate lowered to 25 or 60.
            BgmPlayerS.onProgressChanged(100);
            Intent intent1 = new Intent(getApplication(), MainActivity.class);
            intent1.putExtra("qmPosition", qmPosition);
            startActivity(intent1);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Ends the updater's repost loop, which would otherwise keep running and holding this
        // activity.
        handler.removeCallbacks(updateTimer1);
        super.onDestroy();
    }
}
