package cn.com.zendanex.ecar.utils;

public class TextUtil {
    /**
     * null or "" is empty; spaces are not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
