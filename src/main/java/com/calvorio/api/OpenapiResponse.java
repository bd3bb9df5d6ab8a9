/*
 * Base of every typed response; JsonConverter walks up to this class and fills code and message
 * from the JSON keys of the same names.
 */
package com.calvorio.api;

import com.calvorio.api.internal.mapping.ApiField;
import com.calvorio.api.msg.MsgStatusEnum;

/**
 * OpenApi响应的基类，code和message为MsgStatusEnum中的状态
 */
public abstract class OpenapiResponse {

    @ApiField("code")
    private String code;

    @ApiField("message")
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 只有状态码0000为成功
     */
    public boolean isSuccess() {
        // equals is called on the constant, so a missing (null) code gives false instead of
        // throwing.
        return MsgStatusEnum.SUCCESS.getCode().equals(code);
    }
}
