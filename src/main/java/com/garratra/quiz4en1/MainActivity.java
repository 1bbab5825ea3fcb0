/*
 * Shows the quiz menu: a list of numbered question sets for the category held in qSwitch (1 to 5),
 * built either as flashcard entries or as quiz entries depending on the montan flag. Tapping an
 * entry starts TangoActivity or QuizActivity with that set's number, title and CSV file name. The
 * five tab buttons and horizontal flings on the list change the category; each change rebuilds the
 * list through sNum and stores qSwitch in the "TDATA" preferences. A settings dialog, inflated
 * once in onCreate, edits speech speed and pitch, the music track and several on/off options, and
 * writes each value to "DATA" or "TDATA" as it changes; some values also go straight into static
 * fields of BgmPlayerS. The activity starts the BgmPlayerS service when it is created, stops it on
 * the back key or the home key, and passes its own lifecycle calls on to a banner ad.
 */
package com.garratra.quiz4en1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Two preference files hold the state: "DATA" keeps the settings-dialog values (qVoice, qOx,
 * qYomi, qBun, qoSpeed/qvSpeed, qoPitch/qvPitch, qhatuOn, qkiriOn, qBgm), and "TDATA" keeps the
 * menu state (qSwitch, qmontan, bgmSwitch1). onCreate reads both files before it builds any view
 * state. Their defaults therefore decide the very first screen: category 1, quiz mode, speed and
 * pitch index 9, and the kiriOff button highlighted.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * This receiver is registered for ACTION_CLOSE_SYSTEM_DIALOGS. The system sends that broadcast
     * when system dialogs are dismissed, for example when the home key is pressed. Only for the
     * home key (reason "homekey") is the music service stopped and the whole process ended.
     */
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the broadcast carries no "reason" extra. Calling
            // equals on the literal makes that case return early instead of throwing.
            if (!"homekey".equals(intent.getStringExtra("reason"))) return;

            Intent service = new Intent(getApplication(),BgmPlayerS.class);
            stopService(service);
            System.exit(0);//アプリ終了

        }
    }

    /**
     * The swipe limits used by onFling. Distances are in the pixel units of MotionEvent
     * coordinates, and the velocity is in pixels per second, the unit GestureDetector passes to
     * onFling.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;
    /**
     * A fling whose vertical travel exceeds 110 px is ignored, so an up-and-down fling on the list
     * never changes the category, even if it also drifts sideways.
     */
    private static final int SWIPE_MAX_OFF_PATH = 110;
    /**
     * The finger must travel more than 160 px horizontally, in one direction, for a fling to count
     * as a category step.
     */
    private static final int SWIPE_MIN_DISTANCE = 160;
    /**
     * These are static, so they are shared by every instance of this activity. In shown code, bgm
     * is loaded from "qBgm" in onCreate and bgmSwitch1 from "bgmSwitch1" in TDATA.
     */
    static int bgm;
    static int bgmSwitch1;
    /**
     * The current speech pitch and speed factors, ranging from 0.1 to 2.0. The seek bars and the
     * preset buttons update them together with BgmPlayerS.oPitch and BgmPlayerS.oSpeed, so the
     * activity copy and the service copy stay in step.
     */
    static float oPitch;
    static float oSpeed;
    static int qBgm;
    static TextView test;
    /**
     * Set at class initialisation from MyApplication.getInstance(). That call must therefore
     * succeed before MainActivity is first touched. The value lets the static saveBgm reach
     * SharedPreferences without an activity instance.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();
    int NumberOfQuestions;
    private MainCustomAdapter adapter;
    String[] alist;
    /**
     * The list index to scroll to when sNum builds the list. It comes from the "qmPosition" extra
     * of the launching intent, and each tab button resets it to 0 so that a newly chosen category
     * opens at the top.
     */
    private int bPosition;
    private Button bgmButton;
    private Button btnResult;
    private int bun;
    Dialog dialog;
    private DialogFragment dialogFragment;
    private FragmentManager flagmentManager;
    private int hatuOn;
    private Button hatuOn1;
    private Button hatuOn2;
    private Button hatuOn3;
    int i;
    Intent intent;
    private Button kiriOff;
    private int kiriOn;
    private Button kiriOn1;
    private Button kiriOn2;
    ListView listView;
    private AdView mAdView;
    private GestureDetector mGestureDetector;
    /**
     * The first visible row of the list, captured just before leaving for another activity. It is
     * sent back out as "qmPosition" so the menu can reopen at the same scroll position.
     */
    private int mPosition;
    private HomeButtonReceive m_HomeButtonReceive;
    private Button mondai;
    /**
     * true selects the flashcard list (counts in parentheses, range sets included) and
     * TangoActivity; false selects the quiz list and QuizActivity. It is stored as "qmontan" in
     * TDATA, and changing it restarts the activity.
     */
    boolean montan;
    private Button ongakuBtn;
    private Button ongakuBtn1;
    private Button ongakuBtn2;
    private Button ongakuBtn3;
    /**
     * ox holds the value loaded from "qOx" at startup. qOx is the value written back when its
     * switch changes. The pairs yomi/qYomi and bun/qBun follow the same pattern.
     */
    private int ox;
    int point;
    private int qBun;
    String qCsv;
    String qName;
    int qNum;
    private int qOx;
    /**
     * The selected category, 1 to 5, with 1 as the default. Swipes, the tab buttons and onCreate
     * all read or write it under the "qSwitch" key in TDATA, and sNum chooses its list from this
     * field.
     */
    int qSwitch;
    private int qYomi;
    View seekView;
    View seekView2;
    SeekBar seekbar1;
    SeekBar seekbar2;
    String str;
    private Button t0Button;
    private Button t1Button;
    private Button t2Button;
    private Button t3Button;
    private Button t4Button;
    private Button t5Button;
    private Button tango;
    /**
     * The seek bar indexes, 0 to 19, that pair with oPitch and oSpeed. Index n stands for a factor
     * of (n+1)/10, so the default index 9 means 1.0.
     */
    int vPitch;
    int vSpeed;
    private int yomi;
    /**
     * 1 when the voice switch is on and 0 when it is off. It is loaded from and saved under
     * "qVoice", with a default of 1 (on).
     */
    private int voice = 1;

    /**
     * Turns a horizontal fling into a one-step category change, clamped to the range 1 to 5. It
     * then rebuilds the list, moves the tab highlight and stores the new qSwitch.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            // Any exception raised inside the handler is caught and dropped, and the fling is
            // reported as not handled, because the method returns false.
            try {
                //横移動の移動距離
                float diffX = Math.abs(downEvent.getX() - moveEvent.getX());
                //横移動の速度
                float velocityX0 = Math.abs(velocityX);
                //縦移動の移動距離
                float diffY = Math.abs(downEvent.getY() - moveEvent.getY());

                // Vertical travel above 110 px ends the handler here, before any change to qSwitch
                // or to the preferences.
                if (diffY > SWIPE_MAX_OFF_PATH) return false;

                // The finger moved left by more than 160 px, so the handler steps to the previous
                // category. Example: down at x=500, up at x=300 gives 200 > 160 at a speed above
                // 20, so qSwitch goes from 3 to 2 and t1Button is highlighted.
                if (downEvent.getX() - moveEvent.getX() > SWIPE_MIN_DISTANCE
                        && velocityX0 > SWIPE_THRESHOLD_VELOCITY) {

                    qSwitch--;
                    // Clamps at the first category. A left fling on category 1 stays on 1, but
                    // sNum still rebuilds the same list.
                    if (qSwitch < 1) {qSwitch = 1;}
                    // sNum chooses its list from the field qSwitch, which has already been updated
                    // at this point. Each case then highlights the tab matching the new value and
                    // resets the others.
                    switch (qSwitch) {
                        case 6:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 5:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 4:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 3:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 2:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 1:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        default:
                            break;
                    }
                } else if (moveEvent.getX() - downEvent.getX() > SWIPE_MIN_DISTANCE
                        && velocityX0 > SWIPE_THRESHOLD_VELOCITY) {
                    // The finger moved right by more than 160 px, so the handler steps to the next
                    // category. At 5, the value 6 is clamped back to 5, and case 5 still rebuilds
                    // and re-highlights the list.
                    qSwitch++;
                    if (qSwitch > 5) {qSwitch = 5;}
                    switch (qSwitch) {
                        case 6:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 5:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 4:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 3:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 2:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 1:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        default:
                            break;
                    }
                }
                // This runs for any fling that passes the vertical check, even when neither
                // horizontal test matched. After the handler returns, TDATA therefore holds the
                // current qSwitch, which onCreate reads when the activity is next created.
                SharedPreferences Tdata = getSharedPreferences("TDATA", MODE_PRIVATE);
                SharedPreferences.Editor editor = Tdata.edit();
                editor.putInt("qSwitch", qSwitch);
                editor.apply();
            } catch (Exception e) {
                // do nothing.
            }
            // Returns false, so the fling is not reported as consumed to whichever touch path
            // forwarded it.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the music service on each creation. The tango and mondai buttons restart this
        // activity, and each restart makes this call again; for a service that is already running,
        // Android only delivers another start command.
        Intent service = new Intent(getApplication(), BgmPlayerS.class);
        startService(service);

        // This one detector serves both the list's touch listener and the activity's onTouchEvent,
        // so a fling on the list or on the rest of the screen reaches the same onFling.
        mGestureDetector = new GestureDetector(this, mOnGestureListener);

        // Initialises the ads SDK with the string resource banner_ad_unit_id, then loads a banner
        // into adView. The ad view is paused, resumed and destroyed in the matching lifecycle
        // methods below.
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.banner_ad_unit_id) );
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // With no "qmPosition" extra, for example on a first launch, the list starts at row 0.
        bPosition = intent.getIntExtra("qmPosition",0);

        test = findViewById(R.id.test);


        // The receiver is an inner class, so it can call stopService on this activity. It is
        // registered here for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroy.
        m_HomeButtonReceive = new HomeButtonReceive();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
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

        // Loads the settings with their defaults. Speed and pitch each keep both forms: the float
        // factor for playback and the seek bar index, so the bar can be restored to the same spot.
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

        // qSwitch and montan must be loaded before sNum runs further down, because sNum sizes and
        // fills the list from these two fields.
        SharedPreferences prefData2 = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        qSwitch = prefData2.getInt("qSwitch",1);
        bgmSwitch1 = prefData2.getInt("bgmSwitch1",0);
        montan = prefData2.getBoolean("qmontan",false);

        // The highlighted mode button shows the stored mode: tango gets color_menubtn2 in
        // flashcard mode, and mondai gets it in quiz mode.
        if (montan){
            tango.setBackgroundResource(R.drawable.color_menubtn2);
            mondai.setBackgroundResource(R.drawable.color_menubtn);
        }else {
            tango.setBackgroundResource(R.drawable.color_menubtn);
            mondai.setBackgroundResource(R.drawable.color_menubtn2);
        }

        LinearLayout sll;
        sll=findViewById(R.id.sll);
        ViewGroup.MarginLayoutParams sllParams = (ViewGroup.MarginLayoutParams)sll.getLayoutParams();
        // Leaves 160 dp of the screen for the other controls. Example: on a 1920 px tall screen at
        // density 3.0, the height is 1920 − 3.0×160 = 1440 px.
        sllParams.height=  (int)(displayHeight - (  dm.density * 160));
        sll.setLayoutParams(sllParams);

        // Switches to flashcard mode by storing qmontan=true and restarting this activity with its
        // own launch intent. apply() updates the in-memory preferences at once, so the new
        // instance's onCreate already reads true even though the disk write happens later.
        tango.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefData2 = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
                Editor editor2 = prefData2.edit();//保存用データファイル開く
                montan = true;
                editor2.putBoolean("qmontan",montan);
                editor2.apply();//保存

                Intent intent = getIntent();
                // Animation is suppressed on both sides of finish() and through the NO_ANIMATION
                // flag, so the restart looks like an in-place refresh. The reused intent still
                // carries the original "qmPosition" extra.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);

                // These calls change only the instance that is closing. The new instance sets its
                // own button highlight from qmontan while it runs onCreate.
                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });

        // Switches to quiz mode by the same restart path as tango, storing qmontan=false.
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

        // Highlights the tab matching the stored qSwitch, mapping 1 through 5 to t0Button through
        // t4Button. This runs once here; afterwards the swipe handler and the tab methods keep the
        // highlight up to date.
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

        // Opens ResultActivity with the first visible row as "qmPosition", which is the same extra
        // this activity reads into bPosition. It then finishes this activity.
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPosition = listView.getFirstVisiblePosition() ;

                Intent intent = new Intent(getApplication(), ResultActivity.class);
                intent.putExtra("qmPosition",mPosition);
                startActivity(intent);
                finish();

            }
        });

        // Builds the list only after the tab buttons have been found and montan and qSwitch have
        // been loaded. sNum also attaches the item-click and touch listeners to the list.
        sNum(qSwitch);

        // The settings view is inflated once and reused each time the dialog is shown. Every
        // control from here on is looked up inside seekView rather than in the activity layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        seekView = inflater.inflate(R.layout.seekdialog
                , findViewById(R.id.dialog_root));

        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);

        // Marks the stored choice of 1, 2 or 3 with the colour_hatuonon colour and the other two
        // with colour_hatuonoff. Any other value leaves the colours from the layout.
        // Color.parseColor throws on a string it cannot parse, so these resources must hold colour
        // strings it accepts.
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

        kiriOn1 = seekView.findViewById(R.id.kiriOn1);
        kiriOn2 = seekView.findViewById(R.id.kiriOn2);
        kiriOff = seekView.findViewById(R.id.kiriOff);

        // The same marking for the kiriOn group. With the default of 3, kiriOff is the highlighted
        // button.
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

        seekbar1 = seekView.findViewById(R.id.seekbar);
        // The progress is set before the listener is attached, so restoring the saved index
        // triggers no callback, and oSpeed keeps the value loaded from the preferences.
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

                // Keeps the index alongside the factor. The index restores the bar position on the
                // next launch, and the factor is what playback uses.
                vSpeed = progress;

                // Maps index p to a factor of (p+1)/10. For example, index 3 gives 0.4, index 9
                // gives 1.0 and index 19 gives 2.0. Any index beyond 19 falls back to 1.0. Both
                // the activity copy and the BgmPlayerS copy are updated together.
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

        seekbar2 = seekView.findViewById(R.id.seekbar2);
        // Restored before the listener is attached, for the same reason as seekbar1, so oPitch
        // keeps its loaded value.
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

                // The same index-to-factor table as for speed, (p+1)/10. For example, index 10
                // gives 1.1 and index 11 gives 1.2; out-of-range values give 1.0.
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

        // The three hatuOn buttons work as a radio group. Each one stores its number (1, 2 or 3)
        // under "qhatuOn", marks itself and clears the other two. Only the preference changes
        // here; no BgmPlayerS field is set.
        hatuOn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The kiriOn group stores 1, 2 or 3 under "qkiriOn". Unlike the hatuOn group, it also
        // writes BgmPlayerS.kiriOn directly, so the service's static value changes at the moment
        // of the click.
        kiriOn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kiriOn = 1;
                BgmPlayerS.kiriOn = kiriOn;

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
                BgmPlayerS.kiriOn = kiriOn;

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
                // kiriOff is choice 3, which is also the default loaded in onCreate.
                kiriOn = 3;
                BgmPlayerS.kiriOn = kiriOn;

                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                SharedPreferences prefData = getSharedPreferences("DATA", Context.MODE_PRIVATE);
                Editor editor = prefData.edit();//保存用データファイル開く

                editor.putInt("qkiriOn", kiriOn);
                editor.apply();//保存
            }
        });

        // The off button stops playback directly through the static BgmPlayerS.mediaPlayer and
        // stores 0 as bgmSwitch1. The other three buttons are looked up below, but they are all
        // assigned before any click can happen.
        ongakuBtn = seekView.findViewById(R.id.ongakuBtn);
        ongakuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgmPlayerS.mediaPlayer.stop();
                saveBgm(0);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn1 = seekView.findViewById(R.id.ongakuBtn1);
        ongakuBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each track button asks BgmPlayerS.start2 to play its track number (1, 2 or 3).
                // It stores the same number as bgmSwitch1 so the highlight comes back correctly
                // the next time the activity is created.
                BgmPlayerS.start2(1);
                saveBgm(1);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        ongakuBtn2 = seekView.findViewById(R.id.ongakuBtn2);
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

        ongakuBtn3 = seekView.findViewById(R.id.ongakuBtn3);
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

        // A speed and pitch preset: index 3 (0.4) and index 10 (1.1). When setProgress changes a
        // bar, onProgressChanged sets the same factors. The explicit assignments also cover a bar
        // that is already at that index, where no callback fires. All four values are then saved,
        // because onStopTrackingTouch does not run for progress set in code.
        Button onseiBtn1 = seekView.findViewById(R.id.onseiBtn1);
        onseiBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The normal preset, index 9 for both bars, which gives 1.0 speed and 1.0 pitch. These
        // match the defaults onCreate uses when nothing is stored.
        Button onseiBtn2 = seekView.findViewById(R.id.onseiBtn2);
        onseiBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The fast preset: speed index 13 (1.4) and pitch index 11 (1.2), saved in the same way as
        // the other presets.
        Button onseiBtn3 = seekView.findViewById(R.id.onseiBtn3);
        onseiBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // A plain TextView serves as the dialog title so its colour and size can be set. The
        // padding is given in raw pixels, not dp.
        TextView text = new TextView(this);
        text.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        text.setTextColor(Color.WHITE);
        text.setText("設定");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        text.setPadding(15, 2, 0, 2);

        // The dialog is built once and reused by onClickOS. The close button's handler is empty,
        // because AlertDialog dismisses itself after a button click.
        dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                .setCustomTitle(text)
                .setView(seekView)
                .setPositiveButton("閉じる", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        // Reads bgmSwitch1 again to highlight the stored track. 0 selects the off button, and 1 to
        // 3 select track buttons 1 to 3.
        bgmSwitch1 = prefData2.getInt("bgmSwitch1",0);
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

        // The switch is set before its listener is attached, so restoring the saved state does not
        // write it straight back. The three switches below follow the same order.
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

                // The checked state is stored as 1 or 0, matching the integer that onCreate
                // compares with 1 on the next launch.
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

        // Keeps qOx equal to the loaded state, so qOx already matches the switch before the user
        // touches it.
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

        // The yomi switch uses the same load-and-store pattern under "qYomi", with a default of
        // on.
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

        // The bun switch uses the same pattern under "qBun", with a default of on.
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

    public void onClickOS(View view) {
        // Shows the dialog that onCreate built. If this runs before onCreate has assigned dialog,
        // the field is still null.
        dialog.show();
    }

    /**
     * Each tN handler selects one category: it stores its qSwitch value (t0=1 up to t4=5) under
     * "qSwitch" in the "TDATA" preferences and highlights only its own button.
     * The t0 button maps to qSwitch 1, so the stored value is one more than the button index.
     */
    public void allBtn(View view) {
        // Resets the scroll target so that the newly chosen category's list opens at its first
        // row.
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 1;
        editor.putInt("qSwitch", 1);
        editor.apply();
        // Rebuilds the list after qSwitch has been set, because sNum chooses its list from that
        // field.
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }

    /**
     * The same steps as allBtn, for category 2 and t1Button. The methods that follow do the same
     * for categories 3 to 5.
     */
    public void t1Btn(View view) {
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 2;
        editor.putInt("qSwitch", 2);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);


    }

    public void t2Btn(View view) {
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 3;
        editor.putInt("qSwitch", 3);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);

    }

    public void t3Btn(View view) {
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 4;
        editor.putInt("qSwitch", 4);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);


    }

    public void t4Btn(View view) {
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 5;
        editor.putInt("qSwitch", 5);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
    }

    /**
     * Rebuilds the list from montan and the field qSwitch; each caller passes qSwitch itself as
     * qs. First it picks the array length i from the same pair of values that later decides which
     * block fills the array, so each length must equal its block's entry count. For example,
     * montan with qSwitch 2 gives 28 entries, indexes 0 to 27. For a qSwitch outside 1 to 5, no
     * block runs.
     */
    public void sNum(int qs) {
        if (montan) {
            if (qSwitch == 1) i = 129;
            if (qSwitch == 2) i = 28;
            if (qSwitch == 3) i = 31;
            if (qSwitch == 4) i = 29;
            if (qSwitch == 5) i = 41;
        } else {
            if (qSwitch == 1) i = 104;
            if (qSwitch == 2) i = 22;
            if (qSwitch == 3) i = 25;
            if (qSwitch == 4) i = 24;
            if (qSwitch == 5) i = 33;
        }
        // This local array hides the field alist. The item-click listener created below captures
        // this local, so a tap reads the list that this call built.
        String[] alist = new String[i];

        if (montan) {
            if (qSwitch == 1) {
                alist[0] = "1,中学1年　名詞① (27)　犬、猫、魚、鳥、羊、雌牛...";
                alist[1] = "2,中学1年　名詞② (25)　地図、帽子、カバン、箱、机...";
                alist[2] = "3,中学1年　名詞③ (27)　学校、先生、学生...";
                alist[3] = "4,中学1年　名詞④ (28)　公園、散歩、庭、中庭...";
                alist[4] = "5,中学1年　名詞⑤ (17)　朝、正午、午後、夜...";
                alist[5] = "6,中学1年　名詞⑥ (26)　時、時間、分、年...";
                alist[6] = "7,中学1年　名詞⑦ (27)　1、2、3、4、5、6...";
                alist[7] = "8,中学1年　名詞⑧ (23)　左、右、東、西、南...";
                alist[8] = "9,中学1年　名詞①～④ (107)　犬、猫、魚、鳥、羊、雌牛...";
                alist[9] = "10,中学1年　名詞⑤～⑧ (93)　朝、正午、午後、夜...";
                alist[10] = "31,中学2年　名詞① (26)　自然、空、空気、海...";
                alist[11] = "32,中学2年　名詞② (19)　動物、ペット、クマ...";
                alist[12] = "33,中学2年　名詞③ (18)　身体、頭、髪、顔...";
                alist[13] = "34,中学2年　名詞④ (27)　生活、幸福、夢...";
                alist[14] = "35,中学2年　名詞⑤ (21)　赤ん坊、子供、人...";
                alist[15] = "36,中学2年　名詞⑥ (23)　家、屋根、じゅうたん...";
                alist[16] = "37,中学2年　名詞⑦ (19)　食べ物、皿、フォーク...";
                alist[17] = "38,中学2年　名詞⑧ (28)　ラジオ、テレビ、ビデオ...";
                alist[18] = "39,中学2年　名詞⑨ (26)　首都、博物館､エレベ...";
                alist[19] = "40,中学2年　名詞⑩ (18)　仕事、計画、警察...";
                alist[20] = "41,中学2年　名詞⑪ (25)　大学、英語、数学... ";
                alist[21] = "30,中学2年　名詞①～④ (90)　自然、空、空気、海、山、川... ";
                alist[22] = "42,中学2年　名詞⑤～⑧ (91)　赤ん坊、子供、人、人々、婦人... ";
                alist[23] = "43,中学2年　名詞⑨～⑪ (69)　首都、博物館､エレベーター、建物... ";
                alist[24] = "61,中学3年　名詞① (19)　タクシー、鉄道、飛行...";
                alist[25] = "62,中学3年　名詞② (16)　カレンダー、世紀...";
                alist[26] = "63,中学3年　名詞③ (21)　動物園、象、キツネ...";
                alist[27] = "64,中学3年　名詞④ (26)　パパ、ママ、主人...";
                alist[28] = "65,中学3年　名詞⑤ (26)　塀、入り口、玄関の...";
                alist[29] = "66,中学3年　名詞⑥ (25)　行動、世話、若さ...";
                alist[30] = "67,中学3年　名詞⑦ (19)　滞在、住所、カーテン...";
                alist[31] = "68,中学3年　名詞⑧ (19)　事実、討論、報告...";
                alist[32] = "69,中学3年　名詞⑨ (19)　正方形、中央、リスト...";
                alist[33] = "70,中学3年　名詞⑩ (15)　力、エネルギー、ガス...";
                alist[34] = "71,中学3年　名詞①～⑤ (103)　タクシー、鉄道、飛行、切符、小旅行...";
                alist[35] = "72,中学3年　名詞⑥～⑩ (97)　行動、世話、若さ、美、涙...";
                alist[36] = "11,中学1年　動詞① (17)　行く、来る､待つ、置く...";
                alist[37] = "12,中学1年　動詞② (15)　する、使う、必要とする...";
                alist[38] = "13,中学1年　動詞③ (18)　好む、楽しむ、遊ぶ...";
                alist[39] = "14,中学1年　動詞①～③ (50)　行く、来る､待つ、置く、送る...";
                alist[40] = "44,中学2年　動詞① (14)　見る、見つける、発見する...";
                alist[41] = "45,中学2年　動詞② (15)　感じる、気にする、考える...";
                alist[42] = "46,中学2年　動詞③ (14)　笑う、泣く、嫌う、許す...";
                alist[43] = "47,中学2年　動詞④ (15)　起こる、保つ、出発する...";
                alist[44] = "48,中学2年　動詞⑤ (16)　握る、選ぶ、持って来る...";
                alist[45] = "49,中学2年　動詞⑥ (13)　貸す、借りる、買い物をする...";
                alist[46] = "50,中学2年　動詞⑦ (13)　入る、閉じる、加える...";
                alist[47] = "29,中学2年　動詞①～⑦ (100)　見る、見つける、発見する、じっと見る...";
                alist[48] = "74,中学3年　動詞① (17)　話し合う、分け合う...";
                alist[49] = "75,中学3年　動詞② (12)　選ぶ、選ぶ､落とす、理解する...";
                alist[50] = "76,中学3年　動詞③ (11)　練習する、訓練する、こぐ...";
                alist[51] = "77,中学3年　動詞④ (10)　注文する、混ぜる、オーブンで焼く...";
                alist[52] = "73,中学3年　動詞①～④ (50)　話し合う、分け合う、手渡す...";
                alist[53] = "16,中学1年　形容詞① (11)　この、あの、これらの...";
                alist[54] = "17,中学1年　形容詞② (13)　有名な、親切な、美しい...";
                alist[55] = "18,中学1年　形容詞③ (12)　豊かな、幸福な、貧乏な...";
                alist[56] = "19,中学1年　形容詞④ (14)　正直な、本当の、すばらしい...";
                alist[57] = "20,中学1年　形容詞⑤ (10)　長い、短い、速い、遅い...";
                alist[58] = "15,中学1年　形容詞①～⑤ (60)　この、あの、これらの、あれらの...";
                alist[59] = "51,中学2年　形容詞① (14)　主な、重要な、用意できている...";
                alist[60] = "52,中学2年　形容詞② (10)　自分の、人間の、利口な...";
                alist[61] = "53,中学2年　形容詞③ (13)　正しい、違った、そのような...";
                alist[62] = "54,中学2年　形容詞④ (12)　明るい、深い、低い、薄い...";
                alist[63] = "57,中学2年　形容詞①～④ (49)　主な、重要な、用意できている...";
                alist[64] = "80,中学3年　形容詞① (12)　やさしい、おいしい、喜んで...";
                alist[65] = "81,中学3年　形容詞② (11)　興味のある、興奮させる...";
                alist[66] = "82,中学3年　形容詞③ (12)　本当の、確かな、必要な...";
                alist[67] = "83,中学3年　形容詞④ (14)　生きている、荒々しい、新鮮な...";
                alist[68] = "84,中学3年　形容詞⑤ (12)　簡単な、年上の、安全な...";
                alist[69] = "85,中学3年　形容詞①～⑤ (61)　やさしい、おいしい、喜んで...";
                alist[70] = "21,中学1年　副詞① (18)　はい、いいえ、～でない、まだ...";
                alist[71] = "22,中学1年　副詞② (15)　もまた、しばしば、再び、すぐに...";
                alist[72] = "23,中学1年　副詞①～② (33)　はい、いいえ、～でない、まだ...";
                alist[73] = "55,中学2年　副詞① (14)　親切に、自由に、平和に、幸福に...";
                alist[74] = "56,中学2年　副詞② (19)　確かに、たぶん、たぶん、もしかすると...";
                alist[75] = "59,中学2年　副詞①～② (33)　親切に、自由に、平和に、幸福に...";
                alist[76] = "86,中学3年　副詞① (13)　～の後で、まだ、～さえ、ついに...";
                alist[77] = "87,中学3年　副詞② (13)　うまく、まったく、まったく、ちょうど...";
                alist[78] = "88,中学3年　副詞③ (16)　最近、今夜は、今までに、一度...";
                alist[79] = "89,中学3年　副詞④ (10)　突然、速く、簡単に、特に、一生懸命...";
                alist[80] = "91,中学3年　副詞①～④ (52)　～の後で、まだ、～さえ、ついに...";
                alist[81] = "25,中学1年　代名詞① (16)　私は、私の、私を、私のもの...";
                alist[82] = "26,中学1年　代名詞② (15)　私たちは、私たちの、私たちを...";
                alist[83] = "27,中学1年　代名詞③ (20)　それは、それの、これは、あれは...";
                alist[84] = "24,中学1年　代名詞①～③ (51)　私は、私の、私を、私のもの...";
                alist[85] = "28,中学1年　助動詞･接続詞･前置詞 (15)　できる...";
                alist[86] = "58,中学2年　助動詞･接続詞･前置詞 (18)　することができた...";
                alist[87] = "90,中学3年　接続詞･前置詞 (16)　もし～ならば、しかし...";
                alist[88] = "101,英熟語　思考・考え① (17)　～に興味がある、～の存在を信じる...";
                alist[89] = "102,英熟語　思考・考え② (17)　～を尊敬する、～を軽蔑する...";
                alist[90] = "103,英熟語　思考・考え①～② (34)　～に興味がある、～の存在を信じる...";
                alist[91] = "105,英熟語　動作・行動① (15)　起立する、着席する、目覚める...";
                alist[92] = "106,英熟語　動作・行動② (16)　～を身に着ける、～を脱ぐ、～に乗る...";
                alist[93] = "107,英熟語　動作・行動③ (17)　～と握手する、～に折り返し電話をかける...";
                alist[94] = "108,英熟語　動作・行動①～③ (48)　起立する、着席する、目覚める...";
                alist[95] = "110,英熟語　見る・調べる (10)　～を見て、一目見て、～を見つけ出す...";
                alist[96] = "114,英熟語　話す・聞く (12)　～について話す、～に話しかける...";
                alist[97] = "117,英熟語　決まり文句① (14)　例えば、ところで、～はというと...";
                alist[98] = "118,英熟語　決まり文句② (17)　少なくとも、次のとおり、いわゆる～...";
                alist[99] = "119,英熟語　決まり文句③ (12)　一方で、他方で、～のような...";
                alist[100] = "120,英熟語　決まり文句④ (13)　結局、結果として、結論として...";
                alist[101] = "121,英熟語　決まり文句⑤ (14)　驚いたことには、～は別として、～とは言わないまでも...";
                alist[102] = "122,英熟語　決まり文句⑥ (17)　互いに、順番に、故意に、急いで...";
                alist[103] = "123,英熟語　決まり文句①～⑥ (87)　例えば、ところで、～はというと...";
                alist[104] = "124,英熟語　対応・対処① (12)　～する方法、～できる、必ず～する...";
                alist[105] = "125,英熟語　対応・対処② (12)　～する予定である、～することになっている...";
                alist[106] = "126,英熟語　対応・対処③ (11)　～に対応する、～に対処する、～の埋め合わせをする...";
                alist[107] = "127,英熟語　対応・対処①～③ (35)　～する方法、～できる、必ず～する...";
                alist[108] = "130,英熟語　程度・頻度① (14)　容易に、たくさんの～、たくさんの～...";
                alist[109] = "131,英熟語　程度・頻度② (14)　非常にたくさんの～、かなり多くの～...";
                alist[110] = "132,英熟語　程度・頻度①～② (28)　容易に、たくさんの～、たくさんの～...";
                alist[111] = "134,英熟語　時間・期間① (15)　突然、すぐに、しばらくして...";
                alist[112] = "135,英熟語　時間・期間② (13)　毎日、先日、ある日、いつか...";
                alist[113] = "133,英熟語　時間・期間①～② (28)　突然、すぐに、しばらくして...";
                alist[114] = "138,英熟語　場所・距離 (15)　こっちに、あそこに、あちこちに...";
                alist[115] = "141,英熟語　仮定･条件･範囲 (14)　～がなければ、もし～がなければ...";
                alist[116] = "144,英熟語　比較・関係① (15)　同様に、BのようなA、AとBの間に...";
                alist[117] = "145,英熟語　比較・関係② (15)　AとBを比較する、AをBにたとえる...";
                alist[118] = "146,英熟語　比較・関係①～② (30)　同様に、BのようなA、AとBの間に...";
                alist[119] = "148,英熟語　理由・利害 (18)　～するために、～するつもりで...";
                alist[120] = "151,英熟語　起こる・発生 (10)　偶然～する、生じる、行われる...";
                alist[121] = "154,英熟語　状態・状況① (15)　～を表す、目立つ、現れる...";
                alist[122] = "155,英熟語　状態・状況② (15)　亡くなる、使い古す、戻る...";
                alist[123] = "156,英熟語　状態・状況③ (15)　成長する、～で死ぬ、～を当てにする...";
                alist[124] = "157,英熟語　状態・状況④ (15)　～に属している、～に当てはまる...";
                alist[125] = "158,英熟語　状態・状況⑤ (16)　～に賛成して、～に反対する...";
                alist[126] = "159,英熟語　状態・状況⑥ (15)　～するほど愚かではない、～しても無駄である...";
                alist[127] = "160,英熟語　状態・状況⑦ (12)　～がない、～する傾向がある...";
                alist[128] = "152,英熟語　状態・状況①～⑦ (103)　～を表す、目立つ、現れる...";
            }
            // In flashcard mode, category 2 lists sets 1 to 28 (28 entries), the first eight being
            // 名詞① through 名詞⑧. Set 9's label still sums them: 27+25+27+28 = 107 for sets 1 to 4.
            if (qSwitch == 2) {
                alist[0] = "1,名詞① (27)　犬、猫、魚、鳥、羊、雌牛、花...";
                alist[1] = "2,名詞② (25)　地図、帽子、カバン、箱、机、テーブル...";
                alist[2] = "3,名詞③ (27)　学校、先生、学生、競技場、選手...";
                alist[3] = "4,名詞④ (28)　公園、散歩、庭、中庭、門、家...";
                alist[4] = "5,名詞⑤ (17)　朝、正午、午後、夜、晩、明日...";
                alist[5] = "6,名詞⑥ (26)　時、時間、分、年、月、週...";
                alist[6] = "7,名詞⑦ (27)　1、2、3、4、5、6、7、8、9...";
                alist[7] = "8,名詞⑧ (23)　左、右、東、西、南、北、たくさん...";
                alist[8] = "9,名詞①～④ (107)　犬、猫、魚、鳥、羊、雌牛...";
                alist[9] = "10,名詞⑤～⑧ (93)　朝、正午、午後、夜...";
                alist[10] = "11,動詞① (17)　行く、来る､待つ、置く、送る...";
                alist[11] = "12,動詞② (15)　する、使う、必要とする、試す...";
                alist[12] = "13,動詞③ (18)　好む、楽しむ、遊ぶ、歌う、踊る...";
                alist[13] = "14,動詞①～③ (50)　行く、来る､待つ、置く、送る...";
                alist[14] = "16,形容詞① (11)　この、あの、これらの、あれらの...";
                alist[15] = "17,形容詞② (13)　有名な、親切な、美しい...";
                alist[16] = "18,形容詞③ (12)　豊かな、幸福な、貧乏な...";
                alist[17] = "19,形容詞④ (14)　正直な、本当の、すばらしい...";
                alist[18] = "20,形容詞⑤ (10)　長い、短い、速い、遅い...";
                alist[19] = "15,形容詞①～⑤ (60)　この、あの、これらの、あれらの...";
                alist[20] = "21,副詞① (18)　はい、いいえ、～でない、まだ...";
                alist[21] = "22,副詞② (15)　もまた、しばしば、再び、すぐに...";
                alist[22] = "23,副詞①～② (33)　はい、いいえ、～でない、まだ...";
                alist[23] = "25,代名詞① (16)　私は、私の、私を、私のもの...";
                alist[24] = "26,代名詞② (15)　私たちは、私たちの、私たちを...";
                alist[25] = "27,代名詞③ (20)　それは、それの、これは、あれは...";
                alist[26] = "24,代名詞①～③ (51)　私は、私の、私を、私のもの...";
                alist[27] = "28,助動詞･接続詞･前置詞 (15)　できる、～と～、～または～...";

            }
            // Category 3 lists sets 29 to 59 (31 entries). The range sets 29, 30, 42, 43, 57 and
            // 59 appear only in flashcard mode.
            if (qSwitch == 3) {
                alist[0] = "31,名詞① (26)　自然、空、空気、海、山、川...";
                alist[1] = "32,名詞② (19)　動物、ペット、クマ、ライオン...";
                alist[2] = "33,名詞③ (18)　身体、頭、髪、顔、目、耳...";
                alist[3] = "34,名詞④ (27)　生活、幸福、夢、希望、考え...";
                alist[4] = "35,名詞⑤ (21)　赤ん坊、子供、人、人々、婦人...";
                alist[5] = "36,名詞⑥ (23)　家、屋根、じゅうたん、風呂...";
                alist[6] = "37,名詞⑦ (19)　食べ物、皿、フォーク、肉、牛肉...";
                alist[7] = "38,名詞⑧ (28)　ラジオ、テレビ、ビデオ、新聞...";
                alist[8] = "39,名詞⑨ (26)　首都、博物館､エレベーター、建物...";
                alist[9] = "40,名詞⑩ (18)　仕事、計画、警察、農場、農場主...";
                alist[10] = "41,名詞⑪ (25)　大学、英語、数学、歴史、王様... ";
                alist[11] = "30,名詞①～④ (90)　自然、空、空気、海、山、川... ";
                alist[12] = "42,名詞⑤～⑧ (91)　赤ん坊、子供、人、人々、婦人... ";
                alist[13] = "43,名詞⑨～⑪ (69)　首都、博物館､エレベーター、建物... ";
                alist[14] = "44,動詞① (14)　見る、見つける、発見する、じっと見る...";
                alist[15] = "45,動詞② (15)　感じる、気にする、考える、～のように思われる...";
                alist[16] = "46,動詞③ (14)　笑う、泣く、嫌う、許す、叫ぶ、座る...";
                alist[17] = "47,動詞④ (15)　起こる、保つ、出発する、始まる...";
                alist[18] = "48,動詞⑤ (16)　握る、選ぶ、持って来る、運ぶ...";
                alist[19] = "49,動詞⑥ (13)　貸す、借りる、買い物をする...";
                alist[20] = "50,動詞⑦ (13)　入る、閉じる、加える、参加する...";
                alist[21] = "29,動詞①～⑦ (100)　見る、見つける、発見する、じっと見る...";
                alist[22] = "51,形容詞① (14)　主な、重要な、用意できている...";
                alist[23] = "52,形容詞② (10)　自分の、人間の、利口な...";
                alist[24] = "53,形容詞③ (13)　正しい、違った、そのような...";
                alist[25] = "54,形容詞④ (12)　明るい、深い、低い、薄い...";
                alist[26] = "57,形容詞①～④ (49)　主な、重要な、用意できている...";
                alist[27] = "55,副詞① (14)　親切に、自由に、平和に、幸福に...";
                alist[28] = "56,副詞② (19)　確かに、たぶん、たぶん、もしかすると...";
                alist[29] = "59,副詞①～② (33)　親切に、自由に、平和に、幸福に...";
                alist[30] = "58,助動詞･接続詞･前置詞 (18)　することができた...";
            }
            // Category 4 lists sets 61 to 91 (29 entries), including the range sets 71, 72, 73, 85
            // and 91.
            if (qSwitch == 4) {
                alist[0] = "61,名詞① (19)　タクシー、鉄道、飛行、切符、小旅行...";
                alist[1] = "62,名詞② (16)　カレンダー、世紀、宇宙、天気...";
                alist[2] = "63,名詞③ (21)　動物園、象、キツネ、蛇、カエル...";
                alist[3] = "64,名詞④ (26)　パパ、ママ、主人、夫、いとこ...";
                alist[4] = "65,名詞⑤ (26)　塀、入り口、玄関の広間、足元...";
                alist[5] = "66,名詞⑥ (25)　行動、世話、若さ、美、涙...";
                alist[6] = "67,名詞⑦ (19)　滞在、住所、カーテン、ソファ...";
                alist[7] = "68,名詞⑧ (19)　事実、討論、報告、返事、問題...";
                alist[8] = "69,名詞⑨ (19)　正方形、中央、リスト、印、ページ...";
                alist[9] = "70,名詞⑩ (15)　力、エネルギー、ガス、煙、貿易...";
                alist[10] = "71,名詞①～⑤ (103)　タクシー、鉄道、飛行、切符、小旅行...";
                alist[11] = "72,名詞⑥～⑩ (97)　行動、世話、若さ、美、涙...";
                alist[12] = "74,動詞① (17)　話し合う、分け合う、手渡す...";
                alist[13] = "75,動詞② (12)　選ぶ、選ぶ､落とす、理解する...";
                alist[14] = "76,動詞③ (11)　練習する、訓練する、こぐ...";
                alist[15] = "77,動詞④ (10)　注文する、混ぜる、オーブンで焼く...";
                alist[16] = "73,動詞①～④ (50)　話し合う、分け合う、手渡す...";
                alist[17] = "80,形容詞① (12)　やさしい、おいしい、喜んで...";
                alist[18] = "81,形容詞② (11)　興味のある、興奮させる...";
                alist[19] = "82,形容詞③ (12)　本当の、確かな、必要な...";
                alist[20] = "83,形容詞④ (14)　生きている、荒々しい、新鮮な...";
                alist[21] = "84,形容詞⑤ (12)　簡単な、年上の、安全な...";
                alist[22] = "85,形容詞①～⑤ (61)　やさしい、おいしい、喜んで...";
                alist[23] = "86,副詞① (13)　～の後で、まだ、～さえ、ついに...";
                alist[24] = "87,副詞② (13)　うまく、まったく、まったく、ちょうど...";
                alist[25] = "88,副詞③ (16)　最近、今夜は、今までに、一度...";
                alist[26] = "89,副詞④ (10)　突然、速く、簡単に、特に、一生懸命...";
                alist[27] = "91,副詞①～④ (52)　～の後で、まだ、～さえ、ついに...";
                alist[28] = "90,接続詞･前置詞 (16)　もし～ならば、しかし...";
            }
            // Category 5 lists sets 101 to 160 (41 entries), including the range sets 103, 108,
            // 123, 127, 132, 133, 146 and 152.
            if (qSwitch == 5) {
                alist[0] = "101,思考・考え① (17)　～に興味がある、～の存在を信じる...";
                alist[1] = "102,思考・考え② (17)　～を尊敬する、～を軽蔑する...";
                alist[2] = "103,思考・考え①～② (34)　～に興味がある、～の存在を信じる...";
                alist[3] = "105,動作・行動① (15)　起立する、着席する、目覚める...";
                alist[4] = "106,動作・行動② (16)　～を身に着ける、～を脱ぐ、～に乗る...";
                alist[5] = "107,動作・行動③ (17)　～と握手する、～に折り返し電話をかける...";
                alist[6] = "108,動作・行動①～③ (48)　起立する、着席する、目覚める...";
                alist[7] = "110,見る・調べる (10)　～を見て、一目見て、～を見つけ出す...";
                alist[8] = "114,話す・聞く (12)　～について話す、～に話しかける...";
                alist[9] = "117,決まり文句① (14)　例えば、ところで、～はというと...";
                alist[10] = "118,決まり文句② (17)　少なくとも、次のとおり、いわゆる～...";
                alist[11] = "119,決まり文句③ (12)　一方で、他方で、～のような...";
                alist[12] = "120,決まり文句④ (13)　結局、結果として、結論として...";
                alist[13] = "121,決まり文句⑤ (14)　驚いたことには、～は別として、～とは言わないまでも...";
                alist[14] = "122,決まり文句⑥ (17)　互いに、順番に、故意に、急いで...";
                alist[15] = "123,決まり文句①～⑥ (87)　例えば、ところで、～はというと...";
                alist[16] = "124,対応・対処① (12)　～する方法、～できる、必ず～する...";
                alist[17] = "125,対応・対処② (12)　～する予定である、～することになっている...";
                alist[18] = "126,対応・対処③ (11)　～に対応する、～に対処する、～の埋め合わせをする...";
                alist[19] = "127,対応・対処①～③ (35)　～する方法、～できる、必ず～する...";
                alist[20] = "130,程度・頻度① (14)　容易に、たくさんの～、たくさんの～...";
                alist[21] = "131,程度・頻度② (14)　非常にたくさんの～、かなり多くの～...";
                alist[22] = "132,程度・頻度①～② (28)　容易に、たくさんの～、たくさんの～...";
                alist[23] = "134,時間・期間① (15)　突然、すぐに、しばらくして...";
                alist[24] = "135,時間・期間② (13)　毎日、先日、ある日、いつか...";
                alist[25] = "133,時間・期間①～② (28)　突然、すぐに、しばらくして...";
                alist[26] = "138,場所・距離 (15)　こっちに、あそこに、あちこちに...";
                alist[27] = "141,仮定･条件･範囲 (14)　～がなければ、もし～がなければ...";
                alist[28] = "144,比較・関係① (15)　同様に、BのようなA、AとBの間に...";
                alist[29] = "145,比較・関係② (15)　AとBを比較する、AをBにたとえる...";
                alist[30] = "146,比較・関係①～② (30)　同様に、BのようなA、AとBの間に...";
                alist[31] = "148,理由・利害 (18)　～するために、～するつもりで...";
                alist[32] = "151,起こる・発生 (10)　偶然～する、生じる、行われる...";
                alist[33] = "154,状態・状況① (15)　～を表す、目立つ、現れる...";
                alist[34] = "155,状態・状況② (15)　亡くなる、使い古す、戻る...";
                alist[35] = "156,状態・状況③ (15)　成長する、～で死ぬ、～を当てにする...";
                alist[36] = "157,状態・状況④ (15)　～に属している、～に当てはまる...";
                alist[37] = "158,状態・状況⑤ (16)　～に賛成して、～に反対する...";
                alist[38] = "159,状態・状況⑥ (15)　～するほど愚かではない、～しても無駄である...";
                alist[39] = "160,状態・状況⑦ (12)　～がない、～する傾向がある...";
                alist[40] = "152,状態・状況①～⑦ (103)　～を表す、目立つ、現れる...";
            }
        } else {
            // The quiz list writes the count as "N問" after a full-width space instead of in
            // parentheses, and it leaves out the 25 range sets. That is why it has 104 entries
            // where the flashcard list has 129 (129 − 25 = 104).
            if (qSwitch == 1) {
                alist[0] = "1,中学1年　名詞①　27問　犬、猫、魚、鳥、羊、雌牛...";
                alist[1] = "2,中学1年　名詞②　25問　地図、帽子、カバン、箱、机...";
                alist[2] = "3,中学1年　名詞③　27問　学校、先生、学生...";
                alist[3] = "4,中学1年　名詞④　28問　公園、散歩、庭、中庭...";
                alist[4] = "5,中学1年　名詞⑤　17問　朝、正午、午後、夜...";
                alist[5] = "6,中学1年　名詞⑥　26問　時、時間、分、年...";
                alist[6] = "7,中学1年　名詞⑦　27問　1、2、3、4、5、6...";
                alist[7] = "8,中学1年　名詞⑧　23問　左、右、東、西、南...";
                alist[8] = "31,中学2年　名詞①　26問　自然、空、空気、海...";
                alist[9] = "32,中学2年　名詞②　19問　動物、ペット、クマ...";
                alist[10] = "33,中学2年　名詞③　18問　身体、頭、髪、顔...";
                alist[11] = "34,中学2年　名詞④　27問　生活、幸福、夢...";
                alist[12] = "35,中学2年　名詞⑤　21問　赤ん坊、子供、人...";
                alist[13] = "36,中学2年　名詞⑥　23問　家、屋根、じゅうたん...";
                alist[14] = "37,中学2年　名詞⑦　19問　食べ物、皿、フォーク...";
                alist[15] = "38,中学2年　名詞⑧　28問　ラジオ、テレビ、ビデオ...";
                alist[16] = "39,中学2年　名詞⑨　26問　首都、博物館､エレベ...";
                alist[17] = "40,中学2年　名詞⑩　18問　仕事、計画、警察...";
                alist[18] = "41,中学2年　名詞⑪　25問　大学、英語、数学... ";
                alist[19] = "61,中学3年　名詞①　19問　タクシー、鉄道、飛行...";
                alist[20] = "62,中学3年　名詞②　16問　カレンダー、世紀...";
                alist[21] = "63,中学3年　名詞③　21問　動物園、象、キツネ...";
                alist[22] = "64,中学3年　名詞④　26問　パパ、ママ、主人...";
                alist[23] = "65,中学3年　名詞⑤　26問　塀、入り口、玄関の...";
                alist[24] = "66,中学3年　名詞⑥　25問　行動、世話、若さ...";
                alist[25] = "67,中学3年　名詞⑦　19問　滞在、住所、カーテン...";
                alist[26] = "68,中学3年　名詞⑧　19問　事実、討論、報告...";
                alist[27] = "69,中学3年　名詞⑨　19問　正方形、中央、リスト...";
                alist[28] = "70,中学3年　名詞⑩　15問　力、エネルギー、ガス...";
                alist[29] = "11,中学1年　動詞①　17問　行く、来る､待つ、置く...";
                alist[30] = "12,中学1年　動詞②　15問　する、使う、必要とする...";
                alist[31] = "13,中学1年　動詞③　18問　好む、楽しむ、遊ぶ...";
                alist[32] = "44,中学2年　動詞①　14問　見る、見つける、発見する...";
                alist[33] = "45,中学2年　動詞②　15問　感じる、気にする、考える...";
                alist[34] = "46,中学2年　動詞③　14問　笑う、泣く、嫌う、許す...";
                alist[35] = "47,中学2年　動詞④　15問　起こる、保つ、出発する...";
                alist[36] = "48,中学2年　動詞⑤　16問　握る、選ぶ、持って来る...";
                alist[37] = "49,中学2年　動詞⑥　13問　貸す、借りる、買い物をする...";
                alist[38] = "50,中学2年　動詞⑦　13問　入る、閉じる、加える...";
                alist[39] = "74,中学3年　動詞①　17問　話し合う、分け合う...";
                alist[40] = "75,中学3年　動詞②　12問　選ぶ、選ぶ､落とす、理解する...";
                alist[41] = "76,中学3年　動詞③　11問　練習する、訓練する、こぐ...";
                alist[42] = "77,中学3年　動詞④　10問　注文する、混ぜる、オーブンで焼く...";
                alist[43] = "16,中学1年　形容詞①　11問　この、あの、これらの...";
                alist[44] = "17,中学1年　形容詞②　13問　有名な、親切な、美しい...";
                alist[45] = "18,中学1年　形容詞③　12問　豊かな、幸福な、貧乏な...";
                alist[46] = "19,中学1年　形容詞④　14問　正直な、本当の、すばらしい...";
                alist[47] = "20,中学1年　形容詞⑤　10問　長い、短い、速い、遅い...";
                alist[48] = "51,中学2年　形容詞①　14問　主な、重要な、用意できている...";
                alist[49] = "52,中学2年　形容詞②　10問　自分の、人間の、利口な...";
                alist[50] = "53,中学2年　形容詞③　13問　正しい、違った、そのような...";
                alist[51] = "54,中学2年　形容詞④　12問　明るい、深い、低い、薄い...";
                alist[52] = "80,中学3年　形容詞①　12問　やさしい、おいしい、喜んで...";
                alist[53] = "81,中学3年　形容詞②　11問　興味のある、興奮させる...";
                alist[54] = "82,中学3年　形容詞③　12問　本当の、確かな、必要な...";
                alist[55] = "83,中学3年　形容詞④　14問　生きている、荒々しい、新鮮な...";
                alist[56] = "84,中学3年　形容詞⑤　12問　簡単な、年上の、安全な...";
                alist[57] = "21,中学1年　副詞①　18問　はい、いいえ、～でない、まだ...";
                alist[58] = "22,中学1年　副詞②　15問　もまた、しばしば、再び、すぐに...";
                alist[59] = "55,中学2年　副詞①　14問　親切に、自由に、平和に、幸福に...";
                alist[60] = "56,中学2年　副詞②　19問　確かに、たぶん、たぶん、もしかすると...";
                alist[61] = "86,中学3年　副詞①　13問　～の後で、まだ、～さえ、ついに...";
                alist[62] = "87,中学3年　副詞②　13問　うまく、まったく、まったく、ちょうど...";
                alist[63] = "88,中学3年　副詞③　16問　最近、今夜は、今までに、一度...";
                alist[64] = "89,中学3年　副詞④　10問　突然、速く、簡単に、特に、一生懸命...";
                alist[65] = "25,中学1年　代名詞①　16問　私は、私の、私を、私のもの...";
                alist[66] = "26,中学1年　代名詞②　15問　私たちは、私たちの、私たちを...";
                alist[67] = "27,中学1年　代名詞③　20問　それは、それの、これは、あれは...";
                alist[68] = "28,中学1年　助動詞･接続詞･前置詞　15問　できる...";
                alist[69] = "58,中学2年　助動詞･接続詞･前置詞　18問　することができた...";
                alist[70] = "90,中学3年　接続詞･前置詞　16問　もし～ならば、しかし...";
                alist[71] = "101,英熟語　思考・考え①　17問　～に興味がある、～の存在を信じる...";
                alist[72] = "102,英熟語　思考・考え②　17問　～を尊敬する、～を軽蔑する...";
                alist[73] = "105,英熟語　動作・行動①　15問　起立する、着席する、目覚める...";
                alist[74] = "106,英熟語　動作・行動②　16問　～を身に着ける、～を脱ぐ、～に乗る...";
                alist[75] = "107,英熟語　動作・行動③　17問　～と握手する、～に折り返し電話をかける...";
                alist[76] = "110,英熟語　見る・調べる　10問　～を見て、一目見て、～を見つけ出す...";
                alist[77] = "114,英熟語　話す・聞く　12問　～について話す、～に話しかける...";
                alist[78] = "117,英熟語　決まり文句①　14問　例えば、ところで、～はというと...";
                alist[79] = "118,英熟語　決まり文句②　17問　少なくとも、次のとおり、いわゆる～...";
                alist[80] = "119,英熟語　決まり文句③　12問　一方で、他方で、～のような...";
                alist[81] = "120,英熟語　決まり文句④　13問　結局、結果として、結論として...";
                alist[82] = "121,英熟語　決まり文句⑤　14問　驚いたことには、～は別として、～とは言わないまでも...";
                alist[83] = "122,英熟語　決まり文句⑥　17問　互いに、順番に、故意に、急いで...";
                alist[84] = "124,英熟語　対応・対処①　12問　～する方法、～できる、必ず～する...";
                alist[85] = "125,英熟語　対応・対処②　12問　～する予定である、～することになっている...";
                alist[86] = "126,英熟語　対応・対処③　11問　～に対応する、～に対処する、～の埋め合わせをする...";
                alist[87] = "130,英熟語　程度・頻度①　14問　容易に、たくさんの～、たくさんの～...";
                alist[88] = "131,英熟語　程度・頻度②　14問　非常にたくさんの～、かなり多くの～...";
                alist[89] = "134,英熟語　時間・期間①　15問　突然、すぐに、しばらくして...";
                alist[90] = "135,英熟語　時間・期間②　13問　毎日、先日、ある日、いつか...";
                alist[91] = "138,英熟語　場所・距離　15問　こっちに、あそこに、あちこちに...";
                alist[92] = "141,英熟語　仮定･条件･範囲　14問　～がなければ、もし～がなければ...";
                alist[93] = "144,英熟語　比較・関係①　15問　同様に、BのようなA、AとBの間に...";
                alist[94] = "145,英熟語　比較・関係②　15問　AとBを比較する、AをBにたとえる...";
                alist[95] = "148,英熟語　理由・利害　18問　～するために、～するつもりで...";
                alist[96] = "151,英熟語　起こる・発生　10問　偶然～する、生じる、行われる...";
                alist[97] = "154,英熟語　状態・状況①　15問　～を表す、目立つ、現れる...";
                alist[98] = "155,英熟語　状態・状況②　15問　亡くなる、使い古す、戻る...";
                alist[99] = "156,英熟語　状態・状況③　15問　成長する、～で死ぬ、～を当てにする...";
                alist[100] = "157,英熟語　状態・状況④　15問　～に属している、～に当てはまる...";
                alist[101] = "158,英熟語　状態・状況⑤　16問　～に賛成して、～に反対する...";
                alist[102] = "159,英熟語　状態・状況⑥　15問　～するほど愚かではない、～しても無駄である...";
                alist[103] = "160,英熟語　状態・状況⑦　12問　～がない、～する傾向がある...";
            }
            // The quiz version of category 2 has 22 entries, which is 28 minus the six range sets
            // 9, 10, 14, 15, 23 and 24.
            if (qSwitch == 2) {
                alist[0] = "1,名詞①　27問　犬、猫、魚、鳥、羊、雌牛、花...";
                alist[1] = "2,名詞②　25問　地図、帽子、カバン、箱、机、テーブル...";
                alist[2] = "3,名詞③　27問　学校、先生、学生、競技場、選手...";
                alist[3] = "4,名詞④　28問　公園、散歩、庭、中庭、門、家...";
                alist[4] = "5,名詞⑤　17問　朝、正午、午後、夜、晩、明日...";
                alist[5] = "6,名詞⑥　26問　時、時間、分、年、月、週...";
                alist[6] = "7,名詞⑦　27問　1、2、3、4、5、6、7、8、9...";
                alist[7] = "8,名詞⑧　23問　左、右、東、西、南、北、たくさん...";
                alist[8] = "11,動詞①　17問　行く、来る､待つ、置く、送る...";
                alist[9] = "12,動詞②　15問　する、使う、必要とする、試す...";
                alist[10] = "13,動詞③　18問　好む、楽しむ、遊ぶ、歌う、踊る...";
                alist[11] = "16,形容詞①　11問　この、あの、これらの、あれらの...";
                alist[12] = "17,形容詞②　13問　有名な、親切な、美しい...";
                alist[13] = "18,形容詞③　12問　豊かな、幸福な、貧乏な...";
                alist[14] = "19,形容詞④　14問　正直な、本当の、すばらしい...";
                alist[15] = "20,形容詞⑤　10問　長い、短い、速い、遅い...";
                alist[16] = "21,副詞①　18問　はい、いいえ、～でない、まだ...";
                alist[17] = "22,副詞②　15問　もまた、しばしば、再び、すぐに...";
                alist[18] = "25,代名詞①　16問　私は、私の、私を、私のもの...";
                alist[19] = "26,代名詞②　15問　私たちは、私たちの、私たちを...";
                alist[20] = "27,代名詞③　20問　それは、それの、これは、あれは...";
                alist[21] = "28,助動詞･接続詞･前置詞　15問　できる、～と～、～または～...";
            }
            // The quiz version of category 3 has 25 entries: sets 31 to 58 without the range sets.
            if (qSwitch == 3) {
                alist[0] = "31,名詞①　26問　自然、空、空気、海、山、川...";
                alist[1] = "32,名詞②　19問　動物、ペット、クマ、ライオン...";
                alist[2] = "33,名詞③　18問　身体、頭、髪、顔、目、耳...";
                alist[3] = "34,名詞④　27問　生活、幸福、夢、希望、考え...";
                alist[4] = "35,名詞⑤　21問　赤ん坊、子供、人、人々、婦人...";
                alist[5] = "36,名詞⑥　23問　家、屋根、じゅうたん、風呂...";
                alist[6] = "37,名詞⑦　19問　食べ物、皿、フォーク、肉、牛肉...";
                alist[7] = "38,名詞⑧　28問　ラジオ、テレビ、ビデオ、新聞...";
                alist[8] = "39,名詞⑨　26問　首都、博物館､エレベーター、建物...";
                alist[9] = "40,名詞⑩　18問　仕事、計画、警察、農場、農場主...";
                alist[10] = "41,名詞⑪　25問　大学、英語、数学、歴史、王様... ";
                alist[11] = "44,動詞①　14問　見る、見つける、発見する、じっと見る...";
                alist[12] = "45,動詞②　15問　感じる、気にする、考える、～のように思われる...";
                alist[13] = "46,動詞③　14問　笑う、泣く、嫌う、許す、叫ぶ、座る...";
                alist[14] = "47,動詞④　15問　起こる、保つ、出発する、始まる...";
                alist[15] = "48,動詞⑤　16問　握る、選ぶ、持って来る、運ぶ...";
                alist[16] = "49,動詞⑥　13問　貸す、借りる、買い物をする...";
                alist[17] = "50,動詞⑦　13問　入る、閉じる、加える、参加する...";
                alist[18] = "51,形容詞①　14問　主な、重要な、用意できている...";
                alist[19] = "52,形容詞②　10問　自分の、人間の、利口な...";
                alist[20] = "53,形容詞③　13問　正しい、違った、そのような...";
                alist[21] = "54,形容詞④　12問　明るい、深い、低い、薄い...";
                alist[22] = "55,副詞①　14問　親切に、自由に、平和に、幸福に...";
                alist[23] = "56,副詞②　19問　確かに、たぶん、たぶん、もしかすると...";
                alist[24] = "58,助動詞･接続詞･前置詞　18問　することができた...";
            }

            // The quiz version of category 4 has 24 entries: sets 61 to 90 without the range sets.
            if (qSwitch == 4) {
                alist[0] = "61,名詞①　19問　タクシー、鉄道、飛行、切符、小旅行...";
                alist[1] = "62,名詞②　16問　カレンダー、世紀、宇宙、天気...";
                alist[2] = "63,名詞③　21問　動物園、象、キツネ、蛇、カエル...";
                alist[3] = "64,名詞④　26問　パパ、ママ、主人、夫、いとこ...";
                alist[4] = "65,名詞⑤　26問　塀、入り口、玄関の広間、足元...";
                alist[5] = "66,名詞⑥　25問　行動、世話、若さ、美、涙...";
                alist[6] = "67,名詞⑦　19問　滞在、住所、カーテン、ソファ...";
                alist[7] = "68,名詞⑧　19問　事実、討論、報告、返事、問題...";
                alist[8] = "69,名詞⑨　19問　正方形、中央、リスト、印、ページ...";
                alist[9] = "70,名詞⑩　15問　力、エネルギー、ガス、煙、貿易...";
                alist[10] = "74,動詞①　17問　話し合う、分け合う、手渡す...";
                alist[11] = "75,動詞②　12問　選ぶ、選ぶ､落とす、理解する...";
                alist[12] = "76,動詞③　11問　練習する、訓練する、こぐ...";
                alist[13] = "77,動詞④　10問　注文する、混ぜる、オーブンで焼く...";
                alist[14] = "80,形容詞①　12問　やさしい、おいしい、喜んで...";
                alist[15] = "81,形容詞②　11問　興味のある、興奮させる...";
                alist[16] = "82,形容詞③　12問　本当の、確かな、必要な...";
                alist[17] = "83,形容詞④　14問　生きている、荒々しい、新鮮な...";
                alist[18] = "84,形容詞⑤　12問　簡単な、年上の、安全な...";
                alist[19] = "86,副詞①　13問　～の後で、まだ、～さえ、ついに...";
                alist[20] = "87,副詞②　13問　うまく、まったく、まったく、ちょうど...";
                alist[21] = "88,副詞③　16問　最近、今夜は、今までに、一度...";
                alist[22] = "89,副詞④　10問　突然、速く、簡単に、特に、一生懸命...";
                alist[23] = "90,接続詞･前置詞　16問　もし～ならば、しかし...";
            }
            // The quiz version of category 5 has 33 entries: sets 101 to 160 without the range
            // sets.
            if (qSwitch == 5) {
                alist[0] = "101,思考・考え①　17問　～に興味がある、～の存在を信じる...";
                alist[1] = "102,思考・考え②　17問　～を尊敬する、～を軽蔑する...";
                alist[2] = "105,動作・行動①　15問　起立する、着席する、目覚める...";
                alist[3] = "106,動作・行動②　16問　～を身に着ける、～を脱ぐ、～に乗る...";
                alist[4] = "107,動作・行動③　17問　～と握手する、～に折り返し電話をかける...";
                alist[5] = "110,見る・調べる　10問　～を見て、一目見て、～を見つけ出す...";
                alist[6] = "114,話す・聞く　12問　～について話す、～に話しかける...";
                alist[7] = "117,決まり文句①　14問　例えば、ところで、～はというと...";
                alist[8] = "118,決まり文句②　17問　少なくとも、次のとおり、いわゆる～...";
                alist[9] = "119,決まり文句③　12問　一方で、他方で、～のような...";
                alist[10] = "120,決まり文句④　13問　結局、結果として、結論として...";
                alist[11] = "121,決まり文句⑤　14問　驚いたことには、～は別として、～とは言わないまでも...";
                alist[12] = "122,決まり文句⑥　17問　互いに、順番に、故意に、急いで...";
                alist[13] = "124,対応・対処①　12問　～する方法、～できる、必ず～する...";
                alist[14] = "125,対応・対処②　12問　～する予定である、～することになっている...";
                alist[15] = "126,対応・対処③　11問　～に対応する、～に対処する、～の埋め合わせをする...";
                alist[16] = "130,程度・頻度①　14問　容易に、たくさんの～、たくさんの～...";
                alist[17] = "131,程度・頻度②　14問　非常にたくさんの～、かなり多くの～...";
                alist[18] = "134,時間・期間①　15問　突然、すぐに、しばらくして...";
                alist[19] = "135,時間・期間②　13問　毎日、先日、ある日、いつか...";
                alist[20] = "138,場所・距離　15問　こっちに、あそこに、あちこちに...";
                alist[21] = "141,仮定･条件･範囲　14問　～がなければ、もし～がなければ...";
                alist[22] = "144,比較・関係①　15問　同様に、BのようなA、AとBの間に...";
                alist[23] = "145,比較・関係②　15問　AとBを比較する、AをBにたとえる...";
                alist[24] = "148,理由・利害　18問　～するために、～するつもりで...";
                alist[25] = "151,起こる・発生　10問　偶然～する、生じる、行われる...";
                alist[26] = "154,状態・状況①　15問　～を表す、目立つ、現れる...";
                alist[27] = "155,状態・状況②　15問　亡くなる、使い古す、戻る...";
                alist[28] = "156,状態・状況③　15問　成長する、～で死ぬ、～を当てにする...";
                alist[29] = "157,状態・状況④　15問　～に属している、～に当てはまる...";
                alist[30] = "158,状態・状況⑤　16問　～に賛成して、～に反対する...";
                alist[31] = "159,状態・状況⑥　15問　～するほど愚かではない、～しても無駄である...";
                alist[32] = "160,状態・状況⑦　12問　～がない、～する傾向がある...";
            }
        }
        listView = findViewById(R.id.mainlistView);
        // A new adapter is created on each rebuild, built from the application context and the
        // maindata_row layout.
        MainCustomAdapter adapter = new MainCustomAdapter(getApplicationContext(), R.layout.maindata_row, alist);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls to bPosition with the row at the top edge. A tab change has reset bPosition to 0
        // just before this call.
        listView.setSelectionFromTop(bPosition, 0);

        //onTouchの拡張
        View.OnTouchListener motion = new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };
        listView.setOnTouchListener(motion);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Records the scroll position before the activity is left, so it can be sent out
                // as "qmPosition".
                mPosition = listView.getFirstVisiblePosition();

                // クリックされたアイテムを取得します。
                str = alist[position];
                // 1つ目の","を区切りに格納し、番号を取得します。
                String[] p = str.split(",", 0);
                // Parses the text before the first comma as the set number; for example, "152,状態…"
                // gives 152. An entry without a numeric prefix would make Integer.valueOf throw a
                // NumberFormatException.
                int qnum = Integer.valueOf(p[0]);
                // Each set number that appears in the lists above has a case here. A new list
                // entry also needs a case; otherwise qName keeps the value from an earlier tap,
                // which is null on the first one.
                switch (qnum) {
                    case 1: qName = "中学1年 名詞①"; break;
                    case 2: qName = "中学1年 名詞②"; break;
                    case 3: qName = "中学1年 名詞③"; break;
                    case 4: qName = "中学1年 名詞④"; break;
                    case 5: qName = "中学1年 名詞⑤"; break;
                    case 6: qName = "中学1年 名詞⑥"; break;
                    case 7: qName = "中学1年 名詞⑦"; break;
                    case 8: qName = "中学1年 名詞⑧"; break;
                    case 9: qName = "中学1年 名詞①～④"; break;
                    case 10: qName = "中学1年 名詞⑤～⑧"; break;
                    case 11: qName = "中学1年 動詞①"; break;
                    case 12: qName = "中学1年 動詞②"; break;
                    case 13: qName = "中学1年 動詞③"; break;
                    case 14: qName = "中学1年 動詞①～③"; break;
                    case 15: qName = "中学1年 形容詞①～⑤"; break;
                    case 16: qName = "中学1年 形容詞①"; break;
                    case 17: qName = "中学1年 形容詞②"; break;
                    case 18: qName = "中学1年 形容詞③"; break;
                    case 19: qName = "中学1年 形容詞④"; break;
                    case 20: qName = "中学1年 形容詞⑤"; break;
                    case 21: qName = "中学1年 副詞①"; break;
                    case 22: qName = "中学1年 副詞②"; break;
                    case 23: qName = "中学1年 副詞①～②"; break;
                    case 24: qName = "中学1年 代名詞①～③"; break;
                    case 25: qName = "中学1年 代名詞①"; break;
                    case 26: qName = "中学1年 代名詞②"; break;
                    case 27: qName = "中学1年 代名詞③"; break;
                    case 28: qName = "中学1年 助動詞･接続詞･前置詞"; break;
                    case 29: qName = "中学2年 動詞①～⑦"; break;
                    case 30: qName = "中学2年 名詞①～④"; break;
                    case 31: qName = "中学2年 名詞①"; break;
                    case 32: qName = "中学2年 名詞②"; break;
                    case 33: qName = "中学2年 名詞③"; break;
                    case 34: qName = "中学2年 名詞④"; break;
                    case 35: qName = "中学2年 名詞⑤"; break;
                    case 36: qName = "中学2年 名詞⑥"; break;
                    case 37: qName = "中学2年 名詞⑦"; break;
                    case 38: qName = "中学2年 名詞⑧"; break;
                    case 39: qName = "中学2年 名詞⑨"; break;
                    case 40: qName = "中学2年 名詞⑩"; break;
                    case 41: qName = "中学2年 名詞⑪"; break;
                    case 42: qName = "中学2年 名詞⑤～⑧"; break;
                    case 43: qName = "中学2年 名詞⑨～⑪"; break;
                    case 44: qName = "中学2年 動詞①"; break;
                    case 45: qName = "中学2年 動詞②"; break;
                    case 46: qName = "中学2年 動詞③"; break;
                    case 47: qName = "中学2年 動詞④"; break;
                    case 48: qName = "中学2年 動詞⑤"; break;
                    case 49: qName = "中学2年 動詞⑥"; break;
                    case 50: qName = "中学2年 動詞⑦"; break;
                    case 51: qName = "中学2年 形容詞①"; break;
                    case 52: qName = "中学2年 形容詞②"; break;
                    case 53: qName = "中学2年 形容詞③"; break;
                    case 54: qName = "中学2年 形容詞④"; break;
                    case 55: qName = "中学2年 副詞①"; break;
                    case 56: qName = "中学2年 副詞②"; break;
                    case 57: qName = "中学2年 形容詞①～④"; break;
                    case 58: qName = "中学2年 助動詞･接続詞･前置詞"; break;
                    case 59: qName = "中学2年 副詞①～②"; break;
                    case 61: qName = "中学3年 名詞①"; break;
                    case 62: qName = "中学3年 名詞②"; break;
                    case 63: qName = "中学3年 名詞③"; break;
                    case 64: qName = "中学3年 名詞④"; break;
                    case 65: qName = "中学3年 名詞⑤"; break;
                    case 66: qName = "中学3年 名詞⑥"; break;
                    case 67: qName = "中学3年 名詞⑦"; break;
                    case 68: qName = "中学3年 名詞⑧"; break;
                    case 69: qName = "中学3年 名詞⑨"; break;
                    case 70: qName = "中学3年 名詞⑩"; break;
                    case 71: qName = "中学3年 名詞①～⑤"; break;
                    case 72: qName = "中学3年 名詞⑥～⑩"; break;
                    case 73: qName = "中学3年 動詞①～④"; break;
                    case 74: qName = "中学3年 動詞①"; break;
                    case 75: qName = "中学3年 動詞②"; break;
                    case 76: qName = "中学3年 動詞③"; break;
                    case 77: qName = "中学3年 動詞④"; break;
                    case 80: qName = "中学3年 形容詞①"; break;
                    case 81: qName = "中学3年 形容詞②"; break;
                    case 82: qName = "中学3年 形容詞③"; break;
                    case 83: qName = "中学3年 形容詞④"; break;
                    case 84: qName = "中学3年 形容詞⑤"; break;
                    case 85: qName = "中学3年 形容詞①～⑤"; break;
                    case 86: qName = "中学3年 副詞①"; break;
                    case 87: qName = "中学3年 副詞②"; break;
                    case 88: qName = "中学3年 副詞③"; break;
                    case 89: qName = "中学3年 副詞④"; break;
                    case 90: qName = "中学3年 接続詞･前置詞"; break;
                    case 91: qName = "中学3年 副詞①～④"; break;
                    case 101: qName = "英熟語 思考・考え①"; break;
                    case 102: qName = "英熟語 思考・考え②"; break;
                    case 103: qName = "英熟語 思考・考え①～②"; break;
                    case 105: qName = "英熟語 動作・行動①"; break;
                    case 106: qName = "英熟語 動作・行動②"; break;
                    case 107: qName = "英熟語 動作・行動③"; break;
                    case 108: qName = "英熟語 動作・行動①～③"; break;
                    case 110: qName = "英熟語 見る・調べる"; break;
                    case 114: qName = "英熟語 話す・聞く"; break;
                    case 117: qName = "英熟語 決まり文句①"; break;
                    case 118: qName = "英熟語 決まり文句②"; break;
                    case 119: qName = "英熟語 決まり文句③"; break;
                    case 120: qName = "英熟語 決まり文句④"; break;
                    case 121: qName = "英熟語 決まり文句⑤"; break;
                    case 122: qName = "英熟語 決まり文句⑥"; break;
                    case 123: qName = "英熟語 決まり文句①～⑥"; break;
                    case 124: qName = "英熟語 対応・対処①"; break;
                    case 125: qName = "英熟語 対応・対処②"; break;
                    case 126: qName = "英熟語 対応・対処③"; break;
                    case 127: qName = "英熟語 対応・対処①～③"; break;
                    case 130: qName = "英熟語 程度・頻度①"; break;
                    case 131: qName = "英熟語 程度・頻度②"; break;
                    case 132: qName = "英熟語 程度・頻度①～②"; break;
                    case 133: qName = "英熟語 時間・期間①～②"; break;
                    case 134: qName = "英熟語 時間・期間①"; break;
                    case 135: qName = "英熟語 時間・期間②"; break;
                    case 138: qName = "英熟語 場所・距離"; break;
                    case 141: qName = "英熟語 仮定･条件･範囲"; break;
                    case 144: qName = "英熟語 比較・関係①"; break;
                    case 145: qName = "英熟語 比較・関係②"; break;
                    case 146: qName = "英熟語 比較・関係①～②"; break;
                    case 148: qName = "英熟語 理由・利害"; break;
                    case 151: qName = "英熟語 起こる・発生"; break;
                    case 152: qName = "英熟語 状態・状況①～⑦"; break;
                    case 154: qName = "英熟語 状態・状況①"; break;
                    case 155: qName = "英熟語 状態・状況②"; break;
                    case 156: qName = "英熟語 状態・状況③"; break;
                    case 157: qName = "英熟語 状態・状況④"; break;
                    case 158: qName = "英熟語 状態・状況⑤"; break;
                    case 159: qName = "英熟語 状態・状況⑥"; break;
                    case 160: qName = "英熟語 状態・状況⑦"; break;
                }
                // The file name is the set number padded to three digits. For example, 1 gives
                // "cquiz001.csv" and 152 gives "cquiz152.csv".
                qCsv = "cquiz" + String.format("%03d", qnum) + ".csv";

                // montan alone chooses the target activity. Both targets receive the same four
                // extras.
                if (montan) {
                    intent = new Intent(getApplication(), TangoActivity.class);
                } else {
                    intent = new Intent(getApplication(), QuizActivity.class);
                }
                intent.putExtra("qmPosition", mPosition);
                intent.putExtra("qNum", qnum);
                intent.putExtra("qName", qName);
                intent.putExtra("qCsv", qCsv);
                // This activity is finished before the next one starts, and the transition
                // animation is turned off.
                finish();
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the list go to the same gesture detector, so a fling there also changes
        // the category.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops the music service and finishes this activity. The event is then
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopService(new Intent(getApplication(), BgmPlayerS.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Stores the chosen track, 0 to 3, as "bgmSwitch1" in TDATA through the static context. It can
     * therefore be called without an activity instance.
     */
    public static void saveBgm(int s1) {
        SharedPreferences data = context.getSharedPreferences("TDATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("bgmSwitch1", s1);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy. The home receiver registered in
        // onCreate is unregistered after it.
        if (mAdView != null) {
            mAdView.destroy();
        }

        super.onDestroy();
        if (m_HomeButtonReceive != null) {
            unregisterReceiver(m_HomeButtonReceive);
        }
    }

    @Override
    public void onPause() {
        // Pauses the ad before the activity pauses, and onResume resumes it after the activity
        // resumes.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
