/*
 * Bridges TTBaseStation's native calls: getInstance returns a test mock or a new instance, and
 * both of that instance's methods pass their arguments unchanged to NativeMockConfig.
 */
package com.melveren.org.chromium.net;

import com.melveren.org.chromium.base.NativeChecks;
import com.melveren.org.chromium.base.NativeTestMocker;

import com.melveren.org.chromium.net.TTBaseStation.Natives;
import com.melveren.org.chromium.net.NativeMockConfig;

public final class TTBaseStationNatives implements TTBaseStation.Natives {
    /**
     * Static, so one mock set by a test applies to every getInstance call while mocks are enabled.
     */
    public static Natives mockInstance;

    static {
        new NativeTestMocker<TTBaseStation.Natives>() {};
    }

    /**
     * With mocksEnabled and mockRequired both true but no mock, this throws; with mocksEnabled
     * false, the mock field is not consulted at all.
     */
    public static Natives getInstance() {
        boolean mocksEnabled = NativeMockConfig.mocksEnabled;
        if (mocksEnabled) {
            Natives mock = mockInstance;
            if (mock != null) {
                return mock;
            }
            if (NativeMockConfig.mockRequired) {
                throw new UnsupportedOperationException("No mock found for the native implementation for "+"com.melveren.org.chromium.net.TTBaseStation.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        // Disables NativeChecks on each non-mock call, a global side effect.
        NativeChecks.setEnabled(false);
        return new TTBaseStationNatives();
    }

    @Override
    public void setStationEnabled(long context, TTBaseStation receiver, boolean enabled) {
        NativeMockConfig.setStationEnabled(context, receiver, enabled);
    }

    @Override
    public void reportStationEvent(long context, TTBaseStation receiver, String event, int count) {
        NativeMockConfig.reportStationEvent(context, receiver, event, count);
    }
}
