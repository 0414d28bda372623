package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.CosmosBannerLayoutBindingImpl;
import com.ralmetro.android.databinding.CosmosLoadingButtonLayoutBindingImpl;
import com.ralmetro.android.databinding.CosmosToolbarSectionBindingImpl;
import com.ralmetro.android.databinding.CostsAndChargesItemBindingImpl;
import com.ralmetro.android.databinding.CostsAndChargesSpaceItemBindingImpl;
import com.ralmetro.android.databinding.CostsAndChargesStepperItemBindingImpl;
import com.ralmetro.android.databinding.CountryPickerBindingImpl;
import com.ralmetro.android.databinding.CouponSelectionItemBindingImpl;
import com.ralmetro.android.databinding.CurrencyListItemBindingImpl;
import com.ralmetro.android.databinding.CustomButtonComponentBindingImpl;
import com.ralmetro.android.databinding.CustomPeriodItemBindingImpl;
import com.ralmetro.android.databinding.CustomServerDialogBindingImpl;
import com.ralmetro.android.databinding.DefaultCheckBoxListItemBindingImpl;
import com.ralmetro.android.databinding.DefaultToolbarBindingImpl;
import com.ralmetro.android.databinding.DeleteAlertDialogContentBindingImpl;
import com.ralmetro.android.databinding.DepositItemMxItemBindingImpl;
import com.ralmetro.android.databinding.DepositPopHelpListLayoutBindingImpl;
import com.ralmetro.android.databinding.DepositPopVideoRecordListItemBindingImpl;
import com.ralmetro.android.databinding.DepositPopVideoRecordListLayoutBindingImpl;
import com.ralmetro.android.databinding.DesignOptionItemBindingImpl;
import com.ralmetro.android.databinding.DetailsButtonItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsChildSpacePaddingItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsClickableTitleLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsDailyPriceItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsDefaultTextItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsGroupItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsGroupTextItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsHeadItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsOvernightFeeItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsOvernightFeeTierHeadLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsOvernightFeeTierItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsPositionFootInfoItemBindingImpl;
import com.ralmetro.android.databinding.DetailsPositionHeaderInfoItemBindingImpl;
import com.ralmetro.android.databinding.DetailsSingleTextItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsTradeButtonsItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DetailsTrendsChartItemLayoutBindingImpl;
import com.ralmetro.android.databinding.DialogBonusClaimResultErrorBindingImpl;
import com.ralmetro.android.databinding.DialogBonusInfoDetailBindingImpl;
import com.ralmetro.android.databinding.DialogCommonBottomBindingImpl;
import com.ralmetro.android.databinding.DialogEventDetailsBindingImpl;
import com.ralmetro.android.databinding.DialogFeedbackOptionsBindingImpl;
import com.ralmetro.android.databinding.DialogFilterBindingImpl;
import com.ralmetro.android.databinding.DialogGuestUserGuideBindingImpl;
import com.ralmetro.android.databinding.DialogHelpCenterBindingImpl;
import com.ralmetro.android.databinding.DialogInsideAppVersionBindingImpl;
import com.ralmetro.android.databinding.DialogLiveChatBindingImpl;
import com.ralmetro.android.databinding.DialogLogoutBindingImpl;
import com.ralmetro.android.databinding.DialogMemberShipLevelRulesBindingImpl;
import com.ralmetro.android.databinding.DialogMultipleChatBindingImpl;

/**
 * Maps a layout id, plus the tag on a view's root, to the binding class for that layout. Each id
 * pairs with exactly one tag string and one binding class. All three must change together, or a
 * view is bound by the wrong class or rejected outright.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 once the view's tag matches the layout.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Ids run from 101 to 150 with no gaps, each to one layout. An id outside that span matches no
    // case and reaches the null return at the end.
    switch(layoutId) {
      // Every case keeps the same shape: accept the one expected tag, otherwise throw with the
      // layout name and the received tag. A new layout should follow that shape so mismatches keep
      // failing loudly.
      case  101: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // exception with "Received: null" rather than a NullPointerException.
        if ("layout/cosmos_banner_layout_0".equals(tag)) {
          // The binding component and the view go to the constructor unchanged. This method checks
          // neither of them; only the tag is checked.
          return new CosmosBannerLayoutBindingImpl(bindingComponent, view);
        }
        // The throw is what ends this case. Without it, or a return, control would fall through
        // into case 102 and test the next layout's tag against this view.
        throw new IllegalArgumentException("The tag for cosmos_banner_layout is invalid. Received: " + tag);
      }
      case  102: {
        // Only the tag ending in _0 is accepted. The same layout name with another suffix, for
        // example "layout/cosmos_loading_button_layout_1", is rejected just like an unrelated tag.
        if ("layout/cosmos_loading_button_layout_0".equals(tag)) {
          return new CosmosLoadingButtonLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cosmos_loading_button_layout is invalid. Received: " + tag);
      }
      case  103: {
        // The tag is an Object and String.equals accepts only a String. Any other object holding
        // the same text, such as a StringBuilder, fails the check, and the message shows it
        // through its toString.
        if ("layout/cosmos_toolbar_section_0".equals(tag)) {
          return new CosmosToolbarSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cosmos_toolbar_section is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/costs_and_charges_item_0".equals(tag)) {
          return new CostsAndChargesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for costs_and_charges_item is invalid. Received: " + tag);
      }
      case  105: {
        // Names that differ only slightly, like costs_and_charges_item and
        // costs_and_charges_space_item, are told apart by exact string equality, never by prefix.
        // A tag for one can never build the other's binding.
        if ("layout/costs_and_charges_space_item_0".equals(tag)) {
          return new CostsAndChargesSpaceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for costs_and_charges_space_item is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/costs_and_charges_stepper_item_0".equals(tag)) {
          return new CostsAndChargesStepperItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for costs_and_charges_stepper_item is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/country_picker_0".equals(tag)) {
          return new CountryPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_picker is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/coupon_selection_item_0".equals(tag)) {
          return new CouponSelectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coupon_selection_item is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/currency_list_item_0".equals(tag)) {
          return new CurrencyListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for currency_list_item is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/custom_button_component_0".equals(tag)) {
          return new CustomButtonComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_button_component is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/custom_period_item_0".equals(tag)) {
          return new CustomPeriodItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_period_item is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/custom_server_dialog_0".equals(tag)) {
          return new CustomServerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_server_dialog is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/default_check_box_list_item_0".equals(tag)) {
          return new DefaultCheckBoxListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_check_box_list_item is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/default_toolbar_0".equals(tag)) {
          return new DefaultToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_toolbar is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/delete_alert_dialog_content_0".equals(tag)) {
          return new DeleteAlertDialogContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete_alert_dialog_content is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/deposit_item_mx_item_0".equals(tag)) {
          return new DepositItemMxItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deposit_item_mx_item is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/deposit_pop_help_list_layout_0".equals(tag)) {
          return new DepositPopHelpListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deposit_pop_help_list_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/deposit_pop_video_record_list_item_0".equals(tag)) {
          return new DepositPopVideoRecordListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deposit_pop_video_record_list_item is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/deposit_pop_video_record_list_layout_0".equals(tag)) {
          return new DepositPopVideoRecordListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deposit_pop_video_record_list_layout is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/design_option_item_0".equals(tag)) {
          return new DesignOptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for design_option_item is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/details_button_item_layout_0".equals(tag)) {
          return new DetailsButtonItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_button_item_layout is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/details_child_space_padding_item_layout_0".equals(tag)) {
          return new DetailsChildSpacePaddingItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_child_space_padding_item_layout is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/details_clickable_title_layout_0".equals(tag)) {
          return new DetailsClickableTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_clickable_title_layout is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/details_daily_price_item_layout_0".equals(tag)) {
          return new DetailsDailyPriceItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_daily_price_item_layout is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/details_default_text_item_layout_0".equals(tag)) {
          return new DetailsDefaultTextItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_default_text_item_layout is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/details_group_item_layout_0".equals(tag)) {
          return new DetailsGroupItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_group_item_layout is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/details_group_text_item_layout_0".equals(tag)) {
          return new DetailsGroupTextItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_group_text_item_layout is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/details_head_item_layout_0".equals(tag)) {
          return new DetailsHeadItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_head_item_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/details_overnight_fee_item_layout_0".equals(tag)) {
          return new DetailsOvernightFeeItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_overnight_fee_item_layout is invalid. Received: " + tag);
      }
      case  130: {
        // The tier head and tier item layouts have separate ids, tags and binding classes. A
        // view's tag can satisfy only one of them, so handing a head view to id 131 throws.
        if ("layout/details_overnight_fee_tier_head_layout_0".equals(tag)) {
          return new DetailsOvernightFeeTierHeadLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_overnight_fee_tier_head_layout is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/details_overnight_fee_tier_item_layout_0".equals(tag)) {
          return new DetailsOvernightFeeTierItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_overnight_fee_tier_item_layout is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/details_position_foot_info_item_0".equals(tag)) {
          return new DetailsPositionFootInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_position_foot_info_item is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/details_position_header_info_item_0".equals(tag)) {
          return new DetailsPositionHeaderInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_position_header_info_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/details_single_text_item_layout_0".equals(tag)) {
          return new DetailsSingleTextItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_single_text_item_layout is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/details_space_item_layout_0".equals(tag)) {
          return new DetailsSpaceItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_space_item_layout is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/details_trade_buttons_item_layout_0".equals(tag)) {
          return new DetailsTradeButtonsItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_trade_buttons_item_layout is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/details_trends_chart_item_layout_0".equals(tag)) {
          return new DetailsTrendsChartItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_trends_chart_item_layout is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_bonus_claim_result_error_0".equals(tag)) {
          return new DialogBonusClaimResultErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus_claim_result_error is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_bonus_info_detail_0".equals(tag)) {
          return new DialogBonusInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus_info_detail is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_common_bottom_0".equals(tag)) {
          return new DialogCommonBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_event_details_0".equals(tag)) {
          return new DialogEventDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_event_details is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_feedback_options_0".equals(tag)) {
          return new DialogFeedbackOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_options is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new DialogFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/dialog_guest_user_guide_0".equals(tag)) {
          return new DialogGuestUserGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_user_guide is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/dialog_help_center_0".equals(tag)) {
          return new DialogHelpCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_help_center is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/dialog_inside_app_version_0".equals(tag)) {
          return new DialogInsideAppVersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inside_app_version is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/dialog_live_chat_0".equals(tag)) {
          return new DialogLiveChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_chat is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/dialog_member_ship_level_rules_0".equals(tag)) {
          return new DialogMemberShipLevelRulesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_ship_level_rules is invalid. Received: " + tag);
      }
      // 150 is the top of this method's range. An id past it falls to the null return rather than
      // to any of the throws.
      case  150: {
        if ("layout/dialog_multiple_chat_0".equals(tag)) {
          return new DialogMultipleChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple_chat is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id has no case in this method. A known id with a wrong tag
    // never gets here; it throws instead. That lets a caller tell a layout this method does not
    // handle from a view whose tag does not fit its id.
    return null;
  }

}
