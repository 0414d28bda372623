package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.ItemEmailSuggestionPopupBindingImpl;
import com.ralmetro.android.databinding.ItemFeedbackFooterInputBindingImpl;
import com.ralmetro.android.databinding.ItemFeedbackOptionBindingImpl;
import com.ralmetro.android.databinding.ItemFeedbackSubtitleBindingImpl;
import com.ralmetro.android.databinding.ItemHeatRankingSearchBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryCustomTradeBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundDetailsDoubleLineBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundDetailsFootBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundDetailsPaymentBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundDetailsSingleLineBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryFundHeadBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryOrderBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryTradeBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryTradeDetailsHeaderBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryTradeDetailsSingleLineBindingImpl;
import com.ralmetro.android.databinding.ItemHistoryWithdrawalBindingImpl;
import com.ralmetro.android.databinding.ItemInstrumentsChartBindingImpl;
import com.ralmetro.android.databinding.ItemInstrumentsRelatedProductBindingImpl;
import com.ralmetro.android.databinding.ItemInstrumentsTradeClosedBindingImpl;
import com.ralmetro.android.databinding.ItemInvitedFriendsBindingImpl;
import com.ralmetro.android.databinding.ItemListSelectionHeaderBindingImpl;
import com.ralmetro.android.databinding.ItemListSelectionOptionBindingImpl;
import com.ralmetro.android.databinding.ItemManagePaymentMethodDetailBindingImpl;
import com.ralmetro.android.databinding.ItemManagePaymentMethodsBindingImpl;
import com.ralmetro.android.databinding.ItemMessageCenterBindingImpl;
import com.ralmetro.android.databinding.ItemMyRewardsContentBindingImpl;
import com.ralmetro.android.databinding.ItemMyRewardsTitleBindingImpl;
import com.ralmetro.android.databinding.ItemNetworkTypeBindingImpl;
import com.ralmetro.android.databinding.ItemPaymentSelectAmountBindingImpl;
import com.ralmetro.android.databinding.ItemPaymentSelectAmountNewBindingImpl;
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerBindingImpl;
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerTk2YearsBindingImpl;
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerTkNoneFeb2022BindingImpl;
import com.ralmetro.android.databinding.ItemQuizQuickHeadBindingImpl;
import com.ralmetro.android.databinding.ItemQuizQuickOtherAnswerBindingImpl;
import com.ralmetro.android.databinding.ItemRecentSearchBindingImpl;
import com.ralmetro.android.databinding.ItemRecommandFavoriteBindingImpl;
import com.ralmetro.android.databinding.ItemRecommandFavoritePlaceHolderBindingImpl;
import com.ralmetro.android.databinding.ItemRecommendedSearchBindingImpl;
import com.ralmetro.android.databinding.ItemSelectCountryBindingImpl;
import com.ralmetro.android.databinding.ItemSingleHeatRankingSearchBindingImpl;
import com.ralmetro.android.databinding.ItemSingleRecentSearchBindingImpl;
import com.ralmetro.android.databinding.ItemSingleRecommendedSearchBindingImpl;
import com.ralmetro.android.databinding.ItemSingleRecommendedSearchPlaceholderBindingImpl;
import com.ralmetro.android.databinding.ItemTaskCenterBindingImpl;
import com.ralmetro.android.databinding.ItemTaskCenterEventsBindingImpl;
import com.ralmetro.android.databinding.ItemTaskCenterHeadBindingImpl;
import com.ralmetro.android.databinding.ItemTaskEventProgressStepBindingImpl;
import com.ralmetro.android.databinding.ItemTieredRewardsBindingImpl;

/**
 * Maps a layout id and a view's tag to the matching binding class. Each id stands for exactly one
 * layout. Its case number, tag string, binding constructor and error message must be changed
 * together, or views from that layout fail the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 501 to 550 after checking the view's layout tag.
  private final ViewDataBinding createItemBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls into the next even though none has a
    // break. A new case must keep that shape.
    switch(layoutId) {
      case 501: {
        // The literal is the receiver of equals, so a null tag never throws NullPointerException
        // here. It just fails the match and reaches the throw below, whose message then reads
        // "Received: null".
        if ("layout/item_email_suggestion_popup_0".equals(tag)) {
          // A new binding object is built on every call from the given view and component. Nothing
          // is cached or reused between calls.
          return new ItemEmailSuggestionPopupBindingImpl(bindingComponent, view);
        }
        // Throwing instead of returning null stops a known id from quietly giving no binding when
        // the view's tag names another layout. The received tag is joined into the message, so the
        // mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for item_email_suggestion_popup is invalid. Received: " + tag);
      }
      case 502: {
        // Only one exact tag is accepted per id. The "layout/" prefix and the "_0" suffix are
        // fixed. A view tagged with any other prefix or index for this layout is rejected by the
        // throw below.
        if ("layout/item_feedback_footer_input_0".equals(tag)) {
          return new ItemFeedbackFooterInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_footer_input is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/item_feedback_option_0".equals(tag)) {
          return new ItemFeedbackOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_option is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/item_feedback_subtitle_0".equals(tag)) {
          return new ItemFeedbackSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_subtitle is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/item_heat_ranking_search_0".equals(tag)) {
          return new ItemHeatRankingSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_heat_ranking_search is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/item_history_custom_trade_0".equals(tag)) {
          return new ItemHistoryCustomTradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_custom_trade is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/item_history_fund_0".equals(tag)) {
          return new ItemHistoryFundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/item_history_fund_details_double_line_0".equals(tag)) {
          return new ItemHistoryFundDetailsDoubleLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund_details_double_line is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/item_history_fund_details_foot_0".equals(tag)) {
          return new ItemHistoryFundDetailsFootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund_details_foot is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/item_history_fund_details_payment_0".equals(tag)) {
          return new ItemHistoryFundDetailsPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund_details_payment is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/item_history_fund_details_single_line_0".equals(tag)) {
          return new ItemHistoryFundDetailsSingleLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund_details_single_line is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/item_history_fund_head_0".equals(tag)) {
          return new ItemHistoryFundHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fund_head is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/item_history_order_0".equals(tag)) {
          return new ItemHistoryOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_order is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/item_history_trade_0".equals(tag)) {
          return new ItemHistoryTradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trade is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/item_history_trade_details_header_0".equals(tag)) {
          return new ItemHistoryTradeDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trade_details_header is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/item_history_trade_details_single_line_0".equals(tag)) {
          return new ItemHistoryTradeDetailsSingleLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trade_details_single_line is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/item_history_withdrawal_0".equals(tag)) {
          return new ItemHistoryWithdrawalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_withdrawal is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/item_instruments_chart_0".equals(tag)) {
          return new ItemInstrumentsChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_instruments_chart is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/item_instruments_related_product_0".equals(tag)) {
          return new ItemInstrumentsRelatedProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_instruments_related_product is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/item_instruments_trade_closed_0".equals(tag)) {
          return new ItemInstrumentsTradeClosedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_instruments_trade_closed is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/item_invited_friends_0".equals(tag)) {
          return new ItemInvitedFriendsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invited_friends is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/item_list_selection_header_0".equals(tag)) {
          return new ItemListSelectionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_selection_header is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/item_list_selection_option_0".equals(tag)) {
          return new ItemListSelectionOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_selection_option is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/item_manage_payment_method_detail_0".equals(tag)) {
          return new ItemManagePaymentMethodDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_payment_method_detail is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/item_manage_payment_methods_0".equals(tag)) {
          return new ItemManagePaymentMethodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_payment_methods is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/item_my_rewards_content_0".equals(tag)) {
          return new ItemMyRewardsContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_rewards_content is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/item_my_rewards_title_0".equals(tag)) {
          return new ItemMyRewardsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_rewards_title is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/item_network_type_0".equals(tag)) {
          return new ItemNetworkTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_type is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/item_payment_select_amount_0".equals(tag)) {
          return new ItemPaymentSelectAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_select_amount is invalid. Received: " + tag);
      }
      case 531: {
        // This is a separate id and tag from item_payment_select_amount even though the names
        // share a prefix. The exact equals keeps the two layouts apart, so neither tag can create
        // the other's binding.
        if ("layout/item_payment_select_amount_new_0".equals(tag)) {
          return new ItemPaymentSelectAmountNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_select_amount_new is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/item_quiz_quick_click_answer_0".equals(tag)) {
          return new ItemQuizQuickClickAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_quick_click_answer is invalid. Received: " + tag);
      }
      case 533: {
        // Underscores and digits in the tag are kept as written, while the binding class name
        // joins them in camel case. The view must carry the tag form, not anything built from the
        // class name.
        if ("layout/item_quiz_quick_click_answer_tk_2_years_0".equals(tag)) {
          return new ItemQuizQuickClickAnswerTk2YearsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_quick_click_answer_tk_2_years is invalid. Received: " + tag);
      }
      case 534: {
        // The tag and the message must both keep the full name as written. Shortening either one
        // breaks the match or makes the error point at a layout that does not exist.
        if ("layout/item_quiz_quick_click_answer_tk_none_feb_2022_0".equals(tag)) {
          return new ItemQuizQuickClickAnswerTkNoneFeb2022BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_quick_click_answer_tk_none_feb_2022 is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/item_quiz_quick_head_0".equals(tag)) {
          return new ItemQuizQuickHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_quick_head is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/item_quiz_quick_other_answer_0".equals(tag)) {
          return new ItemQuizQuickOtherAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_quick_other_answer is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/item_recent_search_0".equals(tag)) {
          return new ItemRecentSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
      }
      case 538: {
        // The comparison is exact and case-sensitive against the layout's resource name. The
        // spelling here must follow the layout file name as it stands, and the binding class name
        // uses the same spelling.
        if ("layout/item_recommand_favorite_0".equals(tag)) {
          return new ItemRecommandFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommand_favorite is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/item_recommand_favorite_place_holder_0".equals(tag)) {
          return new ItemRecommandFavoritePlaceHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommand_favorite_place_holder is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/item_recommended_search_0".equals(tag)) {
          return new ItemRecommendedSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_search is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new ItemSelectCountryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/item_single_heat_ranking_search_0".equals(tag)) {
          return new ItemSingleHeatRankingSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_heat_ranking_search is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/item_single_recent_search_0".equals(tag)) {
          return new ItemSingleRecentSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_recent_search is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/item_single_recommended_search_0".equals(tag)) {
          return new ItemSingleRecommendedSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_recommended_search is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/item_single_recommended_search_placeholder_0".equals(tag)) {
          return new ItemSingleRecommendedSearchPlaceholderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_recommended_search_placeholder is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/item_task_center_0".equals(tag)) {
          return new ItemTaskCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/item_task_center_events_0".equals(tag)) {
          return new ItemTaskCenterEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_events is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/item_task_center_head_0".equals(tag)) {
          return new ItemTaskCenterHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_head is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/item_task_event_progress_step_0".equals(tag)) {
          return new ItemTaskEventProgressStepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_event_progress_step is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Adding a layout means a new case and a wider range in
      // the method's existing comment. Without the new case, its id falls to the default and
      // yields null.
      case 550: {
        if ("layout/item_tiered_rewards_0".equals(tag)) {
          return new ItemTieredRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tiered_rewards is invalid. Received: " + tag);
      }
      // Ids outside 501 to 550 return null rather than throwing. The caller must treat null as
      // "not handled here" and not as a failure. Only a known id with a wrong tag is an error.
      default:
        return null;
    }
  }
}
