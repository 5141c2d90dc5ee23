/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth:qqopensdk), which no Maven registry serves. It
 * holds only the members the project calls. Sign-in completes for the QQ account the run gives in
 * the system properties stub.qq.openid (required; without it the sign-in is cancelled) and
 * stub.qq.nickname (default: the openid); the access token is "qq-token-" + openid.
 */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
