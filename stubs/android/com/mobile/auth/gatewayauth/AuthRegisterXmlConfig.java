/*
 * Stand-in for the Aliyun number authentication SDK ("one-key login",
 * com.mobile.auth.gatewayauth), a vendor AAR that no Maven registry serves. It holds only the
 * members the project calls. There is no carrier and no auth page here: getLoginToken completes
 * for the phone number the run gives in the system property stub.onekey.phone, with the token
 * "onekey-" + number; without it the request fails as on a phone with no SIM card.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    private final int layoutId;
    private final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(Builder builder) {
        layoutId = builder.layoutId;
        delegate = builder.delegate;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public AbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {

        private int layoutId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(this);
        }
    }
}
