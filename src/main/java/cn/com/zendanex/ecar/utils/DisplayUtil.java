/*
 * Static UI and string helpers: app version lookup, soft keyboard control, URL query building,
 * regex input validation, time-string conversion, span styling and text width measurement. Most
 * methods are independent and stateless. The exception is isFastDoubleClick, whose static
 * lastClickTime is shared by every caller in the process. setCurTime and getCurTime convert
 * between "HH:mm:ss" and milliseconds in opposite directions, and getStringWidth builds on
 * getCharWidth.
 */
package cn.com.zendanex.ecar.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class DisplayUtil {

    /**
     * 获取版本号名称
     *
     * @param context 上下文
     * @return
     */
    public static String getVersionName(Context context) {

        // Returns "" for a null context or when the package manager cannot find this package, so
        // callers get "" rather than an exception.
        if (context == null)
            return "";
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Matches one character outside ASCII letters, digits and the listed symbols, so a find() hit
     * means the text contains a character not in that set.
     */
    public static final Pattern ILLEGAL_CHAR_PATTERN = Pattern.compile("[^A-Za-z0-9\\@\\#\\$\\%\\&\\*\\(\\)\\-\\+\\_\\;\\:\\?\\.\\,\\!]");

    /****
     * 输入键盘的关闭软键盘
     * @param editText
     */
    public static void closeKeyboard(EditText editText, Context context) {
        final InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * 关闭软键盘
     *
     * @param ev
     */
    public static void closeSoftKeyboard(EditText ev, Context context) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard only when isActive() reports true; closeKeyboard above hides it
        // unconditionally.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
        }
    }
    /**
     * 打开软键盘
     *
     * @param ev      输入框
     * @param context 上下文
     */
    public static void showSoftKeyboard(EditText ev, Context context) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // showSoftInput is called only when isActive() reports false; otherwise the method does
        // nothing.
        if (!imm.isActive()) {
            imm.showSoftInput(ev, 0);
        }
    }

    /**
     * url根据键值对拼接参数
     *
     * @param urlPath url
     * @param params  键值对参数
     * @return
     */
    public static String setUrlParams(String urlPath, HashMap<String, String> params) {
        // Each entry is appended as key=value followed by '&', with values as-is and not
        // URL-encoded, and the last '&' is then removed. For example, "/a" with {k=v} gives
        // "/a?k=v". A null or empty map returns urlPath unchanged, and parameter order follows map
        // iteration.
        StringBuffer dataparams = new StringBuffer(urlPath);
        if (params != null && !params.isEmpty()) {
            dataparams.append("?");
            for (Map.Entry<String, String> para : params.entrySet()) {
                dataparams.append(para.getKey())
                        .append("=")
                        .append(para.getValue())
                        .append("&");
            }

            dataparams = dataparams.deleteCharAt(dataparams.length() - 1);
        }

        return dataparams.toString();
    }

    /**
     * Same output as the HashMap overload; calls with a HashMap argument bind to that overload
     * instead.
     */
    public static String setUrlParams(String urlPath, Map<String, String> params) {
        StringBuffer dataparams = new StringBuffer(urlPath);
        if (params != null && !params.isEmpty()) {
            dataparams.append("?");
            for (Map.Entry<String, String> para : params.entrySet()) {
                dataparams.append(para.getKey())
                        .append("=")
                        .append(para.getValue())
                        .append("&");
            }

            dataparams = dataparams.deleteCharAt(dataparams.length() - 1);
        }

        return dataparams.toString();
    }


    /**
     * Timestamp of the last click accepted by isFastDoubleClick, shared by all callers. It starts
     * at 0, so the first call is always accepted.
     */
    private static long lastClickTime;

    /**
     * 是否连续操作
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks do not update lastClickTime, so the 1500 ms window is measured from the
        // last accepted click. If a click is accepted at 0, a call at 1000 returns true, and a
        // call at 1600 returns false and becomes the new reference.
        if (timeD < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean checkLoginName(String loginName) {
        // String.matches requires the whole string to match, so this accepts only 3 to 20 ASCII
        // letters or digits.
        String reg = "[A-Za-z0-9]{3,20}";
        if (loginName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkPhoneNum(String phoneNum) {
        String reg = "^1\\d{10}$";
        if (phoneNum.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkPassword(String password) {
        // The two lookaheads reject strings made only of digits or only of letters. Of strings
        // with 6 to 20 letters and digits, "abc123" passes while "123456" and "abcdef" fail.
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        if (password.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterChar(String enterName) {
        String reg = "[A-Za-z0-9]{3,20}";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterEng(String enterName) {
        // Requires one or more ASCII letters or digits; the empty string fails.
        String reg = "[A-Za-z0-9]+$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterNumEng(String enterName) {

        String reg = "[A-Za-z0-9]{17}$";
        // Requires exactly 17 ASCII letters or digits; the length test only short-circuits strings
        // that are too short, and the regex rejects longer ones.
        if (enterName.length() < 17) {
            return false;
        } else if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterCondition(String enterName) {
        String reg = "[a-zA-Z0-9]+$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterLimitDigit(String enterName) {
        // Accepts 2 to 16 characters drawn from two CJK ideograph ranges plus \w, which in Java
        // without flags means ASCII letters, digits and underscore.
        String reg = "^[\u4e00-\u9fa5\uf900-\ufa2d\\w]{2,16}$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterLetter(String enterName) {
        String reg = "^[a-zA-Z\u4e00-\u9fa5]+$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterLetter20(String enterName) {
        String reg = "^[a-zA-Z\u4e00-\u9fa5]{2,20}$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkEnterLetterNum(String enterName) {
        String reg = "^[a-zA-Z0-9\u4e00-\u9fa5]+$";
        if (enterName.matches(reg)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkBankCardNumber(String bankCardNumber) {
        // Returns true when the length is outside 8 to 20, for example 7 or 21 characters; lengths
        // 8 through 20 return false.
        if (bankCardNumber.length() < 8 || bankCardNumber.length() > 20)
            return true;
        return false;
    }

    /**
     * 校验数字
     *
     * @param code
     * @return
     */
    public static boolean checkNumber(String code) {
        // The * quantifier lets the empty string pass as well as any run of ASCII digits; isNumber
        // below gives the same results.
        String m = "^[0-9]*$";
        if (code.matches(m)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNumber(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static String getSidFlag() {
        Date date = new Date();
        // Returns the current time to the millisecond as 17 digits; two calls within the same
        // millisecond return the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(date);
    }

    /**
     * check the distinct datas
     *
     * @param datas
     * @return
     */
    public static boolean isUnique(Collection<? extends Object> datas) {
        // HashSet keeps one element per equals/hashCode group, so the sizes match only when there
        // are no duplicates; an empty collection returns true.
        Set<Object> distinctDatas = new HashSet<Object>(datas);
        return datas.size() == distinctDatas.size();
    }

    /**
     * 去掉字符串前面的空格
     *
     * @param code
     * @return
     */
    public static String removeSpace(String code) {
        // Only the space character is stripped; a tab or other whitespace stops the scan. A string
        // of only spaces never reaches a non-space, so "  ab" becomes "ab" but "   " stays "   ".
        for (int i = 0; i < code.length(); i++) {
            if (code.charAt(i) != ' ') {
                code = code.substring(i, code.length());
                break;
            }
        }
        return code;
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param date1 开始日期(yyyyMMdd)
     * @param date2 结束日期(yyyyMMdd)
     * @return 两个日期相差的天数
     */
    public static int getDateSpanDays(String date1, String date2) {
        int days = 0;

        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault());
        Date date;
        try {
            date = myFormatter.parse(date1);
            Date mydate = myFormatter.parse(date2);
            // Integer division truncates toward zero, giving whole days from date1 to date2,
            // negative when date2 is earlier; for example, the first to the eleventh of a month
            // gives 10. A parse failure leaves days at 0.
            long day = (mydate.getTime() - date.getTime()) / 1000 / 60 / 60 / 24;
            days = (int) (day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * 获取系统当前年份
     *
     * @return
     */
    public static String getSysYear() {
        Calendar c = Calendar.getInstance();
        return String.valueOf(c.get(Calendar.YEAR));
    }

    /**
     * 获取系统当前的时间和输入时间的跨度（年）
     *
     * @param inputValue
     * @return
     */
    public static String getSpanYear(String inputValue) {
        // Whole-year difference between the current year and inputValue; a non-numeric input
        // throws NumberFormatException.
        Integer year = (Integer.valueOf(getSysYear()) - Integer.valueOf(inputValue));
        return String.valueOf(year);
    }

    /**
     * 根据文本的内容计算显示在界面的长度
     *
     * @param context
     * @param content
     * @return
     */
    public static float getTextViewLength(Context context, String content) {
        // A throwaway TextView supplies its default paint, so the width is in pixels at that
        // default text size, not at the size of any on-screen view.
        TextView textView = new TextView(context);
        TextPaint paint = textView.getPaint();
        float length = paint.measureText(content);// 取得文本的长度
        return length;
    }

    /**
     * 根据VALUE获取KEY值
     *
     * @param map
     * @param value
     * @return
     */
    public static String getKey(HashMap<String, Object> map, String value) {
        String key = "";
        // Linear scan that returns the first key whose value equals value, or "" when none does.
        // With duplicate values, the key returned depends on HashMap order, and a null value in
        // the map throws NullPointerException.
        for (String mapKey : map.keySet()) {
            if (map.get(mapKey).equals(value)) {
                key = mapKey;
                break;
            }
        }
        return key;
    }

    public static long setCurTime(String timeString) {
        long time = 0;
        // Empty input or input without a colon returns 0. Otherwise exactly hours:minutes:seconds
        // is expected, and fewer than three parts throws ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(timeString) || !timeString.contains(":")) {
            return 0;
        }
        String[] strtime = timeString.split(":");
        // For example, "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms.
        time += Integer.parseInt(strtime[0]) * 60 * 60 * 1000;
        time += Integer.parseInt(strtime[1]) * 60 * 1000;
        time += Integer.parseInt(strtime[2]) * 1000;
        return time;
    }

    public static String getCurTime(long ms) {
        Long ss = 1000L;
        Long mi = ss * 60;
        Long dd = mi * 60 * 24;
        // Hours, minutes and seconds are remainders after removing whole days, and the days are
        // then folded back into hours, so the output never shows days. For example, 3723000 ms
        // gives "01:02:03" and 90000000 ms gives "25:00:00".
        Long day = ms / dd;
        Long hour = ms / (mi * 60) - day * 24;
        Long minute = ms / mi - day * 24 * 60 - hour * 60;
        Long second = ms / ss - day * 24 * 60 * 60 - hour * 60 * 60
                - minute * 60;
        if (day > 0) {
            hour = hour + day * 24;
        }
        DecimalFormat format = new DecimalFormat("00");
        return format.format(hour) + ":" + format.format(minute) + ":"
                + format.format(second);

    }

    public static boolean isBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // 以最后一个匹配的进程状态为准
        boolean background = false;
        // A matching process with any importance other than IMPORTANCE_FOREGROUND, a visible one
        // included, counts as background; if no process matches, false is returned.
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    background = true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    background = false;
                }
            }
        }
        return background;

    }


    /**
     * 判断整百数
     *
     * @param value
     * @return
     */
    public static boolean isHundredthValue(int value) {
        // Accepts positive multiples of 100 only: 300 is true, while 0, 250 and -100 are false.
        if (value % 100 == 0 && value >= 100) {
            return true;
        } else {
            return false;
        }

    }

    public static String toUtf8(String str) {
        String result = null;
        try {
            // Encodes to UTF-8 bytes and decodes them with the same charset; null is returned only
            // if UTF-8 is reported as unsupported.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置部分内容大小
     * start 包含
     * end 不包含
     */
    public static void setTextViewSize(Context context, TextView item, String content, float size, int start, int end) {
        SpannableString spannableString = new SpannableString(content);
        // RelativeSizeSpan scales the covered text relative to the view's text size, so 1.5 makes
        // characters start through end-1 one and a half times larger.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(spannableString);
    }

    /**
     * 设置部分内容颜色
     * start 包含
     * end 不包含
     */
    public static void setTextViewColor(Context context, TextView item, int id, String content, int start, int end) {
        // A start of -1, as String.indexOf returns for no match, leaves the TextView's current
        // text untouched instead of throwing from setSpan.
        if (start == -1) {
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        // ForegroundColorSpan takes a resolved color value, so id must be a color int rather than
        // a resource id.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(id);
        stringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(stringBuilder);
    }


    /**
     * 设置TextView 空则隐藏 有则显示值
     */
    public static void setTextVisOrGone(TextView textView, String val) {
        if (TextUtils.isEmpty(val)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(val);
        }
    }

    /**
     * URLGETPath
     *
     * @param baseUrl
     * @param method
     * @param data
     */
    public static void URLGETPath(String baseUrl, String method, Map<String, String> data) {
        StringBuilder allUrl = new StringBuilder();
        allUrl.append("?");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // This method only logs. Each entry is prefixed with '&', so the logged query begins
            // "?&", for example "?&a=1&b=2".
            allUrl.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        LogUtil.i(baseUrl + "--->" + method + allUrl.toString());
    }

    /**
     * set double or int
     */
    public static String setDoubleOrInt(float val) {
        int newVal = (int) val;
        // The cast truncates toward zero, so whole values print without a decimal part: 2.0f gives
        // "2" and 2.5f gives "2.5".
        return val == newVal ? newVal + "" : val + "";
    }

    /**
     * 测量单个文字的宽度
     * the best in monospace font
     *
     * @param textView 任意的TextView
     * @param ch       文字
     * @return
     */
    public static float getCharWidth(TextView textView, char ch) {
        textView.setText(String.valueOf(ch));
        // measure(0, 0) passes UNSPECIFIED specs, so the width is the text's natural width plus
        // the view's padding; the view's text is replaced as a side effect.
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * 计算获取文本宽度 the best in monospace font
     *
     * @param textView
     * @param text
     * @param padding
     * @return
     */
    public static int getStringWidth(TextView textView, String text, int padding) {
        // Sums per-character widths plus padding; getCharWidth returns whole pixels, so adding to
        // the int total loses nothing. Afterwards, textView shows the last character of text.
        int sumWidth = padding;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            float width = getCharWidth(textView, ch);
            sumWidth += width;
            LogUtil.d("TextViewWidth--->#" + i + ": " + ch + ", width=" + width + ", sum=" + sumWidth);
        }
        return sumWidth;
    }

    /**
     * set curtime
     */
    public static long setCurTime2(long h, long m, long s) {
        long time = 0;
        // (1, 2, 3) gives 3723000 ms, matching setCurTime("01:02:03").
        time += h * 60 * 60 * 1000;
        time += m * 60 * 1000;
        time += s * 1000;
        return time;
    }
}
