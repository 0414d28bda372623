package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.DialogMyAccountChartBindingImpl;
import com.ralmetro.android.databinding.DialogMyAccountsChartItemBindingImpl;
import com.ralmetro.android.databinding.DialogNetworkTypeBindingImpl;
import com.ralmetro.android.databinding.DialogNotificationPermissionBindingImpl;
import com.ralmetro.android.databinding.DialogPermissionNotificationNotifyBindingImpl;
import com.ralmetro.android.databinding.DialogQuizQuickConfirmBindingImpl;
import com.ralmetro.android.databinding.DialogRateUsBindingImpl;
import com.ralmetro.android.databinding.DialogReferralBindingImpl;
import com.ralmetro.android.databinding.DialogReferralCodeBindingImpl;
import com.ralmetro.android.databinding.DialogSpreadRebateBindingImpl;
import com.ralmetro.android.databinding.DialogTermsOfBonusBindingImpl;
import com.ralmetro.android.databinding.DialogTieredRewardsBindingImpl;
import com.ralmetro.android.databinding.DialogTimeSelectorBindingImpl;
import com.ralmetro.android.databinding.DialogTradeShareBindingImpl;
import com.ralmetro.android.databinding.DialogVerificationCodeHelpBindingImpl;
import com.ralmetro.android.databinding.DialogWithdrawalSelectNetworkBindingImpl;
import com.ralmetro.android.databinding.DocumentPreviewDialogBindingImpl;
import com.ralmetro.android.databinding.DropdownLayoutBindingImpl;
import com.ralmetro.android.databinding.DropdownSectionBindingImpl;
import com.ralmetro.android.databinding.EditFavouritesItemLayoutBindingImpl;
import com.ralmetro.android.databinding.EditTextPlusMinusBindingImpl;
import com.ralmetro.android.databinding.EditTextPlusMinusSmallBindingImpl;
import com.ralmetro.android.databinding.EditTextPlusMinusV2BindingImpl;
import com.ralmetro.android.databinding.ElectiveProfessionalDescFragmentBindingImpl;
import com.ralmetro.android.databinding.EmptyListAlertBindingImpl;
import com.ralmetro.android.databinding.EmptyListComponentBindingImpl;
import com.ralmetro.android.databinding.EmptyPortfolioSectionBindingImpl;
import com.ralmetro.android.databinding.EnterManuallyLayoutBindingImpl;
import com.ralmetro.android.databinding.ErrorPopupBindingImpl;
import com.ralmetro.android.databinding.ErrorPopupBottomLayoutBindingImpl;
import com.ralmetro.android.databinding.ErrorPopupLayoutBindingImpl;
import com.ralmetro.android.databinding.ExpandableToolbarBindingImpl;
import com.ralmetro.android.databinding.ExpandableToolbarHintPopupBindingImpl;
import com.ralmetro.android.databinding.FeedItemLayoutBindingImpl;
import com.ralmetro.android.databinding.FilterSearchSectionBindingImpl;
import com.ralmetro.android.databinding.FiltersContainerBindingImpl;
import com.ralmetro.android.databinding.FixedPeriodItemBindingImpl;
import com.ralmetro.android.databinding.ForgetPasswordDialogContentBindingImpl;
import com.ralmetro.android.databinding.ForgetPasswordValidationFocusItemBindingImpl;
import com.ralmetro.android.databinding.ForgetPasswordValidationListItemBindingImpl;
import com.ralmetro.android.databinding.FragmentAcceptedDocumentsBindingImpl;
import com.ralmetro.android.databinding.FragmentAccountBindingImpl;
import com.ralmetro.android.databinding.FragmentAccountStatementBindingImpl;
import com.ralmetro.android.databinding.FragmentAccountStatusBindingImpl;
import com.ralmetro.android.databinding.FragmentActivateSecurityFeaturesBindingImpl;
import com.ralmetro.android.databinding.FragmentAddPaymentMethodDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentAddPaymentMethodListBindingImpl;
import com.ralmetro.android.databinding.FragmentAdvancedOrderBindingImpl;
import com.ralmetro.android.databinding.FragmentAggregatedMethodListBindingImpl;
import com.ralmetro.android.databinding.FragmentAlertEditorBindingImpl;

/**
 * Maps one layout id and the view's root tag to its binding class. The switch holds fifty cases,
 * ids 151 to 200, and each id pairs with exactly one tag string and one binding class; those three
 * must be changed together. In this range the ids rise in the alphabetical order of the layout
 * names, from dialog_my_account_chart at 151 to fragment_alert_editor at 200.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 151 to 200 once the view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding9(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns or throws, so control never falls through into the next case and
    // tests another layout's tag. Any new case has to end the same way.
    switch(layoutId) {
      // Case pattern: tag "layout/" + layout name + "_0" builds the binding; any other tag,
      // including null, throws. Only the "_0" form is accepted here.
      case  151: {
        // The literal is the receiver of equals, so a null tag just compares false and reaches the
        // throw below rather than raising a NullPointerException.
        if ("layout/dialog_my_account_chart_0".equals(tag)) {
          return new DialogMyAccountChartBindingImpl(bindingComponent, view);
        }
        // The message carries the received tag so a mismatch can be traced; a null tag appears as
        // "Received: null" through string concatenation.
        throw new IllegalArgumentException("The tag for dialog_my_account_chart is invalid. Received: " + tag);
      }
      case  152: {
        // This tag differs from case 151 only by "accounts" and "_item". The exact equals keeps
        // the two layouts from being confused.
        if ("layout/dialog_my_accounts_chart_item_0".equals(tag)) {
          return new DialogMyAccountsChartItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_accounts_chart_item is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/dialog_network_type_0".equals(tag)) {
          return new DialogNetworkTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_network_type is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/dialog_permission_notification_notify_0".equals(tag)) {
          return new DialogPermissionNotificationNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_notification_notify is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/dialog_quiz_quick_confirm_0".equals(tag)) {
          return new DialogQuizQuickConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quiz_quick_confirm is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  158: {
        // Case 159 starts with this same text ("layout/dialog_referral_"), but equals needs the
        // whole string, so the code tag never matches here.
        if ("layout/dialog_referral_0".equals(tag)) {
          return new DialogReferralBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_referral is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/dialog_referral_code_0".equals(tag)) {
          return new DialogReferralCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_referral_code is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/dialog_spread_rebate_0".equals(tag)) {
          return new DialogSpreadRebateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_spread_rebate is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/dialog_terms_of_bonus_0".equals(tag)) {
          return new DialogTermsOfBonusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms_of_bonus is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/dialog_tiered_rewards_0".equals(tag)) {
          return new DialogTieredRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tiered_rewards is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/dialog_time_selector_0".equals(tag)) {
          return new DialogTimeSelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_selector is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/dialog_trade_share_0".equals(tag)) {
          return new DialogTradeShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trade_share is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/dialog_verification_code_help_0".equals(tag)) {
          return new DialogVerificationCodeHelpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verification_code_help is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/dialog_withdrawal_select_network_0".equals(tag)) {
          return new DialogWithdrawalSelectNetworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawal_select_network is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/document_preview_dialog_0".equals(tag)) {
          return new DocumentPreviewDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for document_preview_dialog is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/dropdown_layout_0".equals(tag)) {
          return new DropdownLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dropdown_layout is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/dropdown_section_0".equals(tag)) {
          return new DropdownSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dropdown_section is invalid. Received: " + tag);
      }
      case  170: {
        // Cases 179 to 181 share the stem error_popup. Prefix matching would send the bottom and
        // layout variants to ErrorPopupBindingImpl, so the full string is compared.
        if ("layout/edit_favourites_item_layout_0".equals(tag)) {
          return new EditFavouritesItemLayoutBindingImpl(bindingComponent, view);
        }
        // Case 183 extends this name with "_hint_popup"; each id keeps its own binding class.
        throw new IllegalArgumentException("The tag for edit_favourites_item_layout is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/edit_text_plus_minus_0".equals(tag)) {
          return new EditTextPlusMinusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_text_plus_minus is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/edit_text_plus_minus_small_0".equals(tag)) {
          // fragment_account is a prefix of the names in cases 193 and 194. Those tags never equal
          // this one, so each id builds only its own binding.
          return new EditTextPlusMinusSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_text_plus_minus_small is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/edit_text_plus_minus_v2_0".equals(tag)) {
          return new EditTextPlusMinusV2BindingImpl(bindingComponent, view);
        }
        // Last id this method handles. A larger id matches no case and falls out of the switch to
        // the return below.
        throw new IllegalArgumentException("The tag for edit_text_plus_minus_v2 is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/elective_professional_desc_fragment_0".equals(tag)) {
          return new ElectiveProfessionalDescFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for elective_professional_desc_fragment is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/empty_list_alert_0".equals(tag)) {
          return new EmptyListAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_alert is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/empty_list_component_0".equals(tag)) {
          return new EmptyListComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_component is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/empty_portfolio_section_0".equals(tag)) {
          return new EmptyPortfolioSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_portfolio_section is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/enter_manually_layout_0".equals(tag)) {
          return new EnterManuallyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enter_manually_layout is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/error_popup_0".equals(tag)) {
          return new ErrorPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for error_popup is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/error_popup_bottom_layout_0".equals(tag)) {
          return new ErrorPopupBottomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for error_popup_bottom_layout is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/error_popup_layout_0".equals(tag)) {
          return new ErrorPopupLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for error_popup_layout is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/expandable_toolbar_0".equals(tag)) {
          return new ExpandableToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expandable_toolbar is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/expandable_toolbar_hint_popup_0".equals(tag)) {
          return new ExpandableToolbarHintPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expandable_toolbar_hint_popup is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/feed_item_layout_0".equals(tag)) {
          return new FeedItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_layout is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/filter_search_section_0".equals(tag)) {
          return new FilterSearchSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_search_section is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/filters_container_0".equals(tag)) {
          return new FiltersContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filters_container is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fixed_period_item_0".equals(tag)) {
          return new FixedPeriodItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fixed_period_item is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/forget_password_dialog_content_0".equals(tag)) {
          return new ForgetPasswordDialogContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forget_password_dialog_content is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/forget_password_validation_focus_item_0".equals(tag)) {
          return new ForgetPasswordValidationFocusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forget_password_validation_focus_item is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/forget_password_validation_list_item_0".equals(tag)) {
          return new ForgetPasswordValidationListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forget_password_validation_list_item is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_accepted_documents_0".equals(tag)) {
          return new FragmentAcceptedDocumentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accepted_documents is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_account_statement_0".equals(tag)) {
          return new FragmentAccountStatementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_statement is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_account_status_0".equals(tag)) {
          return new FragmentAccountStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_status is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_activate_security_features_0".equals(tag)) {
          return new FragmentActivateSecurityFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activate_security_features is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_add_payment_method_detail_0".equals(tag)) {
          return new FragmentAddPaymentMethodDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment_method_detail is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_add_payment_method_list_0".equals(tag)) {
          return new FragmentAddPaymentMethodListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment_method_list is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_advanced_order_0".equals(tag)) {
          return new FragmentAdvancedOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_order is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_aggregated_method_list_0".equals(tag)) {
          return new FragmentAggregatedMethodListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aggregated_method_list is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/fragment_alert_editor_0".equals(tag)) {
          return new FragmentAlertEditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_editor is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 151 to 200. Callers get null here, not an exception,
    // so they must check the result before using it.
    return null;
  }

}
