package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizOxSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity this$0;

  QuizOxSwitchListener(QuizActivity activity)
  {
    this$0 = activity;
  }

  /**
   * qOx mirrors the switch as 1 when checked and 0 otherwise, and is saved immediately on every
   * change.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = this$0.getSharedPreferences("DATA", 0).edit();
    if (isChecked) {
      this$0.qOx = 1;
    } else {
      this$0.qOx = 0;
    }
    editor.putInt("qOx", this$0.qOx);
    editor.apply();
  }
}
