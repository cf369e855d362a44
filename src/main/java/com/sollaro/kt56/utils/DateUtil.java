/*
 * Each getter reads today's date from a new Calendar in the default time zone.
 */
package com.sollaro.kt56.utils;

import java.util.Calendar;

/**
 * 当天日期
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 月份从 1 开始
     */
    public static int getMonth() {
        // Calendar counts January as 0, so January gives 1 here.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
