/*
 * Preset that puts speed and pitch back to 1.0 at bar positions 9, the same values
 * QuizActivity.onCreate uses as defaults. It saves under the keys the seek bar listeners write on
 * release, so a preset and a later drag overwrite each other's values.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn2Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizOnseiBtn2Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 9 and 9 give speed and pitch 1.0. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    activity.seekbar1.setProgress(9);
    activity.seekbar2.setProgress(9);
    BgmPlayerS.oSpeed = 1.0F;
    BgmPlayerS.oPitch = 1.0F;
    QuizActivity.oSpeed = 1.0F;
    activity.vSpeed = 9;
    QuizActivity.oPitch = 1.0F;
    activity.vPitch = 9;
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", activity.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", activity.vPitch);
    editor.apply();
  }
}
