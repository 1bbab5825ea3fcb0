package com.garratra.quiz4en1;

import android.content.DialogInterface;

class QuizDialogCloseListener
  implements DialogInterface.OnClickListener
{
  final QuizActivity this$0;

  QuizDialogCloseListener(QuizActivity activity)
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
