/*
 * Unchecked exception that carries a string error code alongside the message, read back through
 * getErrorCode.
 */
package com.norribex.health.ai.network;

public class ApiException extends RuntimeException{


    private String errorCode;

    public ApiException(String errorCode,String message) {
        super(message);
        this.errorCode = errorCode;

    }

    public String getErrorCode() {
        return errorCode;
    }

}
