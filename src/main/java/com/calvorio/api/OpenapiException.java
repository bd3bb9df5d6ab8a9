/*
 * Checked exception raised by the client, the converter and the signing code; the two-argument
 * form keeps the underlying I/O, parse or reflection error as its cause.
 */
package com.calvorio.api;

/**
 * OpenApi客户端异常
 */
public class OpenapiException extends Exception {

    private static final long serialVersionUID = -2353541215368531337L;

    /**
     * @param message 异常信息
     */
    public OpenapiException(String message) {
        super(message);
    }

    /**
     * @param message 异常信息
     * @param cause 原始异常
     */
    public OpenapiException(String message, Throwable cause) {
        super(message, cause);
    }
}
