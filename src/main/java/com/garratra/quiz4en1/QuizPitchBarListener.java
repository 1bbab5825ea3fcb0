/*
 * Turns a 20-step seek bar into a speech pitch held in two static fields, BgmPlayerS.oPitch and
 * QuizActivity.oPitch, and keeps the raw bar position in the activity's vPitch. Every move updates
 * these values at once. Nothing is saved until a touch ends: onStopTrackingTouch then writes the
 * float under "qoPitch" and the position under "qvPitch" in the "DATA" preferences. A setProgress
 * call made in code runs onProgressChanged but not onStopTrackingTouch, so such a change updates
 * the fields without being persisted here.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class QuizPitchBarListener
    implements SeekBar.OnSeekBarChangeListener
{
    final QuizActivity activity;

    QuizPitchBarListener(QuizActivity activity)
    {
        this.activity = activity;
    }

    // Seek bar positions 0..19 map to speech pitches 0.1..2.0
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser)
    {
        // Stored before the switch, so the position is kept even when progress lands in the
        // default case.
        activity.vPitch = progress;
        // Each step is (progress + 1) / 10, so progress 0 gives 0.1 and progress 14 gives 1.5.
        // Both static fields always receive the same value, so the player side and the activity
        // agree.
        switch (progress)
        {
            // Any position outside 0..19 falls back to 1.0, the same value as position 9, so a bar
            // with a larger maximum cannot push the pitch past 2.0.
            default:
                BgmPlayerS.oPitch = 1.0F;
                QuizActivity.oPitch = 1.0F;
                break;

            case 0:
                BgmPlayerS.oPitch = 0.1F;
                QuizActivity.oPitch = 0.1F;
                break;

            case 1:
                BgmPlayerS.oPitch = 0.2F;
                QuizActivity.oPitch = 0.2F;
                break;

            case 2:
                BgmPlayerS.oPitch = 0.3F;
                QuizActivity.oPitch = 0.3F;
                break;

            case 3:
                BgmPlayerS.oPitch = 0.4F;
                QuizActivity.oPitch = 0.4F;
                break;

            case 4:
                BgmPlayerS.oPitch = 0.5F;
                QuizActivity.oPitch = 0.5F;
                break;

            case 5:
                BgmPlayerS.oPitch = 0.6F;
                QuizActivity.oPitch = 0.6F;
                break;

            case 6:
                BgmPlayerS.oPitch = 0.7F;
                QuizActivity.oPitch = 0.7F;
                break;

            case 7:
                BgmPlayerS.oPitch = 0.8F;
                QuizActivity.oPitch = 0.8F;
                break;

            case 8:
                BgmPlayerS.oPitch = 0.9F;
                QuizActivity.oPitch = 0.9F;
                break;

            case 9:
                BgmPlayerS.oPitch = 1.0F;
                QuizActivity.oPitch = 1.0F;
                break;

            case 10:
                BgmPlayerS.oPitch = 1.1F;
                QuizActivity.oPitch = 1.1F;
                break;

            case 11:
                BgmPlayerS.oPitch = 1.2F;
                QuizActivity.oPitch = 1.2F;
                break;

            case 12:
                BgmPlayerS.oPitch = 1.3F;
                QuizActivity.oPitch = 1.3F;
                break;

            case 13:
                BgmPlayerS.oPitch = 1.4F;
                QuizActivity.oPitch = 1.4F;
                break;

            case 14:
                BgmPlayerS.oPitch = 1.5F;
                QuizActivity.oPitch = 1.5F;
                break;

            case 15:
                BgmPlayerS.oPitch = 1.6F;
                QuizActivity.oPitch = 1.6F;
                break;

            case 16:
                BgmPlayerS.oPitch = 1.7F;
                QuizActivity.oPitch = 1.7F;
                break;

            case 17:
                BgmPlayerS.oPitch = 1.8F;
                QuizActivity.oPitch = 1.8F;
                break;

            case 18:
                BgmPlayerS.oPitch = 1.9F;
                QuizActivity.oPitch = 1.9F;
                break;

            case 19:
                BgmPlayerS.oPitch = 2.0F;
                QuizActivity.oPitch = 2.0F;
                break;
        }
    }

    /**
     * Nothing is needed when a drag begins, because the fields already change on every progress
     * step.
     */
    public void onStartTrackingTouch(SeekBar seek)
    {

    }

    public void onStopTrackingTouch(SeekBar seek)
    {
        // Only QuizActivity.oPitch is written, which is safe because it always equals
        // BgmPlayerS.oPitch after onProgressChanged. The float and the bar index go under separate
        // keys, so each can be read back without converting from the other.
        SharedPreferences dataStore = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataStore.edit();
        editor.putFloat("qoPitch", QuizActivity.oPitch);
        editor.putInt("qvPitch", activity.vPitch);
        editor.apply();
    }

}
