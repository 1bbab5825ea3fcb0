package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizBunSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity this$0;

  QuizBunSwitchListener(QuizActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Checked shows txtBun, txtHatu1 and txtHatu2 in the three question fields. Unchecked fills each
   * with three full-width spaces, not an empty string; qBun is then saved.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = this$0.getSharedPreferences("DATA", 0).edit();
    if (isChecked)
    {
      this$0.qBun = 1;
      this$0.questionText1.setText(this$0.txtBun);
      this$0.questionText2.setText(this$0.txtHatu1);
      this$0.questionText3.setText(this$0.txtHatu2);
    }
    else
    {
      this$0.qBun = 0;
      this$0.questionText1.setText("　　　");
      this$0.questionText2.setText("　　　");
      this$0.questionText3.setText("　　　");
    }
    editor.putInt("qBun", this$0.qBun);
    editor.apply();
  }
}
