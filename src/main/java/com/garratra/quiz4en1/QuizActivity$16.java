package com.garratra.quiz4en1;

import android.content.DialogInterface;

class QuizActivity$16
  implements DialogInterface.OnClickListener
{
  final QuizActivity this$0;

  QuizActivity$16(QuizActivity activity)
  {
    this$0 = activity;
  }
    /**
     * Empty body: pressing this dialog button changes no activity state.
     */
    public void onClick(DialogInterface dialogInterface, int i)
  {
  }
}
