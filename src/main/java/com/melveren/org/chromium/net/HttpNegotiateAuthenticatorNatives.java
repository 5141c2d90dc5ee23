/*
 * Bridges HttpNegotiateAuthenticator's native calls: getInstance hands out either a test mock or a
 * new instance whose single method forwards its arguments to NativeMockConfig.
 */
package com.melveren.org.chromium.net;

import com.melveren.org.chromium.base.NativeChecks;
import com.melveren.org.chromium.base.NativeTestMocker;

import com.melveren.org.chromium.net.HttpNegotiateAuthenticator.Natives;
import com.melveren.org.chromium.net.NativeMockConfig;

public final class HttpNegotiateAuthenticatorNatives implements HttpNegotiateAuthenticator.Natives {
    /**
     * Shared by all callers; getInstance returns it only while NativeMockConfig.mocksEnabled is
     * true.
     */
    public static Natives mockInstance;

    static {
        new NativeTestMocker<HttpNegotiateAuthenticator.Natives>() {};
    }

    public static Natives getInstance() {
        boolean mocksEnabled = NativeMockConfig.mocksEnabled;
        if (mocksEnabled) {
            Natives mock = mockInstance;
            if (mock != null) {
                return mock;
            }
            // With mocks enabled, no mock set and mockRequired false, control falls through to
            // creating a new instance.
            if (NativeMockConfig.mockRequired) {
                throw new UnsupportedOperationException("No mock found for the native implementation for "+"com.melveren.org.chromium.net.HttpNegotiateAuthenticator.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        // Runs on every non-mock path, turning NativeChecks off before each new instance is
        // created.
        NativeChecks.setEnabled(false);
        return new HttpNegotiateAuthenticatorNatives();
    }

    @Override
    public void reportAuthResult(long context, HttpNegotiateAuthenticator receiver, int result, String message) {
        NativeMockConfig.reportAuthResult(context, receiver, result, message);
    }
}
