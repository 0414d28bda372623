package com.ralmetro.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.ItemVpHeatRankingSearchBindingImpl;
import com.ralmetro.android.databinding.ItemWithdrawalSelectNetworkBindingImpl;
import com.ralmetro.android.databinding.LanguageListItemBindingImpl;
import com.ralmetro.android.databinding.LanguageSelectionItemBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositAmountBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositBottomBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositCouponBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositKycBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositPaymentDetailBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositPendingKycSuccessBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositSuccessKycEmptyBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositSuccessKycFailureBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositSuccessKycPendingBindingImpl;
import com.ralmetro.android.databinding.LayoutDepositSuccessKycSuccessBindingImpl;
import com.ralmetro.android.databinding.LayoutEmailInputLayoutBindingImpl;
import com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBindingImpl;
import com.ralmetro.android.databinding.LayoutEmptyBonusHistoryBindingImpl;
import com.ralmetro.android.databinding.LayoutEmptyTaskCenterBindingImpl;
import com.ralmetro.android.databinding.LayoutInputErrorBindingImpl;
import com.ralmetro.android.databinding.LayoutLoadingButtonBindingImpl;
import com.ralmetro.android.databinding.LayoutMarketClubHeaderBindingImpl;
import com.ralmetro.android.databinding.LayoutNotificationBannerBindingImpl;
import com.ralmetro.android.databinding.LayoutPasswordInputLayoutBindingImpl;
import com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBindingImpl;
import com.ralmetro.android.databinding.LayoutPaymentMethodBindingImpl;
import com.ralmetro.android.databinding.LayoutPaymentNetworkBindingImpl;
import com.ralmetro.android.databinding.LayoutPaymentProviderBindingImpl;
import com.ralmetro.android.databinding.LayoutPaymentTitleBindingImpl;
import com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutBindingImpl;
import com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBindingImpl;
import com.ralmetro.android.databinding.LayoutProgressBarWithTextBindingImpl;
import com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBindingImpl;
import com.ralmetro.android.databinding.LayoutTaskProgressBarBindingImpl;
import com.ralmetro.android.databinding.LayoutWithdrawTitleBindingImpl;
import com.ralmetro.android.databinding.LeverageListItemBindingImpl;
import com.ralmetro.android.databinding.LeverageSettingsFragmentBindingImpl;
import com.ralmetro.android.databinding.LinearRegPopupViewBindingImpl;
import com.ralmetro.android.databinding.ListItemLayoutBindingImpl;
import com.ralmetro.android.databinding.LiveBonusItemBindingImpl;
import com.ralmetro.android.databinding.LoadMoreListItemBindingImpl;
import com.ralmetro.android.databinding.LogoLoaderComponentBindingImpl;
import com.ralmetro.android.databinding.MaskLoadingAnswerOtherBindingImpl;
import com.ralmetro.android.databinding.MaskLoadingButtonBindingImpl;
import com.ralmetro.android.databinding.MaskLoadingButtonSelectBindingImpl;
import com.ralmetro.android.databinding.MaskLoadingTextBindingImpl;
import com.ralmetro.android.databinding.MenuChildItemBindingImpl;
import com.ralmetro.android.databinding.MenuHeaderItemBindingImpl;
import com.ralmetro.android.databinding.MenuItemTaskBindingImpl;
import com.ralmetro.android.databinding.MenuParentItemBindingImpl;
import com.ralmetro.android.databinding.MyAccountsActionButtonItemBindingImpl;

/**
 * Maps integer layout numbers to their binding classes. createBinding2 handles the block from 551
 * to 600, and every number in that block is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Builds the binding for a layout id in the range 551 to 600, checking the
   * layout tag first and returning null for any other id.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Numbers 551 to 600 run without gaps, in alphabetical order of layout name
    // (item_vp_heat_ranking_search first, my_accounts_action_button_item last). If a layout is
    // added or removed in this order, every number after it moves by one. Each number must stay
    // paired with the same layout everywhere it is produced, or views will be checked against the
    // wrong tag.
    switch(localizedLayoutId) {
        // Each case ends in either a return or a throw, so no case falls through into the next.
        // The braces keep each case in its own scope.
        case  551: {
          // The literal is the receiver of equals, so a null tag does not cause a
          // NullPointerException here. It fails the comparison and reaches the throw below with
          // "Received: null". Only this exact string is accepted; any other tag on the root view
          // is rejected.
          if ("layout/item_vp_heat_ranking_search_0".equals(tag)) {
            return new ItemVpHeatRankingSearchBindingImpl(bindingComponent, view);
          }
          // A wrong tag throws rather than returning null. Null from this method means only that
          // the number is outside 551 to 600. An exception means the number is in range but the
          // view's root tag names a different layout, so the view cannot be bound as this one.
          throw new IllegalArgumentException("The tag for item_vp_heat_ranking_search is invalid. Received: " + tag);
        }
        case  552: {
          if ("layout/item_withdrawal_select_network_0".equals(tag)) {
            return new ItemWithdrawalSelectNetworkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_select_network is invalid. Received: " + tag);
        }
        case  553: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new LanguageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
        case  554: {
          if ("layout/language_selection_item_0".equals(tag)) {
            return new LanguageSelectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_item is invalid. Received: " + tag);
        }
        case  555: {
          if ("layout/layout_deposit_amount_0".equals(tag)) {
            return new LayoutDepositAmountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_amount is invalid. Received: " + tag);
        }
        case  556: {
          if ("layout/layout_deposit_bottom_0".equals(tag)) {
            return new LayoutDepositBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_bottom is invalid. Received: " + tag);
        }
        case  557: {
          if ("layout/layout_deposit_coupon_0".equals(tag)) {
            return new LayoutDepositCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_coupon is invalid. Received: " + tag);
        }
        case  558: {
          if ("layout/layout_deposit_kyc_0".equals(tag)) {
            return new LayoutDepositKycBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_kyc is invalid. Received: " + tag);
        }
        case  559: {
          if ("layout/layout_deposit_payment_detail_0".equals(tag)) {
            return new LayoutDepositPaymentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_payment_detail is invalid. Received: " + tag);
        }
        // layout_deposit_pending_kyc_success (560) and layout_deposit_success_kyc_success (564)
        // are separate layouts with similar names. Their tags differ only in word order, so each
        // case must keep its own string.
        case  560: {
          if ("layout/layout_deposit_pending_kyc_success_0".equals(tag)) {
            return new LayoutDepositPendingKycSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pending_kyc_success is invalid. Received: " + tag);
        }
        case  561: {
          if ("layout/layout_deposit_success_kyc_empty_0".equals(tag)) {
            return new LayoutDepositSuccessKycEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_success_kyc_empty is invalid. Received: " + tag);
        }
        case  562: {
          if ("layout/layout_deposit_success_kyc_failure_0".equals(tag)) {
            return new LayoutDepositSuccessKycFailureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_success_kyc_failure is invalid. Received: " + tag);
        }
        case  563: {
          if ("layout/layout_deposit_success_kyc_pending_0".equals(tag)) {
            return new LayoutDepositSuccessKycPendingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_success_kyc_pending is invalid. Received: " + tag);
        }
        case  564: {
          if ("layout/layout_deposit_success_kyc_success_0".equals(tag)) {
            return new LayoutDepositSuccessKycSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_success_kyc_success is invalid. Received: " + tag);
        }
        case  565: {
          if ("layout/layout_email_input_layout_0".equals(tag)) {
            return new LayoutEmailInputLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_email_input_layout is invalid. Received: " + tag);
        }
        // layout_email_input_layout (565) and layout_email_input_layout_new (566) have different
        // tags and different binding classes. A view inflated from one is rejected under the
        // other's number. The same holds for the password pairs (573, 574) and the phone number
        // pairs (579, 580).
        case  566: {
          if ("layout/layout_email_input_layout_new_0".equals(tag)) {
            return new LayoutEmailInputLayoutNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_email_input_layout_new is invalid. Received: " + tag);
        }
        case  567: {
          if ("layout/layout_empty_bonus_history_0".equals(tag)) {
            return new LayoutEmptyBonusHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_bonus_history is invalid. Received: " + tag);
        }
        case  568: {
          if ("layout/layout_empty_task_center_0".equals(tag)) {
            return new LayoutEmptyTaskCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_task_center is invalid. Received: " + tag);
        }
        case  569: {
          if ("layout/layout_input_error_0".equals(tag)) {
            return new LayoutInputErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_error is invalid. Received: " + tag);
        }
        // Example: number 570 with tag "layout/layout_loading_button_0" returns a new
        // LayoutLoadingButtonBindingImpl. Number 570 with a null tag throws "The tag for
        // layout_loading_button is invalid. Received: null".
        case  570: {
          if ("layout/layout_loading_button_0".equals(tag)) {
            return new LayoutLoadingButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_button is invalid. Received: " + tag);
        }
        case  571: {
          if ("layout/layout_market_club_header_0".equals(tag)) {
            return new LayoutMarketClubHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_market_club_header is invalid. Received: " + tag);
        }
        case  572: {
          if ("layout/layout_notification_banner_0".equals(tag)) {
            return new LayoutNotificationBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_banner is invalid. Received: " + tag);
        }
        case  573: {
          if ("layout/layout_password_input_layout_0".equals(tag)) {
            return new LayoutPasswordInputLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_input_layout is invalid. Received: " + tag);
        }
        case  574: {
          if ("layout/layout_password_input_layout_new_0".equals(tag)) {
            return new LayoutPasswordInputLayoutNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_input_layout_new is invalid. Received: " + tag);
        }
        case  575: {
          if ("layout/layout_payment_method_0".equals(tag)) {
            return new LayoutPaymentMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_method is invalid. Received: " + tag);
        }
        case  576: {
          if ("layout/layout_payment_network_0".equals(tag)) {
            return new LayoutPaymentNetworkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_network is invalid. Received: " + tag);
        }
        case  577: {
          if ("layout/layout_payment_provider_0".equals(tag)) {
            return new LayoutPaymentProviderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_provider is invalid. Received: " + tag);
        }
        case  578: {
          if ("layout/layout_payment_title_0".equals(tag)) {
            return new LayoutPaymentTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_title is invalid. Received: " + tag);
        }
        case  579: {
          if ("layout/layout_phone_number_input_layout_0".equals(tag)) {
            return new LayoutPhoneNumberInputLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_number_input_layout is invalid. Received: " + tag);
        }
        case  580: {
          if ("layout/layout_phone_number_input_layout_new_0".equals(tag)) {
            return new LayoutPhoneNumberInputLayoutNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_number_input_layout_new is invalid. Received: " + tag);
        }
        case  581: {
          if ("layout/layout_progress_bar_with_text_0".equals(tag)) {
            return new LayoutProgressBarWithTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar_with_text is invalid. Received: " + tag);
        }
        // layout_sms_input_layout_new has no entry without "_new" in this block. Its tag must end
        // in "layout_sms_input_layout_new_0" exactly.
        case  582: {
          if ("layout/layout_sms_input_layout_new_0".equals(tag)) {
            return new LayoutSmsInputLayoutNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sms_input_layout_new is invalid. Received: " + tag);
        }
        case  583: {
          if ("layout/layout_task_progress_bar_0".equals(tag)) {
            return new LayoutTaskProgressBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_progress_bar is invalid. Received: " + tag);
        }
        case  584: {
          if ("layout/layout_withdraw_title_0".equals(tag)) {
            return new LayoutWithdrawTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_title is invalid. Received: " + tag);
        }
        case  585: {
          if ("layout/leverage_list_item_0".equals(tag)) {
            return new LeverageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leverage_list_item is invalid. Received: " + tag);
        }
        case  586: {
          if ("layout/leverage_settings_fragment_0".equals(tag)) {
            return new LeverageSettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leverage_settings_fragment is invalid. Received: " + tag);
        }
        case  587: {
          if ("layout/linear_reg_popup_view_0".equals(tag)) {
            return new LinearRegPopupViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for linear_reg_popup_view is invalid. Received: " + tag);
        }
        case  588: {
          if ("layout/list_item_layout_0".equals(tag)) {
            return new ListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_layout is invalid. Received: " + tag);
        }
        case  589: {
          if ("layout/live_bonus_item_0".equals(tag)) {
            return new LiveBonusItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_bonus_item is invalid. Received: " + tag);
        }
        case  590: {
          if ("layout/load_more_list_item_0".equals(tag)) {
            return new LoadMoreListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for load_more_list_item is invalid. Received: " + tag);
        }
        case  591: {
          if ("layout/logo_loader_component_0".equals(tag)) {
            return new LogoLoaderComponentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logo_loader_component is invalid. Received: " + tag);
        }
        case  592: {
          if ("layout/mask_loading_answer_other_0".equals(tag)) {
            return new MaskLoadingAnswerOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mask_loading_answer_other is invalid. Received: " + tag);
        }
        case  593: {
          if ("layout/mask_loading_button_0".equals(tag)) {
            return new MaskLoadingButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mask_loading_button is invalid. Received: " + tag);
        }
        case  594: {
          if ("layout/mask_loading_button_select_0".equals(tag)) {
            return new MaskLoadingButtonSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mask_loading_button_select is invalid. Received: " + tag);
        }
        case  595: {
          if ("layout/mask_loading_text_0".equals(tag)) {
            return new MaskLoadingTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mask_loading_text is invalid. Received: " + tag);
        }
        case  596: {
          if ("layout/menu_child_item_0".equals(tag)) {
            return new MenuChildItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_child_item is invalid. Received: " + tag);
        }
        case  597: {
          if ("layout/menu_header_item_0".equals(tag)) {
            return new MenuHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_header_item is invalid. Received: " + tag);
        }
        case  598: {
          if ("layout/menu_item_task_0".equals(tag)) {
            return new MenuItemTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_task is invalid. Received: " + tag);
        }
        case  599: {
          if ("layout/menu_parent_item_0".equals(tag)) {
            return new MenuParentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_parent_item is invalid. Received: " + tag);
        }
        // 600 is the upper bound of this block. Number 601 or above, like 550 or below, matches no
        // case and ends in the null return.
        case  600: {
          if ("layout/my_accounts_action_button_item_0".equals(tag)) {
            return new MyAccountsActionButtonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_accounts_action_button_item is invalid. Received: " + tag);
        }
    }
    // Reached only when the number matches no case, meaning it is below 551 or above 600. A number
    // inside the range never gets here, because its case either returns a binding or throws.
    return null;
  }

}
