package com.calvorio.api.internal.mapping;

import com.calvorio.api.OpenapiException;
import com.calvorio.api.OpenapiResponse;

/**
 * 服务端响应报文转换接口
 *
 */
public interface Converter {
	/**
     * 将响应报文转换为响应对象
     * @param body 响应BODY字符传
     * @param clazz 响应对象类名
     */
	<T extends OpenapiResponse> T toResponse(String body, Class<T> clazz) throws OpenapiException;
}
