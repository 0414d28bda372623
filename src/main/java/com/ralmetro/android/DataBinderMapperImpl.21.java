package com.ralmetro.android;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds the lookup tables that take data binding from a layout's root tag string, or its layout
 * id, to a layout resource id. Both tables are static, so every instance of this mapper shares
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray stores int keys and int values in sorted parallel arrays, so lookups avoid
   * boxing and use a binary search. 832 is only the starting array size, and the arrays grow on
   * demand past it. get on an absent key returns 0 by default. Android never assigns 0 as a
   * resource id, so a result of 0 means "not found".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(832);

  /**
   * As a nested static holder, this class is initialized only on its first use, and that is when
   * layoutIdMap is allocated. The JVM runs class initialization once, even when several threads
   * reach it together. Loading the outer class alone does not build this string table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 832 up to a table of 1024 buckets. With the default
     * load factor of 0.75, it resizes only after 768 entries. Values are boxed Integer objects.
     * get returns null for a tag that is not a key, so unboxing that result to int without a null
     * check throws NullPointerException.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(832);

    // Maps binding layout tags to their layout resource ids.
    private static void populateLayoutIds() {
      // Each key is "layout/" plus the layout file name plus "_0". For example, item_history_fund
      // gives "layout/item_history_fund_0". The value is the R.layout constant for that same file,
      // so the key text and the constant must name the same layout. Keys are compared exactly and
      // case-sensitively, and a tag that differs by one character finds nothing. A put on a key
      // that is already present silently replaces the earlier value, so each key must be unique.
      // The lines are sorted by name only to make them easier to read, since HashMap ignores
      // insertion order.
      layoutIdMap.put("layout/item_email_suggestion_popup_0", R.layout.item_email_suggestion_popup);
      layoutIdMap.put("layout/item_feedback_footer_input_0", R.layout.item_feedback_footer_input);
      layoutIdMap.put("layout/item_feedback_option_0", R.layout.item_feedback_option);
      layoutIdMap.put("layout/item_feedback_subtitle_0", R.layout.item_feedback_subtitle);
      layoutIdMap.put("layout/item_heat_ranking_search_0", R.layout.item_heat_ranking_search);
      layoutIdMap.put("layout/item_history_custom_trade_0", R.layout.item_history_custom_trade);
      layoutIdMap.put("layout/item_history_fund_0", R.layout.item_history_fund);
      layoutIdMap.put("layout/item_history_fund_details_double_line_0", R.layout.item_history_fund_details_double_line);
      layoutIdMap.put("layout/item_history_fund_details_foot_0", R.layout.item_history_fund_details_foot);
      layoutIdMap.put("layout/item_history_fund_details_payment_0", R.layout.item_history_fund_details_payment);
      layoutIdMap.put("layout/item_history_fund_details_single_line_0", R.layout.item_history_fund_details_single_line);
      layoutIdMap.put("layout/item_history_fund_head_0", R.layout.item_history_fund_head);
      layoutIdMap.put("layout/item_history_order_0", R.layout.item_history_order);
      layoutIdMap.put("layout/item_history_trade_0", R.layout.item_history_trade);
      layoutIdMap.put("layout/item_history_trade_details_header_0", R.layout.item_history_trade_details_header);
      layoutIdMap.put("layout/item_history_trade_details_single_line_0", R.layout.item_history_trade_details_single_line);
      layoutIdMap.put("layout/item_history_withdrawal_0", R.layout.item_history_withdrawal);
      layoutIdMap.put("layout/item_instruments_chart_0", R.layout.item_instruments_chart);
      layoutIdMap.put("layout/item_instruments_related_product_0", R.layout.item_instruments_related_product);
      layoutIdMap.put("layout/item_instruments_trade_closed_0", R.layout.item_instruments_trade_closed);
      layoutIdMap.put("layout/item_invited_friends_0", R.layout.item_invited_friends);
      layoutIdMap.put("layout/item_list_selection_header_0", R.layout.item_list_selection_header);
      layoutIdMap.put("layout/item_list_selection_option_0", R.layout.item_list_selection_option);
      layoutIdMap.put("layout/item_manage_payment_method_detail_0", R.layout.item_manage_payment_method_detail);
      layoutIdMap.put("layout/item_manage_payment_methods_0", R.layout.item_manage_payment_methods);
      layoutIdMap.put("layout/item_message_center_0", R.layout.item_message_center);
      layoutIdMap.put("layout/item_my_rewards_content_0", R.layout.item_my_rewards_content);
      layoutIdMap.put("layout/item_my_rewards_title_0", R.layout.item_my_rewards_title);
      layoutIdMap.put("layout/item_network_type_0", R.layout.item_network_type);
      layoutIdMap.put("layout/item_payment_select_amount_0", R.layout.item_payment_select_amount);
      layoutIdMap.put("layout/item_payment_select_amount_new_0", R.layout.item_payment_select_amount_new);
      layoutIdMap.put("layout/item_quiz_quick_click_answer_0", R.layout.item_quiz_quick_click_answer);
      // Digits and inner underscores in a file name are copied into the key unchanged, so this key
      // ends in "tk_2_years_0".
      layoutIdMap.put("layout/item_quiz_quick_click_answer_tk_2_years_0", R.layout.item_quiz_quick_click_answer_tk_2_years);
      layoutIdMap.put("layout/item_quiz_quick_click_answer_tk_none_feb_2022_0", R.layout.item_quiz_quick_click_answer_tk_none_feb_2022);
      layoutIdMap.put("layout/item_quiz_quick_head_0", R.layout.item_quiz_quick_head);
      layoutIdMap.put("layout/item_quiz_quick_other_answer_0", R.layout.item_quiz_quick_other_answer);
      layoutIdMap.put("layout/item_recent_search_0", R.layout.item_recent_search);
      layoutIdMap.put("layout/item_recommand_favorite_0", R.layout.item_recommand_favorite);
      layoutIdMap.put("layout/item_recommand_favorite_place_holder_0", R.layout.item_recommand_favorite_place_holder);
      layoutIdMap.put("layout/item_recommended_search_0", R.layout.item_recommended_search);
      layoutIdMap.put("layout/item_select_country_0", R.layout.item_select_country);
      layoutIdMap.put("layout/item_single_heat_ranking_search_0", R.layout.item_single_heat_ranking_search);
      layoutIdMap.put("layout/item_single_recent_search_0", R.layout.item_single_recent_search);
      layoutIdMap.put("layout/item_single_recommended_search_0", R.layout.item_single_recommended_search);
      layoutIdMap.put("layout/item_single_recommended_search_placeholder_0", R.layout.item_single_recommended_search_placeholder);
      layoutIdMap.put("layout/item_task_center_0", R.layout.item_task_center);
      layoutIdMap.put("layout/item_task_center_events_0", R.layout.item_task_center_events);
      layoutIdMap.put("layout/item_task_center_head_0", R.layout.item_task_center_head);
      layoutIdMap.put("layout/item_task_event_progress_step_0", R.layout.item_task_event_progress_step);
      layoutIdMap.put("layout/item_tiered_rewards_0", R.layout.item_tiered_rewards);
      layoutIdMap.put("layout/item_vp_heat_ranking_search_0", R.layout.item_vp_heat_ranking_search);
      layoutIdMap.put("layout/item_withdrawal_select_network_0", R.layout.item_withdrawal_select_network);
      layoutIdMap.put("layout/language_list_item_0", R.layout.language_list_item);
      layoutIdMap.put("layout/language_selection_item_0", R.layout.language_selection_item);
      layoutIdMap.put("layout/layout_deposit_amount_0", R.layout.layout_deposit_amount);
      layoutIdMap.put("layout/layout_deposit_bottom_0", R.layout.layout_deposit_bottom);
      layoutIdMap.put("layout/layout_deposit_coupon_0", R.layout.layout_deposit_coupon);
      layoutIdMap.put("layout/layout_deposit_kyc_0", R.layout.layout_deposit_kyc);
      layoutIdMap.put("layout/layout_deposit_payment_detail_0", R.layout.layout_deposit_payment_detail);
      layoutIdMap.put("layout/layout_deposit_pending_kyc_success_0", R.layout.layout_deposit_pending_kyc_success);
      layoutIdMap.put("layout/layout_deposit_success_kyc_empty_0", R.layout.layout_deposit_success_kyc_empty);
      layoutIdMap.put("layout/layout_deposit_success_kyc_failure_0", R.layout.layout_deposit_success_kyc_failure);
      layoutIdMap.put("layout/layout_deposit_success_kyc_pending_0", R.layout.layout_deposit_success_kyc_pending);
      layoutIdMap.put("layout/layout_deposit_success_kyc_success_0", R.layout.layout_deposit_success_kyc_success);
      layoutIdMap.put("layout/layout_email_input_layout_0", R.layout.layout_email_input_layout);
      layoutIdMap.put("layout/layout_email_input_layout_new_0", R.layout.layout_email_input_layout_new);
      layoutIdMap.put("layout/layout_empty_bonus_history_0", R.layout.layout_empty_bonus_history);
      layoutIdMap.put("layout/layout_empty_task_center_0", R.layout.layout_empty_task_center);
      layoutIdMap.put("layout/layout_input_error_0", R.layout.layout_input_error);
      layoutIdMap.put("layout/layout_loading_button_0", R.layout.layout_loading_button);
      layoutIdMap.put("layout/layout_market_club_header_0", R.layout.layout_market_club_header);
      layoutIdMap.put("layout/layout_notification_banner_0", R.layout.layout_notification_banner);
      layoutIdMap.put("layout/layout_password_input_layout_0", R.layout.layout_password_input_layout);
      layoutIdMap.put("layout/layout_password_input_layout_new_0", R.layout.layout_password_input_layout_new);
      layoutIdMap.put("layout/layout_payment_method_0", R.layout.layout_payment_method);
      layoutIdMap.put("layout/layout_payment_network_0", R.layout.layout_payment_network);
      layoutIdMap.put("layout/layout_payment_provider_0", R.layout.layout_payment_provider);
      layoutIdMap.put("layout/layout_payment_title_0", R.layout.layout_payment_title);
      layoutIdMap.put("layout/layout_phone_number_input_layout_0", R.layout.layout_phone_number_input_layout);
      layoutIdMap.put("layout/layout_phone_number_input_layout_new_0", R.layout.layout_phone_number_input_layout_new);
      layoutIdMap.put("layout/layout_progress_bar_with_text_0", R.layout.layout_progress_bar_with_text);
      layoutIdMap.put("layout/layout_sms_input_layout_new_0", R.layout.layout_sms_input_layout_new);
      layoutIdMap.put("layout/layout_task_progress_bar_0", R.layout.layout_task_progress_bar);
      layoutIdMap.put("layout/layout_withdraw_title_0", R.layout.layout_withdraw_title);
      layoutIdMap.put("layout/leverage_list_item_0", R.layout.leverage_list_item);
      layoutIdMap.put("layout/leverage_settings_fragment_0", R.layout.leverage_settings_fragment);
      layoutIdMap.put("layout/linear_reg_popup_view_0", R.layout.linear_reg_popup_view);
      layoutIdMap.put("layout/list_item_layout_0", R.layout.list_item_layout);
      layoutIdMap.put("layout/live_bonus_item_0", R.layout.live_bonus_item);
      layoutIdMap.put("layout/load_more_list_item_0", R.layout.load_more_list_item);
      layoutIdMap.put("layout/logo_loader_component_0", R.layout.logo_loader_component);
      layoutIdMap.put("layout/mask_loading_answer_other_0", R.layout.mask_loading_answer_other);
      layoutIdMap.put("layout/mask_loading_button_0", R.layout.mask_loading_button);
      layoutIdMap.put("layout/mask_loading_button_select_0", R.layout.mask_loading_button_select);
      layoutIdMap.put("layout/mask_loading_text_0", R.layout.mask_loading_text);
      layoutIdMap.put("layout/menu_child_item_0", R.layout.menu_child_item);
      layoutIdMap.put("layout/menu_header_item_0", R.layout.menu_header_item);
      layoutIdMap.put("layout/menu_item_task_0", R.layout.menu_item_task);
      layoutIdMap.put("layout/menu_parent_item_0", R.layout.menu_parent_item);
      layoutIdMap.put("layout/my_accounts_action_button_item_0", R.layout.my_accounts_action_button_item);
      layoutIdMap.put("layout/my_accounts_deposit_item_0", R.layout.my_accounts_deposit_item);
      layoutIdMap.put("layout/my_accounts_header_item_0", R.layout.my_accounts_header_item);
      layoutIdMap.put("layout/my_accounts_list_item_0", R.layout.my_accounts_list_item);
      layoutIdMap.put("layout/my_accounts_list_item_expand_0", R.layout.my_accounts_list_item_expand);
      layoutIdMap.put("layout/my_accounts_list_title_0", R.layout.my_accounts_list_title);
      layoutIdMap.put("layout/my_profile_footer_buttons_item_0", R.layout.my_profile_footer_buttons_item);
      layoutIdMap.put("layout/my_profile_menu_list_item_0", R.layout.my_profile_menu_list_item);
      layoutIdMap.put("layout/new_account_status_warning_item_0", R.layout.new_account_status_warning_item);
      layoutIdMap.put("layout/news_dialog_filter_0", R.layout.news_dialog_filter);
      layoutIdMap.put("layout/news_section_0", R.layout.news_section);
      layoutIdMap.put("layout/notification_custom_bottom_dialog_0", R.layout.notification_custom_bottom_dialog);
      layoutIdMap.put("layout/notification_method_item_0", R.layout.notification_method_item);
      layoutIdMap.put("layout/notification_settings_category_item_0", R.layout.notification_settings_category_item);
      layoutIdMap.put("layout/notification_settings_feature_item_0", R.layout.notification_settings_feature_item);
      layoutIdMap.put("layout/notification_settings_note_item_0", R.layout.notification_settings_note_item);
      layoutIdMap.put("layout/old_fragment_watchlist_0", R.layout.old_fragment_watchlist);
      // Both the key and the constant use the file name exactly as it is spelled. Renaming the
      // layout file means changing both halves of this line together, or the tag lookup stops
      // matching.
      layoutIdMap.put("layout/onboadring_single_input_layout_0", R.layout.onboadring_single_input_layout);
      layoutIdMap.put("layout/onboarding_address_0", R.layout.onboarding_address);
      layoutIdMap.put("layout/onboarding_atm_0", R.layout.onboarding_atm);
      layoutIdMap.put("layout/onboarding_date_of_birth_0", R.layout.onboarding_date_of_birth);
      layoutIdMap.put("layout/onboarding_id_number_0", R.layout.onboarding_id_number);
      layoutIdMap.put("layout/onboarding_input_layout_0", R.layout.onboarding_input_layout);
      layoutIdMap.put("layout/onboarding_personal_information_0", R.layout.onboarding_personal_information);
      layoutIdMap.put("layout/onboarding_phone_0", R.layout.onboarding_phone);
      layoutIdMap.put("layout/onboarding_quiz_quick_0", R.layout.onboarding_quiz_quick);
      layoutIdMap.put("layout/onboarding_quiz_quick_item_0", R.layout.onboarding_quiz_quick_item);
      layoutIdMap.put("layout/onboarding_residence_0", R.layout.onboarding_residence);
      layoutIdMap.put("layout/onboarding_risk_notification_0", R.layout.onboarding_risk_notification);
      layoutIdMap.put("layout/onboarding_start_0", R.layout.onboarding_start);
      layoutIdMap.put("layout/onboarding_step_header_0", R.layout.onboarding_step_header);
      layoutIdMap.put("layout/onboarding_success_0", R.layout.onboarding_success);
      layoutIdMap.put("layout/onboarding_success_recommend_item_0", R.layout.onboarding_success_recommend_item);
      layoutIdMap.put("layout/onboarding_success_recommend_item_place_holder_0", R.layout.onboarding_success_recommend_item_place_holder);
      layoutIdMap.put("layout/onboarding_tax_info_dialog_0", R.layout.onboarding_tax_info_dialog);
      layoutIdMap.put("layout/onboarding_tax_item_0", R.layout.onboarding_tax_item);
      layoutIdMap.put("layout/onboarding_tax_number_0", R.layout.onboarding_tax_number);
      layoutIdMap.put("layout/onboarding_terms_0", R.layout.onboarding_terms);
      layoutIdMap.put("layout/onboarding_terms_item_0", R.layout.onboarding_terms_item);
      layoutIdMap.put("layout/order_bottom_stroke_item_0", R.layout.order_bottom_stroke_item);
      layoutIdMap.put("layout/order_commission_divider_item_layout_0", R.layout.order_commission_divider_item_layout);
      layoutIdMap.put("layout/order_commission_item_layout_0", R.layout.order_commission_item_layout);
      layoutIdMap.put("layout/order_commission_stepper_item_layout_0", R.layout.order_commission_stepper_item_layout);
      layoutIdMap.put("layout/order_commission_two_values_item_layout_0", R.layout.order_commission_two_values_item_layout);
      layoutIdMap.put("layout/order_commissions_section_0", R.layout.order_commissions_section);
      layoutIdMap.put("layout/order_dotted_divider_item_0", R.layout.order_dotted_divider_item);
      layoutIdMap.put("layout/order_margin_info_component_0", R.layout.order_margin_info_component);
      layoutIdMap.put("layout/order_price_section_0", R.layout.order_price_section);
      layoutIdMap.put("layout/order_quantity_section_0", R.layout.order_quantity_section);
      layoutIdMap.put("layout/order_sell_buy_section_0", R.layout.order_sell_buy_section);
      layoutIdMap.put("layout/order_stop_loss_section_0", R.layout.order_stop_loss_section);
      layoutIdMap.put("layout/order_switch_layout_0", R.layout.order_switch_layout);
      layoutIdMap.put("layout/order_take_profit_section_0", R.layout.order_take_profit_section);
      layoutIdMap.put("layout/orders_list_placeholder_0", R.layout.orders_list_placeholder);
      layoutIdMap.put("layout/padding_item_0", R.layout.padding_item);
      layoutIdMap.put("layout/paragraph_text_0", R.layout.paragraph_text);
      layoutIdMap.put("layout/partial_close_confirmation_dialog_0", R.layout.partial_close_confirmation_dialog);
      layoutIdMap.put("layout/password_validation_focus_item_0", R.layout.password_validation_focus_item);
      layoutIdMap.put("layout/password_validation_list_item_0", R.layout.password_validation_list_item);
      layoutIdMap.put("layout/payment_card_number_selection_item_0", R.layout.payment_card_number_selection_item);
      layoutIdMap.put("layout/payment_input_layout_0", R.layout.payment_input_layout);
      layoutIdMap.put("layout/payment_method_item_head_0", R.layout.payment_method_item_head);
      layoutIdMap.put("layout/payment_method_selection_item_0", R.layout.payment_method_selection_item);
      layoutIdMap.put("layout/payment_provider_selection_item_0", R.layout.payment_provider_selection_item);
      layoutIdMap.put("layout/payment_select_currency_item_0", R.layout.payment_select_currency_item);
      layoutIdMap.put("layout/period_list_item_0", R.layout.period_list_item);
      layoutIdMap.put("layout/pin_dots_component_0", R.layout.pin_dots_component);
      layoutIdMap.put("layout/pin_keyboard_item_0", R.layout.pin_keyboard_item);
      layoutIdMap.put("layout/popular_news_section_0", R.layout.popular_news_section);
      layoutIdMap.put("layout/popup_info_0", R.layout.popup_info);
      layoutIdMap.put("layout/popup_info_gradient_0", R.layout.popup_info_gradient);
      layoutIdMap.put("layout/popup_info_white_0", R.layout.popup_info_white);
      layoutIdMap.put("layout/portfolio_action_buttons_component_0", R.layout.portfolio_action_buttons_component);
      layoutIdMap.put("layout/portfolio_alert_item_0", R.layout.portfolio_alert_item);
      layoutIdMap.put("layout/portfolio_header_list_item_0", R.layout.portfolio_header_list_item);
      layoutIdMap.put("layout/portfolio_instrument_detail_muti_child_item_0", R.layout.portfolio_instrument_detail_muti_child_item);
      layoutIdMap.put("layout/portfolio_order_item_0", R.layout.portfolio_order_item);
      layoutIdMap.put("layout/portfolio_tab_item_0", R.layout.portfolio_tab_item);
      layoutIdMap.put("layout/portfolio_total_list_item_0", R.layout.portfolio_total_list_item);
      layoutIdMap.put("layout/portfolio_trade_item_0", R.layout.portfolio_trade_item);
      layoutIdMap.put("layout/portfolio_trade_item_new_0", R.layout.portfolio_trade_item_new);
      layoutIdMap.put("layout/position_close_quantity_item_0", R.layout.position_close_quantity_item);
      layoutIdMap.put("layout/position_instrument_detail_header_single_0", R.layout.position_instrument_detail_header_single);
      layoutIdMap.put("layout/position_temp_common_item_0", R.layout.position_temp_common_item);
      layoutIdMap.put("layout/positions_close_btn_0", R.layout.positions_close_btn);
      layoutIdMap.put("layout/positions_close_btn_new_0", R.layout.positions_close_btn_new);
      layoutIdMap.put("layout/positions_instrument_detail_header_line_0", R.layout.positions_instrument_detail_header_line);
      layoutIdMap.put("layout/positions_instrument_detail_header_muti_0", R.layout.positions_instrument_detail_header_muti);
      layoutIdMap.put("layout/positions_instrument_header_0", R.layout.positions_instrument_header);
      layoutIdMap.put("layout/positions_list_placeholder_0", R.layout.positions_list_placeholder);
      layoutIdMap.put("layout/positions_order_header_0", R.layout.positions_order_header);
      layoutIdMap.put("layout/positions_tour_popup_0", R.layout.positions_tour_popup);
      layoutIdMap.put("layout/pre_registration_dialog_content_0", R.layout.pre_registration_dialog_content);
      layoutIdMap.put("layout/primary_button_component_0", R.layout.primary_button_component);
      layoutIdMap.put("layout/progress_component_0", R.layout.progress_component);
      layoutIdMap.put("layout/quantity_edit_section_0", R.layout.quantity_edit_section);
      layoutIdMap.put("layout/quantity_section_0", R.layout.quantity_section);
      layoutIdMap.put("layout/question_mark_component_layout_0", R.layout.question_mark_component_layout);
      layoutIdMap.put("layout/quick_buttons_section_0", R.layout.quick_buttons_section);
      layoutIdMap.put("layout/recommand_favorite_list_component_0", R.layout.recommand_favorite_list_component);
      layoutIdMap.put("layout/registration_transition_section_0", R.layout.registration_transition_section);
      layoutIdMap.put("layout/restore_action_button_item_0", R.layout.restore_action_button_item);
      layoutIdMap.put("layout/scan_card_fragment_0", R.layout.scan_card_fragment);
      layoutIdMap.put("layout/search_address_list_item_0", R.layout.search_address_list_item);
      layoutIdMap.put("layout/search_filter_section_0", R.layout.search_filter_section);
      layoutIdMap.put("layout/search_item_0", R.layout.search_item);
      layoutIdMap.put("layout/section_filter_0", R.layout.section_filter);
      layoutIdMap.put("layout/section_filter_reset_0", R.layout.section_filter_reset);
      layoutIdMap.put("layout/section_filter_results_0", R.layout.section_filter_results);
      layoutIdMap.put("layout/section_filter_results_empty_0", R.layout.section_filter_results_empty);
      layoutIdMap.put("layout/section_filter_switcher_0", R.layout.section_filter_switcher);
      layoutIdMap.put("layout/section_filters_double_0", R.layout.section_filters_double);
      layoutIdMap.put("layout/section_shortcut_categories_0", R.layout.section_shortcut_categories);
      layoutIdMap.put("layout/section_shortcut_instruments_0", R.layout.section_shortcut_instruments);
      layoutIdMap.put("layout/select_country_fragment_0", R.layout.select_country_fragment);
      layoutIdMap.put("layout/selectable_bottom_sheet_list_item_0", R.layout.selectable_bottom_sheet_list_item);
      layoutIdMap.put("layout/server_selector_dialog_0", R.layout.server_selector_dialog);
      layoutIdMap.put("layout/share_bottom_notification_0", R.layout.share_bottom_notification);
      layoutIdMap.put("layout/share_trade_notification_0", R.layout.share_trade_notification);
      layoutIdMap.put("layout/show_more_component_layout_0", R.layout.show_more_component_layout);
      layoutIdMap.put("layout/show_more_section_0", R.layout.show_more_section);
      layoutIdMap.put("layout/sign_up_error_field_0", R.layout.sign_up_error_field);
      layoutIdMap.put("layout/simple_chart_settings_item_0", R.layout.simple_chart_settings_item);
      layoutIdMap.put("layout/single_position_instrument_header_0", R.layout.single_position_instrument_header);
      layoutIdMap.put("layout/small_quick_button_item_0", R.layout.small_quick_button_item);
      layoutIdMap.put("layout/social_buttons_0", R.layout.social_buttons);
      layoutIdMap.put("layout/social_buttons_container_0", R.layout.social_buttons_container);
      layoutIdMap.put("layout/sort_direction_component_0", R.layout.sort_direction_component);
      layoutIdMap.put("layout/sort_list_item_0", R.layout.sort_list_item);
      layoutIdMap.put("layout/startup_banner_item_0", R.layout.startup_banner_item);
      layoutIdMap.put("layout/stepper_section_0", R.layout.stepper_section);
      layoutIdMap.put("layout/stop_loss_section_0", R.layout.stop_loss_section);
      layoutIdMap.put("layout/subcategories_list_item_0", R.layout.subcategories_list_item);
      layoutIdMap.put("layout/switch_accounts_list_item_0", R.layout.switch_accounts_list_item);
      layoutIdMap.put("layout/switch_bottom_dialog_content_0", R.layout.switch_bottom_dialog_content);
      layoutIdMap.put("layout/tab_custom_0", R.layout.tab_custom);
      layoutIdMap.put("layout/tab_message_center_0", R.layout.tab_message_center);
      layoutIdMap.put("layout/tc_article_header_section_0", R.layout.tc_article_header_section);
      layoutIdMap.put("layout/tc_article_instrument_section_0", R.layout.tc_article_instrument_section);
      layoutIdMap.put("layout/tc_article_list_eu_item_0", R.layout.tc_article_list_eu_item);
      layoutIdMap.put("layout/tc_article_list_item_0", R.layout.tc_article_list_item);
      layoutIdMap.put("layout/tc_article_paging_section_0", R.layout.tc_article_paging_section);
      layoutIdMap.put("layout/tc_article_trade_panel_0", R.layout.tc_article_trade_panel);
      layoutIdMap.put("layout/tc_calendar_event_data_item_0", R.layout.tc_calendar_event_data_item);
      layoutIdMap.put("layout/tc_calendar_event_header_section_0", R.layout.tc_calendar_event_header_section);
      layoutIdMap.put("layout/tc_event_day_list_item_0", R.layout.tc_event_day_list_item);
      layoutIdMap.put("layout/tc_event_list_item_0", R.layout.tc_event_list_item);
      layoutIdMap.put("layout/theme_list_item_0", R.layout.theme_list_item);
      layoutIdMap.put("layout/tiered_margin_text_item_0", R.layout.tiered_margin_text_item);
      layoutIdMap.put("layout/tiered_margin_text_title_0", R.layout.tiered_margin_text_title);
      layoutIdMap.put("layout/tif_section_layout_0", R.layout.tif_section_layout);
      layoutIdMap.put("layout/toolbar_back_button_component_0", R.layout.toolbar_back_button_component);
      layoutIdMap.put("layout/toolbar_dropdown_component_0", R.layout.toolbar_dropdown_component);
      layoutIdMap.put("layout/toolbar_image_button_component_0", R.layout.toolbar_image_button_component);
      layoutIdMap.put("layout/toolbar_image_label_component_0", R.layout.toolbar_image_label_component);
      layoutIdMap.put("layout/toolbar_instrument_box_component_0", R.layout.toolbar_instrument_box_component);
      layoutIdMap.put("layout/toolbar_label_component_0", R.layout.toolbar_label_component);
      layoutIdMap.put("layout/toolbar_logo_component_0", R.layout.toolbar_logo_component);
      layoutIdMap.put("layout/toolbar_progress_section_0", R.layout.toolbar_progress_section);
      layoutIdMap.put("layout/toolbar_rich_text_box_component_0", R.layout.toolbar_rich_text_box_component);
      layoutIdMap.put("layout/toolbar_search_bg_component_0", R.layout.toolbar_search_bg_component);
      layoutIdMap.put("layout/toolbar_search_box_component_0", R.layout.toolbar_search_box_component);
      layoutIdMap.put("layout/toolbar_section_0", R.layout.toolbar_section);
      layoutIdMap.put("layout/toolbar_section_full_screen_0", R.layout.toolbar_section_full_screen);
      layoutIdMap.put("layout/toolbar_text_button_component_0", R.layout.toolbar_text_button_component);
      layoutIdMap.put("layout/toolbar_title_component_0", R.layout.toolbar_title_component);
      layoutIdMap.put("layout/toolbar_warning_button_component_0", R.layout.toolbar_warning_button_component);
      layoutIdMap.put("layout/top_instrument_item_0", R.layout.top_instrument_item);
      layoutIdMap.put("layout/top_instruments_section_0", R.layout.top_instruments_section);
      layoutIdMap.put("layout/tour_dialog_item_0", R.layout.tour_dialog_item);
      layoutIdMap.put("layout/tour_intro_0", R.layout.tour_intro);
      layoutIdMap.put("layout/tour_overlay_0", R.layout.tour_overlay);
      layoutIdMap.put("layout/tour_popup_0", R.layout.tour_popup);
      layoutIdMap.put("layout/tour_skip_menu_item_0", R.layout.tour_skip_menu_item);
      layoutIdMap.put("layout/tour_window_overlay_0", R.layout.tour_window_overlay);
      layoutIdMap.put("layout/trade_editing_header_0", R.layout.trade_editing_header);
      layoutIdMap.put("layout/trade_editing_info_0", R.layout.trade_editing_info);
      layoutIdMap.put("layout/trade_editing_pnl_item_0", R.layout.trade_editing_pnl_item);
      layoutIdMap.put("layout/trade_editing_simple_text_pair_0", R.layout.trade_editing_simple_text_pair);
      layoutIdMap.put("layout/trade_editing_text_pair_0", R.layout.trade_editing_text_pair);
      layoutIdMap.put("layout/trade_instrument_item_0", R.layout.trade_instrument_item);
      layoutIdMap.put("layout/trade_instrument_item_eu_0", R.layout.trade_instrument_item_eu);
      layoutIdMap.put("layout/trade_list_header_placeholder_0", R.layout.trade_list_header_placeholder);
      layoutIdMap.put("layout/trade_list_item_placeholder_0", R.layout.trade_list_item_placeholder);
      layoutIdMap.put("layout/trustpilot_rating_item_0", R.layout.trustpilot_rating_item);
      layoutIdMap.put("layout/trustpilot_rating_section_0", R.layout.trustpilot_rating_section);
      layoutIdMap.put("layout/trustpilot_section_0", R.layout.trustpilot_section);
      layoutIdMap.put("layout/unauthorized_user_header_0", R.layout.unauthorized_user_header);
      layoutIdMap.put("layout/undefined_item_layout_0", R.layout.undefined_item_layout);
      layoutIdMap.put("layout/upload_container_0", R.layout.upload_container);
      layoutIdMap.put("layout/upload_other_document_header_item_0", R.layout.upload_other_document_header_item);
      layoutIdMap.put("layout/upload_other_document_selectors_item_0", R.layout.upload_other_document_selectors_item);
      layoutIdMap.put("layout/upload_other_documents_item_0", R.layout.upload_other_documents_item);
      layoutIdMap.put("layout/upload_passport_container_0", R.layout.upload_passport_container);
      layoutIdMap.put("layout/upload_progress_dialog_0", R.layout.upload_progress_dialog);
      layoutIdMap.put("layout/upload_proof_item_0", R.layout.upload_proof_item);
      layoutIdMap.put("layout/valid_address_dialog_0", R.layout.valid_address_dialog);
      layoutIdMap.put("layout/valid_copy_dialog_0", R.layout.valid_copy_dialog);
      layoutIdMap.put("layout/wire_transfer_bank_info_item_0", R.layout.wire_transfer_bank_info_item);
      layoutIdMap.put("layout/wire_transfer_refer_number_item_0", R.layout.wire_transfer_refer_number_item);
      layoutIdMap.put("layout/withdraw_add_method_item_0", R.layout.withdraw_add_method_item);
      layoutIdMap.put("layout/withdraw_failed_fragment_0", R.layout.withdraw_failed_fragment);
      layoutIdMap.put("layout/withdraw_input_fragment_0", R.layout.withdraw_input_fragment);
      layoutIdMap.put("layout/withdraw_menu_item_0", R.layout.withdraw_menu_item);
      layoutIdMap.put("layout/withdraw_pending_fragment_0", R.layout.withdraw_pending_fragment);
      layoutIdMap.put("layout/withdraw_result_bottom_item_0", R.layout.withdraw_result_bottom_item);
      layoutIdMap.put("layout/withdraw_result_field_item_0", R.layout.withdraw_result_field_item);
      layoutIdMap.put("layout/withdraw_result_method_item_0", R.layout.withdraw_result_method_item);
      layoutIdMap.put("layout/withdraw_select_account_item_0", R.layout.withdraw_select_account_item);
      layoutIdMap.put("layout/withdraw_select_head_item_0", R.layout.withdraw_select_head_item);
      layoutIdMap.put("layout/withdraw_select_method_eror_tips_item_0", R.layout.withdraw_select_method_eror_tips_item);
      layoutIdMap.put("layout/withdraw_select_method_fragment_0", R.layout.withdraw_select_method_fragment);
      layoutIdMap.put("layout/withdraw_select_method_item_0", R.layout.withdraw_select_method_item);
      layoutIdMap.put("layout/withdraw_select_method_unable_item_0", R.layout.withdraw_select_method_unable_item);
      layoutIdMap.put("layout/withdraw_select_method_unable_title_item_0", R.layout.withdraw_select_method_unable_title_item);
      layoutIdMap.put("layout/withdraw_start_frament_0", R.layout.withdraw_start_frament);
      layoutIdMap.put("layout/withdraw_success_fragment_0", R.layout.withdraw_success_fragment);
      // A digit in the middle of a name changes nothing about the pattern: the key is still the
      // full name plus "_0", as in "layout/withdrawal2_main_0".
      layoutIdMap.put("layout/withdrawal2_account_item_0", R.layout.withdrawal2_account_item);
      layoutIdMap.put("layout/withdrawal2_bottomsheet_0", R.layout.withdrawal2_bottomsheet);
      layoutIdMap.put("layout/withdrawal2_bottomsheet_footer_0", R.layout.withdrawal2_bottomsheet_footer);
      layoutIdMap.put("layout/withdrawal2_cancel_success_0", R.layout.withdrawal2_cancel_success);
      layoutIdMap.put("layout/withdrawal2_container_fragment_0", R.layout.withdrawal2_container_fragment);
      layoutIdMap.put("layout/withdrawal2_failure_0", R.layout.withdrawal2_failure);
      layoutIdMap.put("layout/withdrawal2_main_0", R.layout.withdrawal2_main);
      layoutIdMap.put("layout/withdrawal2_main_error_funds_0", R.layout.withdrawal2_main_error_funds);
      layoutIdMap.put("layout/withdrawal2_main_error_server_0", R.layout.withdrawal2_main_error_server);
      layoutIdMap.put("layout/withdrawal2_main_error_verification_0", R.layout.withdrawal2_main_error_verification);
      layoutIdMap.put("layout/withdrawal2_method_item_0", R.layout.withdrawal2_method_item);
      layoutIdMap.put("layout/withdrawal2_methods_0", R.layout.withdrawal2_methods);
      layoutIdMap.put("layout/withdrawal2_requests_0", R.layout.withdrawal2_requests);
      layoutIdMap.put("layout/withdrawal2_success_0", R.layout.withdrawal2_success);
      layoutIdMap.put("layout/withdrawal_available_layout_0", R.layout.withdrawal_available_layout);
      // When every put in this method has run, the map holds 332 entries, one per line, provided
      // no key repeats. That is below the resize point of 768, so filling the map never rehashes
      // it.
      layoutIdMap.put("layout/withdrawal_request_item_0", R.layout.withdrawal_request_item);
    }
  }

}
