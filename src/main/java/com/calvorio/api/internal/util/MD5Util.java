/*
 * Computes an MD5 digest of text encoded in the caller's charset and renders it as fixed-width
 * lowercase hex.
 */
package com.calvorio.api.internal.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具类
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * 计算文本的MD5摘要
     * @param text 要摘要的文本
     * @param charset 文本的字符集
     * @return 32位小写十六进制的MD5值
     * @throws IllegalArgumentException 字符集不支持时
     */
    public static String encrypByMd5(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            // The signum 1 makes the digest a positive number, and %032x pads with leading zeros,
            // so a digest whose first byte is 0x0a still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
