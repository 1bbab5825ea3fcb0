/*
 * Turns a 20-step seek bar into a speech speed held in two static fields, BgmPlayerS.oSpeed and
 * QuizActivity.oSpeed, and keeps the raw bar position in the activity's vSpeed. Every move updates
 * these values at once. Nothing is saved until a touch ends: onStopTrackingTouch then writes the
 * float under "qoSpeed" and the position under "qvSpeed" in the "DATA" preferences. A setProgress
 * call made in code runs onProgressChanged but not onStopTrackingTouch, so such a change updates
 * the fields without being persisted here.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class QuizSpeedBarListener implements SeekBar.OnSeekBarChangeListener {
    final QuizActivity activity;

    /**
     * Nothing is needed when a drag begins, because the fields already change on every progress
     * step.
     */
    public void onStartTrackingTouch(SeekBar seek)
    {

    }

    QuizSpeedBarListener(QuizActivity activity)
    {
        this.activity = activity;

    }


    // Seek bar positions 0..19 map to speech speeds 0.1..2.0
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser)
    {
        // Stored before the switch, so the position is kept even when progress lands in the
        // default case.
        activity.vSpeed = progress;
        // Each step is (progress + 1) / 10, so progress 4 gives 0.5 and progress 19 gives 2.0.
        // Both static fields always receive the same value, so the player side and the activity
        // agree.
        switch (progress)
        {
            // Any position outside 0..19 falls back to 1, the same value as position 9, so a bar
            // with a larger maximum cannot push the speed past 2.0.
            default:
                BgmPlayerS.oSpeed = 1F;
                QuizActivity.oSpeed = 1F;
                break;

            case 0:
                BgmPlayerS.oSpeed = 0.1F;
                QuizActivity.oSpeed= 0.1F;
                break;

            case 1:
                BgmPlayerS.oSpeed = 0.2F;
                QuizActivity.oSpeed = 0.2F;
                break;

            case 2:
                BgmPlayerS.oSpeed = 0.3F;
                QuizActivity.oSpeed = 0.3F;
                break;

            case 3:
                BgmPlayerS.oSpeed = 0.4F;
                QuizActivity.oSpeed = 0.4F;
                break;

            case 4:
                BgmPlayerS.oSpeed = 0.5F;
                QuizActivity.oSpeed = 0.5F;
                break;

            case 5:
                BgmPlayerS.oSpeed = 0.6F;
                QuizActivity.oSpeed = 0.6F;
                break;

            case 6:
                BgmPlayerS.oSpeed = 0.7F;
                QuizActivity.oSpeed = 0.7F;
                break;

            case 7:
                BgmPlayerS.oSpeed = 0.8F;
                QuizActivity.oSpeed = 0.8F;
                break;

            case 8:
                BgmPlayerS.oSpeed = 0.9F;
                QuizActivity.oSpeed = 0.9F;
                break;

            case 9:
                BgmPlayerS.oSpeed = 1.0F;
                QuizActivity.oSpeed = 1.0F;
                break;

            case 10:
                BgmPlayerS.oSpeed = 1.1F;
                QuizActivity.oSpeed = 1.1F;
                break;

            case 11:
                BgmPlayerS.oSpeed = 1.2F;
                QuizActivity.oSpeed = 1.2F;
                break;

            case 12:
                BgmPlayerS.oSpeed = 1.3F;
                QuizActivity.oSpeed = 1.3F;
                break;

            case 13:
                BgmPlayerS.oSpeed = 1.4F;
                QuizActivity.oSpeed = 1.4F;
                break;

            case 14:
                BgmPlayerS.oSpeed = 1.5F;
                QuizActivity.oSpeed = 1.5F;
                break;

            case 15:
                BgmPlayerS.oSpeed = 1.6F;
                QuizActivity.oSpeed = 1.6F;
                break;

            case 16:
                BgmPlayerS.oSpeed = 1.7F;
                QuizActivity.oSpeed = 1.7F;
                break;

            case 17:
                BgmPlayerS.oSpeed = 1.8F;
                QuizActivity.oSpeed = 1.8F;
                break;

            case 18:
                BgmPlayerS.oSpeed = 1.9F;
                QuizActivity.oSpeed = 1.9F;
                break;

            case 19:
                BgmPlayerS.oSpeed = 2.0F;
                QuizActivity.oSpeed = 2.0F;
                break;

        }

    }

    public void onStopTrackingTouch(SeekBar seek)
    {
        // Only QuizActivity.oSpeed is written, which is enough because it always equals
        // BgmPlayerS.oSpeed after onProgressChanged. The float and the bar index go under separate
        // keys, so each can be read back without converting from the other.
        SharedPreferences dataStore = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataStore.edit();
        editor.putFloat("qoSpeed", QuizActivity.oSpeed);
        editor.putInt("qvSpeed", activity.vSpeed);
        editor.apply();

    }
}
