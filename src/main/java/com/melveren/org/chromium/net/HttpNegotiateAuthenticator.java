package com.melveren.org.chromium.net;

/** Negotiate (SPNEGO) authentication; it reports each result to the native side. */
public class HttpNegotiateAuthenticator {
    interface Natives {
        void reportAuthResult(long context, HttpNegotiateAuthenticator receiver, int result, String message);
    }
}
