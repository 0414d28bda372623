// Stand-in for Google Pay's com.google.android.gms.wallet.Wallet (play-services-wallet, not
// served): hands out the stand-in PaymentsClient, which never takes a payment unless a test's own
// call (setTestPaymentData) puts a card in the wallet.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

    /** The payment data the wallet answers with, or null when Google Pay is unavailable (the default). */
    static volatile String testPaymentData;

    private Wallet() {
    }

    /** A test's own call: Google Pay becomes ready and every payment request answers with this payment data JSON; null makes it unavailable again. */
    public static void setTestPaymentData(String paymentDataJson) {
        testPaymentData = paymentDataJson;
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {

        private WalletOptions() {
        }

        public static final class Builder {

            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
