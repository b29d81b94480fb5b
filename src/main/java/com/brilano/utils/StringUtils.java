/*
 * Null-tolerant string helpers, mainly for showing prices: empty input becomes a default, a price
 * splits at its first dot into whole and fraction, and numbers round half-up to two decimals.
 */
package com.brilano.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具：判空、非空参数与价格拆分格式化
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence content) {
        return content == null || content.length() == 0;
    }

    public static String getNotNullParam(String param) {
        return getNotNullParam(param, "");
    }

    public static String getNotNullParam(String param, String defaultParam) {
        return isEmpty(param) ? defaultParam : param;
    }

    public static StringBuilder getStringBuilder() {
        return new StringBuilder();
    }

    /**
     * 价格整数部分，如 "12.50" 为 "12"；没有小数点时原样返回
     */
    public static String getEliminateDot(String content) {
        String value = getNotNullParam(content);
        // Only the first dot counts, so "1.2.3" gives "1" here and ".2.3" from
        // getEliminateDotAfter.
        int index = value.indexOf('.');
        return index < 0 ? value : value.substring(0, index);
    }

    /**
     * 价格小数部分（含小数点），如 "12.50" 为 ".50"；没有小数点时为空
     */
    public static String getEliminateDotAfter(String content) {
        String value = getNotNullParam(content);
        int index = value.indexOf('.');
        return index < 0 ? "" : value.substring(index);
    }

    /**
     * 保留两位小数，如 "12.5" 为 "12.50"；不是数字时原样返回
     */
    public static String getEliminateTwoDot(String content) {
        String value = getNotNullParam(content, "0");
        try {
            // trim removes surrounding spaces that BigDecimal would reject; half-up rounding turns
            // "12.345" into "12.35", and empty input becomes "0.00".
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String getDouble(double value) {
        // valueOf goes through the double's shortest decimal string, so 2.675 gives 2.68, where
        // new BigDecimal(2.675) would give 2.67.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
