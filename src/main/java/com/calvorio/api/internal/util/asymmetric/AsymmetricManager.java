/*
 * Maps a signing type name to its signer; only the exact, case-sensitive name MD5 is accepted, and
 * any other value, null included, raises OpenapiException.
 */
package com.calvorio.api.internal.util.asymmetric;

import com.calvorio.api.OpenapiException;

/**
 * 说明：本类提供sign的各种非对称加密实现类
 */
public class AsymmetricManager {
    /**
     * 获取指定的非对称加密实现
     * @param type 签名加密类型
     */
    public static IAsymmetricEncryptor getByName(String type) throws OpenapiException {
        if ("MD5".equals(type)) {
            return new MD5Encryptor();
        }
        throw new OpenapiException("无效的SIGN签名加密方式，当前支持MD5");
    }
}
