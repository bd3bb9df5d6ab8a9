package com.calvorio.api.internal.util.asymmetric;

import com.calvorio.api.OpenapiException;

/**
 * 支持各种非对称加密上的签名接口
 */
public interface IAsymmetricEncryptor {

	/**
	 * 为给定内容生成签名
	 * @param content 要生成签名内容
	 * @param charset 签名字符集
	 * @param appSecret 生成signkey
	 * @return 签名字符串
	 */
	String sign(String content, String charset, String appSecret)
			throws OpenapiException;

	/**
	 * 验证签名
	 */
	boolean verify(String content, String charset, String appSecret,
			String sign) throws OpenapiException;

}
