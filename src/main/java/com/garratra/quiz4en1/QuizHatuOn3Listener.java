package com.garratra.quiz4en1;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

class QuizHatuOn3Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizHatuOn3Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // hatuOn 3: only hatuOn3 gets color_hatuonon. Color.parseColor throws IllegalArgumentException
    // if a color string resource is not a valid color.
    this$0.hatuOn = 3;
    this$0.hatuOn1.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonoff)));
    this$0.hatuOn2.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonoff)));
    this$0.hatuOn3.setBackgroundColor(Color.parseColor(this$0.getResources().getString(R.string.color_hatuonon)));
    SharedPreferences prefs = this$0.getSharedPreferences("DATA", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("qhatuOn", this$0.hatuOn);
    editor.apply();
  }
}
