/*
 * Runs one countdown at a time and passes each tick to weakly held TimeTickListener instances.
 * initCoundown starts a countdown only when none is running and the period is positive, and it
 * clears all registered listeners first, so listeners must be added after that call. Each tick
 * passes the remaining milliseconds, and finishing passes 0 and then drops every listener.
 * stopCountDownTimer cancels without a final tick, while finishCountDownTimer cancels and then
 * runs the finish path itself.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.os.CountDownTimer;
import android.os.Handler;

import com.fenvetro.dxmobile.cosmos.CosmosApplication.TimeTickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeHandler extends Handler {
    /**
     * Weak references let listeners be garbage collected without a removeListener call; cleared
     * entries are pruned during tick delivery.
     */
    private final List<WeakReference<TimeTickListener>> listeners = new ArrayList<>();
    /**
     * Tick interval in milliseconds handed to CountDownTimer.
     */
    private static final long TIMER_DELAY = 30;
    private CountDownTimer countDownTimer;
    private long gracePeriodMs;
    /**
     * Stops initCoundown from starting a second timer; it is set on start and reset on finish or
     * stop.
     */
    private boolean countdownStarted = false;

    private void startCountdownClock() {
        countdownStarted = true;
        countDownTimer = new CountDownTimer(gracePeriodMs, TIMER_DELAY) {
            @Override
            public void onTick(long millisUntilFinished) {
                Iterator<WeakReference<TimeTickListener>> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    TimeTickListener listener = iterator.next().get();
                    if (listener != null) {
                        listener.onTimeTick(millisUntilFinished);
                    } else {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onFinish() {
                countdownStarted = false;

                Iterator<WeakReference<TimeTickListener>> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    TimeTickListener listener = iterator.next().get();
                    if (listener != null) {
                        listener.onTimeTick(0L);
                    } else {
                        iterator.remove();
                    }
                }
                // After the final 0 tick every listener is dropped, so the next countdown needs
                // fresh registrations.
                listeners.clear();
            }
        };
        countDownTimer.start();
    }

    public void addListener(TimeTickListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(TimeTickListener listener) {
        Iterator<WeakReference<TimeTickListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            // equals is called on the argument, so it must not be null; only the first matching
            // entry is removed.
            if (listener.equals(iterator.next().get())) {
                iterator.remove();
                break;
            }
        }
    }
    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            // cancel skips onFinish, so countdownStarted is reset here to let a later initCoundown
            // call start a new countdown.
            countDownTimer.cancel();
            countdownStarted = false;
        }
    }
    public void finishCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Invoking onFinish directly runs the same final-tick and cleanup logic, including
            // resetting countdownStarted.
            countDownTimer.onFinish();
        }
    }
    public void initCoundown(long gracePeriodMs) {
        if (!countdownStarted) {
            // A zero or negative period is ignored, leaving the listeners and any running state
            // untouched.
            if (gracePeriodMs > 0) {
                this.gracePeriodMs = gracePeriodMs;
                listeners.clear();
                startCountdownClock();
            }
        }
    }
}
