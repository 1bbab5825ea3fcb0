/*
 * Turns spoken answers on or off: the switch state sets the static rVol and lVol shared through
 * QuizActivity, and stores voice as 1 or 0 under qVoice in the DATA preferences.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizVoiceSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity activity;

  QuizVoiceSwitchListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Checked sets rVol and lVol to 1.0, unchecked to 0.0. Only qVoice (1 or 0) is saved, not the
   * volumes themselves.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
    if (isChecked) {
      activity.voice = 1;
      QuizActivity.rVol = 1.0F;
      QuizActivity.lVol = 1.0F;
    } else {
      activity.voice = 0;
      QuizActivity.rVol = 0.0F;
      QuizActivity.lVol = 0.0F;
    }
    // apply writes in the background, so a read straight after sees the new value in memory while
    // the file may lag behind.
    editor.putInt("qVoice", activity.voice);
    editor.apply();
  }
}
