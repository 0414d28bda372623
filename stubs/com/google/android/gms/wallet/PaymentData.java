// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData. The stand-in client
// produces one only when a test set the wallet's payment data.
package com.google.android.gms.wallet;

public final class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
