/*
 * Click handler that stops BgmPlayerS's media player and records 0 through MainActivity.saveBgm.
 * It gives ongakuBtn the color_bgmbtn2 background while ongakuBtn1 to ongakuBtn3 return to
 * color_bgmbtn, the same marking scheme the three track buttons use.
 */
package com.garratra.quiz4en1;

import android.view.View;

class QuizOngakuBtnListener
  implements View.OnClickListener
{
  final QuizActivity activity;

  QuizOngakuBtnListener(QuizActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    BgmPlayerS.mediaPlayer.stop();
    MainActivity.saveBgm(0);
    activity.ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
    activity.ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
    activity.ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
    activity.ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
  }
}
