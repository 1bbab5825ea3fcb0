/*
 * Shows the saved quiz records as a list, lets the user delete one record or all of them, and
 * hosts a settings dialog for background music, voice speed and pitch, and question-type switches.
 * onCreate reads a JSON list of comma-separated record strings stored in the "listData"
 * preferences under "rdData". It hides every slot equal to the all-zero record and binds the rest
 * to a CustomAdapter. A tap either opens a delete confirmation or starts QuizActivity for that
 * record's quiz number. Settings come from the "DATA" and "TDATA" files, are shown in views
 * inflated from the seekdialog layout, and are written back on each change, while a home-key
 * receiver registered in onCreate stops the BgmPlayerS service and ends the process.
 */
package com.garratra.quiz4en1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most state lives in fields so the anonymous listeners created in onCreate can read and update it
 * after onCreate returns. Static fields such as bgm, hatuOn, oSpeed, oPitch and bgmSwitch1 are
 * shared by every instance of the class, not held per screen.
 */
public class ResultActivity extends Activity {

    /**
     * Shows the privacy policy anchor; the LinkMovementMethod set in onCreate is what makes the
     * anchor respond to taps.
     */
    TextView pLink;
    private TextView enterFormula;
    private TextView test;

    Button adBtn;

    private ArrayAdapter<String> adapter;
    private String getNum;

    /**
     * ox, yomi and bun hold the question-type flags loaded from "DATA", while qOx, qYomi and qBun
     * hold the values the matching switches write back. qmPosition is the position extra from the
     * starting intent, passed on unchanged to every activity this screen starts, including its own
     * restarts.
     */
    private int ox, yomi, bun, qmPosition, qBun, qOx, qYomi;

    //楽曲設定のセット
    static Context context = MyApplication.getInstance().getApplicationContext();
    /**
     * hatuOn is 1 to 3 and picks which hatuOn button is drawn with the on colour; any other value
     * leaves all three with their layout colours.
     */
    static int bgm, hatuOn;
    /**
     * Seek bar positions, 0 to 19, for voice speed and pitch; the default of 9 maps to a factor of
     * 1.0 in the listeners below.
     */
    int vSpeed, vPitch;
    /**
     * 1 while the voice switch is on and 0 while it is off; stored under "qVoice".
     */
    private int voice = 1;
    /**
     * Factors derived from vSpeed and vPitch, pushed into BgmPlayerS and saved as floats under
     * "qoSpeed" and "qoPitch".
     */
    static float oSpeed, oPitch;
    static int qBgm;
    /**
     * Index 0 to 3 of the highlighted music button, read from "TDATA" under "bgmSwitch1"; 0 is the
     * button that stops the music instead of starting a track.
     */
    static int bgmSwitch1;
    Button ongakuBtn, ongakuBtn1, ongakuBtn2, ongakuBtn3;
    Button hatuOn1, hatuOn2, hatuOn3;
    SeekBar seekbar1, seekbar2;
    /**
     * Settings dialog built once in onCreate around seekView and shown by onClickOS; the same
     * views are reused each time it opens.
     */
    Dialog dialog;
    /**
     * Root inflated from the seekdialog layout; all settings controls are looked up inside it
     * rather than in the activity layout.
     */
    View seekView, seekView2;


    BigDecimal Result;
    int NumberOfQuestions;
    String[] rkFormula;
    /**
     * Quiz number taken from field 15 of the record whose delete button was tapped; the
     * single-record delete dialog reads it only when OK is pressed.
     */
    public String ddNum;
    private AdView mAdView;
    String qName, qCsv;
    public static String item;
    List<String> dlist;
    int qNum;
    /**
     * Holds the starting intent first; a row tap later replaces it with the intent for
     * QuizActivity.
     */
    Intent intent;

    /**
     * Builds the whole screen in one pass: ad, home-key receiver, privacy link, the two delete
     * dialogs, the record list, then the settings views and their listeners. The delete dialogs
     * are built before the list listener that captures them, and the settings views before the
     * dialog that wraps them, so this order must be kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //広告読み込み
        mAdView = findViewById(R.id.adView);
        // Loads an ad with a default request into the banner from the layout; onPause, onResume
        // and onDestroy forward the activity lifecycle to it.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        intent = getIntent();
        // Defaults to 0 when the starting intent carries no qmPosition extra.
        qmPosition = intent.getIntExtra("qmPosition", 0);

        // Passes 100 to BgmPlayerS.onProgressChanged on entry, the same call the back-key handler
        // makes before leaving this screen.
        BgmPlayerS.onProgressChanged(100);

        // ホームボタン受信設定
        m_HomeButtonReceive = new HomeButtonReceive();
        // The home key is detected through ACTION_CLOSE_SYSTEM_DIALOGS, whose broadcasts carry a
        // reason extra; the receiver itself filters for the home key.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy, so the registration lasts exactly as long
        // as this activity instance.
        registerReceiver(m_HomeButtonReceive, filter);

        pLink = findViewById(R.id.plink);
        MovementMethod movementMethod = LinkMovementMethod.getInstance();
        pLink.setMovementMethod(movementMethod);
        // Html.fromHtml turns the anchor markup into a Spanned with a URL span, which the movement
        // method set above opens when tapped.
        Spanned text = Html.fromHtml("<a href=\"" + "http://quizapp.example/privacy-policy/" + "\">Application Privacy Policy</a>");
        pLink.setText(text);

        test = findViewById(R.id.test);

        adBtn = findViewById(R.id.adbtn);

        // Confirmation for wiping every record, shown by adBtn. The cancel label sits on the
        // positive button and OK on the negative one, so the wipe runs in the negative listener; a
        // maintainer swapping buttons must move the listener too.
        final AlertDialog.Builder deleteAllDialog =new AlertDialog.Builder(ResultActivity.this,R.style.MyAlertDialogStyle);
        deleteAllDialog.setTitle("記録データの全て削除");
        deleteAllDialog.setMessage("削除してもよろしいですか？");
        deleteAllDialog.setPositiveButton("キャンセル", null);
        deleteAllDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("AlertDialog", "Positive which :" + which);
                Gson gson0 = new Gson();
                SharedPreferences prefs0 = getSharedPreferences("listData", Context.MODE_PRIVATE);
                // Clears every key in the "listData" file, not just "rdData". commit writes
                // synchronously, so the data is gone before the activity restarts below.
                prefs0.edit().clear().commit();
                // Restarting this activity with the same qmPosition reloads the list from the now
                // empty preferences; finish removes the old instance so the back stack holds one
                // copy.
                Intent intent = new Intent(getApplication(), ResultActivity.class);
                intent.putExtra("qmPosition", qmPosition);
                startActivity(intent);
                finish();
            }
        });

        //デリートのダイアログボタン
        final AlertDialog.Builder deleteDialog = new AlertDialog.Builder(ResultActivity.this,R.style.MyAlertDialogStyle);
        // Confirmation for a single record; a tap on a row's delete button sets ddNum before
        // showing it. As with the wipe dialog, OK sits on the negative button.
        deleteDialog.setTitle("記録データの削除");
        deleteDialog.setMessage("削除してもよろしいですか？");
        deleteDialog.setPositiveButton("キャンセル", null);
        deleteDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("AlertDialog", "Positive which :" + which);
                Gson gson1 = new Gson();
                List<String> dList = null;
                SharedPreferences prefs1 = getSharedPreferences("listData", MODE_PRIVATE);
                // Rereads the stored list at confirmation time rather than using the filtered
                // array shown on screen, so the slot index refers to the full stored list
                // including hidden all-zero slots.
                String strJson = prefs1.getString("rdData", null);
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                dList = gson1.fromJson(strJson, listType);
                // Only an optionally signed integer string is used; slot n means list index n - 1,
                // so ddNum "12" resets index 11. The record is overwritten with the all-zero
                // record instead of removed, which keeps the indexes of later records stable; the
                // display step then hides it.
                if (ddNum.matches("^-?\\d+$")){
                    dList.set(Integer.parseInt(ddNum) - 1, "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
                }
                SharedPreferences.Editor editor = prefs1.edit();
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the restarted activity already reads the changed list.
                editor.putString("rdData", gson1.toJson(dList));
                editor.apply();
                Intent intent1 = new Intent(getApplication(), ResultActivity.class);
                intent1.putExtra("qmPosition", qmPosition);
                startActivity(intent1);
                finish();
            }
        });


        Gson gson = new Gson();
        List<String> list = null;

        SharedPreferences prefs = getSharedPreferences("listData", MODE_PRIVATE);
        // A missing key yields null, and Gson returns null for a null string, which sends the code
        // below past the list setup.
        String strJson = prefs.getString("rdData", null);
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        list = gson.fromJson(strJson, listType);
        // With no stored data the list view gets no adapter and stays empty, but the rest of
        // onCreate still runs and the settings remain usable.
        if (list !=null) {
            // Copies into a mutable list, because Arrays.asList alone would not support removal.
            final String[] temp = list.toArray(new String[0]);
            // This local list shadows the dlist field of the same name; only the local one is
            // filled.
            List<String> dlist = new ArrayList<>(Arrays.asList(temp));
            // List.remove drops only the first match per call, hence the loop. Example: [A, zero,
            // B, zero] becomes [A, B], so hidden slots leave no gaps in the view.
            while (dlist.contains("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")) {
                dlist.remove("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
            }
            // Kept final so the click listener can map a tapped position back to its record string
            // in the filtered order.
            final String[] temp2 = dlist.toArray(new String[dlist.size()]);
            ListView view = findViewById(R.id.listView);
            // Each record string becomes one row drawn with the data_row layout.
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.data_row, temp2);
            view.setAdapter(adapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Field 15 of the comma-separated record is the quiz number; it decides both
                    // the delete slot and the quiz to open. split with limit 0 drops trailing
                    // empty fields.
                    String q = temp2[position];
                    String[] qr = q.split(",", 0);
                    String qs = qr[15];
                    // Integer.valueOf throws NumberFormatException when field 15 is not a plain
                    // integer, ending the click handler.
                    int qQ = Integer.valueOf(qs);
                    // Branches on the id of the clicked view: when it is the dbtn button the
                    // record's number is kept for deletion, otherwise the quiz for that number is
                    // opened.
                    if(view.getId() == R.id.dbtn){
                        ddNum = qs;
                        // The Builder's show creates and displays a fresh dialog on each tap, so
                        // the create call before it has no lasting effect.
                        deleteDialog.create();
                        deleteDialog.show();
                    }else {

                        // Maps the quiz number to its display title. Numbers absent from the table
                        // hit default and leave qName as it was, which is null on a fresh
                        // instance, yet the quiz still starts with that title.
                        switch (qQ) {
                            case 1:
                                qName = "中学1年 名詞①";
                                break;
                            case 2:
                                qName = "中学1年 名詞②";
                                break;
                            case 3:
                                qName = "中学1年 名詞③";
                                break;
                            case 4:
                                qName = "中学1年 名詞④";
                                break;
                            case 5:
                                qName = "中学1年 名詞⑤";
                                break;
                            case 6:
                                qName = "中学1年 名詞⑥";
                                break;
                            case 7:
                                qName = "中学1年 名詞⑦";
                                break;
                            case 8:
                                qName = "中学1年 名詞⑧";
                                break;
                            case 11:
                                qName = "中学1年 動詞①";
                                break;
                            case 12:
                                qName = "中学1年 動詞②";
                                break;
                            case 13:
                                qName = "中学1年 動詞③";
                                break;
                            case 16:
                                qName = "中学1年 形容詞①";
                                break;
                            case 17:
                                qName = "中学1年 形容詞②";
                                break;
                            case 18:
                                qName = "中学1年 形容詞③";
                                break;
                            case 19:
                                qName = "中学1年 形容詞④";
                                break;
                            case 20:
                                qName = "中学1年 形容詞⑤";
                                break;
                            case 21:
                                qName = "中学1年 副詞①";
                                break;
                            case 22:
                                qName = "中学1年 副詞②";
                                break;
                            case 25:
                                qName = "中学1年 代名詞①";
                                break;
                            case 26:
                                qName = "中学1年 代名詞②";
                                break;
                            case 27:
                                qName = "中学1年 代名詞③";
                                break;
                            case 28:
                                qName = "中学1年 助動詞･接続詞･前置詞";
                                break;
                            case 31:
                                qName = "中学2年 名詞①";
                                break;
                            case 32:
                                qName = "中学2年 名詞②";
                                break;
                            case 33:
                                qName = "中学2年 名詞③";
                                break;
                            case 34:
                                qName = "中学2年 名詞④";
                                break;
                            case 35:
                                qName = "中学2年 名詞⑤";
                                break;
                            case 36:
                                qName = "中学2年 名詞⑥";
                                break;
                            case 37:
                                qName = "中学2年 名詞⑦";
                                break;
                            case 38:
                                qName = "中学2年 名詞⑧";
                                break;
                            case 39:
                                qName = "中学2年 名詞⑨";
                                break;
                            case 40:
                                qName = "中学2年 名詞⑩";
                                break;
                            case 41:
                                qName = "中学2年 名詞⑪";
                                break;
                            case 44:
                                qName = "中学2年 動詞①";
                                break;
                            case 45:
                                qName = "中学2年 動詞②";
                                break;
                            case 46:
                                qName = "中学2年 動詞③";
                                break;
                            case 47:
                                qName = "中学2年 動詞④";
                                break;
                            case 48:
                                qName = "中学2年 動詞⑤";
                                break;
                            case 49:
                                qName = "中学2年 動詞⑥";
                                break;
                            case 50:
                                qName = "中学2年 動詞⑦";
                                break;
                            case 51:
                                qName = "中学2年 形容詞①";
                                break;
                            case 52:
                                qName = "中学2年 形容詞②";
                                break;
                            case 53:
                                qName = "中学2年 形容詞③";
                                break;
                            case 54:
                                qName = "中学2年 形容詞④";
                                break;
                            case 55:
                                qName = "中学2年 副詞①";
                                break;
                            case 56:
                                qName = "中学2年 副詞②";
                                break;
                            case 58:
                                qName = "中学2年 助動詞･接続詞･前置詞";
                                break;
                            case 61:
                                qName = "中学3年 名詞①";
                                break;
                            case 62:
                                qName = "中学3年 名詞②";
                                break;
                            case 63:
                                qName = "中学3年 名詞③";
                                break;
                            case 64:
                                qName = "中学3年 名詞④";
                                break;
                            case 65:
                                qName = "中学3年 名詞⑤";
                                break;
                            case 66:
                                qName = "中学3年 名詞⑥";
                                break;
                            case 67:
                                qName = "中学3年 名詞⑦";
                                break;
                            case 68:
                                qName = "中学3年 名詞⑧";
                                break;
                            case 69:
                                qName = "中学3年 名詞⑨";
                                break;
                            case 70:
                                qName = "中学3年 名詞⑩";
                                break;
                            case 74:
                                qName = "中学3年 動詞①";
                                break;
                            case 75:
                                qName = "中学3年 動詞②";
                                break;
                            case 76:
                                qName = "中学3年 動詞③";
                                break;
                            case 77:
                                qName = "中学3年 動詞④";
                                break;
                            case 80:
                                qName = "中学3年 形容詞①";
                                break;
                            case 81:
                                qName = "中学3年 形容詞②";
                                break;
                            case 82:
                                qName = "中学3年 形容詞③";
                                break;
                            case 83:
                                qName = "中学3年 形容詞④";
                                break;
                            case 84:
                                qName = "中学3年 形容詞⑤";
                                break;
                            case 86:
                                qName = "中学3年 副詞①";
                                break;
                            case 87:
                                qName = "中学3年 副詞②";
                                break;
                            case 88:
                                qName = "中学3年 副詞③";
                                break;
                            case 89:
                                qName = "中学3年 副詞④";
                                break;
                            case 90:
                                qName = "中学3年 接続詞･前置詞";
                                break;
                            case 101:
                                qName = "英熟語 思考・考え①";
                                break;
                            case 102:
                                qName = "英熟語 思考・考え②";
                                break;
                            case 105:
                                qName = "英熟語 動作・行動①";
                                break;
                            case 106:
                                qName = "英熟語 動作・行動②";
                                break;
                            case 107:
                                qName = "英熟語 動作・行動③";
                                break;
                            case 110:
                                qName = "英熟語 見る・調べる";
                                break;
                            case 114:
                                qName = "英熟語 話す・聞く";
                                break;
                            case 117:
                                qName = "英熟語 決まり文句①";
                                break;
                            case 118:
                                qName = "英熟語 決まり文句②";
                                break;
                            case 119:
                                qName = "英熟語 決まり文句③";
                                break;
                            case 120:
                                qName = "英熟語 決まり文句④";
                                break;
                            case 121:
                                qName = "英熟語 決まり文句⑤";
                                break;
                            case 122:
                                qName = "英熟語 決まり文句⑥";
                                break;
                            case 124:
                                qName = "英熟語 対応・対処①";
                                break;
                            case 125:
                                qName = "英熟語 対応・対処②";
                                break;
                            case 126:
                                qName = "英熟語 対応・対処③";
                                break;
                            case 130:
                                qName = "英熟語 程度・頻度①";
                                break;
                            case 131:
                                qName = "英熟語 程度・頻度②";
                                break;
                            case 134:
                                qName = "英熟語 時間・期間①";
                                break;
                            case 135:
                                qName = "英熟語 時間・期間②";
                                break;
                            case 138:
                                qName = "英熟語 場所・距離";
                                break;
                            case 141:
                                qName = "英熟語 仮定･条件･範囲";
                                break;
                            case 144:
                                qName = "英熟語 比較・関係①";
                                break;
                            case 145:
                                qName = "英熟語 比較・関係②";
                                break;
                            case 148:
                                qName = "英熟語 理由・利害";
                                break;
                            case 151:
                                qName = "英熟語 起こる・発生";
                                break;
                            case 154:
                                qName = "英熟語 状態・状況①";
                                break;
                            case 155:
                                qName = "英熟語 状態・状況②";
                                break;
                            case 156:
                                qName = "英熟語 状態・状況③";
                                break;
                            case 157:
                                qName = "英熟語 状態・状況④";
                                break;
                            case 158:
                                qName = "英熟語 状態・状況⑤";
                                break;
                            case 159:
                                qName = "英熟語 状態・状況⑥";
                                break;
                            case 160:
                                qName = "英熟語 状態・状況⑦";
                                break;
                            default:
                                break;
                        }
                        // Builds the question file name from the number padded to three digits,
                        // e.g. qQ 7 gives cquiz007.csv and 125 gives cquiz125.csv; numbers of four
                        // or more digits are not padded.
                        qCsv = "cquiz" + String.format("%03d", qQ) + ".csv";
                        // Replaces the field that held the starting intent; QuizActivity receives
                        // the position, number, title and file name.
                        intent = new Intent(getApplication(), QuizActivity.class);
                        intent.putExtra("qmPosition", qmPosition);
                        intent.putExtra("qNum", qQ);
                        intent.putExtra("qName", qName);
                        intent.putExtra("qCsv", qCsv);
                        // Calling finish before startActivity still starts the next activity;
                        // overridePendingTransition(0, 0) right after it removes the switch
                        // animation.
                        finish();
                        startActivity(intent);
                        // アニメーション処理の消去
                        overridePendingTransition(0, 0);

                    }

                }
            });
        }

        // The button opens the wipe-all confirmation; nothing is deleted until OK is pressed
        // there.
        adBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                deleteAllDialog.create();
                deleteAllDialog.show();
            }
        });

        // Defaults apply on first run: music 1, voice on, all three question types on, speed and
        // pitch factors 1.0 at bar position 9, and hatuOn 1.
        SharedPreferences tDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
        //保存したデータを取得
        bgm         = tDate.getInt("qBgm", 1);
        voice       = tDate.getInt("qVoice", 1);
        ox          = tDate.getInt("qOx", 1);
        yomi        = tDate.getInt("qYomi",1);
        bun         = tDate.getInt("qBun", 1);
        // Both the float factor and the bar position are stored, and the factor is restored as
        // saved rather than recomputed from the position.
        oSpeed      = tDate.getFloat("qoSpeed", 1);
        vSpeed      = tDate.getInt("qvSpeed", 9);
        oPitch      = tDate.getFloat("qoPitch", 1);
        vPitch      = tDate.getInt("qvPitch", 9);
        hatuOn      = tDate.getInt("qhatuOn", 1);

        //シークバー＆トグルボタンの設定
        LayoutInflater inflater = LayoutInflater.from(this);
        // dialog_root is looked up in the activity layout and passed as the parent; the inflated
        // view becomes the body of the settings dialog built further down.
        seekView = inflater.inflate(R.layout.seekdialog, this.findViewById(R.id.dialog_root));

        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);

        // Marks the button matching the saved hatuOn with the on colour and the other two with the
        // off colour; both colours are hex strings in string resources, parsed by
        // Color.parseColor.
        switch (hatuOn) {
            case 1:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 2:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 3:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                break;
            default:
                break;
        }

        seekbar1 = seekView.findViewById(R.id.seekbar);
        // The progress is set before the listener is attached, so restoring the saved position
        // does not fire the listener and overwrite oSpeed.
        seekbar1.setProgress(vSpeed);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Position p from 0 to 19 maps to factor 0.1 × (p + 1), so 3 gives 0.4, 9 gives 1.0
            // and 19 gives 2.0; any other value falls back to 1.0. The factor goes to
            // BgmPlayerS.oSpeed for immediate use and to oSpeed for saving.
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

                vSpeed = progress;

                switch (vSpeed){
                    case 0:
                        BgmPlayerS.oSpeed   = 0.1f;
                        oSpeed      = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oSpeed   = 0.2f;
                        oSpeed      = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oSpeed   = 0.3f;
                        oSpeed      = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oSpeed   = 0.4f;
                        oSpeed      = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oSpeed   = 0.5f;
                        oSpeed      = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oSpeed   = 0.6f;
                        oSpeed      = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oSpeed   = 0.7f;
                        oSpeed      = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oSpeed   = 0.8f;
                        oSpeed      = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oSpeed   = 0.9f;
                        oSpeed      = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oSpeed   = 1.0f;
                        oSpeed      = 1.0f;
                        break;
                    case 10:
                        BgmPlayerS.oSpeed   = 1.1f;
                        oSpeed      = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oSpeed   = 1.2f;
                        oSpeed      = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oSpeed   = 1.3f;
                        oSpeed      = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oSpeed   = 1.4f;
                        oSpeed      = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oSpeed   = 1.5f;
                        oSpeed      = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oSpeed   = 1.6f;
                        oSpeed      = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oSpeed   = 1.7f;
                        oSpeed      = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oSpeed   = 1.8f;
                        oSpeed      = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oSpeed   = 1.9f;
                        oSpeed      = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oSpeed   = 2.0f;
                        oSpeed      = 2.0f;
                        break;
                    default:
                        BgmPlayerS.oSpeed   = 1.0f;
                        oSpeed      = 1.0f;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            // Saving only when the drag ends writes once per gesture instead of on every step.
            // Progress set from code never reaches this method, which is why the preset buttons
            // save on their own.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = UserNameDate.edit();
                editor2.putFloat("qoSpeed", oSpeed);
                editor2.putInt("qvSpeed", vSpeed);
                editor2.apply();

            }
        });

        seekbar2 = seekView.findViewById(R.id.seekbar2);
        // Set before the listener is attached, as with the speed bar, so the saved pitch is not
        // overwritten on startup.
        seekbar2.setProgress(vPitch);
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Same mapping as the speed bar, 0.1 × (p + 1): position 11 gives 1.2 and 9 gives 1.0,
            // with 1.0 for out-of-range values; the factor goes to BgmPlayerS.oPitch and to
            // oPitch.
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

                vPitch = progress;

                switch (vPitch){
                    case 0:
                        BgmPlayerS.oPitch   = 0.1f;
                        oPitch      = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oPitch   = 0.2f;
                        oPitch      = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oPitch   = 0.3f;
                        oPitch      = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oPitch   = 0.4f;
                        oPitch      = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oPitch   = 0.5f;
                        oPitch      = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oPitch   = 0.6f;
                        oPitch      = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oPitch   = 0.7f;
                        oPitch      = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oPitch   = 0.8f;
                        oPitch      = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oPitch   = 0.9f;
                        oPitch      = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oPitch   = 1.0f;
                        oPitch      = 1.0f;
                        break;
                    case 10:
                        BgmPlayerS.oPitch   = 1.1f;
                        oPitch      = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oPitch   = 1.2f;
                        oPitch      = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oPitch   = 1.3f;
                        oPitch      = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oPitch   = 1.4f;
                        oPitch      = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oPitch   = 1.5f;
                        oPitch      = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oPitch   = 1.6f;
                        oPitch      = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oPitch   = 1.7f;
                        oPitch      = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oPitch   = 1.8f;
                        oPitch      = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oPitch   = 1.9f;
                        oPitch      = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oPitch   = 2.0f;
                        oPitch      = 2.0f;
                        break;
                    default:
                        BgmPlayerS.oPitch   = 1.0f;
                        oPitch      = 1.0f;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            // Saves the pitch factor and position as a pair once the drag ends.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = UserNameDate.edit();
                editor2.putFloat("qoPitch", oPitch);
                editor2.putInt("qvPitch", vPitch);
                editor2.apply();

            }
        });

        // Each hatuOn button stores its own number, recolours all three so only it shows as on,
        // and saves the value under "qhatuOn" at once.
        hatuOn1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hatuOn = 1;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = UserNameDate.edit();//editorを作成
                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        hatuOn2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hatuOn = 2;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = UserNameDate.edit();//editorを作成
                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        hatuOn3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hatuOn = 3;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = UserNameDate.edit();//editorを作成
                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        // Button 0 stops the current music on BgmPlayerS's static player instead of starting a
        // track, and saves 0 as the selection.
        ongakuBtn = seekView.findViewById(R.id.ongakuBtn);
        // ongakuBtn1 to ongakuBtn3 are assigned further down in onCreate; this listener only runs
        // on a click, after onCreate has finished, so they are set by then.
        ongakuBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                BgmPlayerS.mediaPlayer.stop();

                //            設定の楽曲設定ボタン保存
                saveBgm(0);


                // color_bgmbtn2 marks the selected button; each music handler resets all four
                // backgrounds so only one stays highlighted.
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn1 = seekView.findViewById(R.id.ongakuBtn1);
        ongakuBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // start2 receives the track number 1 to 3, the same number saved with saveBgm, so
                // the highlight restored on the next onCreate matches the playing track.
                BgmPlayerS.start2(1);

                //            設定の楽曲設定ボタン保存
                saveBgm(1);


                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });
        ongakuBtn2 = seekView.findViewById(R.id.ongakuBtn2);
        ongakuBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                BgmPlayerS.start2(2);

                //            設定の楽曲設定ボタン保存
                saveBgm(2);


                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });
        ongakuBtn3 = seekView.findViewById(R.id.ongakuBtn3);
        ongakuBtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                BgmPlayerS.start2(3);

                //            設定の楽曲設定ボタン保存
                saveBgm(3);


                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);
            }

        });

        // Preset 1 sets both bars and all four values directly and saves them together: position 3
        // and 11, i.e. speed 0.4 and pitch 1.2. setProgress also calls the bar listeners, which
        // compute the same factors.
        seekView.findViewById(R.id.onseiBtn1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(3);
                seekbar2.setProgress(11);
                BgmPlayerS.oSpeed   = 0.4f;
                BgmPlayerS.oPitch   = 1.2f;
                oSpeed=0.4f;
                vSpeed=3;
                oPitch=1.2f;
                vPitch=11;
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = UserNameDate.edit();
                editor2.putFloat("qoSpeed", oSpeed);
                editor2.putInt("qvSpeed", vSpeed);
                editor2.putFloat("qoPitch", oPitch);
                editor2.putInt("qvPitch", vPitch);
                editor2.apply();
            }

        });

        // Preset 2 restores the defaults, position 9 on both bars, factor 1.0 for speed and pitch.
        seekView.findViewById(R.id.onseiBtn2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(9);
                seekbar2.setProgress(9);
                BgmPlayerS.oSpeed   = 1.0f;
                BgmPlayerS.oPitch   = 1.0f;
                oSpeed=1.0f;
                vSpeed=9;
                oPitch=1.0f;
                vPitch=9;
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = UserNameDate.edit();
                editor2.putFloat("qoSpeed", oSpeed);
                editor2.putInt("qvSpeed", vSpeed);
                editor2.putFloat("qoPitch", oPitch);
                editor2.putInt("qvPitch", vPitch);
                editor2.apply();
            }

        });

        // Preset 3 uses speed position 13, factor 1.4, and pitch position 11, factor 1.2.
        seekView.findViewById(R.id.onseiBtn3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(13);
                seekbar2.setProgress(11);
                BgmPlayerS.oSpeed   = 1.4f;
                BgmPlayerS.oPitch   = 1.2f;
                oSpeed=1.4f;
                vSpeed=13;
                oPitch=1.2f;
                vPitch=11;
                //データを保存
                SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = UserNameDate.edit();
                editor2.putFloat("qoSpeed", oSpeed);
                editor2.putInt("qvSpeed", vSpeed);
                editor2.putFloat("qoPitch", oPitch);
                editor2.putInt("qvPitch", vPitch);
                editor2.apply();
            }

        });

        // Custom title view for the settings dialog, coloured from the dialogcolor resource with
        // white text.
        TextView view = new TextView(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        view.setTextColor(Color.WHITE);
        view.setText("設定");
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int mDialogPadding = 15;
        // Left padding is 15 pixels and integer division gives 2 pixels top and bottom; these are
        // raw pixels, not scaled units.
        view.setPadding(mDialogPadding, mDialogPadding / 6, 0, mDialogPadding / 6);

        //ダイアログの設定
        dialog = new AlertDialog.Builder(ResultActivity.this,R.style.MyAlertDialogStyle2)
                .setCustomTitle(view)
                .setView(seekView)
                .setPositiveButton("閉じる", new DialogInterface.OnClickListener() {

                    // The close button's listener does nothing; each setting has already been
                    // saved by its own control, so closing only dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();


        //現在保存されている状態
        SharedPreferences TSettingData = getSharedPreferences(
                "TDATA", Context.MODE_PRIVATE);
        // Defaults to 0, the stop button, when nothing has been saved; a value outside 0 to 3
        // leaves all four buttons with their layout backgrounds.
        bgmSwitch1 = TSettingData.getInt("bgmSwitch1", 0);

        switch (bgmSwitch1) {
            case 0:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                break;
            case 1:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                break;
            case 2:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                break;
            case 3:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);
                break;
        }

        //voice
        CompoundButton voiceSwitch = seekView.findViewById(R.id.compoundButton);
        // The switch is set before its listener is attached, so restoring the saved state does not
        // write it back.
        if (voice == 1) voiceSwitch.setChecked(true);
        else voiceSwitch.setChecked(false);
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                               @Override
                                               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                                   SharedPreferences UserNameDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                                                   SharedPreferences.Editor editor = UserNameDate.edit();
                                                   // Updates the voice field as well as the stored
                                                   // "qVoice" value, keeping the in-memory state
                                                   // matched to what is saved.
                                                   if (isChecked) voice = 1;
                                                   else voice = 0;
                                                   editor.putInt("qVoice", voice);
                                                   editor.apply();

                                               }
                                           });

        //ox出題
        CompoundButton OXSwitch = seekView.findViewById(R.id.compoundButton2);
        // ox from "DATA" decides the initial switch state; qOx mirrors it and is the value the
        // listener saves under "qOx".
        if (ox == 1) {
            qOx = 1;
            OXSwitch.setChecked(true);
        }else {
            qOx = 0;
            OXSwitch.setChecked(false);
        }
        OXSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                                                @Override
                                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                                                    SharedPreferences tDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor1 = tDate.edit();
                                                    if (isChecked) {
                                                        qOx = 1;
                                                    }else {
                                                        qOx = 0;
                                                    }
                                                    editor1.putInt("qOx",qOx);
                                                    editor1.apply();
                                                }
                                            }
        );
        //読み問題
        CompoundButton yomiSwitch = seekView.findViewById(R.id.compoundButton5);
        // yomi from "DATA" decides the initial state; qYomi mirrors it and is saved under "qYomi"
        // on each change.
        if (yomi == 1) {
            qYomi = 1;
            yomiSwitch.setChecked(true);
        }else {
            qYomi = 0;
            yomiSwitch.setChecked(false);
        }
        yomiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                                                      SharedPreferences tDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                                                      SharedPreferences.Editor editor2 = tDate.edit();
                                                      if (isChecked) {
                                                          qYomi = 1;
                                                      }else {
                                                          qYomi = 0;
                                                      }
                                                      editor2.putInt("qYomi",qYomi);
                                                      editor2.apply();
                                                  }
                                              }
        );
        //文法問題
        CompoundButton bunSwitch = seekView.findViewById(R.id.compoundButton6);
        // bun from "DATA" decides the initial state; qBun mirrors it and is saved under "qBun" on
        // each change.
        if (bun == 1) {
            qBun = 1;
            bunSwitch.setChecked(true);
        }else {
            qBun = 0;
            bunSwitch.setChecked(false);
        }
        bunSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                                                 @Override
                                                 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                                                     SharedPreferences tDate = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                                                     SharedPreferences.Editor editor3 = tDate.edit();
                                                     if (isChecked) {
                                                         qBun = 1;
                                                     }else {
                                                         qBun = 0;
                                                     }
                                                     editor3.putInt("qBun",qBun);
                                                     editor3.apply();
                                                 }
                                             }
        );

    }

    //設定ボタン
    public void onClickOS(View view){
        // Public and taking a View so it can act as a layout onClick handler; it shows the dialog
        // built in onCreate, whose controls keep their state between openings.
        dialog.show();
    }

    /**
     * Stores the selected music button, 0 to 3, under "bgmSwitch1" in "TDATA", the value onCreate
     * reads to pick the highlight. Being static, it writes through the static context field, which
     * is taken from MyApplication.getInstance() when the class loads, so that instance has to
     * exist by then.
     */
    public static void saveBgm(int bgmSwitch){

        SharedPreferences TUserNameDate = context.getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = TUserNameDate.edit();
        editor3.putInt("bgmSwitch1", bgmSwitch);
        editor3.apply();

    }

    /**
     * Acts only on the down event of the back key: it calls BgmPlayerS.onProgressChanged(100),
     * opens MainActivity with the same qmPosition and finishes this screen, returning true so the
     * default back handling never runs. The up event and all other keys go to the superclass.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //keyCodeをチェックして戻るボタンだったら
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN: //ボタン押した時
                    BgmPlayerS.onProgressChanged(100);
                    Intent intent1 = new Intent(getApplication(), MainActivity.class);
                    intent1.putExtra("qmPosition", qmPosition);
                    startActivity(intent1);
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Inner, non-static class so it can call the activity's getApplication and stopService. Only
     * broadcasts whose reason extra equals "homekey" act; any other reason, or a missing one,
     * returns at once.
     */
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ホームボタン押した時の処理
            if (!"homekey".equals(intent.getStringExtra("reason"))) return;
            Intent intent1 = new Intent(getApplication(), BgmPlayerS.class);
            stopService(intent1);
            // Ends the whole process right after asking the music service to stop, so onDestroy
            // gets no chance to run for this activity.
            System.exit(0);
        }
    }
    /**
     * Kept so onDestroy can unregister the same instance; the null check there covers an onCreate
     * that ended before it was assigned.
     */
    private HomeButtonReceive m_HomeButtonReceive;

    /**
     * Pauses the ad while the activity is not in the foreground; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /**
     * Resumes the ad paused in onPause; the null check covers a banner that was never found.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The ad is destroyed before super.onDestroy and the receiver unregistered after it; a
     * receiver left registered when the activity ends would be leaked.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // ホームボタン受信設定の解除
        if(m_HomeButtonReceive != null) {
            unregisterReceiver(m_HomeButtonReceive);
        }
    }
}
