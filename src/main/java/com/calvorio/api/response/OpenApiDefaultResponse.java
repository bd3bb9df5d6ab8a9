/*
 * data is typed Object, so JsonConverter stores whatever was parsed there unchanged: a map, list,
 * string, number, boolean or null.
 */
package com.calvorio.api.response;

import com.calvorio.api.OpenapiResponse;
import com.calvorio.api.internal.mapping.ApiField;

/**
 * 默认的OpenApi响应，data为任意JSON值
 */
public class OpenApiDefaultResponse extends OpenapiResponse {

    @ApiField("data")
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
