/*
 * Receives the WeChat SDK's callbacks for this app and hands them off. onCreate builds the IWXAPI
 * client and passes the launching intent to handleIntent, which calls back onReq or onResp on this
 * activity. Both callbacks log and finish at once. onResp also forwards the response to the shared
 * ThreeLoginManager, so the activity itself keeps no login state.
 */
package com.norribex.health.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.logging.Logger;

import health.cem.com.threelogin.ThreeLoginManager;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler
{
    public String lastOpenId;
    public String lastToken;
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // handleIntent is the only point where the SDK calls onReq or onResp, so this must follow
        // creating wxApi.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent so later getIntent calls return it; it is not passed to
        // handleIntent here.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // Zero resource ids turn off the transition animation as this short-lived screen goes
        // away.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.error(baseReq.toString());
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Logger.debug(baseResp.toString());
        // finish only schedules the close, so the forwarding call below still runs.
        finish();
        ThreeLoginManager.getInstance().handleWeChatResponse(baseResp);
    }
}
