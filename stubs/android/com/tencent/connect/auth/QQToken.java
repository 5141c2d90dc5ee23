/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth:qqopensdk), which no Maven registry serves. It
 * holds only the members the project calls. Sign-in completes for the QQ account the run gives in
 * the system properties stub.qq.openid (required; without it the sign-in is cancelled) and
 * stub.qq.nickname (default: the openid); the access token is "qq-token-" + openid.
 */
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String accessToken;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
