/*
 * Keeps the question text in step with a switch. When checked, the three question views show the
 * activity's txtBun, txtHatu1 and txtHatu2. When unchecked, each view gets three full-width
 * spaces. The choice is stored as 1 or 0 under "qBun" in the private "DATA" preferences.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizBunSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity activity;

  QuizBunSwitchListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
    if (isChecked)
    {
      activity.qBun = 1;
      activity.questionText1.setText(activity.txtBun);
      activity.questionText2.setText(activity.txtHatu1);
      activity.questionText3.setText(activity.txtHatu2);
    }
    else
    {
      activity.qBun = 0;
      activity.questionText1.setText("　　　");
      activity.questionText2.setText("　　　");
      activity.questionText3.setText("　　　");
    }
    // Written after either branch, so each toggle is saved, and apply() queues the disk write
    // without blocking the caller.
    editor.putInt("qBun", activity.qBun);
    editor.apply();
  }
}
