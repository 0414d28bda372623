package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.FragmentSearchInstrumentsBindingImpl;
import com.ralmetro.android.databinding.FragmentSearchResultListBindingImpl;
import com.ralmetro.android.databinding.FragmentSecurityFeaturesHintBindingImpl;
import com.ralmetro.android.databinding.FragmentSelectCountryListDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentShortRegistrationWebFragmentBindingImpl;
import com.ralmetro.android.databinding.FragmentSignInBindingImpl;
import com.ralmetro.android.databinding.FragmentSignUpBindingImpl;
import com.ralmetro.android.databinding.FragmentSimpleChartSettingsBindingImpl;
import com.ralmetro.android.databinding.FragmentSimpleCreditCardVerificationBindingImpl;
import com.ralmetro.android.databinding.FragmentSkipTourBindingImpl;
import com.ralmetro.android.databinding.FragmentStartSingleTourBindingImpl;
import com.ralmetro.android.databinding.FragmentStartTourBindingImpl;
import com.ralmetro.android.databinding.FragmentStartupBindingImpl;
import com.ralmetro.android.databinding.FragmentStatisticsBindingImpl;
import com.ralmetro.android.databinding.FragmentSubItemsBindingImpl;
import com.ralmetro.android.databinding.FragmentTaskCenterBindingImpl;
import com.ralmetro.android.databinding.FragmentTaskHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentTaxNoDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentTcArticleBindingImpl;
import com.ralmetro.android.databinding.FragmentTcEventsBindingImpl;
import com.ralmetro.android.databinding.FragmentTcNewsBindingImpl;
import com.ralmetro.android.databinding.FragmentThemeBindingImpl;
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBindingImpl;
import com.ralmetro.android.databinding.FragmentTourBindingImpl;
import com.ralmetro.android.databinding.FragmentTourContainerBindingImpl;
import com.ralmetro.android.databinding.FragmentTradeBindingImpl;
import com.ralmetro.android.databinding.FragmentTradeCloseBindingImpl;
import com.ralmetro.android.databinding.FragmentTradeFavoritesBindingImpl;
import com.ralmetro.android.databinding.FragmentTradeInstrumentsBindingImpl;
import com.ralmetro.android.databinding.FragmentTradesHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentTradesListBindingImpl;
import com.ralmetro.android.databinding.FragmentTradingViewBindingImpl;
import com.ralmetro.android.databinding.FragmentUpdatePasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadAddressBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadDocumentBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadIdBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadOtherDocsBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadOtherDocumentBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadOtherSupportDocumentBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadPhotoBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadResidenceIdBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadResultBindingImpl;
import com.ralmetro.android.databinding.FragmentUploadTransferReceiptBindingImpl;
import com.ralmetro.android.databinding.FragmentVerificationBonusDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentVerificationCenterBindingImpl;
import com.ralmetro.android.databinding.FragmentVerificationCodeBindingImpl;
import com.ralmetro.android.databinding.FragmentVerificationOverviewBindingImpl;
import com.ralmetro.android.databinding.FragmentVerifyStatusDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentWebviewBindingImpl;
import com.ralmetro.android.databinding.FragmentWebviewChatBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper so that a layout id plus its inflated root
 * view can be turned into the matching generated binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 351 to 400 once the view's tag matches the expected layout tag.
  private final ViewDataBinding createBindingForLayout3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The case keys run from 351 to 400 with no gaps, one per layout, in alphabetical order of
    // layout name. Each key is paired with exactly one tag string and one binding class. If a key
    // is paired with the wrong name, every view for that id fails the tag check and throws.
    switch (layoutId) {
      // Worked example: id 351 with tag "layout/fragment_search_instruments_0" returns a
      // FragmentSearchInstrumentsBindingImpl. Id 351 with tag "layout/fragment_sign_in_0" throws,
      // even though case 356 accepts that tag, because the id alone picks the case.
      case  351: {
        // The constant goes on the left of equals, so a null tag compares false and reaches the
        // IllegalArgumentException with "Received: null" instead of a NullPointerException. The
        // match is exact, so only the "_0" suffix is accepted for this id.
        if ("layout/fragment_search_instruments_0".equals(tag)) {
          return new FragmentSearchInstrumentsBindingImpl(component, view);
        }
        // A mismatched tag throws instead of returning null. This keeps "id known but view has the
        // wrong tag" apart from "id not handled here", which falls through to the null at the end.
        // The message names the layout expected for this id and echoes the tag actually received.
        throw new IllegalArgumentException("The tag for fragment_search_instruments is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/fragment_search_result_list_0".equals(tag)) {
          return new FragmentSearchResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/fragment_security_features_hint_0".equals(tag)) {
          return new FragmentSecurityFeaturesHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_features_hint is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/fragment_select_country_list_dialog_0".equals(tag)) {
          return new FragmentSelectCountryListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_country_list_dialog is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/fragment_short_registration_web_fragment_0".equals(tag)) {
          return new FragmentShortRegistrationWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_registration_web_fragment is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/fragment_simple_chart_settings_0".equals(tag)) {
          return new FragmentSimpleChartSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_chart_settings is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/fragment_simple_credit_card_verification_0".equals(tag)) {
          return new FragmentSimpleCreditCardVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_credit_card_verification is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/fragment_skip_tour_0".equals(tag)) {
          return new FragmentSkipTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skip_tour is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/fragment_start_single_tour_0".equals(tag)) {
          return new FragmentStartSingleTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_single_tour is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/fragment_start_tour_0".equals(tag)) {
          return new FragmentStartTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_tour is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/fragment_startup_0".equals(tag)) {
          return new FragmentStartupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/fragment_statistics_0".equals(tag)) {
          return new FragmentStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/fragment_sub_items_0".equals(tag)) {
          return new FragmentSubItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_items is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/fragment_task_history_0".equals(tag)) {
          return new FragmentTaskHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_history is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/fragment_tax_no_dialog_0".equals(tag)) {
          return new FragmentTaxNoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_no_dialog is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/fragment_tc_article_0".equals(tag)) {
          return new FragmentTcArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tc_article is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/fragment_tc_events_0".equals(tag)) {
          return new FragmentTcEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tc_events is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/fragment_tc_news_0".equals(tag)) {
          return new FragmentTcNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tc_news is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/fragment_timezone_settings_0".equals(tag)) {
          return new FragmentTimezoneSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timezone_settings is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/fragment_tour_0".equals(tag)) {
          return new FragmentTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/fragment_tour_container_0".equals(tag)) {
          return new FragmentTourContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_container is invalid. Received: " + tag);
      }
      // Cases 376 to 379 share the "fragment_trade" prefix, and cases 380 and 381 use
      // "fragment_trades". Because the match is exact, a tag from one never satisfies the check in
      // another.
      case  376: {
        if ("layout/fragment_trade_0".equals(tag)) {
          return new FragmentTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/fragment_trade_close_0".equals(tag)) {
          return new FragmentTradeCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_close is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/fragment_trade_favorites_0".equals(tag)) {
          return new FragmentTradeFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_favorites is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/fragment_trade_instruments_0".equals(tag)) {
          return new FragmentTradeInstrumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_instruments is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/fragment_trades_history_0".equals(tag)) {
          return new FragmentTradesHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trades_history is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/fragment_trades_list_0".equals(tag)) {
          return new FragmentTradesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trades_list is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/fragment_trading_view_0".equals(tag)) {
          return new FragmentTradingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trading_view is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/fragment_update_password_0".equals(tag)) {
          return new FragmentUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/fragment_upload_address_0".equals(tag)) {
          return new FragmentUploadAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_address is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/fragment_upload_document_0".equals(tag)) {
          return new FragmentUploadDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_document is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/fragment_upload_id_0".equals(tag)) {
          return new FragmentUploadIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_id is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/fragment_upload_other_docs_0".equals(tag)) {
          return new FragmentUploadOtherDocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_other_docs is invalid. Received: " + tag);
      }
      // Cases 387, 388 and 389 have closely related names. Only the full tag string tells them
      // apart, so each must keep its own exact tag and binding class.
      case  388: {
        if ("layout/fragment_upload_other_document_0".equals(tag)) {
          return new FragmentUploadOtherDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_other_document is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/fragment_upload_other_support_document_0".equals(tag)) {
          return new FragmentUploadOtherSupportDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_other_support_document is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/fragment_upload_photo_0".equals(tag)) {
          return new FragmentUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_photo is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/fragment_upload_residence_id_0".equals(tag)) {
          return new FragmentUploadResidenceIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_residence_id is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/fragment_upload_result_0".equals(tag)) {
          return new FragmentUploadResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_result is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/fragment_upload_transfer_receipt_0".equals(tag)) {
          return new FragmentUploadTransferReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_transfer_receipt is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/fragment_verification_bonus_dialog_0".equals(tag)) {
          return new FragmentVerificationBonusDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_bonus_dialog is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/fragment_verification_center_0".equals(tag)) {
          return new FragmentVerificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_center is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/fragment_verification_code_0".equals(tag)) {
          return new FragmentVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/fragment_verification_overview_0".equals(tag)) {
          return new FragmentVerificationOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_overview is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/fragment_verify_status_dialog_0".equals(tag)) {
          return new FragmentVerifyStatusDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_status_dialog is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/fragment_webview_chat_0".equals(tag)) {
          return new FragmentWebviewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_chat is invalid. Received: " + tag);
      }
    }
    // Null is reached only when layoutId is outside 351 to 400. Every id inside that range either
    // returns a new binding or throws.
    return null;
  }
}
