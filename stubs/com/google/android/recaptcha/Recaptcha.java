// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.Recaptcha (not served): hands
// back a client that runs no challenge.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient() {
        });
    }
}
