/*
 * Robolectric tests of the static helpers for dates, validation, formatting, exact decimal
 * arithmetic and ID card numbers. The expected values record each helper's edge cases. Checks that
 * depend on today build the date from Calendar rather than fixing it.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.zendanex.ecar.utils.ContextUtils;
import cn.com.zendanex.ecar.utils.DateUtil;
import cn.com.zendanex.ecar.utils.DisplayUtil;
import cn.com.zendanex.ecar.utils.ExactComputationByLong;
import cn.com.zendanex.ecar.utils.IdCard;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dateUtilParsesComparesAndShifts() {
        // parse returns null for empty text or a pattern mismatch instead of throwing, and format
        // with a null date gives an empty string.
        assertNull(DateUtil.parse("", "yyyy-MM-dd"));
        assertNull(DateUtil.parse("2024/01/02", "yyyy-MM-dd"));
        assertEquals("2024-01-02", DateUtil.format(DateUtil.parse("20240102", "yyyyMMdd")));
        assertEquals("", DateUtil.format(null, "yyyy"));

        // compare_date gives 1 or -1 by order, and also 0 when the first date cannot be parsed, so
        // 0 does not prove the dates are equal.
        assertEquals(1, DateUtil.compare_date("2024-03-02", "2024-03-01"));
        assertEquals(-1, DateUtil.compare_date("2024-03-01", "2024-03-02"));
        assertEquals(0, DateUtil.compare_date("bad", "2024-03-02"));

        // Adding a year to a leap day falls back to Feb 28; adding 5 to 2024-04-10 is expected to
        // give exactly 2024-05-05.
        assertEquals("2025-02-28", DateUtil.addOneYear("2024-02-29"));
        assertEquals("", DateUtil.addOneYear("bad"));
        assertEquals("2024-05-05", DateUtil.addmulMonth("2024-04-10", 5));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertTrue(DateUtil.isOutnumberNow(DateUtil.format(tomorrow.getTime())));
        assertFalse(DateUtil.isOutnumberNow(DateUtil.format(new Date())));
    }

    @Test
    public void contextUtilsInflatesWithEachCallersContext() {
        // Each inflated view must carry the context passed in, even after an earlier activity has
        // finished, so no activity from a previous call is reused.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, ContextUtils.inflate(first, R.layout.dialog_loadingprogress).getContext());
        first.finish();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, ContextUtils.inflate(second, R.layout.dialog_loadingprogress, null, false).getContext());
    }

    @Test
    public void displayUtilChecksInput() {
        // A phone number starting with 2 is rejected; checkPassword fails on all digits and on all
        // letters alike.
        assertTrue(DisplayUtil.checkPhoneNum("13800000000"));
        assertFalse(DisplayUtil.checkPhoneNum("23800000000"));
        assertTrue(DisplayUtil.checkPassword("abc123"));
        assertFalse(DisplayUtil.checkPassword("123456"));
        assertFalse(DisplayUtil.checkPassword("abcdef"));
        assertTrue(DisplayUtil.checkLoginName("ab1"));
        assertFalse(DisplayUtil.checkLoginName("ab"));
        assertTrue(DisplayUtil.checkEnterLimitDigit("张三_1"));
        assertFalse(DisplayUtil.checkEnterLetter("张三 1"));
        assertTrue(DisplayUtil.checkBankCardNumber("1234567"));
        assertFalse(DisplayUtil.checkBankCardNumber("12345678"));
        assertFalse(DisplayUtil.checkEnterNumEng("ABCDEFGH12345678"));
        assertTrue(DisplayUtil.checkNumber(""));
        assertTrue(DisplayUtil.isHundredthValue(300));
        assertFalse(DisplayUtil.isHundredthValue(0));
        assertFalse(DisplayUtil.isHundredthValue(250));
    }

    @Test
    public void displayUtilFormatsTextAndTimes() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "2");
        // Params are appended in map iteration order, hence the LinkedHashMap; an empty map leaves
        // the url with no '?'.
        assertEquals("http://h/p?a=1&b=2", DisplayUtil.setUrlParams("http://h/p", params));
        assertEquals("http://h/p", DisplayUtil.setUrlParams("http://h/p", new LinkedHashMap<>()));

        // 01:02:03 is 3600 + 120 + 3 = 3723 seconds, returned in milliseconds; text not in
        // hh:mm:ss form gives 0.
        assertEquals(3_723_000L, DisplayUtil.setCurTime("01:02:03"));
        assertEquals(0L, DisplayUtil.setCurTime("0102"));
        // getCurTime does not wrap at a day: 90,061,000 ms is 25 h 1 min 1 s, printed as 25:01:01.
        assertEquals("25:01:01", DisplayUtil.getCurTime(90_061_000L));
        assertEquals(10, DisplayUtil.getDateSpanDays("20240101", "20240111"));
        assertEquals(-10, DisplayUtil.getDateSpanDays("20240111", "20240101"));

        assertEquals("\tx ", DisplayUtil.removeSpace("  \tx "));
        assertEquals("   ", DisplayUtil.removeSpace("   "));
        assertEquals("3", DisplayUtil.setDoubleOrInt(3.0f));
        assertEquals("2.5", DisplayUtil.setDoubleOrInt(2.5f));
    }

    @Test
    public void exactComputationRoundsAndCompares() {
        // Results are strings: add keeps one decimal place, 1.005 times 1 rounds half-up to 1.01,
        // and 1 divided by 3 comes out as 33.33.
        assertEquals("3.0", ExactComputationByLong.add("1", "2"));
        assertEquals("0.1", ExactComputationByLong.subtract("0.3", "0.2"));
        assertEquals("1.01", ExactComputationByLong.multiply("1.005", "1"));
        assertEquals("33.33", ExactComputationByLong.divide("1", "3"));
        // A divisor of "0" throws IllegalArgumentException, while "0.0" gets through to the
        // arithmetic and throws ArithmeticException, so the zero check matches the text and not
        // the value.
        assertThrows(IllegalArgumentException.class, () -> ExactComputationByLong.divide("1", "0"));
        assertThrows(ArithmeticException.class, () -> ExactComputationByLong.divide("1", "0.0"));

        assertTrue(ExactComputationByLong.compareEqual("1.0", "1"));
        assertTrue(ExactComputationByLong.compareGreaterEqual("1.0", "1"));
        assertFalse(ExactComputationByLong.compareGreaterThan("1.0", "1"));
        assertTrue(ExactComputationByLong.compareLessThan("0.99", "1"));
        assertTrue(ExactComputationByLong.compareLessEqual("1", "1.00"));
    }

    @Test
    public void idCardReadsBirthSexAndAge() {
        // Both forms hold the birth date 1990-03-07: characters 7–14 in the 18-digit number and,
        // with a two-digit year, characters 7–12 in the 15-digit one.
        String id18 = "11010519900307001X";
        String id15 = "110105900307002";
        assertEquals("1990-03-07", IdCard.getBirthday(id18));
        assertEquals("1990-03-07", IdCard.getBirthday(id15));
        assertEquals("", IdCard.getBirthday("1101051990030A001X"));
        assertEquals("", IdCard.getBirthday("12345"));
        assertEquals("19900307", IdCard.getBirthByIdCard(id18));

        // In 18-digit numbers the second-to-last digit gives the sex: 1 is odd and gives M, 2 is
        // even and gives F.
        assertEquals("M", IdCard.getSexByIdCard("110105199003070011"));
        assertEquals("F", IdCard.getSexByIdCard("110105199003070021"));
        assertEquals("女", IdCard.getSexMxByIdCard(id15));
        assertEquals("男", IdCard.getSexMxByIdCard("12345"));

        // Age is the current year minus the birth year, whether or not the birthday has passed
        // yet, so the expected value is computed the same way.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals(String.valueOf(age), IdCard.getAge(id15));
        assertEquals(age, IdCard.getAgeByIdCard(id18));
    }
}
