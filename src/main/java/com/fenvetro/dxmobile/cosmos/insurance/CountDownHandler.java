/*
 * Wraps an Android CountDownTimer that reports the remaining milliseconds to one TimeTickListener
 * and ends with a tick of 0. Repeated start calls restart the timer only when none is running or
 * the requested duration differs from the stored one by more than two seconds. stopCountDownTimer
 * clears the timer, so the next start always restarts.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.os.CountDownTimer;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

public class CountDownHandler {
    private static final long DEFAULT_DELAY = 1000;
    private static final long DEFAULT_INACCURACY = 2000;
    private final long inaccuracy = DEFAULT_INACCURACY;
    private long countDownDelay = DEFAULT_DELAY;
    private CountDownTimer countDownTimer;
    private long countDownTime;
    private CosmosApplication.TimeTickListener listener;

    public CountDownHandler() {
    }

    public void startCountDown(long countDownTime) {
        startCountDown(countDownTime, DEFAULT_DELAY);
    }

    public void startCountDown(long countDownTime, long countDownDelay) {
        // Compares against the duration last started, not the time left. With 60000 stored, 61500
        // keeps the running timer (difference 1500), while 63000 restarts it (difference 3000). A
        // new delay alone never restarts.
        if (countDownTimer == null || Math.abs(this.countDownTime - countDownTime) > inaccuracy) {
            init(countDownTime, countDownDelay);
        }
    }

    private void init(long countDownTime, long countDownDelay) {
        this.countDownDelay = countDownDelay;
        this.countDownTime = countDownTime;
        startCountdownClock();
    }

    private void startCountdownClock() {
        // The callbacks check countDownTimer == this, so a timer replaced here, or one with a
        // callback already queued, reports nothing; ticks are also dropped while no listener is
        // set.
        final CountDownTimer prevTimer = countDownTimer;
        countDownTimer = new CountDownTimer(countDownTime, countDownDelay) {
            @Override
            public void onFinish() {
                if (countDownTimer == this && listener != null) {
                    listener.onTimeTick(0L);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (countDownTimer == this && listener != null) {
                    listener.onTimeTick(millisUntilFinished);
                }
            }
        };
        if (prevTimer != null) {
            prevTimer.cancel();
        }
        countDownTimer.start();
    }

    public void setListener(CosmosApplication.TimeTickListener listener) {
        this.listener = listener;
    }

    public void stopCountDownTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }
}
