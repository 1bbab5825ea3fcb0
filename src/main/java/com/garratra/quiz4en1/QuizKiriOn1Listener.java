package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

class QuizKiriOn1Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizKiriOn1Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // kiriOn 1: only kiriOn1 is highlighted with color_hatuonon, and the value is saved under
    // qkiriOn.
    this$0.kiriOn = 1;
    BgmPlayerS.kiriOn = this$0.kiriOn;
    this$0.kiriOn1.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonon)));
    this$0.kiriOn2.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonoff)));
    this$0.kiriOff.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonoff)));
    SharedPreferences prefs = this$0.getSharedPreferences("DATA", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("qkiriOn", this$0.kiriOn);
    editor.apply();
  }
}
