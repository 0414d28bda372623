package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.HomeMostVolatileBindingImpl;
import com.ralmetro.android.databinding.HomePlAndMarginLevelItemBindingImpl;
import com.ralmetro.android.databinding.HomePlAndMarginLevelItemPlaceholderBindingImpl;
import com.ralmetro.android.databinding.HomeRankingsItemBindingImpl;
import com.ralmetro.android.databinding.HomeRankingsPageBindingImpl;
import com.ralmetro.android.databinding.HomeRecommendedItemBindingImpl;
import com.ralmetro.android.databinding.HomeRecommendedSingleItemBindingImpl;
import com.ralmetro.android.databinding.HomeRecommendedViewMoreItemBindingImpl;
import com.ralmetro.android.databinding.HomeSearchItemBindingImpl;
import com.ralmetro.android.databinding.HomeTabCustomLayoutBindingImpl;
import com.ralmetro.android.databinding.HomeTcArticleListEuItemBindingImpl;
import com.ralmetro.android.databinding.HomeTcArticleListItemBindingImpl;
import com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBindingImpl;
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemBindingImpl;
import com.ralmetro.android.databinding.HomeTopMoversItemBindingImpl;
import com.ralmetro.android.databinding.HorizontalDividerBindingImpl;
import com.ralmetro.android.databinding.HorizontalDotsLayoutBindingImpl;
import com.ralmetro.android.databinding.ImageBannersSectionBindingImpl;
import com.ralmetro.android.databinding.IncludeAddressProofDocumentsBindingImpl;
import com.ralmetro.android.databinding.IncludeFaqContentBindingImpl;
import com.ralmetro.android.databinding.IncludeIdentityProofDocumentsBindingImpl;
import com.ralmetro.android.databinding.IncludeOverviewContentBindingImpl;
import com.ralmetro.android.databinding.InfoAlertDialogContentBindingImpl;
import com.ralmetro.android.databinding.InformationItemViewPagerBindingImpl;
import com.ralmetro.android.databinding.InformationItemViewPagerNewBindingImpl;
import com.ralmetro.android.databinding.InstrumentCategoryItemLayoutBindingImpl;
import com.ralmetro.android.databinding.InstrumentDetailsChartPlaceholderBindingImpl;
import com.ralmetro.android.databinding.InstrumentDetailsTradePlaceholderBindingImpl;
import com.ralmetro.android.databinding.InstrumentItemBindingImpl;
import com.ralmetro.android.databinding.InstrumentMultiPositionsHeaderItemBindingImpl;
import com.ralmetro.android.databinding.InstrumentSearchItemLayoutBindingImpl;
import com.ralmetro.android.databinding.InstrumentSinglePositionHeaderItemBindingImpl;
import com.ralmetro.android.databinding.InstrumentTradeButtonsComponentBindingImpl;
import com.ralmetro.android.databinding.InternalNotificationBindingImpl;
import com.ralmetro.android.databinding.ItemAddPaymentMethodDetailEditTextBindingImpl;
import com.ralmetro.android.databinding.ItemAddPaymentMethodDetailTextViewBindingImpl;
import com.ralmetro.android.databinding.ItemAddPaymentMethodListBindingImpl;
import com.ralmetro.android.databinding.ItemAtmSelectAmountBindingImpl;
import com.ralmetro.android.databinding.ItemBonusBindingImpl;
import com.ralmetro.android.databinding.ItemBonusDetailsBindingImpl;
import com.ralmetro.android.databinding.ItemBonusHistoryBindingImpl;
import com.ralmetro.android.databinding.ItemBonusHistoryTitleBindingImpl;
import com.ralmetro.android.databinding.ItemCosmosNotificationTypeMessageBindingImpl;
import com.ralmetro.android.databinding.ItemCosmosNotificationTypeTitleMessageBindingImpl;
import com.ralmetro.android.databinding.ItemCouponBindingImpl;
import com.ralmetro.android.databinding.ItemCouponRewardDialogBindingImpl;
import com.ralmetro.android.databinding.ItemCouponRewardDialogClaimBindingImpl;
import com.ralmetro.android.databinding.ItemCryptoLearningCenterListBindingImpl;
import com.ralmetro.android.databinding.ItemCustomizeHomeFeedBindingImpl;
import com.ralmetro.android.databinding.ItemDepositFailedSuggestionBindingImpl;

/**
 * This is the mapper from a layout index plus its inflated root view to the matching generated
 * binding class. This method covers one block of indices, and every case follows the same
 * check-then-construct pattern.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Creates the binding for layout indices 451 to 500 after checking the root view's tag;
   * returns null for any other index.
   */
  private final ViewDataBinding createLayoutBinding8(DataBindingComponent component, View view,
      int viewResId, Object tag) {
    // Only the values 451 to 500 are handled here, each paired with exactly one tag and one
    // binding class. Any other value skips every case and reaches the null return at the end. The
    // numbers follow the alphabetical order of the layout names, from home_most_volatile to
    // item_deposit_failed_suggestion, so each number identifies a layout only by its position in
    // that order.
    switch (viewResId) {
      case 451: {
        // The string literal is the receiver of equals, so a null tag simply fails the match
        // instead of throwing NullPointerException. It then reaches the IllegalArgumentException
        // below, with "Received: null" in the message. A tag that is not a String never matches
        // either, because the comparison is exact.
        if ("layout/home_most_volatile_0".equals(tag)) {
          return new HomeMostVolatileBindingImpl(component, view);
        }
        // This throws instead of returning null, so the caller can tell a known index whose root
        // view carries the wrong tag apart from an index this method does not cover. The message
        // includes the received tag to show which layout the view actually came from.
        throw new IllegalArgumentException("The tag for home_most_volatile is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/home_pl_and_margin_level_item_0".equals(tag)) {
          return new HomePlAndMarginLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pl_and_margin_level_item is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/home_pl_and_margin_level_item_placeholder_0".equals(tag)) {
          return new HomePlAndMarginLevelItemPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pl_and_margin_level_item_placeholder is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/home_rankings_item_0".equals(tag)) {
          return new HomeRankingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rankings_item is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/home_rankings_page_0".equals(tag)) {
          return new HomeRankingsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rankings_page is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/home_recommended_item_0".equals(tag)) {
          return new HomeRecommendedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recommended_item is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/home_recommended_single_item_0".equals(tag)) {
          return new HomeRecommendedSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recommended_single_item is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/home_recommended_view_more_item_0".equals(tag)) {
          return new HomeRecommendedViewMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recommended_view_more_item is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/home_search_item_0".equals(tag)) {
          return new HomeSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_item is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/home_tab_custom_layout_0".equals(tag)) {
          return new HomeTabCustomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_custom_layout is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/home_tc_article_list_eu_item_0".equals(tag)) {
          return new HomeTcArticleListEuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tc_article_list_eu_item is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/home_tc_article_list_item_0".equals(tag)) {
          return new HomeTcArticleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tc_article_list_item is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/home_tc_calendar_event_data_item_0".equals(tag)) {
          return new HomeTcCalendarEventDataItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tc_calendar_event_data_item is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/home_techincal_analysis_item_0".equals(tag)) {
          return new HomeTechincalAnalysisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_techincal_analysis_item is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/home_top_movers_item_0".equals(tag)) {
          return new HomeTopMoversItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_movers_item is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/horizontal_divider_0".equals(tag)) {
          return new HorizontalDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_divider is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/horizontal_dots_layout_0".equals(tag)) {
          return new HorizontalDotsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_dots_layout is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/image_banners_section_0".equals(tag)) {
          return new ImageBannersSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_banners_section is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/include_address_proof_documents_0".equals(tag)) {
          return new IncludeAddressProofDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_address_proof_documents is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/include_faq_content_0".equals(tag)) {
          return new IncludeFaqContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_faq_content is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/include_identity_proof_documents_0".equals(tag)) {
          return new IncludeIdentityProofDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_identity_proof_documents is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/include_overview_content_0".equals(tag)) {
          return new IncludeOverviewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_overview_content is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/info_alert_dialog_content_0".equals(tag)) {
          return new InfoAlertDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_alert_dialog_content is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/information_item_view_pager_0".equals(tag)) {
          return new InformationItemViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_item_view_pager is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/information_item_view_pager_new_0".equals(tag)) {
          return new InformationItemViewPagerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_item_view_pager_new is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/instrument_category_item_layout_0".equals(tag)) {
          return new InstrumentCategoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_category_item_layout is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/instrument_details_chart_placeholder_0".equals(tag)) {
          return new InstrumentDetailsChartPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_details_chart_placeholder is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/instrument_details_trade_placeholder_0".equals(tag)) {
          return new InstrumentDetailsTradePlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_details_trade_placeholder is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/instrument_item_0".equals(tag)) {
          return new InstrumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_item is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/instrument_multi_positions_header_item_0".equals(tag)) {
          return new InstrumentMultiPositionsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_multi_positions_header_item is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/instrument_search_item_layout_0".equals(tag)) {
          return new InstrumentSearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_search_item_layout is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/instrument_single_position_header_item_0".equals(tag)) {
          return new InstrumentSinglePositionHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_single_position_header_item is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/instrument_trade_buttons_component_0".equals(tag)) {
          return new InstrumentTradeButtonsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instrument_trade_buttons_component is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/internal_notification_0".equals(tag)) {
          return new InternalNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for internal_notification is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/item_add_payment_method_detail_edit_text_0".equals(tag)) {
          return new ItemAddPaymentMethodDetailEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_payment_method_detail_edit_text is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/item_add_payment_method_detail_text_view_0".equals(tag)) {
          return new ItemAddPaymentMethodDetailTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_payment_method_detail_text_view is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/item_add_payment_method_list_0".equals(tag)) {
          return new ItemAddPaymentMethodListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_payment_method_list is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/item_atm_select_amount_0".equals(tag)) {
          return new ItemAtmSelectAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_atm_select_amount is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/item_bonus_0".equals(tag)) {
          return new ItemBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/item_bonus_details_0".equals(tag)) {
          return new ItemBonusDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_details is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/item_bonus_history_0".equals(tag)) {
          return new ItemBonusHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_history is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/item_bonus_history_title_0".equals(tag)) {
          return new ItemBonusHistoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_history_title is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/item_cosmos_notification_type_message_0".equals(tag)) {
          return new ItemCosmosNotificationTypeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cosmos_notification_type_message is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/item_cosmos_notification_type_title_message_0".equals(tag)) {
          return new ItemCosmosNotificationTypeTitleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cosmos_notification_type_title_message is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/item_coupon_reward_dialog_0".equals(tag)) {
          return new ItemCouponRewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_reward_dialog is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/item_coupon_reward_dialog_claim_0".equals(tag)) {
          return new ItemCouponRewardDialogClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_reward_dialog_claim is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/item_crypto_learning_center_list_0".equals(tag)) {
          return new ItemCryptoLearningCenterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_learning_center_list is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/item_customize_home_feed_0".equals(tag)) {
          return new ItemCustomizeHomeFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customize_home_feed is invalid. Received: " + tag);
      }
      // This is the last index in this block. Nothing above 500 is handled here, so such a value
      // falls through to the null return.
      case 500: {
        if ("layout/item_deposit_failed_suggestion_0".equals(tag)) {
          return new ItemDepositFailedSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_failed_suggestion is invalid. Received: " + tag);
      }
    }
    // Null is the only result for an index outside 451 to 500. Every index inside the range either
    // yields a new binding or throws. A fresh binding object is built on each call; nothing here
    // caches or reuses one.
    return null;
  }

}
