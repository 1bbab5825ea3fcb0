/*
 * A dialog click handler that holds the quiz activity, but its onClick is empty, so a click runs
 * no code here.
 */
package com.garratra.quiz4en1;

import android.content.DialogInterface;

class QuizDialogCloseListener
  implements DialogInterface.OnClickListener
{
  final QuizActivity activity;

  QuizDialogCloseListener(QuizActivity activity)
  {
    this.activity = activity;
  }
    public void onClick(DialogInterface dialogInterface, int which)
  {
  }
}
