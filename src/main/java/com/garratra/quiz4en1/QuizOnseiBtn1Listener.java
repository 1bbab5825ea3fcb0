package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn1Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizOnseiBtn1Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 3 and 8 give speed 0.4 and pitch 0.9. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    this$0.seekbar1.setProgress(3);
    this$0.seekbar2.setProgress(8);
    BgmPlayerS.oSpeed = 0.4F;
    BgmPlayerS.oPitch = 0.9F;
    QuizActivity.oSpeed = 0.4F;
    this$0.vSpeed = 3;
    QuizActivity.oPitch = 0.9F;
    this$0.vPitch = 8;
    SharedPreferences prefs = this$0.getSharedPreferences("DATA", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", this$0.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", this$0.vPitch);
    editor.apply();
  }
}
