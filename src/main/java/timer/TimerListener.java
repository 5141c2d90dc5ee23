/*
 * Tick callback; RepeatingTimer passes its tag, the tick count times the period, and whether it
 * has stopped.
 */
package timer;

public interface TimerListener {
    void onTick(String tag, long interval, boolean endReached);
}
