package com.ralmetro.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.BetListItemAlertBindingImpl;
import com.ralmetro.android.databinding.BetListItemHeaderBindingImpl;
import com.ralmetro.android.databinding.BigQuickButtonItemBindingImpl;
import com.ralmetro.android.databinding.BonusTipsLayoutBindingImpl;
import com.ralmetro.android.databinding.BonusesEmptyComponentBindingImpl;
import com.ralmetro.android.databinding.BottomDialogDeleteBindingImpl;
import com.ralmetro.android.databinding.BottomDialogSelectionItemBindingImpl;
import com.ralmetro.android.databinding.BottomNavigationLayoutBindingImpl;
import com.ralmetro.android.databinding.BottomSheetAccountSnapshotBindingImpl;
import com.ralmetro.android.databinding.BottomSheetBackConfirmationBindingImpl;
import com.ralmetro.android.databinding.BottomSheetFundTransferBindingImpl;
import com.ralmetro.android.databinding.BottomSheetInstrumentsSortBindingImpl;
import com.ralmetro.android.databinding.BottomSheetInsufficientFundsBindingImpl;
import com.ralmetro.android.databinding.BottomSheetSwitchAccountsBindingImpl;
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBindingImpl;
import com.ralmetro.android.databinding.BottonSheetListBindingImpl;
import com.ralmetro.android.databinding.BrazeBannerBindingImpl;
import com.ralmetro.android.databinding.BrazeEndImageItemBindingImpl;
import com.ralmetro.android.databinding.BrazeListEmptyBindingImpl;
import com.ralmetro.android.databinding.BrazeTextItemBindingImpl;
import com.ralmetro.android.databinding.BrazeTopImageItemBindingImpl;
import com.ralmetro.android.databinding.ButtonComponentAnimatedBindingImpl;
import com.ralmetro.android.databinding.ButtonComponentBindingImpl;
import com.ralmetro.android.databinding.ButtonComponentWithIconBindingImpl;
import com.ralmetro.android.databinding.ButtonFixedComponentBindingImpl;
import com.ralmetro.android.databinding.ButtonSectionBindingImpl;
import com.ralmetro.android.databinding.BuySellHeaderBindingImpl;
import com.ralmetro.android.databinding.CalendarSelectorComponentBindingImpl;
import com.ralmetro.android.databinding.CardItemLayoutBindingImpl;
import com.ralmetro.android.databinding.CashierStartBindingImpl;
import com.ralmetro.android.databinding.CashierVideoFragmentBindingImpl;
import com.ralmetro.android.databinding.CategoryDetailRankingsPageBindingImpl;
import com.ralmetro.android.databinding.CategoryItemBindingImpl;
import com.ralmetro.android.databinding.ChartCurrentPriceItemBindingImpl;
import com.ralmetro.android.databinding.ChartPositionItemBindingImpl;
import com.ralmetro.android.databinding.ChartTradingContentBindingImpl;
import com.ralmetro.android.databinding.CheckBoxWithTextBindingImpl;
import com.ralmetro.android.databinding.CommissionInfoItemBindingImpl;
import com.ralmetro.android.databinding.CommissionInfoPopupBindingImpl;
import com.ralmetro.android.databinding.CommissionSectionBindingImpl;
import com.ralmetro.android.databinding.CommonProgressSectionBindingImpl;
import com.ralmetro.android.databinding.CompletedBonusItemBindingImpl;
import com.ralmetro.android.databinding.ConfirmCancelButtonsBindingImpl;
import com.ralmetro.android.databinding.ConfirmationAlertDialogContentBindingImpl;
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBindingImpl;
import com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBindingImpl;
import com.ralmetro.android.databinding.ContentUploadDocumentHorizontalProgressBarBindingImpl;
import com.ralmetro.android.databinding.ContentUploadDocumentsAttachedBindingImpl;
import com.ralmetro.android.databinding.ContentUploadDocumentsSelectorsBindingImpl;
import com.ralmetro.android.databinding.ContentUploadProgressBarBindingImpl;

/**
 * Each layout ID handled here is tied to exactly one tag string and one binding class, and the
 * three must change together. A case whose tag string drifts from the view's tag throws whenever
 * that layout is bound, and a case naming the wrong class builds a binding for a view tree it was
 * not made for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Builds the binding for a layout ID in the range 51 to 100, checking the layout tag first.
   * Returns null for IDs outside this range.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case can fall through into the
    // next, and the braces keep each case's scope apart. For example, layoutId 66 with tag
    // "layout/botton_sheet_list_0" yields a BottonSheetListBindingImpl, the same ID with
    // "layout/botton_sheet_list_1" throws, and layoutId 101 returns null whatever the tag.
    switch(layoutId) {
      // Case numbers run without gaps from 51 to 100, and the layout names run in alphabetical
      // order alongside them. The number in each case must equal the layout ID passed in for that
      // layout; a case moved or renumbered on its own sends that ID to a different tag check,
      // which then throws.
      case 51: {
        // The literal is the receiver of equals, so a null tag fails the comparison and reaches
        // the throw below instead of raising a NullPointerException. The match is exact and
        // case-sensitive, so "layout/bet_list_item_alert_1", a different prefix or a trailing
        // space all fail.
        if ("layout/bet_list_item_alert_0".equals(tag)) {
          return new BetListItemAlertBindingImpl(component, view);
        }
        // A handled ID with the wrong tag is an error, not a null result, so a view whose tag
        // belongs to another layout is never quietly left without a binding. The message carries
        // the received tag, and a null tag prints as "Received: null".
        throw new IllegalArgumentException("The tag for bet_list_item_alert is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/bet_list_item_header_0".equals(tag)) {
          return new BetListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_list_item_header is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/big_quick_button_item_0".equals(tag)) {
          return new BigQuickButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for big_quick_button_item is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/bonus_tips_layout_0".equals(tag)) {
          return new BonusTipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bonus_tips_layout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/bonuses_empty_component_0".equals(tag)) {
          return new BonusesEmptyComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bonuses_empty_component is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/bottom_dialog_delete_0".equals(tag)) {
          return new BottomDialogDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_delete is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/bottom_dialog_selection_item_0".equals(tag)) {
          return new BottomDialogSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_selection_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/bottom_navigation_layout_0".equals(tag)) {
          return new BottomNavigationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_layout is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/bottom_sheet_account_snapshot_0".equals(tag)) {
          return new BottomSheetAccountSnapshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_account_snapshot is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/bottom_sheet_back_confirmation_0".equals(tag)) {
          return new BottomSheetBackConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_back_confirmation is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/bottom_sheet_fund_transfer_0".equals(tag)) {
          return new BottomSheetFundTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fund_transfer is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/bottom_sheet_instruments_sort_0".equals(tag)) {
          return new BottomSheetInstrumentsSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_instruments_sort is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/bottom_sheet_insufficient_funds_0".equals(tag)) {
          return new BottomSheetInsufficientFundsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_insufficient_funds is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/bottom_sheet_switch_accounts_0".equals(tag)) {
          return new BottomSheetSwitchAccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_switch_accounts is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/bottom_sheet_upload_selector_0".equals(tag)) {
          return new BottomSheetUploadSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_upload_selector is invalid. Received: " + tag);
      }
      case 66: {
        // The tag, the message and the class all follow the name botton_sheet_list as spelled. The
        // tag is compared character for character, so changing the spelling here alone makes every
        // view of this layout fail the check.
        if ("layout/botton_sheet_list_0".equals(tag)) {
          return new BottonSheetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for botton_sheet_list is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/braze_banner_0".equals(tag)) {
          return new BrazeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for braze_banner is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/braze_end_image_item_0".equals(tag)) {
          return new BrazeEndImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for braze_end_image_item is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/braze_list_empty_0".equals(tag)) {
          return new BrazeListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for braze_list_empty is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/braze_text_item_0".equals(tag)) {
          return new BrazeTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for braze_text_item is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/braze_top_image_item_0".equals(tag)) {
          return new BrazeTopImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for braze_top_image_item is invalid. Received: " + tag);
      }
      // These three layouts share a prefix but are separate cases, 72, 73 and 74. Because equals
      // compares the whole string, "layout/button_component_0" never matches a view tagged for 73
      // or 74, so a view carrying a sibling's tag throws rather than getting the sibling's
      // binding.
      case 72: {
        if ("layout/button_component_0".equals(tag)) {
          return new ButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_component is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/button_component_animated_0".equals(tag)) {
          return new ButtonComponentAnimatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_component_animated is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/button_component_with_icon_0".equals(tag)) {
          return new ButtonComponentWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_component_with_icon is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/button_fixed_component_0".equals(tag)) {
          return new ButtonFixedComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_fixed_component is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/button_section_0".equals(tag)) {
          return new ButtonSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_section is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/buy_sell_header_0".equals(tag)) {
          return new BuySellHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_sell_header is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/calendar_selector_component_0".equals(tag)) {
          return new CalendarSelectorComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_selector_component is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/card_item_layout_0".equals(tag)) {
          return new CardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item_layout is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/cashier_start_0".equals(tag)) {
          return new CashierStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cashier_start is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/cashier_video_fragment_0".equals(tag)) {
          return new CashierVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cashier_video_fragment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/category_detail_rankings_page_0".equals(tag)) {
          return new CategoryDetailRankingsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_detail_rankings_page is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/chart_current_price_item_0".equals(tag)) {
          return new ChartCurrentPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_current_price_item is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/chart_position_item_0".equals(tag)) {
          return new ChartPositionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_position_item is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/chart_trading_content_0".equals(tag)) {
          return new ChartTradingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_trading_content is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/check_box_with_text_0".equals(tag)) {
          return new CheckBoxWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_box_with_text is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/commission_info_item_0".equals(tag)) {
          return new CommissionInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_info_item is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/commission_info_popup_0".equals(tag)) {
          return new CommissionInfoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_info_popup is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/commission_section_0".equals(tag)) {
          return new CommissionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_section is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/common_progress_section_0".equals(tag)) {
          return new CommonProgressSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_progress_section is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/completed_bonus_item_0".equals(tag)) {
          return new CompletedBonusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for completed_bonus_item is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/confirm_cancel_buttons_0".equals(tag)) {
          return new ConfirmCancelButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_cancel_buttons is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/confirmation_alert_dialog_content_0".equals(tag)) {
          return new ConfirmationAlertDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_alert_dialog_content is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/confirmation_bottom_dialog_content_0".equals(tag)) {
          return new ConfirmationBottomDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_bottom_dialog_content is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/confirmation_dialog_buttons_section_0".equals(tag)) {
          return new ConfirmationDialogButtonsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_dialog_buttons_section is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/content_upload_document_horizontal_progress_bar_0".equals(tag)) {
          return new ContentUploadDocumentHorizontalProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_upload_document_horizontal_progress_bar is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/content_upload_documents_attached_0".equals(tag)) {
          return new ContentUploadDocumentsAttachedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_upload_documents_attached is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/content_upload_documents_selectors_0".equals(tag)) {
          return new ContentUploadDocumentsSelectorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_upload_documents_selectors is invalid. Received: " + tag);
      }
      // This is the highest ID handled here. An ID of 101 or more, like one of 50 or less, matches
      // no case and returns null without the tag being read.
      case 100: {
        if ("layout/content_upload_progress_bar_0".equals(tag)) {
          return new ContentUploadProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_upload_progress_bar is invalid. Received: " + tag);
      }
    }
    // Only an ID with no case reaches here. Returning null rather than throwing keeps "ID not
    // handled here" apart from "handled ID, wrong tag", which always throws above.
    return null;
  }

}
