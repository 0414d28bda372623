// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient: Google Pay is not
// ready, and a payment request ends cancelled, unpaid, unless a test set the wallet's payment data
// (Wallet.setTestPaymentData).
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.testPaymentData != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String data = Wallet.testPaymentData;
        if (data != null) {
            return Tasks.forResult(PaymentData.fromJson(data));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
