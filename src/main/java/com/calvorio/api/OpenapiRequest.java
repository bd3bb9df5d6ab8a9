package com.calvorio.api;

import java.util.Map;

/**
 * OpenApi请求接口
 * @param <T> 响应对象的类型
 */
public interface OpenapiRequest<T extends OpenapiResponse> {

    /**
     * 获取API名称
     */
    String getApiMethodName();

    /**
     * 获取所有的文本请求参数
     */
    Map<String, String> getTextParams();

    /**
     * 获取请求报文(JSON)
     */
    String getHttpRequestBody();

    /**
     * 获取请求头信息
     */
    Map<String, String> getHttpRequestHeaders();

    /**
     * 获取API版本号
     */
    String getApiVersion();

    /**
     * 设置API版本号
     */
    void setApiVersion(String apiVersion);

    /**
     * 获取响应对象的类型
     */
    Class<T> getResponseClass();
}
