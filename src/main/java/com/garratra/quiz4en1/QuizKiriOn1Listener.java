/*
 * Click handler for kiriOn choice 1: writes 1 to the activity, to BgmPlayerS.kiriOn and to DATA.
 * The three kiri buttons act as one choice group because each handler repaints all three, clearing
 * the highlight of the previous choice.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

class QuizKiriOn1Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizKiriOn1Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // kiriOn 1: only kiriOn1 is highlighted with color_hatuonon, and the value is saved under
    // qkiriOn.
    activity.kiriOn = 1;
    BgmPlayerS.kiriOn = activity.kiriOn;
    activity.kiriOn1.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonon)));
    activity.kiriOn2.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    activity.kiriOff.setBackgroundColor(Color.parseColor(activity.getResources().getString(R.string.color_hatuonoff)));
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("qkiriOn", activity.kiriOn);
    editor.apply();
  }
}
