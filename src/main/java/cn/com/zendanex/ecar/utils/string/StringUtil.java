package cn.com.zendanex.ecar.utils.string;

public class StringUtil {
    /**
     * null, "" and text of only whitespace are blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
