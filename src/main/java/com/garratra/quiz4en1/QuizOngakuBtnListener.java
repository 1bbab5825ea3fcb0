package com.garratra.quiz4en1;

import android.view.View;

class QuizOngakuBtnListener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizOngakuBtnListener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // Stops mediaPlayer and saves 0 as the track choice. ongakuBtn is highlighted and the three
    // track buttons are reset.
    BgmPlayerS.mediaPlayer.stop();
    MainActivity.saveBgm(0);
    this$0.ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
    this$0.ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
    this$0.ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
    this$0.ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
  }
}
