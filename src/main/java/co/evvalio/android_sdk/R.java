package co.evvalio.android_sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon_amex = 2131232528;
        public static int icon_arrow_left = 2131232530;
        public static int icon_arrow_right = 2131232531;
        public static int icon_delete = 2131232546;
        public static int icon_instant_bank_transfer = 2131232562;
        public static int icon_lock = 2131232570;
        public static int icon_mastercard = 2131232573;
        public static int icon_protection = 2131232585;
        public static int icon_visa = 2131232606;
        public static int image_cvc = 2131232613;
        public static int evvalio_footer_logo = 2131232843;
        public static int ic_delete = 2131234561;

        private drawable() {
        }
    }

    public static final class plurals {
        public static int payment_method_saved_payments_methods_title = 2131886084;

        private plurals() {
        }
    }

    public static final class string {
        public static int action_cancel = 2132017390;
        public static int action_confirm = 2132017462;
        public static int brand_evvalio = 2132017897;
        public static int delete_card_dialog_confirm = 2132019218;
        public static int delete_card_dialog_title = 2132019219;
        public static int error_card_number_not_valid = 2132019531;
        public static int error_cardholder_name_required = 2132019532;
        public static int error_cvc_not_valid = 2132019536;
        public static int error_expiry_date_not_valid = 2132019539;
        public static int exp = 2132019653;
        public static int input_card_cardholder_placeholder = 2132020020;
        public static int input_card_cardholder_title = 2132020021;
        public static int input_card_cvc_placeholder = 2132020022;
        public static int input_card_cvc_placeholder_amex = 2132020023;
        public static int input_card_cvc_title = 2132020024;
        public static int input_card_expiry_date_placeholder = 2132020025;
        public static int input_card_expiry_date_title = 2132020026;
        public static int input_card_number_placeholder = 2132020027;
        public static int input_card_number_title = 2132020028;
        public static int mock_three_ds_message = 2132020631;
        public static int mock_three_ds_title = 2132020632;
        public static int or_pay_with = 2132021178;
        public static int pay = 2132021474;
        public static int pay_by_card_checkbox_message = 2132021478;
        public static int pay_by_card_checkbox_toolbar_message = 2132021479;
        public static int pay_with = 2132021480;
        public static int pay_with_card = 2132021481;
        public static int payment_method__other_payments = 2132021485;
        public static int payment_method__other_payments_title = 2132021486;
        public static int payment_method_amount_title = 2132021487;
        public static int payment_method_card_cvc_title = 2132021488;
        public static int saved_card_title = 2132022242;
        public static int secured_and_encrypted_by = 2132022269;
        public static int evvalio_sdk_cancel = 2132025091;
        public static int evvalio_sdk_confirm = 2132025092;

        private string() {
        }
    }
}
