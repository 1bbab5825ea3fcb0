/*
 * Switch listener that mirrors the checked state into the activity's qOx as 1 or 0. It stores that
 * value under "qOx" in the private "DATA" preferences with apply(), which does not wait for the
 * disk write.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizOxSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity activity;

  QuizOxSwitchListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
    if (isChecked) {
      activity.qOx = 1;
    } else {
      activity.qOx = 0;
    }
    editor.putInt("qOx", activity.qOx);
    editor.apply();
  }
}
