/* Stand-in for the WeChat app's side of a WeChat sign-in, for tests and the start driver: the user
 * approves in WeChat, and WeChat hands its reply (SendAuth.Resp with the code the run gives) to the
 * app's <package>.wxapi.WXEntryActivity through the served OpenSDK's own message channel. */
package standin;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatApp {
    private WeChatApp() {
    }

    /** Starts the app's WXEntryActivity with WeChat's reply: the code approves, null cancels. */
    public static void reply(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login_cem";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // what WeChat's messages carry for WXApiImplComm.isIntentFromWx
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(context, args);
    }
}
