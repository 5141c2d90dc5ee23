package com.norribex.cemhealth.tools;

/**
 * Tag of an interrupted route whose target needs a permission or service; the code tells which
 * (NoPermissionInterceptor.CODE_*).
 */
public class NoPermissionException extends RuntimeException {
    private final int code;

    public NoPermissionException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
