/*
 * Holds a request whose reply type is OpenApiStringEntityResponse: headers go into a mutable map,
 * the body is kept as a plain string, and the API version begins at 1.0. Headers can be written by
 * the two-argument constructor, by setHeadersMap or by addHeaderMap, and writing a name twice
 * overwrites the first value. The stored headers and body are read back unchanged through
 * getHttpRequestHeaders and getHttpRequestBody.
 */
package com.calvorio.api.request;

import com.calvorio.api.OpenapiRequest;
import com.calvorio.api.response.OpenApiStringEntityResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 响应为OpenApiStringEntityResponse的OpenApi请求
 */
public class OpenApiStringEntityRequest implements OpenapiRequest<OpenApiStringEntityResponse> {

    private Map<String,String> headersMap = new HashMap<>(1);

    private String apiVersion = "1.0";


    private String appKey;
    private String sign;
    private String bizContent;

    /**
     * 默认的构造方法
     */
    public OpenApiStringEntityRequest()
    {

    }

    /**
     *
     * 构造方法
     * @param appKey 接口账号
     * @param sign 签名
     */
    public OpenApiStringEntityRequest(String appKey, String sign)
    {
        headersMap.put("app-key", appKey);
        headersMap.put("sign", sign);
        // req-time is filled with the current time in epoch milliseconds; this constructor, unlike
        // setHeadersMap, leaves out Content-Type.
        headersMap.put("req-time", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 设置header里的信息,如果不是用添加headerMap()则必须调用这个方法
     * @param appKey 接口账号
     * @param sign 签名
     * @param reqTime 请求时间，时间戳带毫秒
     */
    public void setHeadersMap(String appKey, String sign, String reqTime)
    {
        headersMap.put("app-key", appKey);
        headersMap.put("sign", sign);
        headersMap.put("req-time", reqTime);

        // Content-Type is set to JSON only here, so a request filled by the constructor or
        // addHeaderMap has none unless one is added.
        headersMap.put("Content-Type", "application/json;charset=UTF-8");
    }

    public void addHeaderMap(String headerName,String headerValue)
    {
        headersMap.put(headerName, headerValue);
    }

    /**
     * 设置报文
     */
    public void setBizContent(String bizContent)
    {
        this.bizContent = bizContent;
    }


    @Override
    public String getApiMethodName() {
        return null;
    }


    @Override
    public Map<String, String> getTextParams() {
        return null;
    }

    @Override
    public String getHttpRequestBody() {
        // Returns null until setBizContent supplies a body; no encoding or copying happens here.
        return bizContent;
    }

    @Override
    public Map<String, String> getHttpRequestHeaders() {
        // Hands out the map itself, so any change the caller makes is visible in this request.
        return headersMap;
    }


    @Override
    public String getApiVersion() {
        return this.apiVersion;
    }

    @Override
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }


    @Override
    public Class<OpenApiStringEntityResponse> getResponseClass() {
        return OpenApiStringEntityResponse.class;
    }
}
