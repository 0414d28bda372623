// Stand-in for Geetest's com.geetest.captcha.GTCaptcha4Client (captcha SDK, not served): no
// challenge can be shown, so every verification ends in the failure listener and none passes.
package com.geetest.captcha;

import android.content.Context;

public class GTCaptcha4Client {

    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    /**
     * The captchaId and config are ignored here, while Geetest's client uses them to set up that
     * captcha's challenge.
     */
    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        if (failureListener != null) {
            failureListener.onFailure("{\"code\":\"-1\",\"msg\":\"captcha is not available\"}");
        }
        return this;
    }

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }
}
