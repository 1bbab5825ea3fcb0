/*
 * Click handler for the kiriOff button, which stands for kiriOn value 3, the default
 * QuizActivity.onCreate uses when nothing is saved. It copies the value to the activity, to
 * BgmPlayerS.kiriOn and to DATA, so the player's field changes at once without rereading
 * preferences.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

class QuizKiriOffListener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizKiriOffListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // kiriOn 3 highlights the kiriOff button, not a third kiriOn button; the value is saved under
    // qkiriOn.
    activity.kiriOn = 3;
    BgmPlayerS.kiriOn = activity.kiriOn;
    activity.kiriOn1.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    activity.kiriOn2.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    activity.kiriOff.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonon)));
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("qkiriOn", activity.kiriOn);
    editor.apply();
  }
}
