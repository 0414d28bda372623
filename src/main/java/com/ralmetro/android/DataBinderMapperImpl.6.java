package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.OrderSwitchLayoutBindingImpl;
import com.ralmetro.android.databinding.OrderTakeProfitSectionBindingImpl;
import com.ralmetro.android.databinding.OrdersListPlaceholderBindingImpl;
import com.ralmetro.android.databinding.PaddingItemBindingImpl;
import com.ralmetro.android.databinding.ParagraphTextBindingImpl;
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBindingImpl;
import com.ralmetro.android.databinding.PasswordValidationFocusItemBindingImpl;
import com.ralmetro.android.databinding.PasswordValidationListItemBindingImpl;
import com.ralmetro.android.databinding.PaymentCardNumberSelectionItemBindingImpl;
import com.ralmetro.android.databinding.PaymentInputLayoutBindingImpl;
import com.ralmetro.android.databinding.PaymentMethodItemHeadBindingImpl;
import com.ralmetro.android.databinding.PaymentMethodSelectionItemBindingImpl;
import com.ralmetro.android.databinding.PaymentProviderSelectionItemBindingImpl;
import com.ralmetro.android.databinding.PaymentSelectCurrencyItemBindingImpl;
import com.ralmetro.android.databinding.PeriodListItemBindingImpl;
import com.ralmetro.android.databinding.PinDotsComponentBindingImpl;
import com.ralmetro.android.databinding.PinKeyboardItemBindingImpl;
import com.ralmetro.android.databinding.PopularNewsSectionBindingImpl;
import com.ralmetro.android.databinding.PopupInfoBindingImpl;
import com.ralmetro.android.databinding.PopupInfoGradientBindingImpl;
import com.ralmetro.android.databinding.PopupInfoWhiteBindingImpl;
import com.ralmetro.android.databinding.PortfolioActionButtonsComponentBindingImpl;
import com.ralmetro.android.databinding.PortfolioAlertItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioHeaderListItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioInstrumentDetailMutiChildItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioOrderItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioTabItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioTotalListItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioTradeItemBindingImpl;
import com.ralmetro.android.databinding.PortfolioTradeItemNewBindingImpl;
import com.ralmetro.android.databinding.PositionCloseQuantityItemBindingImpl;
import com.ralmetro.android.databinding.PositionInstrumentDetailHeaderSingleBindingImpl;
import com.ralmetro.android.databinding.PositionTempCommonItemBindingImpl;
import com.ralmetro.android.databinding.PositionsCloseBtnBindingImpl;
import com.ralmetro.android.databinding.PositionsCloseBtnNewBindingImpl;
import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderLineBindingImpl;
import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderMutiBindingImpl;
import com.ralmetro.android.databinding.PositionsInstrumentHeaderBindingImpl;
import com.ralmetro.android.databinding.PositionsListPlaceholderBindingImpl;
import com.ralmetro.android.databinding.PositionsOrderHeaderBindingImpl;
import com.ralmetro.android.databinding.PositionsTourPopupBindingImpl;
import com.ralmetro.android.databinding.PreRegistrationDialogContentBindingImpl;
import com.ralmetro.android.databinding.PrimaryButtonComponentBindingImpl;
import com.ralmetro.android.databinding.ProgressComponentBindingImpl;
import com.ralmetro.android.databinding.QuantityEditSectionBindingImpl;
import com.ralmetro.android.databinding.QuantitySectionBindingImpl;
import com.ralmetro.android.databinding.QuestionMarkComponentLayoutBindingImpl;
import com.ralmetro.android.databinding.QuickButtonsSectionBindingImpl;
import com.ralmetro.android.databinding.RecommandFavoriteListComponentBindingImpl;
import com.ralmetro.android.databinding.RegistrationTransitionSectionBindingImpl;

/**
 * Maps each layout's internal id to its ViewDataBinding class. The lookup is split across numbered
 * helper methods by id range, and this one covers 651–700.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one inflated layout whose internal id is in the block 651–700. The tag
   * is the tag on the root view, checked against the expected layout name before any binding is
   * constructed. A matching tag returns a new binding bound to bindingComponent and view. A known
   * id with a wrong tag throws IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each internalId maps to exactly one layout name and one binding class, and the tag check
    // inside a case must name the same layout. Renaming a layout means changing the tag string,
    // the message and the binding class together. If only one of them changes, every inflation of
    // that layout throws.
    switch(internalId) {
      // First id in this method's range. Ids from here to 700 run consecutively, one per layout,
      // in the same order as the binding imports above.
      case  651: {
        // The constant is the receiver of equals, so a view with no tag gives false rather than a
        // NullPointerException. It then reaches the throw below. The match is exact and
        // case-sensitive, including the "_0" suffix, so any other suffix or prefix is rejected.
        if ("layout/order_switch_layout_0".equals(tag)) {
          // Single-view constructor. The view passed in becomes this binding's root.
          return new OrderSwitchLayoutBindingImpl(bindingComponent, view);
        }
        // The received tag is put in the message so a layout/id mismatch can be traced. A null tag
        // prints as "null". Each case ends in either a return or a throw, so no case falls through
        // into the next one.
        throw new IllegalArgumentException("The tag for order_switch_layout is invalid. Received: " + tag);
      }
      case  652: {
        if ("layout/order_take_profit_section_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single inflated view
          // is wrapped in a one-element array. Only cases 652, 653 and 689 use this form.
          // Switching one of them to the single-view constructor, or the reverse, only compiles if
          // that binding class has a matching constructor.
          return new OrderTakeProfitSectionBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for order_take_profit_section is invalid. Received: " + tag);
      }
      case  653: {
        if ("layout/orders_list_placeholder_0".equals(tag)) {
          // Array-constructor case, like 652. The single view is wrapped so the constructor
          // receives the same root-view array shape it declares.
          return new OrdersListPlaceholderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for orders_list_placeholder is invalid. Received: " + tag);
      }
      case  654: {
        if ("layout/padding_item_0".equals(tag)) {
          return new PaddingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for padding_item is invalid. Received: " + tag);
      }
      case  655: {
        if ("layout/paragraph_text_0".equals(tag)) {
          return new ParagraphTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_text is invalid. Received: " + tag);
      }
      case  656: {
        if ("layout/partial_close_confirmation_dialog_0".equals(tag)) {
          return new PartialCloseConfirmationDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partial_close_confirmation_dialog is invalid. Received: " + tag);
      }
      case  657: {
        if ("layout/password_validation_focus_item_0".equals(tag)) {
          return new PasswordValidationFocusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for password_validation_focus_item is invalid. Received: " + tag);
      }
      case  658: {
        if ("layout/password_validation_list_item_0".equals(tag)) {
          return new PasswordValidationListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for password_validation_list_item is invalid. Received: " + tag);
      }
      case  659: {
        if ("layout/payment_card_number_selection_item_0".equals(tag)) {
          return new PaymentCardNumberSelectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_number_selection_item is invalid. Received: " + tag);
      }
      case  660: {
        if ("layout/payment_input_layout_0".equals(tag)) {
          return new PaymentInputLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_input_layout is invalid. Received: " + tag);
      }
      case  661: {
        if ("layout/payment_method_item_head_0".equals(tag)) {
          return new PaymentMethodItemHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item_head is invalid. Received: " + tag);
      }
      case  662: {
        if ("layout/payment_method_selection_item_0".equals(tag)) {
          return new PaymentMethodSelectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_selection_item is invalid. Received: " + tag);
      }
      case  663: {
        if ("layout/payment_provider_selection_item_0".equals(tag)) {
          return new PaymentProviderSelectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_provider_selection_item is invalid. Received: " + tag);
      }
      case  664: {
        if ("layout/payment_select_currency_item_0".equals(tag)) {
          return new PaymentSelectCurrencyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_select_currency_item is invalid. Received: " + tag);
      }
      case  665: {
        if ("layout/period_list_item_0".equals(tag)) {
          return new PeriodListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for period_list_item is invalid. Received: " + tag);
      }
      case  666: {
        if ("layout/pin_dots_component_0".equals(tag)) {
          return new PinDotsComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_dots_component is invalid. Received: " + tag);
      }
      case  667: {
        if ("layout/pin_keyboard_item_0".equals(tag)) {
          return new PinKeyboardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_keyboard_item is invalid. Received: " + tag);
      }
      case  668: {
        if ("layout/popular_news_section_0".equals(tag)) {
          return new PopularNewsSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popular_news_section is invalid. Received: " + tag);
      }
      case  669: {
        if ("layout/popup_info_0".equals(tag)) {
          return new PopupInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_info is invalid. Received: " + tag);
      }
      case  670: {
        if ("layout/popup_info_gradient_0".equals(tag)) {
          return new PopupInfoGradientBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_info_gradient is invalid. Received: " + tag);
      }
      case  671: {
        if ("layout/popup_info_white_0".equals(tag)) {
          return new PopupInfoWhiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_info_white is invalid. Received: " + tag);
      }
      case  672: {
        if ("layout/portfolio_action_buttons_component_0".equals(tag)) {
          return new PortfolioActionButtonsComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_action_buttons_component is invalid. Received: " + tag);
      }
      case  673: {
        if ("layout/portfolio_alert_item_0".equals(tag)) {
          return new PortfolioAlertItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_alert_item is invalid. Received: " + tag);
      }
      case  674: {
        if ("layout/portfolio_header_list_item_0".equals(tag)) {
          return new PortfolioHeaderListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_header_list_item is invalid. Received: " + tag);
      }
      case  675: {
        if ("layout/portfolio_instrument_detail_muti_child_item_0".equals(tag)) {
          return new PortfolioInstrumentDetailMutiChildItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_instrument_detail_muti_child_item is invalid. Received: " + tag);
      }
      case  676: {
        if ("layout/portfolio_order_item_0".equals(tag)) {
          return new PortfolioOrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_order_item is invalid. Received: " + tag);
      }
      case  677: {
        if ("layout/portfolio_tab_item_0".equals(tag)) {
          return new PortfolioTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_tab_item is invalid. Received: " + tag);
      }
      case  678: {
        if ("layout/portfolio_total_list_item_0".equals(tag)) {
          return new PortfolioTotalListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_total_list_item is invalid. Received: " + tag);
      }
      case  679: {
        if ("layout/portfolio_trade_item_0".equals(tag)) {
          return new PortfolioTradeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_trade_item is invalid. Received: " + tag);
      }
      case  680: {
        if ("layout/portfolio_trade_item_new_0".equals(tag)) {
          return new PortfolioTradeItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_trade_item_new is invalid. Received: " + tag);
      }
      case  681: {
        if ("layout/position_close_quantity_item_0".equals(tag)) {
          return new PositionCloseQuantityItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for position_close_quantity_item is invalid. Received: " + tag);
      }
      case  682: {
        if ("layout/position_instrument_detail_header_single_0".equals(tag)) {
          return new PositionInstrumentDetailHeaderSingleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for position_instrument_detail_header_single is invalid. Received: " + tag);
      }
      case  683: {
        if ("layout/position_temp_common_item_0".equals(tag)) {
          return new PositionTempCommonItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for position_temp_common_item is invalid. Received: " + tag);
      }
      case  684: {
        if ("layout/positions_close_btn_0".equals(tag)) {
          return new PositionsCloseBtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_close_btn is invalid. Received: " + tag);
      }
      case  685: {
        if ("layout/positions_close_btn_new_0".equals(tag)) {
          return new PositionsCloseBtnNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_close_btn_new is invalid. Received: " + tag);
      }
      case  686: {
        if ("layout/positions_instrument_detail_header_line_0".equals(tag)) {
          return new PositionsInstrumentDetailHeaderLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_instrument_detail_header_line is invalid. Received: " + tag);
      }
      case  687: {
        if ("layout/positions_instrument_detail_header_muti_0".equals(tag)) {
          return new PositionsInstrumentDetailHeaderMutiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_instrument_detail_header_muti is invalid. Received: " + tag);
      }
      case  688: {
        if ("layout/positions_instrument_header_0".equals(tag)) {
          return new PositionsInstrumentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_instrument_header is invalid. Received: " + tag);
      }
      case  689: {
        if ("layout/positions_list_placeholder_0".equals(tag)) {
          // Array-constructor case, like 652 and 653. This is the only one in the positions group;
          // the neighbouring positions layouts use the single-view constructor.
          return new PositionsListPlaceholderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for positions_list_placeholder is invalid. Received: " + tag);
      }
      case  690: {
        if ("layout/positions_order_header_0".equals(tag)) {
          return new PositionsOrderHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_order_header is invalid. Received: " + tag);
      }
      case  691: {
        if ("layout/positions_tour_popup_0".equals(tag)) {
          return new PositionsTourPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for positions_tour_popup is invalid. Received: " + tag);
      }
      case  692: {
        if ("layout/pre_registration_dialog_content_0".equals(tag)) {
          return new PreRegistrationDialogContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_registration_dialog_content is invalid. Received: " + tag);
      }
      case  693: {
        if ("layout/primary_button_component_0".equals(tag)) {
          return new PrimaryButtonComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for primary_button_component is invalid. Received: " + tag);
      }
      case  694: {
        if ("layout/progress_component_0".equals(tag)) {
          return new ProgressComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_component is invalid. Received: " + tag);
      }
      case  695: {
        if ("layout/quantity_edit_section_0".equals(tag)) {
          return new QuantityEditSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quantity_edit_section is invalid. Received: " + tag);
      }
      case  696: {
        if ("layout/quantity_section_0".equals(tag)) {
          return new QuantitySectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quantity_section is invalid. Received: " + tag);
      }
      case  697: {
        if ("layout/question_mark_component_layout_0".equals(tag)) {
          return new QuestionMarkComponentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_mark_component_layout is invalid. Received: " + tag);
      }
      case  698: {
        if ("layout/quick_buttons_section_0".equals(tag)) {
          return new QuickButtonsSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_buttons_section is invalid. Received: " + tag);
      }
      case  699: {
        if ("layout/recommand_favorite_list_component_0".equals(tag)) {
          return new RecommandFavoriteListComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommand_favorite_list_component is invalid. Received: " + tag);
      }
      // Last id in this method's range. An id of 701 or above is not handled here and returns
      // null.
      case  700: {
        if ("layout/registration_transition_section_0".equals(tag)) {
          return new RegistrationTransitionSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for registration_transition_section is invalid. Received: " + tag);
      }
    }
    // Ids outside 651–700 fall through to here. A null result means this method has no layout for
    // the id, not that a tag was bad. A bad tag for a known id always throws instead, so callers
    // can tell the two apart.
    return null;
  }
}
