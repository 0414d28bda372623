package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.FragmentAlertsListBindingImpl;
import com.ralmetro.android.databinding.FragmentAnalysisBindingImpl;
import com.ralmetro.android.databinding.FragmentAnalysisDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentArticleBindingImpl;
import com.ralmetro.android.databinding.FragmentAwardBindingImpl;
import com.ralmetro.android.databinding.FragmentAwardBottomBindingImpl;
import com.ralmetro.android.databinding.FragmentAwardBottomV2BindingImpl;
import com.ralmetro.android.databinding.FragmentBaseSearchBindingImpl;
import com.ralmetro.android.databinding.FragmentBetBindingImpl;
import com.ralmetro.android.databinding.FragmentBetListBindingImpl;
import com.ralmetro.android.databinding.FragmentBonusBindingImpl;
import com.ralmetro.android.databinding.FragmentBonusDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentBonusHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentBonusesBindingImpl;
import com.ralmetro.android.databinding.FragmentBottomListBindingImpl;
import com.ralmetro.android.databinding.FragmentBuildInfoBindingImpl;
import com.ralmetro.android.databinding.FragmentCategoriesListBindingImpl;
import com.ralmetro.android.databinding.FragmentCategoryDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentCategoryInstrumentsBindingImpl;
import com.ralmetro.android.databinding.FragmentCategoryTabsBindingImpl;
import com.ralmetro.android.databinding.FragmentChangePasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentChartMenuBindingImpl;
import com.ralmetro.android.databinding.FragmentChartSettingsBindingImpl;
import com.ralmetro.android.databinding.FragmentClosePositionDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentCommentaryBindingImpl;
import com.ralmetro.android.databinding.FragmentCommonPaymentBindingImpl;
import com.ralmetro.android.databinding.FragmentCompletedBonusesBindingImpl;
import com.ralmetro.android.databinding.FragmentComposeBindingImpl;
import com.ralmetro.android.databinding.FragmentCosmosNotificationBindingImpl;
import com.ralmetro.android.databinding.FragmentCostsAndChargesBindingImpl;
import com.ralmetro.android.databinding.FragmentCouponBindingImpl;
import com.ralmetro.android.databinding.FragmentCouponDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentCouponDialogListBindingImpl;
import com.ralmetro.android.databinding.FragmentCouponRewardDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentCreditCardDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentCreditCardVerificationBindingImpl;
import com.ralmetro.android.databinding.FragmentCryptoLearningCenterDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentCryptoLearningCenterListBindingImpl;
import com.ralmetro.android.databinding.FragmentCryptoTransferBindingImpl;
import com.ralmetro.android.databinding.FragmentCustomerInformationBindingImpl;
import com.ralmetro.android.databinding.FragmentCustomizeHomeFeedBindingImpl;
import com.ralmetro.android.databinding.FragmentDebugLogsBindingImpl;
import com.ralmetro.android.databinding.FragmentDepositCountdownBindingImpl;
import com.ralmetro.android.databinding.FragmentDepositFailedBindingImpl;
import com.ralmetro.android.databinding.FragmentDepositPendingBindingImpl;
import com.ralmetro.android.databinding.FragmentDepositSuccessBindingImpl;
import com.ralmetro.android.databinding.FragmentDesignOptionsBindingImpl;
import com.ralmetro.android.databinding.FragmentDocumentSampleBindingImpl;
import com.ralmetro.android.databinding.FragmentEditFavouritesBindingImpl;
import com.ralmetro.android.databinding.FragmentEventDetailBindingImpl;

/**
 * Maps a layout id, together with the tag on the root view, to the binding class for that layout.
 * Each id pairs with exactly one layout name and one binding class. The id, the tag literal and
 * the class in a case must be kept in step, or a valid view will be rejected or bound with the
 * wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for layout ids 201 to 250 after checking the view's layout tag.
   */
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View v,
      int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through and no break is needed. A new
    // case must keep that shape. Otherwise control would run into the next layout's check and
    // could build the wrong binding, or throw with the wrong layout name in the message.
    switch(layoutId) {
      // The id alone does not pick the binding; the view's tag must name the same layout. In this
      // block the ids rise in alphabetical order of layout name, from 201 for fragment_alerts_list
      // to 250 for fragment_event_detail.
      case  201: {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. A
        // null tag just fails the match and reaches the IllegalArgumentException below, whose
        // message then ends in "Received: null". The match is exact and case-sensitive, and the
        // "_0" suffix must be present.
        if ("layout/fragment_alerts_list_0".equals(tag)) {
          return new FragmentAlertsListBindingImpl(bindingComponent, v);
        }
          // A tag that does not match means the view does not carry this layout's tag. Throwing
          // here stops a binding from being built over a view tree it may not fit. The message
          // names the expected layout and echoes the tag received, so an id/tag mix-up can be
          // traced from the log.
          throw new IllegalArgumentException("The tag for fragment_alerts_list is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_analysis_0".equals(tag)) {
          return new FragmentAnalysisBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_analysis is invalid. Received: " + tag);
      }
      case  203: {
        // The tag for 202 is a prefix of this one. That is harmless only because equals compares
        // whole strings. A startsWith or contains test at 202 would let this layout's tag through
        // and build the wrong binding.
        if ("layout/fragment_analysis_details_0".equals(tag)) {
          return new FragmentAnalysisDetailsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_analysis_details is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new FragmentArticleBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_award_0".equals(tag)) {
          return new FragmentAwardBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_award is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_award_bottom_0".equals(tag)) {
          return new FragmentAwardBottomBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_award_bottom is invalid. Received: " + tag);
      }
      // fragment_award_bottom (206) and fragment_award_bottom_v2 (207) are separate layouts with
      // their own ids and binding classes. Because the match is exact, a v2 tag sent with id 206
      // throws rather than building the other binding, and the same holds the other way round.
      case  207: {
        if ("layout/fragment_award_bottom_v2_0".equals(tag)) {
          return new FragmentAwardBottomV2BindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_award_bottom_v2 is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_base_search_0".equals(tag)) {
          return new FragmentBaseSearchBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_base_search is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_bet_0".equals(tag)) {
          return new FragmentBetBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bet is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_bet_list_0".equals(tag)) {
          return new FragmentBetListBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bet_list is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_bonus_0".equals(tag)) {
          return new FragmentBonusBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bonus is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_bonus_details_0".equals(tag)) {
          return new FragmentBonusDetailsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bonus_details is invalid. Received: " + tag);
      }
      // 211 to 214 are four related layouts with near-identical names: fragment_bonus,
      // fragment_bonus_details, fragment_bonus_history and fragment_bonuses. When editing nearby
      // cases, check that each tag literal and binding class stays on its own id.
      case  213: {
        if ("layout/fragment_bonus_history_0".equals(tag)) {
          return new FragmentBonusHistoryBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bonus_history is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_bonuses_0".equals(tag)) {
          return new FragmentBonusesBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bonuses is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_bottom_list_0".equals(tag)) {
          return new FragmentBottomListBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_bottom_list is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_build_info_0".equals(tag)) {
          return new FragmentBuildInfoBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_build_info is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_categories_list_0".equals(tag)) {
          return new FragmentCategoriesListBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_categories_list is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_category_detail_0".equals(tag)) {
          return new FragmentCategoryDetailBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_category_instruments_0".equals(tag)) {
          return new FragmentCategoryInstrumentsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_category_instruments is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_category_tabs_0".equals(tag)) {
          return new FragmentCategoryTabsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_category_tabs is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_chart_menu_0".equals(tag)) {
          return new FragmentChartMenuBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_chart_menu is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_chart_settings_0".equals(tag)) {
          return new FragmentChartSettingsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_chart_settings is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_close_position_dialog_0".equals(tag)) {
          return new FragmentClosePositionDialogBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_close_position_dialog is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_commentary_0".equals(tag)) {
          return new FragmentCommentaryBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_commentary is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_common_payment_0".equals(tag)) {
          return new FragmentCommonPaymentBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_common_payment is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_completed_bonuses_0".equals(tag)) {
          return new FragmentCompletedBonusesBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_completed_bonuses is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_compose_0".equals(tag)) {
          return new FragmentComposeBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_cosmos_notification_0".equals(tag)) {
          return new FragmentCosmosNotificationBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_cosmos_notification is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_costs_and_charges_0".equals(tag)) {
          return new FragmentCostsAndChargesBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_costs_and_charges is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_coupon_details_0".equals(tag)) {
          return new FragmentCouponDetailsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_coupon_details is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_coupon_dialog_list_0".equals(tag)) {
          return new FragmentCouponDialogListBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_coupon_dialog_list is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_coupon_reward_dialog_0".equals(tag)) {
          return new FragmentCouponRewardDialogBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_coupon_reward_dialog is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_credit_card_dialog_0".equals(tag)) {
          return new FragmentCreditCardDialogBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_credit_card_dialog is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/fragment_credit_card_verification_0".equals(tag)) {
          return new FragmentCreditCardVerificationBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_credit_card_verification is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/fragment_crypto_learning_center_detail_0".equals(tag)) {
          return new FragmentCryptoLearningCenterDetailBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_crypto_learning_center_detail is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/fragment_crypto_learning_center_list_0".equals(tag)) {
          return new FragmentCryptoLearningCenterListBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_crypto_learning_center_list is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/fragment_crypto_transfer_0".equals(tag)) {
          return new FragmentCryptoTransferBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_crypto_transfer is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/fragment_customer_information_0".equals(tag)) {
          return new FragmentCustomerInformationBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_customer_information is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/fragment_customize_home_feed_0".equals(tag)) {
          return new FragmentCustomizeHomeFeedBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_customize_home_feed is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/fragment_debug_logs_0".equals(tag)) {
          return new FragmentDebugLogsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_debug_logs is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/fragment_deposit_countdown_0".equals(tag)) {
          return new FragmentDepositCountdownBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_deposit_countdown is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/fragment_deposit_failed_0".equals(tag)) {
          return new FragmentDepositFailedBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_deposit_failed is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/fragment_deposit_pending_0".equals(tag)) {
          return new FragmentDepositPendingBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_deposit_pending is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/fragment_deposit_success_0".equals(tag)) {
          return new FragmentDepositSuccessBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_deposit_success is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/fragment_design_options_0".equals(tag)) {
          return new FragmentDesignOptionsBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_design_options is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/fragment_document_sample_0".equals(tag)) {
          return new FragmentDocumentSampleBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_document_sample is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/fragment_edit_favourites_0".equals(tag)) {
          return new FragmentEditFavouritesBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_edit_favourites is invalid. Received: " + tag);
      }
      // 250 is the highest id handled here. Any id above it, like any below 201, falls out of the
      // switch to the null return.
      case  250: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(bindingComponent, v);
        }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of 201 to 250. An id outside that range gets null,
    // not an exception, so callers must check for null. A known id with the wrong tag always
    // throws and never reaches this line.
    return null;
  }
}
