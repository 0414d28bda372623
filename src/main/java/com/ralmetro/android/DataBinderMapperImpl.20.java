package com.ralmetro.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * DataBinderMapper subclass that keeps two tables sized for 832 layouts. One is an int-to-int
 * SparseIntArray. The other is a nested map from "layout/<name>_0" strings to R.layout ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray maps int keys to int values without boxing. The 832 is only an initial
   * capacity, not a limit: the array grows when more pairs are put. The figure equals the capacity
   * given to the HashMap below, so if one is changed for more layouts, the other should be checked
   * as well.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(832);

  /**
   * The JVM initializes a static nested class only when one of its members is first used. This
   * empty map is therefore created on that first use, not when DataBinderMapperImpl itself is
   * loaded. Creating the map does not fill it: entries appear only after initLayoutIdMap has run.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 832 is rounded up by HashMap to a table of 1024 buckets. With the
     * default load factor of 0.75, the map rehashes only once it holds more than 768 entries. The
     * method below puts 500 entries, so filling it never triggers a resize. If entries are added
     * past 768, raise this number so the table still fills in one pass. The field is final, but
     * only the reference is fixed: the map itself stays mutable. HashMap gives no synchronization,
     * so it must not be written while another thread reads it.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(832);

    /**
     * Each put maps a key of the form "layout/" + resource name + "_0" to the int id of that same
     * layout, boxed to Integer. HashMap.put replaces the value for a key already present. A
     * duplicate line would therefore overwrite silently instead of failing, and running the method
     * twice leaves the size at 500. A lookup whose string differs in any character gets null back
     * from HashMap.get. Unboxing that null into an int throws NullPointerException, so callers
     * must treat an absent key as its own case. The lines are in alphabetical order only for
     * reading: HashMap keeps no insertion or key order.
     */
    private static void initLayoutIdMap() {
      // Every key ends in "_0", so this map holds exactly one entry per layout name. Each R.layout
      // field named on the right must exist in the generated R class, or the file does not
      // compile. The string on the left is not checked against it at all. When a layout is
      // renamed, both halves of its line have to change together, or the key keeps the old name
      // while the id points at the new file.
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_info_item_0", R.layout.account_info_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_0", R.layout.account_menu_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_banner_0", R.layout.account_menu_item_banner);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_banner_market_club_0", R.layout.account_menu_item_banner_market_club);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_banner_task_0", R.layout.account_menu_item_banner_task);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_referral_0", R.layout.account_menu_item_referral);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_stroked_0", R.layout.account_menu_item_stroked);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_title_0", R.layout.account_menu_item_title);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_menu_item_user_0", R.layout.account_menu_item_user);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_shortcut_container_eu_0", R.layout.account_shortcut_container_eu);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_snapshot_item_layout_0", R.layout.account_snapshot_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_status_item_0", R.layout.account_status_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_status_warning_item_0", R.layout.account_status_warning_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_title_section_0", R.layout.account_title_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/account_type_list_item_0", R.layout.account_type_list_item);
      // The "activity_" names, like every other prefix in this list, are only part of the key
      // text. The map treats all 500 keys alike and attaches no meaning to any prefix.
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_ad_0", R.layout.activity_ad);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_connection_error_0", R.layout.activity_connection_error);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_cosmos_main_0", R.layout.activity_cosmos_main);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_dynamic_linear_registration_0", R.layout.activity_dynamic_linear_registration);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_test_0", R.layout.activity_test);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_unauthorized_user_0", R.layout.activity_unauthorized_user);
      InnerLayoutIdLookup.layoutIdMap.put("layout/activity_unregistered_user_0", R.layout.activity_unregistered_user);
      InnerLayoutIdLookup.layoutIdMap.put("layout/advanced_foot_info_item_0", R.layout.advanced_foot_info_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/advanced_order_buy_sell_header_0", R.layout.advanced_order_buy_sell_header);
      InnerLayoutIdLookup.layoutIdMap.put("layout/advanced_trade_coupon_item_0", R.layout.advanced_trade_coupon_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/aggregated_method_item_0", R.layout.aggregated_method_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alert_dialog_content_0", R.layout.alert_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alert_dialog_title_section_0", R.layout.alert_dialog_title_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alert_reminder_fields_0", R.layout.alert_reminder_fields);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alert_type_item_0", R.layout.alert_type_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alert_value_reaches_fields_0", R.layout.alert_value_reaches_fields);
      InnerLayoutIdLookup.layoutIdMap.put("layout/alerts_list_placeholder_0", R.layout.alerts_list_placeholder);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_details_0", R.layout.analysis_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_header_item_0", R.layout.analysis_header_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_header_section_0", R.layout.analysis_header_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_item_0", R.layout.analysis_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_loading_indicator_0", R.layout.analysis_loading_indicator);
      InnerLayoutIdLookup.layoutIdMap.put("layout/analysis_title_0", R.layout.analysis_title);
      InnerLayoutIdLookup.layoutIdMap.put("layout/article_list_item_0", R.layout.article_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/asset_info_dialog_content_0", R.layout.asset_info_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/attach_order_indicator_section_0", R.layout.attach_order_indicator_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/auto_search_layout_0", R.layout.auto_search_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_bonus_section_0", R.layout.banner_bonus_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_info_section_0", R.layout.banner_info_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_item_0", R.layout.banner_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_layout_0", R.layout.banner_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_pending_bonus_layout_0", R.layout.banner_pending_bonus_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/banner_section_0", R.layout.banner_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bet_list_item_0", R.layout.bet_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bet_list_item_aggregation_0", R.layout.bet_list_item_aggregation);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bet_list_item_alert_0", R.layout.bet_list_item_alert);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bet_list_item_header_0", R.layout.bet_list_item_header);
      InnerLayoutIdLookup.layoutIdMap.put("layout/big_quick_button_item_0", R.layout.big_quick_button_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bonus_tips_layout_0", R.layout.bonus_tips_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bonuses_empty_component_0", R.layout.bonuses_empty_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_dialog_delete_0", R.layout.bottom_dialog_delete);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_dialog_selection_item_0", R.layout.bottom_dialog_selection_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_navigation_layout_0", R.layout.bottom_navigation_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_account_snapshot_0", R.layout.bottom_sheet_account_snapshot);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_back_confirmation_0", R.layout.bottom_sheet_back_confirmation);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_fund_transfer_0", R.layout.bottom_sheet_fund_transfer);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_instruments_sort_0", R.layout.bottom_sheet_instruments_sort);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_insufficient_funds_0", R.layout.bottom_sheet_insufficient_funds);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_switch_accounts_0", R.layout.bottom_sheet_switch_accounts);
      InnerLayoutIdLookup.layoutIdMap.put("layout/bottom_sheet_upload_selector_0", R.layout.bottom_sheet_upload_selector);
      // The key keeps the resource name exactly as botton_sheet_list. Both sides must spell it the
      // same way, or the map entry and the R field no longer match.
      InnerLayoutIdLookup.layoutIdMap.put("layout/botton_sheet_list_0", R.layout.botton_sheet_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/braze_banner_0", R.layout.braze_banner);
      InnerLayoutIdLookup.layoutIdMap.put("layout/braze_end_image_item_0", R.layout.braze_end_image_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/braze_list_empty_0", R.layout.braze_list_empty);
      InnerLayoutIdLookup.layoutIdMap.put("layout/braze_text_item_0", R.layout.braze_text_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/braze_top_image_item_0", R.layout.braze_top_image_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/button_component_0", R.layout.button_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/button_component_animated_0", R.layout.button_component_animated);
      InnerLayoutIdLookup.layoutIdMap.put("layout/button_component_with_icon_0", R.layout.button_component_with_icon);
      InnerLayoutIdLookup.layoutIdMap.put("layout/button_fixed_component_0", R.layout.button_fixed_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/button_section_0", R.layout.button_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/buy_sell_header_0", R.layout.buy_sell_header);
      InnerLayoutIdLookup.layoutIdMap.put("layout/calendar_selector_component_0", R.layout.calendar_selector_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/card_item_layout_0", R.layout.card_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/cashier_start_0", R.layout.cashier_start);
      InnerLayoutIdLookup.layoutIdMap.put("layout/cashier_video_fragment_0", R.layout.cashier_video_fragment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/category_detail_rankings_page_0", R.layout.category_detail_rankings_page);
      InnerLayoutIdLookup.layoutIdMap.put("layout/category_item_0", R.layout.category_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/chart_current_price_item_0", R.layout.chart_current_price_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/chart_position_item_0", R.layout.chart_position_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/chart_trading_content_0", R.layout.chart_trading_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/check_box_with_text_0", R.layout.check_box_with_text);
      InnerLayoutIdLookup.layoutIdMap.put("layout/commission_info_item_0", R.layout.commission_info_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/commission_info_popup_0", R.layout.commission_info_popup);
      InnerLayoutIdLookup.layoutIdMap.put("layout/commission_section_0", R.layout.commission_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/common_progress_section_0", R.layout.common_progress_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/completed_bonus_item_0", R.layout.completed_bonus_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/confirm_cancel_buttons_0", R.layout.confirm_cancel_buttons);
      InnerLayoutIdLookup.layoutIdMap.put("layout/confirmation_alert_dialog_content_0", R.layout.confirmation_alert_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/confirmation_bottom_dialog_content_0", R.layout.confirmation_bottom_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/confirmation_dialog_buttons_section_0", R.layout.confirmation_dialog_buttons_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/content_upload_document_horizontal_progress_bar_0", R.layout.content_upload_document_horizontal_progress_bar);
      InnerLayoutIdLookup.layoutIdMap.put("layout/content_upload_documents_attached_0", R.layout.content_upload_documents_attached);
      InnerLayoutIdLookup.layoutIdMap.put("layout/content_upload_documents_selectors_0", R.layout.content_upload_documents_selectors);
      InnerLayoutIdLookup.layoutIdMap.put("layout/content_upload_progress_bar_0", R.layout.content_upload_progress_bar);
      InnerLayoutIdLookup.layoutIdMap.put("layout/cosmos_banner_layout_0", R.layout.cosmos_banner_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/cosmos_loading_button_layout_0", R.layout.cosmos_loading_button_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/cosmos_toolbar_section_0", R.layout.cosmos_toolbar_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/costs_and_charges_item_0", R.layout.costs_and_charges_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/costs_and_charges_space_item_0", R.layout.costs_and_charges_space_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/costs_and_charges_stepper_item_0", R.layout.costs_and_charges_stepper_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/country_picker_0", R.layout.country_picker);
      InnerLayoutIdLookup.layoutIdMap.put("layout/coupon_selection_item_0", R.layout.coupon_selection_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/currency_list_item_0", R.layout.currency_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/custom_button_component_0", R.layout.custom_button_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/custom_period_item_0", R.layout.custom_period_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/custom_server_dialog_0", R.layout.custom_server_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/default_check_box_list_item_0", R.layout.default_check_box_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/default_toolbar_0", R.layout.default_toolbar);
      InnerLayoutIdLookup.layoutIdMap.put("layout/delete_alert_dialog_content_0", R.layout.delete_alert_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/deposit_item_mx_item_0", R.layout.deposit_item_mx_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/deposit_pop_help_list_layout_0", R.layout.deposit_pop_help_list_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/deposit_pop_video_record_list_item_0", R.layout.deposit_pop_video_record_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/deposit_pop_video_record_list_layout_0", R.layout.deposit_pop_video_record_list_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/design_option_item_0", R.layout.design_option_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_button_item_layout_0", R.layout.details_button_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_child_space_padding_item_layout_0", R.layout.details_child_space_padding_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_clickable_title_layout_0", R.layout.details_clickable_title_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_daily_price_item_layout_0", R.layout.details_daily_price_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_default_text_item_layout_0", R.layout.details_default_text_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_group_item_layout_0", R.layout.details_group_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_group_text_item_layout_0", R.layout.details_group_text_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_head_item_layout_0", R.layout.details_head_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_overnight_fee_item_layout_0", R.layout.details_overnight_fee_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_overnight_fee_tier_head_layout_0", R.layout.details_overnight_fee_tier_head_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_overnight_fee_tier_item_layout_0", R.layout.details_overnight_fee_tier_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_position_foot_info_item_0", R.layout.details_position_foot_info_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_position_header_info_item_0", R.layout.details_position_header_info_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_single_text_item_layout_0", R.layout.details_single_text_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_space_item_layout_0", R.layout.details_space_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_trade_buttons_item_layout_0", R.layout.details_trade_buttons_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/details_trends_chart_item_layout_0", R.layout.details_trends_chart_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_bonus_claim_result_error_0", R.layout.dialog_bonus_claim_result_error);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_bonus_info_detail_0", R.layout.dialog_bonus_info_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_common_bottom_0", R.layout.dialog_common_bottom);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_event_details_0", R.layout.dialog_event_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_feedback_options_0", R.layout.dialog_feedback_options);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_filter_0", R.layout.dialog_filter);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_guest_user_guide_0", R.layout.dialog_guest_user_guide);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_help_center_0", R.layout.dialog_help_center);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_inside_app_version_0", R.layout.dialog_inside_app_version);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_live_chat_0", R.layout.dialog_live_chat);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_logout_0", R.layout.dialog_logout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_member_ship_level_rules_0", R.layout.dialog_member_ship_level_rules);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_multiple_chat_0", R.layout.dialog_multiple_chat);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_my_account_chart_0", R.layout.dialog_my_account_chart);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_my_accounts_chart_item_0", R.layout.dialog_my_accounts_chart_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_network_type_0", R.layout.dialog_network_type);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_permission_notification_notify_0", R.layout.dialog_permission_notification_notify);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_quiz_quick_confirm_0", R.layout.dialog_quiz_quick_confirm);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_referral_0", R.layout.dialog_referral);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_referral_code_0", R.layout.dialog_referral_code);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_spread_rebate_0", R.layout.dialog_spread_rebate);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_terms_of_bonus_0", R.layout.dialog_terms_of_bonus);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_tiered_rewards_0", R.layout.dialog_tiered_rewards);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_time_selector_0", R.layout.dialog_time_selector);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_trade_share_0", R.layout.dialog_trade_share);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_verification_code_help_0", R.layout.dialog_verification_code_help);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dialog_withdrawal_select_network_0", R.layout.dialog_withdrawal_select_network);
      InnerLayoutIdLookup.layoutIdMap.put("layout/document_preview_dialog_0", R.layout.document_preview_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dropdown_layout_0", R.layout.dropdown_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/dropdown_section_0", R.layout.dropdown_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/edit_favourites_item_layout_0", R.layout.edit_favourites_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/edit_text_plus_minus_0", R.layout.edit_text_plus_minus);
      InnerLayoutIdLookup.layoutIdMap.put("layout/edit_text_plus_minus_small_0", R.layout.edit_text_plus_minus_small);
      // The "_v2" names are separate resources with their own ids. They sit beside the unsuffixed
      // entries and do not replace them. For example, edit_text_plus_minus and
      // edit_text_plus_minus_v2 are two keys that map to two different values.
      InnerLayoutIdLookup.layoutIdMap.put("layout/edit_text_plus_minus_v2_0", R.layout.edit_text_plus_minus_v2);
      InnerLayoutIdLookup.layoutIdMap.put("layout/elective_professional_desc_fragment_0", R.layout.elective_professional_desc_fragment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/empty_list_alert_0", R.layout.empty_list_alert);
      InnerLayoutIdLookup.layoutIdMap.put("layout/empty_list_component_0", R.layout.empty_list_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/empty_portfolio_section_0", R.layout.empty_portfolio_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/enter_manually_layout_0", R.layout.enter_manually_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/error_popup_0", R.layout.error_popup);
      InnerLayoutIdLookup.layoutIdMap.put("layout/error_popup_bottom_layout_0", R.layout.error_popup_bottom_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/error_popup_layout_0", R.layout.error_popup_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/expandable_toolbar_0", R.layout.expandable_toolbar);
      InnerLayoutIdLookup.layoutIdMap.put("layout/expandable_toolbar_hint_popup_0", R.layout.expandable_toolbar_hint_popup);
      InnerLayoutIdLookup.layoutIdMap.put("layout/feed_item_layout_0", R.layout.feed_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/filter_search_section_0", R.layout.filter_search_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/filters_container_0", R.layout.filters_container);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fixed_period_item_0", R.layout.fixed_period_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/forget_password_dialog_content_0", R.layout.forget_password_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/forget_password_validation_focus_item_0", R.layout.forget_password_validation_focus_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/forget_password_validation_list_item_0", R.layout.forget_password_validation_list_item);
      // From here to the fund_transfer entry, all keys start with "layout/fragment_". These lines
      // make up 215 of the 500 entries.
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_accepted_documents_0", R.layout.fragment_accepted_documents);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_account_0", R.layout.fragment_account);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_account_statement_0", R.layout.fragment_account_statement);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_account_status_0", R.layout.fragment_account_status);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_activate_security_features_0", R.layout.fragment_activate_security_features);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_add_payment_method_detail_0", R.layout.fragment_add_payment_method_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_add_payment_method_list_0", R.layout.fragment_add_payment_method_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_advanced_order_0", R.layout.fragment_advanced_order);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_aggregated_method_list_0", R.layout.fragment_aggregated_method_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_alert_editor_0", R.layout.fragment_alert_editor);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_alerts_list_0", R.layout.fragment_alerts_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_analysis_0", R.layout.fragment_analysis);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_analysis_details_0", R.layout.fragment_analysis_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_article_0", R.layout.fragment_article);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_award_0", R.layout.fragment_award);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_award_bottom_0", R.layout.fragment_award_bottom);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_award_bottom_v2_0", R.layout.fragment_award_bottom_v2);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_base_search_0", R.layout.fragment_base_search);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bet_0", R.layout.fragment_bet);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bet_list_0", R.layout.fragment_bet_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bonus_0", R.layout.fragment_bonus);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bonus_details_0", R.layout.fragment_bonus_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bonus_history_0", R.layout.fragment_bonus_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bonuses_0", R.layout.fragment_bonuses);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_bottom_list_0", R.layout.fragment_bottom_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_build_info_0", R.layout.fragment_build_info);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_categories_list_0", R.layout.fragment_categories_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_category_instruments_0", R.layout.fragment_category_instruments);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_category_tabs_0", R.layout.fragment_category_tabs);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_chart_menu_0", R.layout.fragment_chart_menu);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_chart_settings_0", R.layout.fragment_chart_settings);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_close_position_dialog_0", R.layout.fragment_close_position_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_commentary_0", R.layout.fragment_commentary);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_common_payment_0", R.layout.fragment_common_payment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_completed_bonuses_0", R.layout.fragment_completed_bonuses);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_compose_0", R.layout.fragment_compose);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_cosmos_notification_0", R.layout.fragment_cosmos_notification);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_costs_and_charges_0", R.layout.fragment_costs_and_charges);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_coupon_details_0", R.layout.fragment_coupon_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_coupon_dialog_list_0", R.layout.fragment_coupon_dialog_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_coupon_reward_dialog_0", R.layout.fragment_coupon_reward_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_credit_card_dialog_0", R.layout.fragment_credit_card_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_credit_card_verification_0", R.layout.fragment_credit_card_verification);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_crypto_learning_center_detail_0", R.layout.fragment_crypto_learning_center_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_crypto_learning_center_list_0", R.layout.fragment_crypto_learning_center_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_crypto_transfer_0", R.layout.fragment_crypto_transfer);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_customer_information_0", R.layout.fragment_customer_information);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_customize_home_feed_0", R.layout.fragment_customize_home_feed);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_debug_logs_0", R.layout.fragment_debug_logs);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_deposit_countdown_0", R.layout.fragment_deposit_countdown);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_deposit_failed_0", R.layout.fragment_deposit_failed);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_deposit_pending_0", R.layout.fragment_deposit_pending);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_deposit_success_0", R.layout.fragment_deposit_success);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_design_options_0", R.layout.fragment_design_options);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_document_sample_0", R.layout.fragment_document_sample);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_edit_favourites_0", R.layout.fragment_edit_favourites);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_feed_details_0", R.layout.fragment_feed_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_feeds_0", R.layout.fragment_feeds);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_finish_all_tours_0", R.layout.fragment_finish_all_tours);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_finish_one_tour_0", R.layout.fragment_finish_one_tour);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_force_change_password_0", R.layout.fragment_force_change_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_forget_password_input_0", R.layout.fragment_forget_password_input);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_fullscreen_loading_0", R.layout.fragment_fullscreen_loading);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_fund_history_0", R.layout.fragment_fund_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_fund_transfer_0", R.layout.fragment_fund_transfer);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_general_webview_0", R.layout.fragment_general_webview);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_generic_error_0", R.layout.fragment_generic_error);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_graph_0", R.layout.fragment_graph);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_history_0", R.layout.fragment_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_history_fund_details_0", R.layout.fragment_history_fund_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_history_trade_details_0", R.layout.fragment_history_trade_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_home_0", R.layout.fragment_home);
      // fragment_home_old and fragment_home are distinct keys, each mapped to its own R.layout id.
      // Removing one of the two resources means removing only its own line here.
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_home_old_0", R.layout.fragment_home_old);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_insights_0", R.layout.fragment_insights);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_chart_0", R.layout.fragment_instrument_chart);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_details_0", R.layout.fragment_instrument_details);
      // Like the home pair above, the "_old" and plain instrument details layouts each have their
      // own key. Both stay mapped as long as both lines remain.
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_details_old_0", R.layout.fragment_instrument_details_old);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_details_trade_0", R.layout.fragment_instrument_details_trade);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_list_0", R.layout.fragment_instrument_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_instrument_trading_chart_0", R.layout.fragment_instrument_trading_chart);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_kyc_start_0", R.layout.fragment_kyc_start);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_language_selection_0", R.layout.fragment_language_selection);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_languages_0", R.layout.fragment_languages);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_list_selection_0", R.layout.fragment_list_selection);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_live_bonuses_0", R.layout.fragment_live_bonuses);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_localization_logs_0", R.layout.fragment_localization_logs);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_log_in_0", R.layout.fragment_log_in);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_low_margin_0", R.layout.fragment_low_margin);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_main_search_0", R.layout.fragment_main_search);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_manage_payment_method_detail_0", R.layout.fragment_manage_payment_method_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_manage_payment_methods_list_0", R.layout.fragment_manage_payment_methods_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_market_club_0", R.layout.fragment_market_club);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_menu_0", R.layout.fragment_menu);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_message_center_0", R.layout.fragment_message_center);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_modify_position_0", R.layout.fragment_modify_position);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_my_accounts_0", R.layout.fragment_my_accounts);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_my_rewards_0", R.layout.fragment_my_rewards);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_new_account_0", R.layout.fragment_new_account);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_new_verification_center_0", R.layout.fragment_new_verification_center);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_news_0", R.layout.fragment_news);
      // fragment_news_old has its own key and id, alongside fragment_news. The two entries are
      // independent of each other.
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_news_old_0", R.layout.fragment_news_old);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_one_click_trading_confirmation_0", R.layout.fragment_one_click_trading_confirmation);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_0", R.layout.fragment_order);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_bottom_sheet_0", R.layout.fragment_order_bottom_sheet);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_delete_0", R.layout.fragment_order_delete);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_risk_warning_0", R.layout.fragment_order_risk_warning);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_spanish_regulation_0", R.layout.fragment_order_spanish_regulation);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_order_tabs_0", R.layout.fragment_order_tabs);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_orders_history_0", R.layout.fragment_orders_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_orders_list_0", R.layout.fragment_orders_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_common_dialog_0", R.layout.fragment_payment_common_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_common_dialog_amount_detail_0", R.layout.fragment_payment_common_dialog_amount_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_common_dialog_input_0", R.layout.fragment_payment_common_dialog_input);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_common_dialog_input_name_0", R.layout.fragment_payment_common_dialog_input_name);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_credit_payment_0", R.layout.fragment_payment_credit_payment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_deposit_amount_dialog_0", R.layout.fragment_payment_deposit_amount_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_deposit_item_mx_dialog_0", R.layout.fragment_payment_deposit_item_mx_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_dialog_select_currency_0", R.layout.fragment_payment_dialog_select_currency);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_input_error_dialog_0", R.layout.fragment_payment_input_error_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_input_tips_dialog_0", R.layout.fragment_payment_input_tips_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_method_list_0", R.layout.fragment_payment_method_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_provider_list_0", R.layout.fragment_payment_provider_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_select_card_number_0", R.layout.fragment_payment_select_card_number);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_payment_wire_transfer_payment_0", R.layout.fragment_payment_wire_transfer_payment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_pin_0", R.layout.fragment_pin);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_poi_loading_0", R.layout.fragment_poi_loading);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_poi_status_0", R.layout.fragment_poi_status);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_portfolio_0", R.layout.fragment_portfolio);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_quiz_selector_0", R.layout.fragment_quiz_selector);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_rate_us_0", R.layout.fragment_rate_us);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_reactive_user_welcome_0", R.layout.fragment_reactive_user_welcome);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_recover_confirmation_0", R.layout.fragment_recover_confirmation);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_recover_password_0", R.layout.fragment_recover_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_recover_success_0", R.layout.fragment_recover_success);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_register_list_dialog_0", R.layout.fragment_register_list_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_registration_email_0", R.layout.fragment_registration_email);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_registration_error_email_0", R.layout.fragment_registration_error_email);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_registration_error_password_0", R.layout.fragment_registration_error_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_registration_social_0", R.layout.fragment_registration_social);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_result_0", R.layout.fragment_result);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_retention_deposit_dialog_0", R.layout.fragment_retention_deposit_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_retention_dialog_0", R.layout.fragment_retention_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_revoke_payment_method_detail_0", R.layout.fragment_revoke_payment_method_detail);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_revoke_payment_method_pending_0", R.layout.fragment_revoke_payment_method_pending);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_reward_hub_content_0", R.layout.fragment_reward_hub_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_safecharge_success_0", R.layout.fragment_safecharge_success);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_safecharge_webview_0", R.layout.fragment_safecharge_webview);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_search_instruments_0", R.layout.fragment_search_instruments);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_search_result_list_0", R.layout.fragment_search_result_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_security_features_hint_0", R.layout.fragment_security_features_hint);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_select_country_list_dialog_0", R.layout.fragment_select_country_list_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_short_registration_web_fragment_0", R.layout.fragment_short_registration_web_fragment);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_simple_chart_settings_0", R.layout.fragment_simple_chart_settings);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_simple_credit_card_verification_0", R.layout.fragment_simple_credit_card_verification);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_skip_tour_0", R.layout.fragment_skip_tour);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_start_single_tour_0", R.layout.fragment_start_single_tour);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_start_tour_0", R.layout.fragment_start_tour);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_startup_0", R.layout.fragment_startup);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_sub_items_0", R.layout.fragment_sub_items);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_task_history_0", R.layout.fragment_task_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tax_no_dialog_0", R.layout.fragment_tax_no_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tc_article_0", R.layout.fragment_tc_article);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tc_events_0", R.layout.fragment_tc_events);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tc_news_0", R.layout.fragment_tc_news);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_theme_0", R.layout.fragment_theme);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_timezone_settings_0", R.layout.fragment_timezone_settings);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tour_0", R.layout.fragment_tour);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_tour_container_0", R.layout.fragment_tour_container);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trade_0", R.layout.fragment_trade);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trade_close_0", R.layout.fragment_trade_close);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trade_favorites_0", R.layout.fragment_trade_favorites);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trade_instruments_0", R.layout.fragment_trade_instruments);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trades_history_0", R.layout.fragment_trades_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trades_list_0", R.layout.fragment_trades_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_trading_view_0", R.layout.fragment_trading_view);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_address_0", R.layout.fragment_upload_address);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_document_0", R.layout.fragment_upload_document);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_id_0", R.layout.fragment_upload_id);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_other_docs_0", R.layout.fragment_upload_other_docs);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_other_document_0", R.layout.fragment_upload_other_document);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_other_support_document_0", R.layout.fragment_upload_other_support_document);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_photo_0", R.layout.fragment_upload_photo);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_residence_id_0", R.layout.fragment_upload_residence_id);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_result_0", R.layout.fragment_upload_result);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_upload_transfer_receipt_0", R.layout.fragment_upload_transfer_receipt);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_verification_bonus_dialog_0", R.layout.fragment_verification_bonus_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_verification_center_0", R.layout.fragment_verification_center);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_verification_code_0", R.layout.fragment_verification_code);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_verification_overview_0", R.layout.fragment_verification_overview);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_verify_status_dialog_0", R.layout.fragment_verify_status_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_webview_0", R.layout.fragment_webview);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_webview_chat_0", R.layout.fragment_webview_chat);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_wire_transfer_identity_0", R.layout.fragment_wire_transfer_identity);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_wire_transfer_information_0", R.layout.fragment_wire_transfer_information);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_withdraw_amount_detail_dialog_0", R.layout.fragment_withdraw_amount_detail_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_withdraw_amount_info_dialog_0", R.layout.fragment_withdraw_amount_info_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fragment_withdraw_select_account_dialog_0", R.layout.fragment_withdraw_select_account_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/fund_transfer_account_list_item_0", R.layout.fund_transfer_account_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/global_full_screen_mask_0", R.layout.global_full_screen_mask);
      InnerLayoutIdLookup.layoutIdMap.put("layout/history_date_item_0", R.layout.history_date_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/history_order_date_header_0", R.layout.history_order_date_header);
      InnerLayoutIdLookup.layoutIdMap.put("layout/history_trade_header_row_0", R.layout.history_trade_header_row);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_analysis_eu_item_0", R.layout.home_analysis_eu_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_analysis_item_0", R.layout.home_analysis_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_banner_item_0", R.layout.home_banner_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_bonus_activated_account_0", R.layout.home_bonus_activated_account);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_bonus_full_registration_item_0", R.layout.home_bonus_full_registration_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_bonus_guest_item_0", R.layout.home_bonus_guest_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_bonus_item_0", R.layout.home_bonus_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_calendar_item_0", R.layout.home_calendar_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_categories_item_0", R.layout.home_categories_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_categories_single_item_0", R.layout.home_categories_single_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_categories_single_item_placeholder_0", R.layout.home_categories_single_item_placeholder);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_category_tabs_custom_tab_0", R.layout.home_category_tabs_custom_tab);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_category_tabs_item_0", R.layout.home_category_tabs_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_category_tabs_list_item_0", R.layout.home_category_tabs_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_category_tabs_page_0", R.layout.home_category_tabs_page);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_complete_registration_item_0", R.layout.home_complete_registration_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_banner_item_0", R.layout.home_crypto_banner_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_guide_item_0", R.layout.home_crypto_guide_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_hot_0", R.layout.home_crypto_hot);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_learning_center_item_0", R.layout.home_crypto_learning_center_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_new_0", R.layout.home_crypto_new);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_new_single_item_0", R.layout.home_crypto_new_single_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_tabs_item_0", R.layout.home_crypto_tabs_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_crypto_tabs_page_0", R.layout.home_crypto_tabs_page);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_economic_calendar_item_0", R.layout.home_economic_calendar_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_edit_item_0", R.layout.home_edit_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_favorites_item_0", R.layout.home_favorites_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_favorites_single_item_0", R.layout.home_favorites_single_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_header_item_0", R.layout.home_header_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_header_item_basic_0", R.layout.home_header_item_basic);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_indices_item_0", R.layout.home_indices_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_indices_single_item_0", R.layout.home_indices_single_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_insight_item_0", R.layout.home_insight_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_insight_page_calendar_0", R.layout.home_insight_page_calendar);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_insight_page_news_0", R.layout.home_insight_page_news);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_insight_page_technical_0", R.layout.home_insight_page_technical);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_instruments_category_item_0", R.layout.home_instruments_category_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_instruments_category_list_eu_item_0", R.layout.home_instruments_category_list_eu_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_instruments_category_list_item_0", R.layout.home_instruments_category_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_latest_news_item_0", R.layout.home_latest_news_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_most_volatile_0", R.layout.home_most_volatile);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_pl_and_margin_level_item_0", R.layout.home_pl_and_margin_level_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_pl_and_margin_level_item_placeholder_0", R.layout.home_pl_and_margin_level_item_placeholder);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_rankings_item_0", R.layout.home_rankings_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_rankings_page_0", R.layout.home_rankings_page);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_recommended_item_0", R.layout.home_recommended_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_recommended_single_item_0", R.layout.home_recommended_single_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_recommended_view_more_item_0", R.layout.home_recommended_view_more_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_search_item_0", R.layout.home_search_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_tab_custom_layout_0", R.layout.home_tab_custom_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_tc_article_list_eu_item_0", R.layout.home_tc_article_list_eu_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_tc_article_list_item_0", R.layout.home_tc_article_list_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_tc_calendar_event_data_item_0", R.layout.home_tc_calendar_event_data_item);
      // The key keeps the resource name exactly as home_techincal_analysis_item. The string must
      // match the R field name letter for letter, or this entry and its resource drift apart.
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_techincal_analysis_item_0", R.layout.home_techincal_analysis_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/home_top_movers_item_0", R.layout.home_top_movers_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/horizontal_divider_0", R.layout.horizontal_divider);
      InnerLayoutIdLookup.layoutIdMap.put("layout/horizontal_dots_layout_0", R.layout.horizontal_dots_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/image_banners_section_0", R.layout.image_banners_section);
      InnerLayoutIdLookup.layoutIdMap.put("layout/include_address_proof_documents_0", R.layout.include_address_proof_documents);
      InnerLayoutIdLookup.layoutIdMap.put("layout/include_faq_content_0", R.layout.include_faq_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/include_identity_proof_documents_0", R.layout.include_identity_proof_documents);
      InnerLayoutIdLookup.layoutIdMap.put("layout/include_overview_content_0", R.layout.include_overview_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/info_alert_dialog_content_0", R.layout.info_alert_dialog_content);
      InnerLayoutIdLookup.layoutIdMap.put("layout/information_item_view_pager_0", R.layout.information_item_view_pager);
      InnerLayoutIdLookup.layoutIdMap.put("layout/information_item_view_pager_new_0", R.layout.information_item_view_pager_new);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_category_item_layout_0", R.layout.instrument_category_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_details_chart_placeholder_0", R.layout.instrument_details_chart_placeholder);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_details_trade_placeholder_0", R.layout.instrument_details_trade_placeholder);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_item_0", R.layout.instrument_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_multi_positions_header_item_0", R.layout.instrument_multi_positions_header_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_search_item_layout_0", R.layout.instrument_search_item_layout);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_single_position_header_item_0", R.layout.instrument_single_position_header_item);
      InnerLayoutIdLookup.layoutIdMap.put("layout/instrument_trade_buttons_component_0", R.layout.instrument_trade_buttons_component);
      InnerLayoutIdLookup.layoutIdMap.put("layout/internal_notification_0", R.layout.internal_notification);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_add_payment_method_detail_edit_text_0", R.layout.item_add_payment_method_detail_edit_text);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_add_payment_method_detail_text_view_0", R.layout.item_add_payment_method_detail_text_view);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_add_payment_method_list_0", R.layout.item_add_payment_method_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_atm_select_amount_0", R.layout.item_atm_select_amount);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_bonus_0", R.layout.item_bonus);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_bonus_details_0", R.layout.item_bonus_details);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_bonus_history_0", R.layout.item_bonus_history);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_bonus_history_title_0", R.layout.item_bonus_history_title);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_cosmos_notification_type_message_0", R.layout.item_cosmos_notification_type_message);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_cosmos_notification_type_title_message_0", R.layout.item_cosmos_notification_type_title_message);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_coupon_0", R.layout.item_coupon);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_coupon_reward_dialog_0", R.layout.item_coupon_reward_dialog);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_coupon_reward_dialog_claim_0", R.layout.item_coupon_reward_dialog_claim);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_crypto_learning_center_list_0", R.layout.item_crypto_learning_center_list);
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_customize_home_feed_0", R.layout.item_customize_home_feed);
      // This is the 500th put. The map now holds 500 of the 768 entries it takes before the first
      // rehash, which leaves room for 268 more at the current capacity.
      InnerLayoutIdLookup.layoutIdMap.put("layout/item_deposit_failed_suggestion_0", R.layout.item_deposit_failed_suggestion);
    }
  }
}
