package com.garratra.quiz4en1;

import android.view.View;

class QuizOngakuBtn1Listener
  implements View.OnClickListener
{
  final QuizActivity this$0;

  QuizOngakuBtn1Listener(QuizActivity activity)
  {
    this$0 = activity;
  }

  public void onClick(View view)
  {
    // Selects and saves track 1, then passes 25 to BgmPlayerS.onProgressChanged when yomi is 1,
    // otherwise 60.
    BgmPlayerS.start2(1);
    MainActivity.saveBgm(1);
      if (this$0.yomi == 1) {
          BgmPlayerS.onProgressChanged(25);
      } else {
          BgmPlayerS.onProgressChanged(60);
      }
    // Only ongakuBtn1 gets color_bgmbtn2, and the other three buttons are reset.
    this$0.ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
    this$0.ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
    this$0.ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
    this$0.ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
  }
}
