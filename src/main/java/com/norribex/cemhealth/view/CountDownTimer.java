/*
 * Counts down on the main thread by posting a self-repeating tick message to a Handler and
 * measuring what is left against an absolute elapsedRealtime target, so late deliveries do not add
 * up. start sets the target and posts the first tick, and pause records the remainder and lets the
 * next tick end the chain. resume rebuilds the target from that remainder, and cancel drops
 * pending ticks. These synchronized methods share their fields with the synchronized handler body.
 */
package com.norribex.cemhealth.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

public class CountDownTimer {

    public final long millisInFuture;      // 总倒计时长度
    public final long countDownInterval;   // 间隔时间
    /**
     * Absolute end time on the elapsedRealtime clock, which keeps counting through deep sleep and
     * ignores wall clock changes.
     */
    public long targetTime;          // 记录结束时间
    public TickListener listener;
    public boolean cancelled = false;
    public boolean paused = false;
    public long millisRemaining;
    public boolean running = false;


    public static final int MSG_TICK = 1;
    public static final long TICK_MILLIS = 1000;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public interface TickListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    public final Handler handler = new Handler(Looper.getMainLooper()) {  // 使用主线程Handler
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                // cancel removes queued ticks, but a message already being handled still reaches
                // this point, so the flag stops it.
                if (cancelled) return;
                if (paused) {
                    // pause only sets the flag, so the first tick after it ends the chain here.
                    removeMessages(MSG_TICK);
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                long millisLeft = targetTime - now;
                if (millisLeft <= 0) {
                    onFinished();
                } else {
                    long elapsedTime = SystemClock.elapsedRealtime();
                    notifyTick(millisLeft);

                    // 精确的时间补偿机制
                    elapsedTime = SystemClock.elapsedRealtime() - elapsedTime;
                    long delay;
                    if (millisLeft < countDownInterval) {
                        // With less than an interval left, the next tick aims at the end time: 400
                        // ms left and 10 ms spent gives 390.
                        delay = millisLeft - elapsedTime;
                        if (delay < 0) delay = 0;
                    } else {
                        delay = countDownInterval - elapsedTime;
                        // 应用延迟补偿确保准确性
                        while (delay < 0) delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);

                }
            }
        }
    };

    public final void notifyTick(long millisLeft) {
        if (listener != null) {
            // 修正显示逻辑：确保首位数字正确显示
            long fixedMillis = 1000 - (millisLeft % 1000) + millisLeft;
            Log.w("123","millisUntilFinished="+millisLeft+"; fixedMillisUntilFinished="+fixedMillis);
            listener.onTick(fixedMillis);
        }
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    // 暂停方法
    public final synchronized void pause() {
        this.millisRemaining = targetTime - SystemClock.elapsedRealtime();
        running = false;
        this.paused = true;
    }


    // 恢复方法
    public synchronized long resume() {
        // Without a prior pause, millisRemaining is 0, so the target is now and the immediate tick
        // finishes the countdown.
        targetTime = SystemClock.elapsedRealtime() + millisRemaining;
        handler.removeMessages(MSG_TICK);
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        running = true;
        this.paused = false;
        return millisRemaining;
    }
    public boolean isPaused() {
        return paused;
    }


    // 开始倒计时
    public final synchronized CountDownTimer start() {
        cancelled = false;

        // A non-positive length finishes synchronously inside start, before any tick is posted.
        if (millisInFuture <= 0) {
            onFinished();
            return this;
        }

        targetTime = SystemClock.elapsedRealtime() + millisInFuture;
        // Clearing queued ticks first keeps a start during a running count from creating a second
        // tick chain.
        handler.removeMessages(MSG_TICK);
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        running = true;
        this.paused = false;

        return this;
    }

    // 取消方法
    public synchronized final void cancel() {
        handler.removeMessages(MSG_TICK);
        cancelled = true;
        running = false;
        this.paused = false;
    }

    // 状态检查
    public boolean isRunning() {
        return running;
    }

    /**
     * Callback fired when the time is up.
     */
    public final void onFinished() {
        running = false;
        if (listener != null) {
            listener.onFinish();
        }
    }
}
