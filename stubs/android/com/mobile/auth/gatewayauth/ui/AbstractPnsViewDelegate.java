/*
 * Stand-in for the Aliyun number authentication SDK ("one-key login",
 * com.mobile.auth.gatewayauth), a vendor AAR that no Maven registry serves. It holds only the
 * members the project calls. There is no carrier and no auth page here: getLoginToken completes
 * for the phone number the run gives in the system property stub.onekey.phone, with the token
 * "onekey-" + number; without it the request fails as on a phone with no SIM card.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
