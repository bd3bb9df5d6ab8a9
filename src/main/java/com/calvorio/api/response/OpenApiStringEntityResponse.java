/*
 * A string is taken as is, while a JSON number or boolean is converted to its text, e.g. 5 becomes
 * "5".
 */
package com.calvorio.api.response;

import com.calvorio.api.OpenapiResponse;
import com.calvorio.api.internal.mapping.ApiField;

/**
 * data为字符串的OpenApi响应
 */
public class OpenApiStringEntityResponse extends OpenapiResponse {

    @ApiField("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
