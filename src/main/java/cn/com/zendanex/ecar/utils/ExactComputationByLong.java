/*
 * Parses decimal strings into BigDecimal to compare or combine them exactly. Arithmetic results
 * are converted to double and returned through String.valueOf, so they look like "3.0" rather than
 * "3". Inputs must be valid BigDecimal strings; anything else throws NumberFormatException.
 */
package cn.com.zendanex.ecar.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 字符串精确计算
 */
public class ExactComputationByLong {

    public static boolean compareGreaterThan(String str1, String str2){
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        // BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so "2.0" and "2.00"
        // compare equal in every method here.
        int flag = decimal.compareTo(decimal2);
        if (flag == 1) {
            return true;
        }else{
            return false;
        }

    }

    public static boolean compareGreaterEqual(String str1, String str2){
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        int flag = decimal.compareTo(decimal2);
        if (flag != -1) {
            return true;
        }else{
            return false;
        }

    }

    public static boolean compareLessThan(String str1, String str2){
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        int flag = decimal.compareTo(decimal2);
        if (flag == -1) {
            return true;
        }else{
            return false;
        }

    }

    public static boolean compareLessEqual(String str1, String str2){
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        int flag = decimal.compareTo(decimal2);
        if (flag != 1) {
            return true;
        }else{
            return false;
        }

    }

    public static boolean compareEqual(String str1, String str2){
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        int flag = decimal.compareTo(decimal2);
        if (flag == 0) {
            return true;
        }else{
            return false;
        }

    }

    public static String add(String str1, String str2) {
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        decimal = decimal.add(decimal2);
        // The exact sum passes through double, so add("1", "2") returns "3.0".
        double result = decimal.doubleValue();
        return String.valueOf(result);
    }

    public static String subtract(String str1, String str2) {
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        decimal = decimal.subtract(decimal2);

        double result = decimal.doubleValue();

        return String.valueOf(result);
    }

    public static String multiply(String str1, String str2) {
        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);

        // Rounds the product half-up to two decimals before the double conversion: "1.005" times
        // "1" returns "1.01", and "2" times "3" returns "6.0".
        decimal = decimal.multiply(decimal2).setScale(2,BigDecimal.ROUND_HALF_UP);

        double result = decimal.doubleValue();

        return String.valueOf(result);
    }

    public static String divide(String str1, String str2) {
        // Only the exact string "0" is rejected here; other zero spellings such as "0.00" reach
        // BigDecimal.divide, which throws ArithmeticException.
        if (str2.equals("0")) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal decimal = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);
        float result = decimal.divide(decimal2,4,BigDecimal.ROUND_HALF_UP)
                .floatValue();

        // The quotient is rounded half-up to 4 decimals, then the percent pattern multiplies by
        // 100 and the '%' is cut off. For example, "1" / "3" gives 0.3333, then "33.33%", then
        // "33.33".
        DecimalFormat df = new DecimalFormat("0.00%");
        String data = df.format(result);
        return data.substring(0 , data.length()-1);
    }

}
