package com.garratra.quiz4en1;

import android.view.View;

class QuizSpeakListener
    implements View.OnClickListener
{
    final QuizActivity this$0;

    QuizSpeakListener(QuizActivity activity)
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
