/*
 * Click handler for track 2. It starts the track through BgmPlayerS.start2, records 2 through
 * MainActivity.saveBgm, then passes BgmPlayerS.onProgressChanged 25 when the activity's yomi is 1
 * and 60 otherwise.
 */
package com.garratra.quiz4en1;

import android.view.View;

class QuizOngakuBtn2Listener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizOngakuBtn2Listener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    BgmPlayerS.start2(2);
    MainActivity.saveBgm(2);
      if (activity.yomi == 1) {
          BgmPlayerS.onProgressChanged(25);
      } else {
          BgmPlayerS.onProgressChanged(60);
      }
    // Only ongakuBtn2 gets color_bgmbtn2 and the other three get color_bgmbtn, so whichever button
    // was marked before is reset.
    activity.ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
    activity.ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
    activity.ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
    activity.ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
  }
}
