// Stand-in for Google Pay's com.google.android.gms.wallet.contract.TaskResultContracts: the payment
// sheet never opens; every launch answers at once with the task's payment data, or with a
// cancelled, unpaid result when the task holds none.
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult
            extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            return new Intent();
        }

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context,
                Task<PaymentData> input) {
            if (input != null && input.isSuccessful() && input.getResult() != null) {
                return new SynchronousResult<>(new ApiTaskResult<>(input.getResult(), new Status(CommonStatusCodes.SUCCESS)));
            }
            return new SynchronousResult<>(cancelled());
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            // The resultCode and intent are ignored and every launched result is CANCELED, unlike
            // Google Pay, which reads the payment data from a RESULT_OK intent.
            return cancelled();
        }

        private static ApiTaskResult<PaymentData> cancelled() {
            return new ApiTaskResult<>(null, new Status(CommonStatusCodes.CANCELED));
        }
    }
}
