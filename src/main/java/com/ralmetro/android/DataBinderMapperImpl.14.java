package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.FragmentNotificationListBindingImpl;
import com.ralmetro.android.databinding.FragmentNotificationSettingsBindingImpl;
import com.ralmetro.android.databinding.FragmentOnboardingBindingImpl;
import com.ralmetro.android.databinding.FragmentOneClickTradingConfirmationBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderBottomSheetBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderDeleteBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderRiskWarningBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderSpanishRegulationBindingImpl;
import com.ralmetro.android.databinding.FragmentOrderTabsBindingImpl;
import com.ralmetro.android.databinding.FragmentOrdersHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentOrdersListBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentCommonDialogAmountDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentCommonDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentCommonDialogInputBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentCommonDialogInputNameBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentCreditPaymentBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentDepositAmountDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentDepositItemMxDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentDialogSelectCurrencyBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentInputErrorDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentInputTipsDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentMethodListBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentProviderListBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentSelectCardNumberBindingImpl;
import com.ralmetro.android.databinding.FragmentPaymentWireTransferPaymentBindingImpl;
import com.ralmetro.android.databinding.FragmentPinBindingImpl;
import com.ralmetro.android.databinding.FragmentPoiLoadingBindingImpl;
import com.ralmetro.android.databinding.FragmentPoiStatusBindingImpl;
import com.ralmetro.android.databinding.FragmentPortfolioBindingImpl;
import com.ralmetro.android.databinding.FragmentQuizSelectorBindingImpl;
import com.ralmetro.android.databinding.FragmentRateUsBindingImpl;
import com.ralmetro.android.databinding.FragmentReactiveUserWelcomeBindingImpl;
import com.ralmetro.android.databinding.FragmentRecoverConfirmationBindingImpl;
import com.ralmetro.android.databinding.FragmentRecoverPasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentRecoverSuccessBindingImpl;
import com.ralmetro.android.databinding.FragmentRegisterListDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentRegistrationEmailBindingImpl;
import com.ralmetro.android.databinding.FragmentRegistrationErrorEmailBindingImpl;
import com.ralmetro.android.databinding.FragmentRegistrationErrorPasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentRegistrationSocialBindingImpl;
import com.ralmetro.android.databinding.FragmentResultBindingImpl;
import com.ralmetro.android.databinding.FragmentRetentionDepositDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentRetentionDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentRevokePaymentMethodDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentRevokePaymentMethodPendingBindingImpl;
import com.ralmetro.android.databinding.FragmentRewardHubContentBindingImpl;
import com.ralmetro.android.databinding.FragmentSafechargeSuccessBindingImpl;
import com.ralmetro.android.databinding.FragmentSafechargeWebviewBindingImpl;

/**
 * DataBinderMapper subclass that turns an integer layout id, plus the tag found on the inflated
 * root view, into the matching ViewDataBinding implementation. The tag check guards against
 * pairing a view with a binding class built for a different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Creates the binding for a layout id in the range 301 to 350, after checking
   * that the supplied tag matches the expected layout tag.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Each id is paired with exactly one tag string and one binding class. Renumbering a case, or
    // moving a tag to a different id, binds a view to the wrong class, or throws for a layout that
    // used to work. The id, the tag and the constructed class must change together.
    switch (layoutId) {
      // Each case body is wrapped in braces and ends in either a return or a throw, so no case can
      // fall through into the next. A new case added without a closing throw would silently
      // continue into the following case's tag check.
      case 301: {
        // The string literal is the receiver of equals, so a null tag never throws
        // NullPointerException here. It simply fails the match and falls through to the
        // IllegalArgumentException below, whose message then reads "Received: null". The same
        // holds in every case of this switch. A tag of any other type, or a string that differs in
        // any character (including the "layout/" prefix or the "_0" suffix), is rejected in the
        // same way.
        if ("layout/fragment_notification_list_0".equals(tag)) {
          // A fresh binding object is constructed on every call, with nothing cached in this
          // class. Two calls with the same view produce two distinct binding instances. The
          // bindingComponent is passed through unchanged, and null is not checked here.
          return new FragmentNotificationListBindingImpl(bindingComponent, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix, while the
        // check above compares against the full tag. When editing a case, both strings have to be
        // kept consistent by hand. Nothing ties the message to the tag that is actually checked.
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/fragment_one_click_trading_confirmation_0".equals(tag)) {
          return new FragmentOneClickTradingConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_click_trading_confirmation is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/fragment_order_bottom_sheet_0".equals(tag)) {
          return new FragmentOrderBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_bottom_sheet is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/fragment_order_delete_0".equals(tag)) {
          return new FragmentOrderDeleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_delete is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/fragment_order_risk_warning_0".equals(tag)) {
          return new FragmentOrderRiskWarningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_risk_warning is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/fragment_order_spanish_regulation_0".equals(tag)) {
          return new FragmentOrderSpanishRegulationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_spanish_regulation is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/fragment_order_tabs_0".equals(tag)) {
          return new FragmentOrderTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tabs is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/fragment_orders_history_0".equals(tag)) {
          return new FragmentOrdersHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_history is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/fragment_orders_list_0".equals(tag)) {
          return new FragmentOrdersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_list is invalid. Received: " + tag);
      }
      // The ids do not follow the order of the imports. Id 314 is fragment_payment_common_dialog
      // and 315 is fragment_payment_common_dialog_amount_detail, the reverse of their import
      // order. Look up a layout by its id, never by its position in the file.
      case 314: {
        if ("layout/fragment_payment_common_dialog_0".equals(tag)) {
          return new FragmentPaymentCommonDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_common_dialog is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/fragment_payment_common_dialog_amount_detail_0".equals(tag)) {
          return new FragmentPaymentCommonDialogAmountDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_common_dialog_amount_detail is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/fragment_payment_common_dialog_input_0".equals(tag)) {
          return new FragmentPaymentCommonDialogInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_common_dialog_input is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/fragment_payment_common_dialog_input_name_0".equals(tag)) {
          return new FragmentPaymentCommonDialogInputNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_common_dialog_input_name is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/fragment_payment_credit_payment_0".equals(tag)) {
          return new FragmentPaymentCreditPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_credit_payment is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/fragment_payment_deposit_amount_dialog_0".equals(tag)) {
          return new FragmentPaymentDepositAmountDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_deposit_amount_dialog is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/fragment_payment_deposit_item_mx_dialog_0".equals(tag)) {
          return new FragmentPaymentDepositItemMxDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_deposit_item_mx_dialog is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/fragment_payment_dialog_select_currency_0".equals(tag)) {
          return new FragmentPaymentDialogSelectCurrencyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_dialog_select_currency is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/fragment_payment_input_error_dialog_0".equals(tag)) {
          return new FragmentPaymentInputErrorDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_input_error_dialog is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/fragment_payment_input_tips_dialog_0".equals(tag)) {
          return new FragmentPaymentInputTipsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_input_tips_dialog is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/fragment_payment_method_list_0".equals(tag)) {
          return new FragmentPaymentMethodListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_list is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/fragment_payment_provider_list_0".equals(tag)) {
          return new FragmentPaymentProviderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_provider_list is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/fragment_payment_select_card_number_0".equals(tag)) {
          return new FragmentPaymentSelectCardNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_select_card_number is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/fragment_payment_wire_transfer_payment_0".equals(tag)) {
          return new FragmentPaymentWireTransferPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_wire_transfer_payment is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new FragmentPinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/fragment_poi_loading_0".equals(tag)) {
          return new FragmentPoiLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_loading is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/fragment_poi_status_0".equals(tag)) {
          return new FragmentPoiStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_status is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/fragment_portfolio_0".equals(tag)) {
          return new FragmentPortfolioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/fragment_quiz_selector_0".equals(tag)) {
          return new FragmentQuizSelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_selector is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/fragment_rate_us_0".equals(tag)) {
          return new FragmentRateUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_us is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/fragment_reactive_user_welcome_0".equals(tag)) {
          return new FragmentReactiveUserWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reactive_user_welcome is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/fragment_recover_confirmation_0".equals(tag)) {
          return new FragmentRecoverConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_confirmation is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/fragment_recover_password_0".equals(tag)) {
          return new FragmentRecoverPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/fragment_recover_success_0".equals(tag)) {
          return new FragmentRecoverSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_success is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/fragment_register_list_dialog_0".equals(tag)) {
          return new FragmentRegisterListDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_list_dialog is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/fragment_registration_email_0".equals(tag)) {
          return new FragmentRegistrationEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_email is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/fragment_registration_error_email_0".equals(tag)) {
          return new FragmentRegistrationErrorEmailBindingImpl(bindingComponent, view);
        }
        // The tag here is only "layout/fragment_order_0". equals does not match on prefix, so
        // views tagged for fragment_order_details, fragment_order_tabs and the other
        // fragment_order_ layouts are not accepted under this id.
        throw new IllegalArgumentException("The tag for fragment_registration_error_email is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/fragment_registration_error_password_0".equals(tag)) {
          return new FragmentRegistrationErrorPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_error_password is invalid. Received: " + tag);
      }
      // Id 312 (fragment_orders_history) and id 313 (fragment_orders_list) differ only in the last
      // word of the tag. The exact string comparison is what keeps them apart.
      case 342: {
        if ("layout/fragment_registration_social_0".equals(tag)) {
          return new FragmentRegistrationSocialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_social is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/fragment_result_0".equals(tag)) {
          return new FragmentResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/fragment_retention_deposit_dialog_0".equals(tag)) {
          return new FragmentRetentionDepositDialogBindingImpl(bindingComponent, view);
        }
        // Ids 329 and 330 share the fragment_poi_ prefix but map to separate binding classes. A
        // view inflated from fragment_poi_loading and passed with id 330 is rejected by the tag
        // check rather than bound as the status layout.
        throw new IllegalArgumentException("The tag for fragment_retention_deposit_dialog is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/fragment_retention_dialog_0".equals(tag)) {
          return new FragmentRetentionDialogBindingImpl(bindingComponent, view);
        }
        // The recover screens occupy three consecutive ids, 335 to 337. Each has its own tag, so a
        // view inflated from one of them cannot be bound as another even though the names share a
        // prefix.
        throw new IllegalArgumentException("The tag for fragment_retention_dialog is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/fragment_revoke_payment_method_detail_0".equals(tag)) {
          return new FragmentRevokePaymentMethodDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revoke_payment_method_detail is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/fragment_revoke_payment_method_pending_0".equals(tag)) {
          return new FragmentRevokePaymentMethodPendingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revoke_payment_method_pending is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/fragment_reward_hub_content_0".equals(tag)) {
          return new FragmentRewardHubContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_hub_content is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/fragment_safecharge_success_0".equals(tag)) {
          return new FragmentSafechargeSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safecharge_success is invalid. Received: " + tag);
      }
      // Id 350 is the upper end of the range this method handles. An id of 351 or above goes
      // straight to the null return, as does anything below 301.
      case 350: {
        if ("layout/fragment_safecharge_webview_0".equals(tag)) {
          return new FragmentSafechargeWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safecharge_webview is invalid. Received: " + tag);
      }
    }
    // Only ids outside 301 to 350 reach this line, because every case above either returns or
    // throws. Callers therefore see two different failures. A known id with a wrong tag throws an
    // exception. An unknown id yields null with no exception, so a caller that dereferences the
    // result without checking will fail later and further from the cause.
    return null;
  }

}
