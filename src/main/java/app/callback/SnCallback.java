/*
 * Single-method interface, usable as a lambda; deviceSNInfo may be null.
 */
package app.callback;

import com.norribex.healthble.bean.DeviceSNInfo;

import org.jetbrains.annotations.Nullable;

public interface SnCallback {

    void onSnInfo(@Nullable DeviceSNInfo deviceSNInfo);
}
