/*
 * Derives a dual-stack variant of the URL from getBaseUrl by rewriting only the authority of the
 * parsed URI, so the scheme, path and query are kept. An empty base URL is passed through
 * unchanged.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 提供双栈URL请求<br/>
 * <br/>
 */
public abstract class DualStackUrlProvider extends Request2 {

    @Override
    public String getDualStackUrl() {
        if (TextUtils.isEmpty(getBaseUrl())) {
            return getBaseUrl();
        }
        String originUrl = getBaseUrl();
        Uri url = Uri.parse(originUrl);
        // A host that already has the prefix is returned as is, so repeated calls never stack the
        // prefix.
        if (url.getAuthority().startsWith("dualstack-")) {
            return originUrl;
        }
        // This host maps to a fixed dual-stack host instead of taking the prefix.
        if (url.getAuthority().startsWith("restsdk.amap.com")) {
            return url.buildUpon().authority("dualstack-arestapi.amap.com")
                    .build().toString();
        }
        // Any other host gets the prefix, e.g. host.net/a becomes dualstack-host.net/a.
        return url.buildUpon()
                .authority("dualstack-" + url.getAuthority()).build()
                .toString();
    }
}
