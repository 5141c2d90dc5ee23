/*
 * Sends a Request2 through HttpClient with at most two calls. executeWithFallback makes a first,
 * non-degraded send only when the host passes the SdkConfig check. It then makes a degraded send
 * if the check was skipped, if the first try failed in a degradable way, or if it returned no
 * data. Helper methods choose the DegradeMode and timeout from the request's strategy, and FIX and
 * SINGLE keep the request's own timeout. Each attempt rewrites the request's protocol, mode and
 * timeout in place.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.loc.SdkException;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public final class RequestExecutor {
    public static HashMap<String, String> cache;
    public static HashMap<String, String> successCache;
    public static HashMap<String, String> failCache;
    public static int timeout;
    public static RequestExecutor instance;
    public static String defaultValue = "";

    /**
     * Runs when getInstance first creates the instance; the static send path does not go through
     * it.
     */
    public RequestExecutor() {
        SdkConfig.initialize();
    }

    public static RequestExecutor getInstance() {
        if (instance == null) {
            instance = new RequestExecutor();
            return instance;
        }
        return instance;
    }

    public static Response2 execute(Request2 request) throws SdkException {
        boolean isHttps = request.isHttps();
        return executeWithFallback(request, isHttps);
    }

    @Deprecated
    public static Response2 executeWithFallback(Request2 request, boolean isHttps) throws SdkException {
        long start = 0;
        validateRequest(request);
        // Saved because doRequest overwrites the request timeout with the first attempt's value,
        // and restoring it lets getRemainingTimeout measure against the caller's timeout.
        int originalTimeout = request.getTimeout();
        request.setProtocol(isHttps ? Request2.Protocol.HTTPS : Request2.Protocol.HTTP);
        Response2 response = null;
        boolean degradeByError = false;
        // When the check is false, no first attempt is made and start stays 0, so the degraded
        // send gets the request's full timeout.
        if (needsHostCheck(request)) {
            boolean shouldDegrade = shouldDegrade(request);
            try {
                start = SystemClock.elapsedRealtime();
                Request2.DegradeMode retryMode = getRetryMode(request, shouldDegrade);
                int safeTimeout = getSafeTimeout(request, shouldDegrade);
                response = doRequest(request, retryMode, safeTimeout);
            } catch (SdkException e) {
                // Code 21 under INTERRUPT_IO is rethrown even when degrading is allowed.
                if (e.getErrorCode() == 21 && request.getStrategy() == Request2.Strategy.INTERRUPT_IO) {
                    throw e;
                }
                if (!shouldDegrade) {
                    throw e;
                }
                degradeByError = true;
            }


            // A response without data falls through to the degraded send with degradeByError
            // false, so the mode becomes DEGRADE_ONLY or FIX_DEGRADE_ONLY.
            boolean hasData = response != null && response.data != null && response.data.length > 0;
            if (hasData)
                return response;
        }

        Request2.DegradeMode degradeMode = getDegradeMode(request, degradeByError);
        request.setTimeout(originalTimeout);
        response = doRequest(request, degradeMode, getRemainingTimeout(request, start));
        return response;
    }

    public static void validateRequest(Request2 request) throws SdkException {
        if (request == null) {
            throw new SdkException("requeust is null");
        }
        if ((request.getUrl() == null) || "".equals(request.getUrl())) {
            throw new SdkException("request url is empty");
        }
    }

    /**
     * FIX and SINGLE map to fixed modes, and other strategies use FIRST_NONDEGRADE only when
     * degrading is allowed.
     */
    public static Request2.DegradeMode getRetryMode(Request2 request, boolean shouldDegrade) {
        if (request.getStrategy() == Request2.Strategy.FIX) {
            return Request2.DegradeMode.FIX_NONDEGRADE;
        }
        if (request.getStrategy() == Request2.Strategy.SINGLE) {
            return Request2.DegradeMode.NEVER_GRADE;
        }
        if (shouldDegrade) {
            return Request2.DegradeMode.FIRST_NONDEGRADE;
        }
        return Request2.DegradeMode.NEVER_GRADE;
    }


    /**
     * Whether a failed first attempt may be followed by a degraded request.
     */
    public static boolean shouldDegrade(Request2 request) throws SdkException {
        // Starts true, so a request whose host fails the check counts as degradable. It turns
        // false when the real URL equals the URL, when the strategy is SINGLE, or when degrading
        // is disabled in SdkConfig. An exception during these checks leaves the value as it was.
        boolean canDegrade = true;
        validateRequest(request);
        try {
            boolean needCheckHost = needsHostCheck(request);
            if (!needCheckHost) {
                return canDegrade;
            }
            String url = request.getRealUrl();
            String oldstr = request.getUrl();
            if (oldstr.equals(url)) {
                canDegrade = false;
            } else if (request.getStrategy() == Request2.Strategy.SINGLE) {
                canDegrade = false;
            } else if (!SdkConfig.degradeEnabled) {
                canDegrade = false;
            }

        } catch (Throwable e) {
        }
        return canDegrade;
    }

    /**
     * For example, with timeout 8000, a first try of 3000 ms leaves 5000. One of 7500 ms leaves
     * 500, which is under the 1000 floor, so min(1000, 8000) = 1000 is used. Errors give 5000.
     */
    public static int getRemainingTimeout(Request2 request, long firstTime) {
        int result = 5000;
        try {
            validateRequest(request);
            long costtime = (firstTime == 0) ? 0 : (SystemClock.elapsedRealtime() - firstTime);
            int timeouts = request.getTimeout();
            if ((request.getStrategy() == Request2.Strategy.FIX) || (request.getStrategy() == Request2.Strategy.SINGLE)) {
                return timeouts;
            }
            if ((costtime < timeouts)) {
                if ((timeouts - costtime) >= 1000) {
                    result = (int) (timeouts - costtime);
                    return result;
                }
            }
            result = Math.min(1000, request.getTimeout());
        } catch (Throwable e) {
            result = 5000;
        }
        return result;
    }


    public static int getSafeTimeout(Request2 request, boolean shouldDegrade) {
        // For example, timeout 20000 with maxTimeout 15000 gives 15000 when degrading is allowed
        // and 20000 otherwise, and timeouts under the cap pass through unchanged. Errors give
        // 5000.
        int timeout = 5000;
        try {
            validateRequest(request);
            timeout = request.getTimeout();
            int maxtimeout = SdkConfig.maxTimeout;
            Request2.Strategy strategy = request.getStrategy();
            if (strategy == Request2.Strategy.FIX || strategy == Request2.Strategy.SINGLE) {
                return timeout;
            }
            if (timeout < maxtimeout) {
                return timeout;
            }
            if (shouldDegrade) {
                return maxtimeout;
            }
        } catch (Throwable e) {
            return 5000;
        }
        return timeout;
    }


    /**
     * Checks the host of the real URL, or the host override when one is set, against the config.
     * Returns false when the real URL is empty and true on any error.
     */
    public static boolean needsHostCheck(Request2 request) throws SdkException {
        // A null request or empty URL throws here, outside the try, while a malformed real URL is
        // caught and yields true.
        validateRequest(request);
        boolean needCheckHost = true;
        try {
            String url = request.getRealUrl();

            if (TextUtils.isEmpty(url)) {
                return false;
            }
            URL urlObj = new URL(url);
            String host = urlObj.getHost();

            if (!TextUtils.isEmpty(request.getHostOverride())) {
                host = request.getHostOverride();
            }

            if (SdkConfig.isHostAllowed(host)) {
                needCheckHost = true;
            } else {
                needCheckHost = false;
            }

        } catch (Throwable e) {
        }
        return needCheckHost;
    }

    public static Response2 doRequest(Request2 request, Request2.DegradeMode mode, int reTimeout) throws SdkException {

        Response2 response = null;
        try {
            validateRequest(request);
            // Mode and timeout are written onto the request itself, so it keeps the last attempt's
            // values afterwards.
            request.setMode(mode);
            request.setTimeout(reTimeout);

            response = new HttpClient().send(request);

            return response;
        } catch (SdkException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new SdkException("\u672a\u77e5\u7684\u9519\u8bef");
        }


    }

    /**
     * degradeByError picks the BYERROR variant, and FIX requests get the FIX_ variants.
     */
    public static Request2.DegradeMode getDegradeMode(Request2 request, boolean shouldDegrade) {
        if (request.getStrategy() == Request2.Strategy.FIX) {
            return shouldDegrade ? Request2.DegradeMode.FIX_DEGRADE_BYERROR : Request2.DegradeMode.FIX_DEGRADE_ONLY;
        } else {
            return shouldDegrade ? Request2.DegradeMode.DEGRADE_BYERROR : Request2.DegradeMode.DEGRADE_ONLY;
        }
    }

    public interface ConnectionFactory {
        URLConnection openConnection();
    }
}
