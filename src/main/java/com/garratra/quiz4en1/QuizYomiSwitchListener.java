package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class QuizYomiSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final QuizActivity this$0;

  QuizYomiSwitchListener(QuizActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Sets qYomi to 1 or 0 and passes 25 or 60 to BgmPlayerS.onProgressChanged, the same pair the
   * track buttons choose between.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    SharedPreferences.Editor editor = this$0.getSharedPreferences("DATA", 0).edit();
    if (isChecked)
    {
      this$0.qYomi = 1;
      BgmPlayerS.onProgressChanged(25);
    }
    else
    {
      this$0.qYomi = 0;
      BgmPlayerS.onProgressChanged(60);
    }
    editor.putInt("qYomi", this$0.qYomi);
    editor.apply();
  }
}
