/*
 * Click handler for the second hatuOn button: sets hatuOn to 2 in the activity and under qhatuOn
 * in DATA. Repainting all three buttons, not just this one, clears the highlight left by whichever
 * button was chosen before, so the three act as one choice group.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

class QuizHatuOn2Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizHatuOn2Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // hatuOn 2: only hatuOn2 gets color_hatuonon. Color.parseColor throws IllegalArgumentException
    // if a color string resource is not a valid color.
    activity.hatuOn = 2;
    activity.hatuOn1.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    activity.hatuOn2.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonon)));
    activity.hatuOn3.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("qhatuOn", activity.hatuOn);
    editor.apply();
  }
}
