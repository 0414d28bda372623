package com.ralmetro.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.databinding.AccountInfoItemBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemBannerBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemBannerMarketClubBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemBannerTaskBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemReferralBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemStrokedBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemTitleBindingImpl;
import com.ralmetro.android.databinding.AccountMenuItemUserBindingImpl;
import com.ralmetro.android.databinding.AccountShortcutContainerEuBindingImpl;
import com.ralmetro.android.databinding.AccountSnapshotItemLayoutBindingImpl;
import com.ralmetro.android.databinding.AccountStatusItemBindingImpl;
import com.ralmetro.android.databinding.AccountStatusWarningItemBindingImpl;
import com.ralmetro.android.databinding.AccountTitleSectionBindingImpl;
import com.ralmetro.android.databinding.AccountTypeListItemBindingImpl;
import com.ralmetro.android.databinding.ActivityAdBindingImpl;
import com.ralmetro.android.databinding.ActivityConnectionErrorBindingImpl;
import com.ralmetro.android.databinding.ActivityCosmosMainBindingImpl;
import com.ralmetro.android.databinding.ActivityDynamicLinearRegistrationBindingImpl;
import com.ralmetro.android.databinding.ActivityTestBindingImpl;
import com.ralmetro.android.databinding.ActivityUnauthorizedUserBindingImpl;
import com.ralmetro.android.databinding.ActivityUnregisteredUserBindingImpl;
import com.ralmetro.android.databinding.AdvancedFootInfoItemBindingImpl;
import com.ralmetro.android.databinding.AdvancedOrderBuySellHeaderBindingImpl;
import com.ralmetro.android.databinding.AdvancedTradeCouponItemBindingImpl;
import com.ralmetro.android.databinding.AggregatedMethodItemBindingImpl;
import com.ralmetro.android.databinding.AlertDialogContentBindingImpl;
import com.ralmetro.android.databinding.AlertDialogTitleSectionBindingImpl;
import com.ralmetro.android.databinding.AlertReminderFieldsBindingImpl;
import com.ralmetro.android.databinding.AlertTypeItemBindingImpl;
import com.ralmetro.android.databinding.AlertValueReachesFieldsBindingImpl;
import com.ralmetro.android.databinding.AlertsListPlaceholderBindingImpl;
import com.ralmetro.android.databinding.AnalysisDetailsBindingImpl;
import com.ralmetro.android.databinding.AnalysisHeaderItemBindingImpl;
import com.ralmetro.android.databinding.AnalysisHeaderSectionBindingImpl;
import com.ralmetro.android.databinding.AnalysisItemBindingImpl;
import com.ralmetro.android.databinding.AnalysisLoadingIndicatorBindingImpl;
import com.ralmetro.android.databinding.AnalysisTitleBindingImpl;
import com.ralmetro.android.databinding.ArticleListItemBindingImpl;
import com.ralmetro.android.databinding.AssetInfoDialogContentBindingImpl;
import com.ralmetro.android.databinding.AttachOrderIndicatorSectionBindingImpl;
import com.ralmetro.android.databinding.AutoSearchLayoutBindingImpl;
import com.ralmetro.android.databinding.BannerBonusSectionBindingImpl;
import com.ralmetro.android.databinding.BannerInfoSectionBindingImpl;
import com.ralmetro.android.databinding.BannerItemBindingImpl;
import com.ralmetro.android.databinding.BannerLayoutBindingImpl;
import com.ralmetro.android.databinding.BannerPendingBonusLayoutBindingImpl;
import com.ralmetro.android.databinding.BannerSectionBindingImpl;
import com.ralmetro.android.databinding.BetListItemAggregationBindingImpl;
import com.ralmetro.android.databinding.BetListItemBindingImpl;

 /**
  * This class maps layout ids to generated binding classes. A binding is built only when the
  * view's tag names the same layout as the id, so a mismatched view fails loudly instead of being
  * bound to the wrong class.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 832 is only the initial capacity of the table. SparseIntArray grows if more entries are put,
   * so exceeding it changes memory use, not behaviour. The table is static and shared by every
   * instance of the mapper.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(832);

  static {
    // Both fill steps run in the static initializer. The table is therefore complete once the
    // class is loaded, before any instance can read it, and it is filled only once per class
    // loader.
    DataBinderMapperImpl.populateLayoutIds();
    // This runs after the first fill within the same initializer. Any code that relies on the
    // whole table must not run between the two calls.
    DataBinderMapperImpl.populateLayoutIds2();
  }

  // Creates the binding for a layout id once the view's tag matches that layout.
  private final ViewDataBinding bindingForLayoutId(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 1 to 50 are handled here, with one layout per id. Zero, negative ids and anything
    // above 50 match no case and fall through to the null return below. Each case number is tied
    // to exactly one layout name and one binding class. Renumbering or swapping two cases silently
    // makes an id create the wrong binding, or fail its tag check.
    switch (localizedLayoutId) {
      // Numbering starts at 1, and 0 has no case. An id of 0 therefore always yields null.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // exception below instead of throwing a NullPointerException. The "_0" suffix is part of
        // the expected tag, so a view tagged with the bare layout name is rejected too.
        if ("layout/account_info_item_0".equals(tag)) {
          return new AccountInfoItemBindingImpl(component, view);
        }
        // This is reached when the id says account_info_item but the view carries some other tag,
        // for example a view inflated from a different layout. The received tag is concatenated
        // into the message, so a null tag shows up as the text "null".
        throw new IllegalArgumentException("The tag for account_info_item is invalid. Received: " + tag);
      }
      case 2: {
        // Here account_menu_item is id 2 and account_menu_item_banner is id 3. The shorter name
        // sorts first, and each keeps its own tag, so a banner view is never accepted as a plain
        // menu item.
        if ("layout/account_menu_item_0".equals(tag)) {
          return new AccountMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/account_menu_item_banner_0".equals(tag)) {
          return new AccountMenuItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_banner is invalid. Received: " + tag);
      }
      case 4: {
        // The tag must match the full name account_menu_item_banner_market_club_0. A view tagged
        // for the shorter account_menu_item_banner is refused here and only accepted under id 3.
        if ("layout/account_menu_item_banner_market_club_0".equals(tag)) {
          return new AccountMenuItemBannerMarketClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_banner_market_club is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/account_menu_item_banner_task_0".equals(tag)) {
          return new AccountMenuItemBannerTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_banner_task is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/account_menu_item_referral_0".equals(tag)) {
          return new AccountMenuItemReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_referral is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/account_menu_item_stroked_0".equals(tag)) {
          return new AccountMenuItemStrokedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_stroked is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/account_menu_item_title_0".equals(tag)) {
          return new AccountMenuItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_title is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/account_menu_item_user_0".equals(tag)) {
          return new AccountMenuItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_menu_item_user is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/account_shortcut_container_eu_0".equals(tag)) {
          return new AccountShortcutContainerEuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_shortcut_container_eu is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/account_snapshot_item_layout_0".equals(tag)) {
          return new AccountSnapshotItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_snapshot_item_layout is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/account_status_item_0".equals(tag)) {
          return new AccountStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_status_item is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/account_status_warning_item_0".equals(tag)) {
          return new AccountStatusWarningItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_status_warning_item is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/account_title_section_0".equals(tag)) {
          return new AccountTitleSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_title_section is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/account_type_list_item_0".equals(tag)) {
          return new AccountTypeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_type_list_item is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_connection_error_0".equals(tag)) {
          return new ActivityConnectionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_error is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_cosmos_main_0".equals(tag)) {
          return new ActivityCosmosMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cosmos_main is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_dynamic_linear_registration_0".equals(tag)) {
          return new ActivityDynamicLinearRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_linear_registration is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_unauthorized_user_0".equals(tag)) {
          return new ActivityUnauthorizedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unauthorized_user is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_unregistered_user_0".equals(tag)) {
          return new ActivityUnregisteredUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregistered_user is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/advanced_foot_info_item_0".equals(tag)) {
          return new AdvancedFootInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advanced_foot_info_item is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/advanced_order_buy_sell_header_0".equals(tag)) {
          return new AdvancedOrderBuySellHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advanced_order_buy_sell_header is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/advanced_trade_coupon_item_0".equals(tag)) {
          return new AdvancedTradeCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advanced_trade_coupon_item is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/aggregated_method_item_0".equals(tag)) {
          return new AggregatedMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aggregated_method_item is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/alert_dialog_content_0".equals(tag)) {
          return new AlertDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_content is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/alert_dialog_title_section_0".equals(tag)) {
          return new AlertDialogTitleSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_title_section is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/alert_reminder_fields_0".equals(tag)) {
          return new AlertReminderFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_reminder_fields is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/alert_type_item_0".equals(tag)) {
          return new AlertTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_type_item is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/alert_value_reaches_fields_0".equals(tag)) {
          return new AlertValueReachesFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_value_reaches_fields is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/alerts_list_placeholder_0".equals(tag)) {
          // Unlike every other case, this binding's constructor takes an array of root views. The
          // single inflated view is therefore wrapped in a one-element array. Passing the bare
          // view as the other cases do would not match that constructor.
          return new AlertsListPlaceholderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for alerts_list_placeholder is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/analysis_details_0".equals(tag)) {
          return new AnalysisDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_details is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/analysis_header_item_0".equals(tag)) {
          return new AnalysisHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_header_item is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/analysis_header_section_0".equals(tag)) {
          return new AnalysisHeaderSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_header_section is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/analysis_item_0".equals(tag)) {
          return new AnalysisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_item is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/analysis_loading_indicator_0".equals(tag)) {
          return new AnalysisLoadingIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_loading_indicator is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/analysis_title_0".equals(tag)) {
          return new AnalysisTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_title is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/article_list_item_0".equals(tag)) {
          return new ArticleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_list_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/asset_info_dialog_content_0".equals(tag)) {
          return new AssetInfoDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for asset_info_dialog_content is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/attach_order_indicator_section_0".equals(tag)) {
          return new AttachOrderIndicatorSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attach_order_indicator_section is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/auto_search_layout_0".equals(tag)) {
          return new AutoSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_search_layout is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/banner_bonus_section_0".equals(tag)) {
          return new BannerBonusSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_bonus_section is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/banner_info_section_0".equals(tag)) {
          return new BannerInfoSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_info_section is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/banner_item_0".equals(tag)) {
          return new BannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/banner_layout_0".equals(tag)) {
          return new BannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/banner_pending_bonus_layout_0".equals(tag)) {
          return new BannerPendingBonusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_pending_bonus_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/banner_section_0".equals(tag)) {
          return new BannerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_section is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/bet_list_item_0".equals(tag)) {
          return new BetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_list_item is invalid. Received: " + tag);
      }
      case 50: {
        // bet_list_item_aggregation is id 50, right after bet_list_item at 49. The tags differ
        // only by the suffix, and equals compares the whole string, so neither view is accepted
        // for the other id.
        if ("layout/bet_list_item_aggregation_0".equals(tag)) {
          return new BetListItemAggregationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_list_item_aggregation is invalid. Received: " + tag);
      }
    }
    // This is returned for any id without a case; it is not an error. Callers must treat null as
    // "no binding for this id" rather than assume a binding always comes back.
    return null;
  }

}
