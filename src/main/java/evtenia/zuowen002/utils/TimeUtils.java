/*
 * Turns a duration in milliseconds into clock text. It adds the duration to a cleared Calendar and
 * formats the resulting Date, so the duration's hours, minutes and seconds show up as the time of
 * day.
 */
package evtenia.zuowen002.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static CharSequence formatLong(long time) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        //根据毫秒值生成日期
        cal.add(Calendar.MILLISECOND, (int) time);
        Date date = cal.getTime();
        long totalSeconds = time / 1000;//获取总的秒数
        long totalMinutes = totalSeconds / 60;//总的分钟数
        int totalHours = (int) (totalMinutes / 60);//总的小时数
        // The hour field is used only when there is at least one whole hour. For example, 3 725
        // 000 ms is 3725 s, which is 62 min and 1 h, giving "01:02:05". 125 000 ms has 0 h and
        // gives "02:05".
        CharSequence pattern = totalHours > 0 ? "kk:mm:ss" : "mm:ss";
        return DateFormat.format(pattern, date);
    }

    public static CharSequence formatInt(int time) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        //根据毫秒值生成日期
        cal.add(Calendar.MILLISECOND, time);
        Date date = cal.getTime();
        int totalSeconds = time / 1000;//获取总的秒数
        int totalMinutes = totalSeconds / 60;//总的分钟数
        int totalHours = totalMinutes / 60;//总的小时数
        CharSequence pattern = totalHours > 0 ? "kk:mm:ss" : "mm:ss";
        return DateFormat.format(pattern, date);
    }
}
