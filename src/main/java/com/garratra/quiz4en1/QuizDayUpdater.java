package com.garratra.quiz4en1;

import java.util.Calendar;
import java.util.TimeZone;

class QuizDayUpdater
  implements Runnable
{
    final QuizActivity activity;

    QuizDayUpdater(QuizActivity activity)
    {
        this.activity = activity;
    }

    public void run() {
        Calendar calendar = Calendar.getInstance();
        String[] weekdays = { "日曜日", "月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日" };
        calendar.setTimeZone(TimeZone.getDefault());
        int year = calendar.get(1);
        // Field 2 is Calendar.MONTH, which is zero-based, hence the +1. Fields 1, 5, 11 and 12 are
        // YEAR, DAY_OF_MONTH, HOUR_OF_DAY and MINUTE.
        int month = 1 + calendar.get(2);
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        calendar.get(7);
        activity.gDay = (year + "/" + String.format("%02d", Integer.valueOf(month)) + "/" + String.format("%02d", Integer.valueOf(day)) + "　" + hour + ":" + String.format("%02d", Integer.valueOf(minute)));
        // Reposts updateTimer1 to run again after 5 ms, so gDay keeps being refreshed.
        QuizActivity.handler.removeCallbacks(QuizActivity.updateTimer1, Integer.valueOf(5));
        QuizActivity.handler.postDelayed(QuizActivity.updateTimer1, 5L);
    }
}
