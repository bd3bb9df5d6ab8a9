/*
 * Only null and zero-length strings count as empty; a string of spaces does not.
 */
package com.calvorio.api.internal.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 判断字符串是否为null或空字符串
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
