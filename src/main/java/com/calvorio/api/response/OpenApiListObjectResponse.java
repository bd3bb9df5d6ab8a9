/*
 * Each array item is kept as parsed because the element type is Object, e.g. [1,"b"] gives 1 and
 * "b"; a data value that is not an array gives null.
 */
package com.calvorio.api.response;

import com.calvorio.api.OpenapiResponse;
import com.calvorio.api.internal.mapping.ApiField;
import com.calvorio.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * data为列表的OpenApi响应
 */
public class OpenApiListObjectResponse extends OpenapiResponse {

    @ApiListField("data")
    @ApiField("data")
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
