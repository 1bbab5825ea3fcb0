package com.garratra.quiz4en1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    private GestureDetector mGestureDetector;

    int qSwitch;
    ListView listView ;
    Intent intent;

    private Button btnResult;
    private Button t0Button;
    private Button t1Button;
    private Button t2Button;
    private Button t3Button;
    private Button t4Button;
    private Button t5Button;
    private Button mondai;
    private Button tango;
    private int voice = 1;
    private int ox;
    private int qOx;
    private int yomi;
    private int qYomi;
    private int bun;
    private int qBun;
    private int mPosition;
    private int hatuOn;
    private int kiriOn;

    static int bgmSwitch1;

    static int bgm;

    static float oSpeed;
    int vSpeed;
    static float oPitch;
    int vPitch;

    boolean montan;

    static TextView test;

    View seekView;
    SeekBar seekbar1;
    SeekBar seekbar2;
    private Button hatuOn1;
    private Button hatuOn2;
    private Button hatuOn3;
    private Button kiriOn1;
    private Button kiriOn2;
    private Button kiriOff;
    private Button ongakuBtn;
    private Button ongakuBtn1;
    private Button ongakuBtn2;
    private Button ongakuBtn3;

    Dialog dialog;

    private int bPosition;

    private HomeButtonReceive m_HomeButtonReceive;

    /**
     * This receiver is registered for ACTION_CLOSE_SYSTEM_DIALOGS. The system sends that broadcast
     * when system dialogs are dismissed, for example when the home key is pressed. On it, the
     * music service is stopped and the whole process ends.
     */
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The service is stopped before System.exit. The exit ends the process at once and
            // runs no activity or service lifecycle callbacks.
            Intent service = new Intent(getApplication(),BgmPlayerS.class);
            stopService(service);
            System.exit(0);//アプリ終了

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent service = new Intent(getApplication(), BgmPlayerS.class);
        // The music service is started on every creation of this activity, including the
        // self-restarts triggered by the tango and mondai buttons.
        startService(service);

        mGestureDetector = new GestureDetector(this, mOnGestureListener);

        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.banner_ad_unit_id) );
        mAdView = findViewById(R.id.adView);
        // A fresh ad request is made for each activity instance, so each self-restart loads a new
        // banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // This is the list position handed back through "qmPosition". It is 0 when the activity is
        // started without that extra.
        bPosition = intent.getIntExtra("qmPosition",0);

        test = findViewById(R.id.test);


        m_HomeButtonReceive = new HomeButtonReceive();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver lives as long as this activity instance. A new one is registered each time
        // onCreate runs.
        registerReceiver(m_HomeButtonReceive, homeFilter);

        btnResult = findViewById(R.id.btnresult);
        t0Button = findViewById(R.id.t0Button);
        t1Button = findViewById(R.id.t1Button);
        t2Button = findViewById(R.id.t2Button);
        t3Button = findViewById(R.id.t3Button);
        t4Button = findViewById(R.id.t4Button);

        tango = findViewById(R.id.tango);
        mondai = findViewById(R.id.mondai);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        int displayHeight = dm.heightPixels;

        // "DATA" holds the sound and display options. With no saved values, the defaults are:
        // music 1, voice on, the three switches on, speed and pitch 1.0 (index 9), hatuOn 1 and
        // kiriOn 3.
        SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
        bgm = prefData.getInt("qBgm",1);
        voice = prefData.getInt("qVoice",1);
        ox = prefData.getInt("qOx",1);
        yomi = prefData.getInt("qYomi",1);
        bun = prefData.getInt("qBun",1);
        oSpeed = prefData.getFloat("qoSpeed" , 1.0f);
        vSpeed = prefData.getInt("qvSpeed",9);
        oPitch = prefData.getFloat("qoPitch" , 1.0f);
        vPitch = prefData.getInt("qvPitch",9);
        hatuOn = prefData.getInt("qhatuOn",1);
        kiriOn = prefData.getInt("qkiriOn",3);

        // "TDATA" holds the selected tab, the chosen music track (0 means none) and the montan
        // flag.
        SharedPreferences prefData2 = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        qSwitch = prefData2.getInt("qSwitch",1);
        bgmSwitch1 = prefData2.getInt("bgmSwitch1",0);
        montan = prefData2.getBoolean("qmontan",false);

        // When montan is true, the tango button gets the color_menubtn2 style; otherwise mondai
        // gets it.
        if (montan){
            tango.setBackgroundResource(R.drawable.color_menubtn2);
            mondai.setBackgroundResource(R.drawable.color_menubtn);
        }else {
            tango.setBackgroundResource(R.drawable.color_menubtn);
            mondai.setBackgroundResource(R.drawable.color_menubtn2);
        }

        LinearLayout sll;
        sll=(LinearLayout)findViewById(R.id.sll);
        ViewGroup.MarginLayoutParams sllParams = (ViewGroup.MarginLayoutParams)sll.getLayoutParams();
        // The scroll area gets the screen height minus 160 dp, converted to pixels. For example,
        // 1920 px at density 3.0 gives 1920 - 480 = 1440 px. The cast truncates any fraction.
        sllParams.height=  (int)(displayHeight - (  dm.density * 160));
        sll.setLayoutParams(sllParams);

        tango.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefData2 = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
                Editor editor2 = prefData2.edit();//保存用データファイル開く
                montan = true;
                // apply() updates the in-memory preferences at once, so the restarted activity
                // reads the new flag even if the disk write has not finished.
                editor2.putBoolean("qmontan",montan);
                editor2.apply();//保存

                // The activity restarts itself with its own intent so that onCreate runs again and
                // reads the new "qmontan" value. The zero transitions and the no-animation flag
                // make the restart appear in place.
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);

                // These calls style the instance that is finishing. The new instance sets the two
                // backgrounds from montan in onCreate.
                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });

        mondai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences prefData2 = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
                Editor editor2 = prefData2.edit();//保存用データファイル開く
                montan = false;
                editor2.putBoolean("qmontan",montan);
                editor2.apply();//保存

                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);

                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });

        // Values 1 to 5 highlight t0Button to t4Button in turn. Any value outside 1 to 6 leaves
        // the layout's own backgrounds.
        if (qSwitch==1){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch==2){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch==3){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch==4){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch==5){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
        }
        if (qSwitch==6){
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);

            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
        }

        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first visible row is passed to ResultActivity under the same "qmPosition"
                // key that onCreate reads, so the position can come back on return. This activity
                // then finishes instead of staying on the back stack.
                mPosition = listView.getFirstVisiblePosition() ;

                Intent intent = new Intent(getApplication(), ResultActivity.class);
                intent.putExtra("qmPosition",mPosition);
                startActivity(intent);
                finish();

            }
        });

        sNum(qSwitch);

        // All the controls below are looked up in seekView, the settings dialog content, not in
        // the activity layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        seekView = inflater.inflate(R.layout.seekdialog
                , (ViewGroup)findViewById(R.id.dialog_root));

        hatuOn1 = (Button) seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = (Button) seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = (Button) seekView.findViewById(R.id.hatuOn3);

        // Saved values 1 to 3 mark one of the three buttons as on. Any other value leaves the
        // layout colours. Color.parseColor throws IllegalArgumentException if the colour string
        // resource cannot be parsed.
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
        }

        kiriOn1 = (Button) seekView.findViewById(R.id.kiriOn1);
        kiriOn2 = (Button) seekView.findViewById(R.id.kiriOn2);
        kiriOff = (Button) seekView.findViewById(R.id.kiriOff);

        // kiriOn uses the same scheme: 1 and 2 select kiriOn1 and kiriOn2, and 3 (the default)
        // selects kiriOff.
        switch (kiriOn) {
            case 1:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 2:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 3:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                break;
        }

        seekbar1 = (SeekBar) seekView.findViewById(R.id.seekbar);
        // The initial progress is set before the listener is attached, so it does not run the
        // mapping below. oSpeed keeps the float loaded from "qoSpeed", and the stored index and
        // float are trusted to agree, as the defaults do (index 9, speed 1.0).
        seekbar1.setProgress(vSpeed);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putFloat("qoSpeed" , oSpeed);
                editor.putInt("qvSpeed",vSpeed);

                editor.apply();//保存
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                vSpeed = progress;

                // The progress index p maps to (p + 1) / 10. For example, 0 gives 0.1, 9 gives
                // 1.0, 13 gives 1.4 and 19 gives 2.0. Any index outside 0..19 falls back to 1.0.
                // Both the local copy and the static field on BgmPlayerS are set, so the player
                // picks up the new speed without waiting for the save.
                switch (progress){
                    case 0:
                        oSpeed = 0.1f;
                        BgmPlayerS.oSpeed = 0.1f;
                        break;
                    case 1:
                        oSpeed = 0.2f;
                        BgmPlayerS.oSpeed = 0.2f;
                        break;
                    case 2:
                        oSpeed = 0.3f;
                        BgmPlayerS.oSpeed = 0.3f;
                        break;
                    case 3:
                        oSpeed = 0.4f;
                        BgmPlayerS.oSpeed = 0.4f;
                        break;
                    case 4:
                        oSpeed = 0.5f;
                        BgmPlayerS.oSpeed = 0.5f;
                        break;
                    case 5:
                        oSpeed = 0.6f;
                        BgmPlayerS.oSpeed = 0.6f;
                        break;
                    case 6:
                        oSpeed = 0.7f;
                        BgmPlayerS.oSpeed = 0.7f;
                        break;
                    case 7:
                        oSpeed = 0.8f;
                        BgmPlayerS.oSpeed = 0.8f;
                        break;
                    case 8:
                        oSpeed = 0.9f;
                        BgmPlayerS.oSpeed = 0.9f;
                        break;
                    case 9:
                        oSpeed = 1.0f;
                        BgmPlayerS.oSpeed = 1.0f;
                        break;
                    case 10:
                        oSpeed = 1.1f;
                        BgmPlayerS.oSpeed = 1.1f;
                        break;
                    case 11:
                        oSpeed = 1.2f;
                        BgmPlayerS.oSpeed = 1.2f;
                        break;
                    case 12:
                        oSpeed = 1.3f;
                        BgmPlayerS.oSpeed = 1.3f;
                        break;
                    case 13:
                        oSpeed = 1.4f;
                        BgmPlayerS.oSpeed = 1.4f;
                        break;
                    case 14:
                        oSpeed = 1.5f;
                        BgmPlayerS.oSpeed = 1.5f;
                        break;
                    case 15:
                        oSpeed = 1.6f;
                        BgmPlayerS.oSpeed = 1.6f;
                        break;
                    case 16:
                        oSpeed = 1.7f;
                        BgmPlayerS.oSpeed = 1.7f;
                        break;
                    case 17:
                        oSpeed = 1.8f;
                        BgmPlayerS.oSpeed = 1.8f;
                        break;
                    case 18:
                        oSpeed = 1.9f;
                        BgmPlayerS.oSpeed = 1.9f;
                        break;
                    case 19:
                        oSpeed = 2.0f;
                        BgmPlayerS.oSpeed = 2.0f;
                        break;

                    default:
                        oSpeed = 1.0f;
                        BgmPlayerS.oSpeed = 1.0f;
                        break;
                }

            }
        });

        seekbar2 = (SeekBar) seekView.findViewById(R.id.seekbar2);
        // As with the speed bar, the initial pitch index is applied before the listener exists, so
        // oPitch stays as loaded from "qoPitch".
        seekbar2.setProgress(vPitch);
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putFloat("qoPitch" , oPitch);
                editor.putInt("qvPitch",vPitch);

                editor.apply();//保存
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                vPitch = progress;

                // Pitch uses the same table as speed. Index p gives (p + 1) / 10, so 9 gives 1.0,
                // 10 gives 1.1 and 19 gives 2.0. Any other index gives 1.0. The static field on
                // BgmPlayerS is updated at once.
                switch (progress){
                    case 0:
                        oPitch = 0.1f;
                        BgmPlayerS.oPitch = 0.1f;
                        break;
                    case 1:
                        oPitch = 0.2f;
                        BgmPlayerS.oPitch = 0.2f;
                        break;
                    case 2:
                        oPitch = 0.3f;
                        BgmPlayerS.oPitch = 0.3f;
                        break;
                    case 3:
                        oPitch = 0.4f;
                        BgmPlayerS.oPitch = 0.4f;
                        break;
                    case 4:
                        oPitch = 0.5f;
                        BgmPlayerS.oPitch = 0.5f;
                        break;
                    case 5:
                        oPitch = 0.6f;
                        BgmPlayerS.oPitch = 0.6f;
                        break;
                    case 6:
                        oPitch = 0.7f;
                        BgmPlayerS.oPitch = 0.7f;
                        break;
                    case 7:
                        oPitch = 0.8f;
                        BgmPlayerS.oPitch = 0.8f;
                        break;
                    case 8:
                        oPitch = 0.9f;
                        BgmPlayerS.oPitch = 0.9f;
                        break;
                    case 9:
                        oPitch = 1.0f;
                        BgmPlayerS.oPitch = 1.0f;
                        break;
                    case 10:
                        oPitch = 1.1f;
                        BgmPlayerS.oPitch = 1.1f;
                        break;
                    case 11:
                        oPitch = 1.2f;
                        BgmPlayerS.oPitch = 1.2f;
                        break;
                    case 12:
                        oPitch = 1.3f;
                        BgmPlayerS.oPitch = 1.3f;
                        break;
                    case 13:
                        oPitch = 1.4f;
                        BgmPlayerS.oPitch = 1.4f;
                        break;
                    case 14:
                        oPitch = 1.5f;
                        BgmPlayerS.oPitch = 1.5f;
                        break;
                    case 15:
                        oPitch = 1.6f;
                        BgmPlayerS.oPitch = 1.6f;
                        break;
                    case 16:
                        oPitch = 1.7f;
                        BgmPlayerS.oPitch = 1.7f;
                        break;
                    case 17:
                        oPitch = 1.8f;
                        BgmPlayerS.oPitch = 1.8f;
                        break;
                    case 18:
                        oPitch = 1.9f;
                        BgmPlayerS.oPitch = 1.9f;
                        break;
                    case 19:
                        oPitch = 2.0f;
                        BgmPlayerS.oPitch = 2.0f;
                        break;

                    default:
                        oPitch = 1.0f;
                        BgmPlayerS.oPitch = 1.0f;
                        break;
                }

            }
        });

        hatuOn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field and the highlight change first, and then the choice is saved under
                // "qhatuOn". The same pattern repeats for the other five buttons.
                hatuOn = 1;

                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        hatuOn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hatuOn = 2;

                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        hatuOn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hatuOn = 3;

                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qhatuOn", hatuOn);
                editor.apply();//保存
            }
        });

        kiriOn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kiriOn = 1;

                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qkiriOn", kiriOn);
                editor.apply();//保存
            }
        });

        kiriOn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kiriOn = 2;

                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qkiriOn", kiriOn);
                editor.apply();//保存
            }
        });

        kiriOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kiriOn = 3;

                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qkiriOn", kiriOn);
                editor.apply();//保存
            }
        });

        // This listener refers to ongakuBtn1 to ongakuBtn3, which are assigned further down. That
        // works because the fields are read only when the button is clicked, after onCreate has
        // finished.
        ongakuBtn = (Button) seekView.findViewById(R.id.ongakuBtn);
        ongakuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice 0 stops the player; choices 1 to 3 start the matching track. Each choice
                // highlights exactly one of the four buttons.
                BgmPlayerS.mediaPlayer.stop();
                saveBgm(0);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn1 = (Button) seekView.findViewById(R.id.ongakuBtn1);
        ongakuBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgmPlayerS.start2(1);
                saveBgm(1);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn2 = (Button) seekView.findViewById(R.id.ongakuBtn2);
        ongakuBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgmPlayerS.start2(2);
                saveBgm(2);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn3 = (Button) seekView.findViewById(R.id.ongakuBtn3);
        ongakuBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgmPlayerS.start2(3);
                saveBgm(3);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);
            }
        });

        Button onseiBtn1 = (Button) seekView.findViewById(R.id.onseiBtn1);
        onseiBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When setProgress changes the value, it runs onProgressChanged, which sets the
                // same fields again. The hard-coded values here must match that table: index 3
                // gives 0.4 and index 10 gives 1.1. If they drift apart, the bar position and the
                // saved speed will disagree.
                seekbar1.setProgress(3);
                seekbar2.setProgress(10);
                BgmPlayerS.oSpeed = 0.4f;
                BgmPlayerS.oPitch  = 1.1f;
                oSpeed = 0.4f;
                vSpeed = 3;
                oPitch  = 1.1f;
                vPitch  = 10;

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putFloat("qoSpeed" , oSpeed);
                editor.putInt("qvSpeed",vSpeed);
                editor.putFloat("qoPitch" , oPitch);
                editor.putInt("qvPitch",vPitch);

                editor.apply();//保存
            }
        });

        Button onseiBtn2 = (Button) seekView.findViewById(R.id.onseiBtn2);
        onseiBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 9 maps to 1.0 in both tables, which matches the defaults read in onCreate.
                seekbar1.setProgress(9);
                seekbar2.setProgress(9);
                BgmPlayerS.oSpeed = 1.0f;
                BgmPlayerS.oPitch  = 1.0f;
                oSpeed = 1.0f;
                vSpeed = 9;
                oPitch  = 1.0f;
                vPitch  = 9;

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putFloat("qoSpeed" , oSpeed);
                editor.putInt("qvSpeed",vSpeed);
                editor.putFloat("qoPitch" , oPitch);
                editor.putInt("qvPitch",vPitch);

                editor.apply();//保存
            }
        });

        Button onseiBtn3 = (Button) seekView.findViewById(R.id.onseiBtn3);
        onseiBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speed index 13 gives 1.4 and pitch index 11 gives 1.2, matching the tables
                // above.
                seekbar1.setProgress(13);
                seekbar2.setProgress(11);
                BgmPlayerS.oSpeed = 1.4f;
                BgmPlayerS.oPitch = 1.2f;
                oSpeed = 1.4f;
                vSpeed = 13;
                oPitch  = 1.2f;
                vPitch  = 11;

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putFloat("qoSpeed" , oSpeed);
                editor.putInt("qvSpeed",vSpeed);
                editor.putFloat("qoPitch" , oPitch);
                editor.putInt("qvPitch",vPitch);

                editor.apply();//保存
            }
        });


        TextView text = new TextView(this);
        text.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        text.setTextColor(Color.WHITE);
        text.setText("設定");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // These padding values are raw pixels, not dp, so the title spacing changes with screen
        // density.
        text.setPadding(15, 2, 0, 2);

        // This only builds the settings dialog; calling show() on the field displays it. The empty
        // positive handler is enough, because an AlertDialog button dismisses the dialog by
        // default.
        dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                .setCustomTitle(text)
                .setView(seekView)
                .setPositiveButton("閉じる", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        bgmSwitch1 = prefData2.getInt("bgmSwitch1",0);
        // The stored track number 0 to 3 selects which of the four buttons is highlighted. Any
        // other value leaves the layout backgrounds.
        switch (bgmSwitch1){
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

        final CompoundButton compoundButton = seekView.findViewById(R.id.compoundButton);

        // The checked state is set before the listener is attached, so loading the setting does
        // not write it straight back.
        if (voice == 1) {
            compoundButton.setChecked(true);
        } else {
            compoundButton.setChecked(false);
        }

        compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefData = getSharedPreferences("DATA",Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                // The switch is stored as 1 for on and 0 for off. Only 1 counts as on when it is
                // loaded.
                if (isChecked) {
                    voice = 1;
                } else {
                    voice = 0;
                }

                editor.putInt("qVoice",voice);
                editor.apply();

            }
        });


        final CompoundButton compoundButton2 = seekView.findViewById(R.id.compoundButton2);

        // qOx mirrors the loaded value as 1 or 0 and is the value written back when the switch
        // changes. qYomi and qBun below work the same way.
        if (ox == 1) {
            qOx=1;
            compoundButton2.setChecked(true);
        } else {
            qOx=0;
            compoundButton2.setChecked(false);
        }

        compoundButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefData = getSharedPreferences("DATA",Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く
                if (isChecked) {
                    qOx = 1;
                } else {
                    qOx = 0;
                }
                editor.putInt("qOx",qOx);
                editor.apply();

            }
        });

        final CompoundButton compoundButton5 = seekView.findViewById(R.id.compoundButton5);

        if (yomi == 1) {
            qYomi=1;
            compoundButton5.setChecked(true);
        } else {
            qYomi=0;
            compoundButton5.setChecked(false);
        }

        compoundButton5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefData = getSharedPreferences("DATA",Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                if (isChecked) {
                    qYomi=1;
                } else {
                    qYomi=0;
                }

                editor.putInt("qYomi",qYomi);
                editor.apply();
            }
        });

        final CompoundButton compoundButton6 = seekView.findViewById(R.id.compoundButton6);

        if (bun == 1) {
            qBun=1;
            compoundButton6.setChecked(true);
        } else {
            qBun=0;
            compoundButton6.setChecked(false);
        }

        compoundButton6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefData = getSharedPreferences("DATA",Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                if (isChecked) {
                    qBun=1;
                } else {
                    qBun=0;
                }

                editor.putInt("qBun",qBun);
                editor.apply();
            }
        });

    }

}
