package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn3Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizOnseiBtn3Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 13 and 11 give speed 1.4 and pitch 1.2. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    this$0.seekbar1.setProgress(13);
    this$0.seekbar2.setProgress(11);
    BgmPlayerS.oSpeed = 1.4F;
    BgmPlayerS.oPitch = 1.2F;
    QuizActivity.oSpeed = 1.4F;
    this$0.vSpeed = 13;
    QuizActivity.oPitch = 1.2F;
    this$0.vPitch = 11;
    SharedPreferences prefs = this$0.getSharedPreferences("DATA", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", this$0.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", this$0.vPitch);
    editor.apply();
  }
}
