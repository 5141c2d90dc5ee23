/*
 * Runs a listener at a fixed rate on a one-thread scheduler and can stop itself after a set number
 * of ticks. Each start discards any running scheduler, creates a fresh one and resets the tick
 * count. Counting and stopping happen under the timer's lock, while the listener is called outside
 * it.
 */
package timer;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Interval timer
 */
public class RepeatingTimer {
    public ScheduledExecutorService scheduler;
    /**
     * Volatile, so isRunning() sees the latest value without taking the lock.
     */
    public volatile boolean isRunning;

    public long initialDelay;
    public long period;

    public int count = 0; // 重复次数计数

    /**
     * Zero means no limit; otherwise the timer stops itself on the tick where count reaches this
     * value.
     */
    public int limit = 0;
    public String tag;
    public TimerListener listener;

    /**
     * 适用于首次激动延迟和刷新周期相同
     */
    public RepeatingTimer(long periodMillis) {
        this.initialDelay = periodMillis;
        this.period = periodMillis;
    }

    public RepeatingTimer(long periodMillis, int limit) {
        this.initialDelay = periodMillis;
        this.period = periodMillis;
        this.limit = limit;
    }

    public RepeatingTimer(long initialDelayMillis, long periodMillis, int limit) {
        this.initialDelay = initialDelayMillis;
        this.period = periodMillis;
        this.limit = limit;
    }

    public RepeatingTimer() {
        this.initialDelay = 1000L;
        this.period = 1000L;
    }

    /**
     * 设置刷新周期
     * @param mills 毫秒
     */
    public void setPeriod(int mills) {
        // This restarts the timer even if it was stopped, and it also resets the tick count to
        // zero.
        this.period = mills;
        this.initialDelay = mills;
        // 重启定时器
        start();
    }

    /**
     * 设置上限次数
     * @param limit 次数
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 标记当前定时器
     * @param tag 标签
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public long getPeriod() {
        return period;
    }

    public int getLimit() {
        return limit;
    }

    public String getTag() {
        return tag;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public synchronized void start() {
        if (isRunning)
            stop();
        if (scheduler == null || scheduler.isShutdown()) {
            final ScheduledExecutorService own = Executors.newScheduledThreadPool(1);
            scheduler = own;

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    int current;
                    boolean end = false;
                    synchronized (RepeatingTimer.this) {
                        // A run that was already under way when its scheduler was shut down or
                        // replaced can still reach this point; it returns here without counting or
                        // calling the listener.
                        if (scheduler != own)
                            return;
                        // For example, period 1000 with limit 3 reports 1000, 2000 and 3000 ms,
                        // with end true only on the third tick; a negative limit ends on the first
                        // tick.
                        count++;
                        current = count;
                        // 次数检查
                        if (limit != 0 && count >= limit) {
                            // 停止定时器
                            stop();
                            end = true;
                        }
                    }
                    // The reported time is the tick count times the period and leaves out any
                    // differing initial delay.
                    if (null != listener) // tag, 执行时长, 是否终结
                        listener.onTick(tag, (long) current * period, end);
                }
            };

            count = 0;
            isRunning = true;
            scheduler.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        isRunning = false;
        if (scheduler != null) {
            scheduler.shutdown();
        }
        scheduler = null;
    }
}
