/*
 * Template for signing schemes: sign and verify call the subclass's doSign and doVerify. Any
 * exception they raise, including runtime ones such as an unknown charset, becomes an
 * OpenapiException naming the scheme and charset. A verification that simply fails returns false
 * instead of throwing.
 */
package com.calvorio.api.internal.util.asymmetric;

import com.calvorio.api.OpenapiException;

/**
 * 签名实现的基类，把实现中的异常转为OpenapiException
 */
public abstract class BaseAsymmetricEncryptor implements IAsymmetricEncryptor {

	@Override
	public String sign(String content, String charset, String appSecret)
			throws OpenapiException {
		try {
			return doSign(content, charset, appSecret);
		} catch (Exception e) {
			throw new OpenapiException(getAsymmetricType() + "签名遭遇异常，charset=" + charset, e);
		}
	}

	@Override
	public boolean verify(String content, String charset, String appSecret,
			String sign) throws OpenapiException {
		try {
			return doVerify(content, charset, appSecret, sign);
		} catch (Exception e) {
			throw new OpenapiException(getAsymmetricType() + "验签遭遇异常，charset=" + charset, e);
		}
	}

	/**
	 * 生成签名
	 */
	protected abstract String doSign(String content, String charset, String appSecret);

	/**
	 * 验证签名
	 */
	protected abstract boolean doVerify(String content, String charset, String appSecret, String sign);

	/**
	 * 签名加密类型
	 */
	protected abstract String getAsymmetricType();
}
