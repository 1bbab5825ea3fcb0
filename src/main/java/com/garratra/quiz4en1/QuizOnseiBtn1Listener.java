/*
 * Preset button that moves the speed and pitch bars to 3 and 8 and writes speed 0.4 and pitch 0.9
 * to BgmPlayerS, QuizActivity and DATA. The bars' listeners are attached, so setProgress also
 * calls their onProgressChanged when the position changes; for pitch, position 8 gives the same
 * 0.9 set here.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class QuizOnseiBtn1Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizOnseiBtn1Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Preset: bar positions 3 and 8 give speed 0.4 and pitch 0.9. Floats are set and saved here
    // because setProgress never fires onStopTrackingTouch.
    activity.seekbar1.setProgress(3);
    activity.seekbar2.setProgress(8);
    BgmPlayerS.oSpeed = 0.4F;
    BgmPlayerS.oPitch = 0.9F;
    QuizActivity.oSpeed = 0.4F;
    activity.vSpeed = 3;
    QuizActivity.oPitch = 0.9F;
    activity.vPitch = 8;
    SharedPreferences prefs = activity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("qoSpeed", QuizActivity.oSpeed);
    editor.putInt("qvSpeed", activity.vSpeed);
    editor.putFloat("qoPitch", QuizActivity.oPitch);
    editor.putInt("qvPitch", activity.vPitch);
    editor.apply();
  }
}
