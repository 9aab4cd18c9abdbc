/*
 * Static date helpers that parse and format strings, mostly with the fixed "yyyy-MM-dd" pattern,
 * and do simple calendar arithmetic. Each method builds its own SimpleDateFormat per call, so no
 * formatter state is shared between calls. On a parse failure the methods print the stack trace
 * and return a sentinel instead of throwing: null, "", 0 or false, depending on the method.
 */
package cn.com.zendanex.ecar.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /****
     * 切换字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static Date parse(String date, String format) {
        if (TextUtil.isEmpty(date))
            return null;
        // Any exception, including one from a malformed pattern, is caught here and turned into
        // null.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String format(Date date, String format) {
        if (date == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }


    public static String format(Date date) {
        if (date == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /***
     * 比较两个日期
     *
     * @param str1
     * @param str2
     * @return 日期2在日期1之前并返回1 日期2在日期1之后并返回-1 两个日期相等返回0
     */
    public static int compare_date(String str1, String str2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(str1);
            Date dt2 = df.parse(str2);
            // Returns 1 when the first date is later and -1 when it is earlier; a parse failure
            // falls through to the final 0, the same result as equal dates.
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return 0;
    }

    public static boolean isOutnumberNow(String str) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(str);
            // The parsed date is midnight of that day, so today's date is already before now and
            // returns false; only later days return true.
            if (date.after(new Date())) {
                System.out.println("超过了今天");
                return true;
            } else {
                System.out.println("没有超过今天");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }

    /***
     * 计算某个日期往后一年的方法
     *
     * @param cur_date
     * @return 返回一年后的日期，解析失败返回空字符串
     */
    public static String addOneYear(String cur_date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(cur_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar clamps the day when the target month is shorter, so a leap-day input
            // becomes the last day of February a year later.
            calendar.add(Calendar.YEAR, 1);
            return formatter.format(calendar.getTime());
        } catch (Exception exce) {
            exce.printStackTrace();
        }

        return "";
    }

    /***
     * 计算某个日期往后（当月最大天数 - time）天的方法
     *
     * @param cur_date
     * @return 返回计算后的日期，解析失败返回空字符串
     */
    public static String addmulMonth(String cur_date, int time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = formatter.parse(cur_date);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // This is the length of the input date's own month, so with time 0 a day in a 30-day
            // month moves 30 days ahead, and with time 1 it moves 29.
            int days = c.getActualMaximum(Calendar.DATE);
            c.add(Calendar.DAY_OF_MONTH, days - time);
            return formatter.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

}
