package com.garratra.quiz4en1;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Each tN handler selects one category: it stores its qSwitch value (t0=1 up to t4=5) under
 * "qSwitch" in the "TDATA" preferences and highlights only its own button.
 */
public class MainActivity extends AppCompatActivity {

    private Button t0Button;
    private Button t1Button;
    private Button t2Button;
    private Button t3Button;
    private Button t4Button;

    /**
     * Must be assigned before onClickOS can run, since it is shown without a check.
     */
    Dialog dialog;
    int qSwitch;
    /**
     * Reset to 0 whenever a category is chosen.
     */
    private int bPosition;

    public void onClickOS(View view) {
        dialog.show();
    }

    /**
     * The t0 button maps to qSwitch 1, so the stored value is one more than the button index.
     */
    public void allBtn(View view) {
        bPosition = 0;
        SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
        qSwitch = 1;
        editor.putInt("qSwitch", 1);
        // apply() writes to disk in the background, but the new value is already visible in memory
        // to later reads of these preferences.
        editor.apply();
        // Called only after the field and preference are set.
        sNum(qSwitch);

        // Exactly one button gets color_mmbtn2, so every handler must reset all five.
        t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }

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

}
