// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.RecaptchaException.
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {

    public RecaptchaException(String message) {
        super(message);
    }
}
