/*
 * Rebuilds the activity's gDay string from the current local time, then reposts updateTimer1
 * through the static handler, so it keeps running until QuizActivity.onDestroy removes it.
 */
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
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Month and day are padded to two digits, the hour is not, and a full-width space
        // separates date and time: month 3, day 7, hour 9, minute 5 give 03/07 and 9:05.
        activity.gDay = (year + "/" + String.format("%02d", month) + "/" + String.format("%02d", day) + "　" + hour + ":" + String.format("%02d", minute));
        // Reposts updateTimer1 to run again after 5 ms, so gDay keeps being refreshed.
        QuizActivity.handler.removeCallbacks(QuizActivity.updateTimer1, 5);
        QuizActivity.handler.postDelayed(QuizActivity.updateTimer1, 5L);
    }
}
