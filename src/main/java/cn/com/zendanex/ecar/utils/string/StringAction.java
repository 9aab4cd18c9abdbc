package cn.com.zendanex.ecar.utils.string;

public class StringAction {
    /**
     * true when str is an int written in decimal, a leading '-' allowed.
     */
    public static boolean isNumber(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The int that str holds; check it with isNumber first.
     */
    public static int toNumber(String str) {
        return Integer.parseInt(str);
    }
}
