/*
 * Gates a handler chain by elapsed time. checkSelf passes only once at least interval milliseconds
 * have passed since the last recorded success. forwardBoolean stamps each success in memory and in
 * PrefStore under key, so the time can be reloaded later.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

/**
 * 判断执行间隔的处理类
 */
public final class IntervalGate extends ChainedHandler {

    /**
     * Minimum gap in milliseconds between successes.
     */
    public int interval;

    public Context context;
    public String key;
    public long timestamp;

    public IntervalGate(Context c, int interval, String key, ChainedHandler next) {
        super(next);
        this.interval = interval;
        this.key = key;
        context = c;
    }

    @Override
    public final boolean checkSelf() {
        // 判断是否超过更新间隔
        if (timestamp == 0) {
            // Zero means not loaded yet, so the stored value is read lazily. A missing value
            // leaves zero, which makes the gate pass.
            String stored = PrefStore.get(context, key);
            timestamp = TextUtils.isEmpty(stored) ? 0
                    : Long.parseLong(stored);
        }
        return (System.currentTimeMillis() - timestamp >= interval);

    }

    @Override
    public final void forwardBoolean(boolean successState) {
        super.forwardBoolean(successState);
        // Only success moves the timestamp, so a failure leaves the gate open for an immediate
        // retry.
        if (successState) {
            timestamp = System.currentTimeMillis();
            PrefStore.put(context, key, String.valueOf(timestamp));
        }
    }
}
