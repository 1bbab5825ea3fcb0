package com.garratra.quiz4en1;

import android.view.View;

class QuizActivity$22
    implements View.OnClickListener
{
    final QuizActivity this$0;

    QuizActivity$22(QuizActivity activity)
    {
        super();
        this$0=activity;

    }

    /**
     * Each tap speaks the current txtBun through BgmPlayerS.
     */
    public void onClick(View view)
    {
        BgmPlayerS.speechText(this$0.txtBun);
    }

}
