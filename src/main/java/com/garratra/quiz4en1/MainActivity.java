package com.garratra.quiz4en1;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    // Stops the BGM service and exits when the home button broadcast arrives
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The service is stopped before System.exit(0) because no code runs once the process
            // exits.
            Intent bgmIntent = new Intent(MainActivity.this.getApplication(), BgmPlayerS.class);
            MainActivity.this.stopService(bgmIntent);
            System.exit(0);
        }
    }

    /**
     * Gesture limits are in pixels, and the velocity limit is in pixels per second, as
     * GestureDetector reports them.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;
    private static final int SWIPE_MAX_OFF_PATH = 110;
    private static final int SWIPE_MIN_DISTANCE = 160;
    static int bgm;
    static int bgmSwitch1;
    static float oPitch;
    static float oSpeed;
    static int qBgm;
    static TextView test;
    /**
     * Evaluated once when the class is loaded. MyApplication.getInstance() must already return an
     * instance then, or class initialisation fails with an exception.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();
    int NumberOfQuestions;
    private MainCustomAdapter adapter;
    String[] alist;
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
    private int mPosition;
    private HomeButtonReceive m_HomeButtonReceive;
    private Button mondai;
    boolean montan;
    private Button ongakuBtn;
    private Button ongakuBtn1;
    private Button ongakuBtn2;
    private Button ongakuBtn3;
    private int ox;
    int point;
    private int qBun;
    String qCsv;
    String qName;
    int qNum;
    private int qOx;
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
    int vPitch;
    int vSpeed;
    private int yomi;
    private int voice = 1;

    /**
     * Steps qSwitch through positions 1 to 5 on horizontal flings, refreshes the tab highlight and
     * stores the result.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            try {
                //横移動の移動距離
                float diffX = Math.abs(downEvent.getX() - moveEvent.getX());
                //横移動の速度
                float velocityX0 = Math.abs(velocityX);
                //縦移動の移動距離
                float diffY = Math.abs(downEvent.getY() - moveEvent.getY());

                // A fling that drifts more than 110 px vertically is treated as not horizontal, so
                // qSwitch and the stored value stay as they were.
                if (diffY > SWIPE_MAX_OFF_PATH) return false;

                // A right-to-left fling of more than 160 px at over 20 px/s selects the previous
                // position. Speed is compared as an absolute value, so the direction comes only
                // from the two X positions.
                if (downEvent.getX() - moveEvent.getX() > SWIPE_MIN_DISTANCE
                        && velocityX0 > SWIPE_THRESHOLD_VELOCITY) {

                    qSwitch = --qSwitch;
                    // After a left fling qSwitch stays at 1 or above. From 1 it stays at 1, and
                    // sNum(1) and the same highlight are applied again.
                    if (qSwitch < 1) {qSwitch = 1;}
                    // Exactly one of t0Button to t4Button gets color_mmbtn2: the one at index
                    // qSwitch minus 1. For example, qSwitch 3 highlights t2Button and resets the
                    // other four. sNum runs before the backgrounds change.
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
                    qSwitch = ++qSwitch;
                    // After a right fling qSwitch is capped at 5, so case 6 is not reached from
                    // here. From 5 it stays at 5 and the same highlight is set again.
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
                // This is written for every fling that passes the vertical check, including ones
                // too short or too slow to change qSwitch. apply() writes asynchronously, so the
                // gesture callback does not wait on storage.
                SharedPreferences Tdata = getSharedPreferences("TDATA", MODE_PRIVATE);
                SharedPreferences.Editor editor = Tdata.edit();
                editor.putInt("qSwitch", qSwitch);
                editor.apply();
            } catch (Exception e) {
                // do nothing.
            }
            // Always reports the fling as not consumed, whether or not it moved the selection.
            return false;
        }
    };
}
