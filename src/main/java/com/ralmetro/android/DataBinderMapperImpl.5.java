package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids 601 to 650 to their generated binding implementations. Each entry ties four
 * things together: the case id, the "layout/<name>_0" tag, the <Name>BindingImpl class and the
 * name inside the exception text. Renaming or adding a layout means changing all four in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one inflated layout, keyed by two values that must agree. layoutName
     * picks the case, and tag must equal the exact string written for that layout. A view can only
     * be bound to the class its tag names, even if the id is wrong. bindingComponent and view are
     * handed to the constructor as given, and nothing else is done with them here. The result is a
     * new binding object on every call; nothing is cached.
     */
    private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int layoutName, Object tag) {
        // Each case value must equal the layoutName the caller passes for that layout. A mismatch
        // is caught by the tag check rather than producing a wrong binding. For example, if the
        // news_dialog_filter view arrived as 610, its tag "layout/news_dialog_filter_0" would not
        // equal "layout/news_section_0". The call would then throw with a message naming
        // news_section instead of returning NewsSectionBindingImpl.
        switch(layoutName) {
            // Every case follows the same shape: compare the tag, construct the binding and return
            // it, otherwise throw. Each branch ends in return or throw, so no case falls through
            // into the next one.
            case  601: {
                // The string literal is the receiver of equals, so a null tag gives false and
                // reaches the IllegalArgumentException below instead of a NullPointerException.
                // The match is exact and case-sensitive. Any tag other than this exact string is
                // rejected, even when layoutName selected the right case.
                if ("layout/my_accounts_deposit_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyAccountsDepositItemBindingImpl(bindingComponent, view);
                }
                // The message names the layout expected for this id and appends the tag actually
                // received. That tag reads "null" when the root view carried none, so a mismatched
                // id and view show up in the stack trace.
                throw new IllegalArgumentException("The tag for my_accounts_deposit_item is invalid. Received: " + tag);
            }
            case  602: {
                if ("layout/my_accounts_header_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyAccountsHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_accounts_header_item is invalid. Received: " + tag);
            }
            case  603: {
                if ("layout/my_accounts_list_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyAccountsListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_accounts_list_item is invalid. Received: " + tag);
            }
            case  604: {
                if ("layout/my_accounts_list_item_expand_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyAccountsListItemExpandBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_accounts_list_item_expand is invalid. Received: " + tag);
            }
            case  605: {
                if ("layout/my_accounts_list_title_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyAccountsListTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_accounts_list_title is invalid. Received: " + tag);
            }
            case  606: {
                if ("layout/my_profile_footer_buttons_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyProfileFooterButtonsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_profile_footer_buttons_item is invalid. Received: " + tag);
            }
            case  607: {
                if ("layout/my_profile_menu_list_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.MyProfileMenuListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_profile_menu_list_item is invalid. Received: " + tag);
            }
            case  608: {
                if ("layout/new_account_status_warning_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NewAccountStatusWarningItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_account_status_warning_item is invalid. Received: " + tag);
            }
            case  609: {
                if ("layout/news_dialog_filter_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NewsDialogFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_dialog_filter is invalid. Received: " + tag);
            }
            case  610: {
                if ("layout/news_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NewsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_section is invalid. Received: " + tag);
            }
            case  611: {
                if ("layout/notification_custom_bottom_dialog_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NotificationCustomBottomDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_custom_bottom_dialog is invalid. Received: " + tag);
            }
            case  612: {
                if ("layout/notification_method_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NotificationMethodItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_method_item is invalid. Received: " + tag);
            }
            case  613: {
                if ("layout/notification_settings_category_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NotificationSettingsCategoryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_settings_category_item is invalid. Received: " + tag);
            }
            case  614: {
                if ("layout/notification_settings_feature_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NotificationSettingsFeatureItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_settings_feature_item is invalid. Received: " + tag);
            }
            case  615: {
                if ("layout/notification_settings_note_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.NotificationSettingsNoteItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_settings_note_item is invalid. Received: " + tag);
            }
            case  616: {
                if ("layout/old_fragment_watchlist_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OldFragmentWatchlistBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for old_fragment_watchlist is invalid. Received: " + tag);
            }
            case  617: {
                // The tag string and the class name both follow the layout name exactly as it is
                // spelled, "onboadring". Matching is literal, so changing the spelling in only one
                // place makes every bind of this layout throw.
                if ("layout/onboadring_single_input_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboadringSingleInputLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboadring_single_input_layout is invalid. Received: " + tag);
            }
            // This case and 617 differ only in tag and class. Keep the numbering contiguous when
            // inserting a layout here, because the caller's ids for every later case would shift
            // with it.
            case  618: {
                if ("layout/onboarding_address_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingAddressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_address is invalid. Received: " + tag);
            }
            case  619: {
                if ("layout/onboarding_atm_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingAtmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_atm is invalid. Received: " + tag);
            }
            case  620: {
                if ("layout/onboarding_date_of_birth_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingDateOfBirthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_date_of_birth is invalid. Received: " + tag);
            }
            case  621: {
                if ("layout/onboarding_id_number_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingIdNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_id_number is invalid. Received: " + tag);
            }
            case  622: {
                if ("layout/onboarding_input_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingInputLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_input_layout is invalid. Received: " + tag);
            }
            case  623: {
                if ("layout/onboarding_personal_information_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingPersonalInformationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_personal_information is invalid. Received: " + tag);
            }
            case  624: {
                if ("layout/onboarding_phone_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingPhoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_phone is invalid. Received: " + tag);
            }
            case  625: {
                if ("layout/onboarding_quiz_quick_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingQuizQuickBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_quiz_quick is invalid. Received: " + tag);
            }
            case  626: {
                if ("layout/onboarding_quiz_quick_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingQuizQuickItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_quiz_quick_item is invalid. Received: " + tag);
            }
            case  627: {
                if ("layout/onboarding_residence_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingResidenceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_residence is invalid. Received: " + tag);
            }
            case  628: {
                if ("layout/onboarding_risk_notification_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingRiskNotificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_risk_notification is invalid. Received: " + tag);
            }
            case  629: {
                if ("layout/onboarding_start_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_start is invalid. Received: " + tag);
            }
            case  630: {
                if ("layout/onboarding_step_header_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingStepHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_step_header is invalid. Received: " + tag);
            }
            case  631: {
                if ("layout/onboarding_success_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_success is invalid. Received: " + tag);
            }
            case  632: {
                if ("layout/onboarding_success_recommend_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingSuccessRecommendItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_success_recommend_item is invalid. Received: " + tag);
            }
            case  633: {
                if ("layout/onboarding_success_recommend_item_place_holder_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingSuccessRecommendItemPlaceHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_success_recommend_item_place_holder is invalid. Received: " + tag);
            }
            case  634: {
                if ("layout/onboarding_tax_info_dialog_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingTaxInfoDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_tax_info_dialog is invalid. Received: " + tag);
            }
            case  635: {
                if ("layout/onboarding_tax_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingTaxItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_tax_item is invalid. Received: " + tag);
            }
            case  636: {
                if ("layout/onboarding_tax_number_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingTaxNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_tax_number is invalid. Received: " + tag);
            }
            case  637: {
                if ("layout/onboarding_terms_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingTermsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_terms is invalid. Received: " + tag);
            }
            case  638: {
                if ("layout/onboarding_terms_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OnboardingTermsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_terms_item is invalid. Received: " + tag);
            }
            case  639: {
                if ("layout/order_bottom_stroke_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderBottomStrokeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_bottom_stroke_item is invalid. Received: " + tag);
            }
            case  640: {
                if ("layout/order_commission_divider_item_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderCommissionDividerItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_commission_divider_item_layout is invalid. Received: " + tag);
            }
            case  641: {
                if ("layout/order_commission_item_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderCommissionItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_commission_item_layout is invalid. Received: " + tag);
            }
            case  642: {
                if ("layout/order_commission_stepper_item_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderCommissionStepperItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_commission_stepper_item_layout is invalid. Received: " + tag);
            }
            case  643: {
                if ("layout/order_commission_two_values_item_layout_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderCommissionTwoValuesItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_commission_two_values_item_layout is invalid. Received: " + tag);
            }
            case  644: {
                // This binding's constructor takes an array of root views rather than a single
                // View, so the one inflated view is wrapped in a one-element array. Cases 647, 649
                // and 650 do the same. Every other case passes the view directly, so copying a
                // neighbouring case here means also changing the argument shape.
                if ("layout/order_commissions_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderCommissionsSectionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for order_commissions_section is invalid. Received: " + tag);
            }
            case  645: {
                if ("layout/order_dotted_divider_item_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderDottedDividerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_dotted_divider_item is invalid. Received: " + tag);
            }
            case  646: {
                if ("layout/order_margin_info_component_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderMarginInfoComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_margin_info_component is invalid. Received: " + tag);
            }
            case  647: {
                if ("layout/order_price_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderPriceSectionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for order_price_section is invalid. Received: " + tag);
            }
            case  648: {
                if ("layout/order_quantity_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderQuantitySectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_quantity_section is invalid. Received: " + tag);
            }
            case  649: {
                if ("layout/order_sell_buy_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderSellBuySectionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for order_sell_buy_section is invalid. Received: " + tag);
            }
            case  650: {
                if ("layout/order_stop_loss_section_0".equals(tag)) {
                    return new com.ralmetro.android.databinding.OrderStopLossSectionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for order_stop_loss_section is invalid. Received: " + tag);
            }
        }
        // Ids outside 601 to 650 reach this line and return null rather than throwing, so callers
        // must check for null. Only a known id paired with a wrong tag throws.
        return null;
    }
}
