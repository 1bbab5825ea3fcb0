package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn2Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizOnseiBtn2Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 9 and 9 give speed and pitch 1.0. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    this$0.seekbar1.setProgress(9);
    this$0.seekbar2.setProgress(9);
    BgmPlayerS.oSpeed = 1.0F;
    BgmPlayerS.oPitch = 1.0F;
    QuizActivity.oSpeed = 1.0F;
    this$0.vSpeed = 9;
    QuizActivity.oPitch = 1.0F;
    this$0.vPitch = 9;
    SharedPreferences prefs = this$0.getSharedPreferences("DATA", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", this$0.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", this$0.vPitch);
    editor.apply();
  }
}
