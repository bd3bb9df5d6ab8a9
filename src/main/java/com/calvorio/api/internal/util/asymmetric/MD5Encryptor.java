/*
 * Signs and checks content by hashing the content, an underscore and the secret together with MD5;
 * an empty charset falls back to UTF-8.
 */
package com.calvorio.api.internal.util.asymmetric;

import com.calvorio.api.internal.util.MD5Util;
import com.calvorio.api.internal.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 说明：本类完成MD5签名
 */
public class MD5Encryptor extends BaseAsymmetricEncryptor {
    private static String DEFAULT_CHARSET = "UTF-8";

    @Override
    protected String doSign(String content, String charset, String appSecret) {
        if (StringUtils.isEmpty(charset)) {
            charset = DEFAULT_CHARSET;
        }
        // For content a=1 and secret k the hashed text is a=1_k, so both sides must use the same
        // secret and the same content exactly.
        return MD5Util.encrypByMd5(content+"_"+appSecret, charset);
    }

    @Override
    protected boolean doVerify(String content, String charset, String appSecret, String sign) {
        if (StringUtils.isEmpty(charset)) {
            charset = DEFAULT_CHARSET;
        }

        String signMD5 = MD5Util.encrypByMd5(content+"_"+appSecret, charset);
        // If either value is null, they count as equal only when both are null, which also keeps
        // getBytes from being called on null.
        if (signMD5 == null || sign == null) {
            return signMD5 == sign;
        }
        return MessageDigest.isEqual(signMD5.getBytes(StandardCharsets.UTF_8),
                sign.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected String getAsymmetricType() {
        return "MD5";
    }
}
