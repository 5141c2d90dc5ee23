/*
 * Stand-in for the Aliyun number authentication SDK ("one-key login",
 * com.mobile.auth.gatewayauth), a vendor AAR that no Maven registry serves. It holds only the
 * members the project calls. There is no carrier and no auth page here: getLoginToken completes
 * for the phone number the run gives in the system property stub.onekey.phone, with the token
 * "onekey-" + number; without it the request fails as on a phone with no SIM card.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code");
            ret.msg = object.optString("msg");
            ret.token = object.optString("token");
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
