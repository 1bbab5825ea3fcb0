package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizVoiceSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity this$0;

  QuizVoiceSwitchListener(QuizActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Checked sets rVol and lVol to 1.0, unchecked to 0.0. Only qVoice (1 or 0) is saved, not the
   * volumes themselves.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = this$0.getSharedPreferences("DATA", 0).edit();
    if (isChecked) {
      this$0.voice = 1;
      QuizActivity.rVol = 1.0F;
      QuizActivity.lVol = 1.0F;
    } else {
      this$0.voice = 0;
      QuizActivity.rVol = 0.0F;
      QuizActivity.lVol = 0.0F;
    }
    editor.putInt("qVoice", this$0.voice);
    editor.apply();
  }
}
