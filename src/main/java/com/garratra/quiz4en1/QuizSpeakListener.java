/*
 * Click handler that passes the activity's txtBun to BgmPlayerS.speechText, reading the field at
 * each click, so it speaks the current text.
 */
package com.garratra.quiz4en1;

import android.view.View;

class QuizSpeakListener
    implements View.OnClickListener
{
    final QuizActivity activity;

    QuizSpeakListener(QuizActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        BgmPlayerS.speechText(activity.txtBun);
    }

}
