/*
 * Null-safe string helpers built on isEmpty, which treats null and the empty string alike.
 */
package com.sollaro.kt56.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串工具
 */
public class ToolString {

    /**
     * null 或 "" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 为空时返回默认值
     */
    public static String emptyToString(String value, String def) {
        return isEmpty(value) ? def : value;
    }

    /**
     * 数字字段（如件数）直接转成文字
     */
    public static String emptyToString(int value, String def) {
        return String.valueOf(value);
    }

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit, so full-width or Arabic-Indic digits
            // pass, while a sign or a decimal point fails.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 按正则拆分，空字符串返回空列表
     */
    public static List<String> split(String str, String regex) {
        List<String> list = new ArrayList<String>();
        if (!isEmpty(str)) {
            // String.split takes a regular expression and drops trailing empty pieces; for
            // example, "a,b,," split on "," gives a and b.
            list.addAll(Arrays.asList(str.split(regex)));
        }
        return list;
    }
}
