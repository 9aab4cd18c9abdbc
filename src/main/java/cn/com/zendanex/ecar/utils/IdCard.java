/*
 * Reads fields from ID number strings by fixed character positions. The substring getters assume
 * the 18-character layout, where indices 6 to 13 hold the birth date as yyyyMMdd, and shorter
 * input throws StringIndexOutOfBoundsException. getBirthday and getAge also accept a 15-character
 * layout with a two-digit year at indices 6 and 7. Both check digits first and return "" for
 * malformed input.
 */
package cn.com.zendanex.ecar.utils;

import java.util.Calendar;

public class IdCard {
    public final int CHINA_ID_MIN_LENGTH = 15;
    public final int CHINA_ID_MAX_LENGTH = 18;

    /**
     * 根据身份编号获取年龄
     *
     * @param idCard 身份编号
     * @return 年龄
     */
    public static int getAgeByIdCard(String idCard) {
        Calendar cal = Calendar.getInstance();
        String yearBirth = idCard.substring(6, 10);
        // Uses the year difference only; month and day of birth are ignored.
        int age = cal.get(Calendar.YEAR) - Integer.valueOf(yearBirth);
        return age;
    }

    /**
     * 根据身份编号获取生日
     *
     * @param idCard 身份编号
     * @return 生日(yyyyMMdd)
     */
    public static String getBirthByIdCard(String idCard) {
        return idCard.substring(6, 14);
    }

    /**
     * 根据身份编号获取生日年
     *
     * @param idCard 身份编号
     * @return 生日 (yyyy)
     */
    public static String getYearByIdCard(String idCard) {
        return idCard.substring(6, 10);
    }

    /**
     * 根据身份编号获取生日月
     *
     * @param idCard 身份编号
     * @return 生日 (MM)
     */
    public static String getMonthByIdCard(String idCard) {
        return idCard.substring(10, 12);
    }

    /**
     * 根据身份编号获取生日天
     *
     * @param idCard 身份编号
     * @return 生日 (dd)
     */
    public static String getDateByIdCard(String idCard) {
        return idCard.substring(12, 14);
    }

    /**
     * 根据身份编号获取性别
     *
     * @param idCard 身份编号
     * @return 性别 (男  女)
     */
    public static String getSexMxByIdCard(String idCard) {
        boolean male;
        // The sex digit is at index 16 in an 18-character number and at index 14 in a 15-character
        // one. Odd means male, and any other length defaults to male.
        if (idCard.length() == 18) {
            male = Integer.parseInt(idCard.substring(16, 17)) % 2 != 0;
        } else if (idCard.length() == 15) {
            male = Integer.parseInt(idCard.substring(14, 15)) % 2 != 0;
        } else {
            male = true;
        }
        return male ? "男" : "女";
    }

    /**
     * 根据身份编号获取性别
     *
     * @param idCard 身份编号
     * @return 性别 (M  F)
     */
    public static String getSexByIdCard(String idCard) {
        boolean male;
        if (idCard.length() == 18) {
            male = Integer.parseInt(idCard.substring(16, 17)) % 2 != 0;
        } else if (idCard.length() == 15) {
            male = Integer.parseInt(idCard.substring(14, 15)) % 2 != 0;
        } else {
            male = true;
        }
        return male ? "M" : "F";
    }


    //获取出生日期
    public static String getBirthday(String IDNumber) {
        // Local char constants shadow the instance fields; they compare with the int lengths by
        // widening, as 15 and 18.
        char CHINA_ID_MIN_LENGTH = 15;
        char CHINA_ID_MAX_LENGTH = 18;
        String birthday = "";
        char[] number = IDNumber.toCharArray();
        boolean flag = true;
        if (number.length == CHINA_ID_MIN_LENGTH) {
            for (int x = 0; x < number.length; x++) {
                // flag is tested before it is updated, so a non-digit at the last checked position
                // is caught by the flag test after the loop instead; either way, a non-digit gives
                // "".
                if (!flag) {
                    return "";
                }
                flag = Character.isDigit(number[x]);
            }
        } else if (number.length == CHINA_ID_MAX_LENGTH) {
            // The final character of an 18-character number is skipped, so a non-digit check
            // character there is allowed.
            for (int x = 0; x < number.length - 1; x++) {
                if (!flag) {
                    return "";
                }
                flag = Character.isDigit(number[x]);
            }
        }
        // Lengths other than 15 or 18 match neither branch and return "". A 15-character YYMMDD at
        // index 6 becomes "19YY-MM-DD", and an 18-character yyyyMMdd at index 6 becomes
        // "yyyy-MM-dd".
        if (flag && IDNumber.length() == CHINA_ID_MIN_LENGTH) {
            birthday = "19"
                    + IDNumber.substring(6, 8) + "-" + IDNumber.substring(8, 10) + "-"
                    + IDNumber.substring(10, 12);
        } else if (flag && IDNumber.length() == CHINA_ID_MAX_LENGTH) {
            birthday = IDNumber.substring(6, 10) + "-" + IDNumber.substring(10, 12)
                    + "-" + IDNumber.substring(12, 14);
        }
        return birthday;
    }

    //获取年龄
    public static String getAge(String IDNumber) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        char CHINA_ID_MIN_LENGTH = 15;
        char CHINA_ID_MAX_LENGTH = 18;
        String age = "";
        char[] number = IDNumber.toCharArray();
        boolean flag = true;
        if (number.length == CHINA_ID_MIN_LENGTH) {
            for (int x = 0; x < number.length; x++) {
                if (!flag) {
                    return "";
                }
                flag = Character.isDigit(number[x]);
            }
        } else if (number.length == CHINA_ID_MAX_LENGTH) {
            for (int x = 0; x < number.length - 1; x++) {
                if (!flag) {
                    return "";
                }
                flag = Character.isDigit(number[x]);
            }
        }
        // Uses the same validation as getBirthday. The age is the current year minus the birth
        // year, with "19" prepended to a 15-character number's two-digit year, so YY becomes 19YY.
        if (flag && IDNumber.length() == CHINA_ID_MIN_LENGTH) {
            age = "" + (yearNow
                    - Integer.parseInt("19"
                    + IDNumber.substring(6, 8)));
        } else if (flag && IDNumber.length() == CHINA_ID_MAX_LENGTH) {
            age = "" + (yearNow
                    - Integer.parseInt(IDNumber.substring(6, 10)));
        }
        return age;
    }
}
