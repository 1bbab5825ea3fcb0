/*
 * Switch listener that sets the activity's qYomi to 1 or 0 and calls BgmPlayerS.onProgressChanged
 * with 25 when checked and 60 when not. It then stores qYomi under "qYomi" in the private "DATA"
 * preferences.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizYomiSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity activity;

  QuizYomiSwitchListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
    if (isChecked)
    {
      activity.qYomi = 1;
      BgmPlayerS.onProgressChanged(25);
    }
    else
    {
      activity.qYomi = 0;
      BgmPlayerS.onProgressChanged(60);
    }
    // Written after either branch, so each toggle is saved, and apply() does not block the caller.
    editor.putInt("qYomi", activity.qYomi);
    editor.apply();
  }
}
