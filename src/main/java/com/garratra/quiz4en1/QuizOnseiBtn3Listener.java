/*
 * Preset that sets the bars to 13 and 11 with speed 1.4 and pitch 1.2. Each float is saved with
 * its bar position, so on the next QuizActivity.onCreate the bars return to 13 and 11 while the
 * speech values read back as 1.4 and 1.2.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn3Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizOnseiBtn3Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 13 and 11 give speed 1.4 and pitch 1.2. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    activity.seekbar1.setProgress(13);
    activity.seekbar2.setProgress(11);
    BgmPlayerS.oSpeed = 1.4F;
    BgmPlayerS.oPitch = 1.2F;
    QuizActivity.oSpeed = 1.4F;
    activity.vSpeed = 13;
    QuizActivity.oPitch = 1.2F;
    activity.vPitch = 11;
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", activity.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", activity.vPitch);
    editor.apply();
  }
}
