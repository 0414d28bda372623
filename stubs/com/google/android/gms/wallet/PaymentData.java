// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData. The stand-in client never
// produces one.
package com.google.android.gms.wallet;

public final class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
