// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.RecaptchaTasksClient. The app
// only keeps the client.
package com.google.android.recaptcha;

public interface RecaptchaTasksClient {
}
