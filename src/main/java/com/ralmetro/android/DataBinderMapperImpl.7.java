package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.RestoreActionButtonItemBindingImpl;
import com.ralmetro.android.databinding.ScanCardFragmentBindingImpl;
import com.ralmetro.android.databinding.SearchAddressListItemBindingImpl;
import com.ralmetro.android.databinding.SearchFilterSectionBindingImpl;
import com.ralmetro.android.databinding.SearchItemBindingImpl;
import com.ralmetro.android.databinding.SectionFilterBindingImpl;
import com.ralmetro.android.databinding.SectionFilterResetBindingImpl;
import com.ralmetro.android.databinding.SectionFilterResultsBindingImpl;
import com.ralmetro.android.databinding.SectionFilterResultsEmptyBindingImpl;
import com.ralmetro.android.databinding.SectionFilterSwitcherBindingImpl;
import com.ralmetro.android.databinding.SectionFiltersDoubleBindingImpl;
import com.ralmetro.android.databinding.SectionShortcutCategoriesBindingImpl;
import com.ralmetro.android.databinding.SectionShortcutInstrumentsBindingImpl;
import com.ralmetro.android.databinding.SelectCountryFragmentBindingImpl;
import com.ralmetro.android.databinding.SelectableBottomSheetListItemBindingImpl;
import com.ralmetro.android.databinding.ServerSelectorDialogBindingImpl;
import com.ralmetro.android.databinding.ShareBottomNotificationBindingImpl;
import com.ralmetro.android.databinding.ShareTradeNotificationBindingImpl;
import com.ralmetro.android.databinding.ShowMoreComponentLayoutBindingImpl;
import com.ralmetro.android.databinding.ShowMoreSectionBindingImpl;
import com.ralmetro.android.databinding.SignUpErrorFieldBindingImpl;
import com.ralmetro.android.databinding.SimpleChartSettingsItemBindingImpl;
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBindingImpl;
import com.ralmetro.android.databinding.SmallQuickButtonItemBindingImpl;
import com.ralmetro.android.databinding.SocialButtonsBindingImpl;
import com.ralmetro.android.databinding.SocialButtonsContainerBindingImpl;
import com.ralmetro.android.databinding.SortDirectionComponentBindingImpl;
import com.ralmetro.android.databinding.SortListItemBindingImpl;
import com.ralmetro.android.databinding.StartupBannerItemBindingImpl;
import com.ralmetro.android.databinding.StepperSectionBindingImpl;
import com.ralmetro.android.databinding.StopLossSectionBindingImpl;
import com.ralmetro.android.databinding.SubcategoriesListItemBindingImpl;
import com.ralmetro.android.databinding.SwitchAccountsListItemBindingImpl;
import com.ralmetro.android.databinding.SwitchBottomDialogContentBindingImpl;
import com.ralmetro.android.databinding.TabCustomBindingImpl;
import com.ralmetro.android.databinding.TabMessageCenterBindingImpl;
import com.ralmetro.android.databinding.TcArticleHeaderSectionBindingImpl;
import com.ralmetro.android.databinding.TcArticleInstrumentSectionBindingImpl;
import com.ralmetro.android.databinding.TcArticleListEuItemBindingImpl;
import com.ralmetro.android.databinding.TcArticleListItemBindingImpl;
import com.ralmetro.android.databinding.TcArticlePagingSectionBindingImpl;
import com.ralmetro.android.databinding.TcArticleTradePanelBindingImpl;
import com.ralmetro.android.databinding.TcCalendarEventDataItemBindingImpl;
import com.ralmetro.android.databinding.TcCalendarEventHeaderSectionBindingImpl;
import com.ralmetro.android.databinding.TcEventDayListItemBindingImpl;
import com.ralmetro.android.databinding.TcEventListItemBindingImpl;
import com.ralmetro.android.databinding.ThemeListItemBindingImpl;
import com.ralmetro.android.databinding.TieredMarginTextItemBindingImpl;
import com.ralmetro.android.databinding.TieredMarginTextTitleBindingImpl;
import com.ralmetro.android.databinding.TifSectionLayoutBindingImpl;

/**
 * Maps a layout id plus the tag read from a view to the matching ViewDataBinding implementation.
 * Each layout id here accepts exactly one tag string, and each tag creates exactly one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles only layout ids 701 through 750. For any id in that range the result is either a new
   * binding or an IllegalArgumentException, never null. Null comes back only for ids outside the
   * range. For example, (c, v, 705, "layout/search_item_0") gives a SearchItemBindingImpl, (c, v,
   * 705, "layout/search_item_1") throws, and (c, v, 751, anything) returns null.
   */
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // The id picks the case and the tag only confirms it. A tag that is valid for another layout
    // still throws when it arrives with the wrong id. For example, "layout/section_filter_reset_0"
    // under id 706 throws, even though it is accepted under 707.
    switch(layoutId) {
      // Case ids are contiguous and follow the alphabetical order of the layout names. Java
      // rejects duplicate case labels at compile time, so a new entry needs an unused id. The
      // cases never fall through, because every block ends in a return or a throw.
      case 701: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and reaches the throw below. A non-String tag also fails, since
        // String.equals needs an equal String. The match is on the whole string, so a tag that
        // only shares a prefix, such as "layout/section_filter_reset_0", never matches here.
        if ("layout/restore_action_button_item_0".equals(tag)) {
          return new RestoreActionButtonItemBindingImpl(bindingComponent, view);
        }
        // The message names the layout and echoes the received tag, which may be null or of any
        // type because tag is an Object. Throwing here rather than breaking out of the switch
        // keeps a bad tag from being reported as the null "not handled" result.
        throw new IllegalArgumentException("The tag for restore_action_button_item is invalid. Received: " + tag);
      }
      case 702: {
        if ("layout/scan_card_fragment_0".equals(tag)) {
          return new ScanCardFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_card_fragment is invalid. Received: " + tag);
      }
      case 703: {
        if ("layout/search_address_list_item_0".equals(tag)) {
          return new SearchAddressListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_address_list_item is invalid. Received: " + tag);
      }
      case 704: {
        if ("layout/search_filter_section_0".equals(tag)) {
          return new SearchFilterSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_filter_section is invalid. Received: " + tag);
      }
      case 705: {
        if ("layout/search_item_0".equals(tag)) {
          return new SearchItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
      }
      case 706: {
        if ("layout/section_filter_0".equals(tag)) {
          return new SectionFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filter is invalid. Received: " + tag);
      }
      case 707: {
        // section_filter, section_filter_reset, section_filter_results and
        // section_filter_results_empty share a prefix but have separate ids and full-string tags,
        // so none of them can be confused with another.
        if ("layout/section_filter_reset_0".equals(tag)) {
          return new SectionFilterResetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filter_reset is invalid. Received: " + tag);
      }
      case 708: {
        if ("layout/section_filter_results_0".equals(tag)) {
          return new SectionFilterResultsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filter_results is invalid. Received: " + tag);
      }
      case 709: {
        if ("layout/section_filter_results_empty_0".equals(tag)) {
          return new SectionFilterResultsEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filter_results_empty is invalid. Received: " + tag);
      }
      case 710: {
        if ("layout/section_filter_switcher_0".equals(tag)) {
          return new SectionFilterSwitcherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filter_switcher is invalid. Received: " + tag);
      }
      // The name is section_filters_double, with an "s" on filters, unlike its neighbours. The tag
      // literal and the message have to keep that spelling.
      case 711: {
        if ("layout/section_filters_double_0".equals(tag)) {
          return new SectionFiltersDoubleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_filters_double is invalid. Received: " + tag);
      }
      case 712: {
        if ("layout/section_shortcut_categories_0".equals(tag)) {
          return new SectionShortcutCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_shortcut_categories is invalid. Received: " + tag);
      }
      case 713: {
        if ("layout/section_shortcut_instruments_0".equals(tag)) {
          return new SectionShortcutInstrumentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_shortcut_instruments is invalid. Received: " + tag);
      }
      case 714: {
        if ("layout/select_country_fragment_0".equals(tag)) {
          return new SelectCountryFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_country_fragment is invalid. Received: " + tag);
      }
      case 715: {
        if ("layout/selectable_bottom_sheet_list_item_0".equals(tag)) {
          return new SelectableBottomSheetListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selectable_bottom_sheet_list_item is invalid. Received: " + tag);
      }
      case 716: {
        if ("layout/server_selector_dialog_0".equals(tag)) {
          return new ServerSelectorDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for server_selector_dialog is invalid. Received: " + tag);
      }
      case 717: {
        if ("layout/share_bottom_notification_0".equals(tag)) {
          return new ShareBottomNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_bottom_notification is invalid. Received: " + tag);
      }
      case 718: {
        if ("layout/share_trade_notification_0".equals(tag)) {
          return new ShareTradeNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_trade_notification is invalid. Received: " + tag);
      }
      case 719: {
        if ("layout/show_more_component_layout_0".equals(tag)) {
          return new ShowMoreComponentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_more_component_layout is invalid. Received: " + tag);
      }
      case 720: {
        if ("layout/show_more_section_0".equals(tag)) {
          return new ShowMoreSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_more_section is invalid. Received: " + tag);
      }
      case 721: {
        if ("layout/sign_up_error_field_0".equals(tag)) {
          return new SignUpErrorFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_error_field is invalid. Received: " + tag);
      }
      case 722: {
        if ("layout/simple_chart_settings_item_0".equals(tag)) {
          return new SimpleChartSettingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_chart_settings_item is invalid. Received: " + tag);
      }
      case 723: {
        if ("layout/single_position_instrument_header_0".equals(tag)) {
          return new SinglePositionInstrumentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for single_position_instrument_header is invalid. Received: " + tag);
      }
      case 724: {
        if ("layout/small_quick_button_item_0".equals(tag)) {
          return new SmallQuickButtonItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for small_quick_button_item is invalid. Received: " + tag);
      }
      case 725: {
        if ("layout/social_buttons_0".equals(tag)) {
          return new SocialButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
      }
      case 726: {
        if ("layout/social_buttons_container_0".equals(tag)) {
          return new SocialButtonsContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_buttons_container is invalid. Received: " + tag);
      }
      case 727: {
        if ("layout/sort_direction_component_0".equals(tag)) {
          return new SortDirectionComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_direction_component is invalid. Received: " + tag);
      }
      case 728: {
        if ("layout/sort_list_item_0".equals(tag)) {
          return new SortListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_list_item is invalid. Received: " + tag);
      }
      case 729: {
        if ("layout/startup_banner_item_0".equals(tag)) {
          return new StartupBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_banner_item is invalid. Received: " + tag);
      }
      case 730: {
        if ("layout/stepper_section_0".equals(tag)) {
          return new StepperSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stepper_section is invalid. Received: " + tag);
      }
      case 731: {
        if ("layout/stop_loss_section_0".equals(tag)) {
          return new StopLossSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stop_loss_section is invalid. Received: " + tag);
      }
      case 732: {
        if ("layout/subcategories_list_item_0".equals(tag)) {
          return new SubcategoriesListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subcategories_list_item is invalid. Received: " + tag);
      }
      case 733: {
        if ("layout/switch_accounts_list_item_0".equals(tag)) {
          return new SwitchAccountsListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for switch_accounts_list_item is invalid. Received: " + tag);
      }
      case 734: {
        if ("layout/switch_bottom_dialog_content_0".equals(tag)) {
          return new SwitchBottomDialogContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for switch_bottom_dialog_content is invalid. Received: " + tag);
      }
      case 735: {
        if ("layout/tab_custom_0".equals(tag)) {
          return new TabCustomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_custom is invalid. Received: " + tag);
      }
      case 736: {
        if ("layout/tab_message_center_0".equals(tag)) {
          return new TabMessageCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_message_center is invalid. Received: " + tag);
      }
      case 737: {
        if ("layout/tc_article_header_section_0".equals(tag)) {
          return new TcArticleHeaderSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_header_section is invalid. Received: " + tag);
      }
      case 738: {
        if ("layout/tc_article_instrument_section_0".equals(tag)) {
          return new TcArticleInstrumentSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_instrument_section is invalid. Received: " + tag);
      }
      // tc_article_list_eu_item and tc_article_list_item (id 740) are separate layouts with
      // separate binding classes. Each accepts only its own tag under its own id.
      case 739: {
        if ("layout/tc_article_list_eu_item_0".equals(tag)) {
          return new TcArticleListEuItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_list_eu_item is invalid. Received: " + tag);
      }
      case 740: {
        if ("layout/tc_article_list_item_0".equals(tag)) {
          return new TcArticleListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_list_item is invalid. Received: " + tag);
      }
      case 741: {
        if ("layout/tc_article_paging_section_0".equals(tag)) {
          return new TcArticlePagingSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_paging_section is invalid. Received: " + tag);
      }
      case 742: {
        if ("layout/tc_article_trade_panel_0".equals(tag)) {
          return new TcArticleTradePanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_article_trade_panel is invalid. Received: " + tag);
      }
      case 743: {
        if ("layout/tc_calendar_event_data_item_0".equals(tag)) {
          return new TcCalendarEventDataItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_calendar_event_data_item is invalid. Received: " + tag);
      }
      case 744: {
        if ("layout/tc_calendar_event_header_section_0".equals(tag)) {
          return new TcCalendarEventHeaderSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_calendar_event_header_section is invalid. Received: " + tag);
      }
      case 745: {
        if ("layout/tc_event_day_list_item_0".equals(tag)) {
          return new TcEventDayListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_event_day_list_item is invalid. Received: " + tag);
      }
      case 746: {
        if ("layout/tc_event_list_item_0".equals(tag)) {
          return new TcEventListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tc_event_list_item is invalid. Received: " + tag);
      }
      case 747: {
        if ("layout/theme_list_item_0".equals(tag)) {
          return new ThemeListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for theme_list_item is invalid. Received: " + tag);
      }
      // tiered_margin_text_item and tiered_margin_text_title differ only in their last word. Their
      // ids 748 and 749 must stay paired with the matching tag and class.
      case 748: {
        if ("layout/tiered_margin_text_item_0".equals(tag)) {
          return new TieredMarginTextItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tiered_margin_text_item is invalid. Received: " + tag);
      }
      case 749: {
        if ("layout/tiered_margin_text_title_0".equals(tag)) {
          return new TieredMarginTextTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tiered_margin_text_title is invalid. Received: " + tag);
      }
      // The last id handled here is 750. Ids from 751 upward fall through to the final return.
      case 750: {
        if ("layout/tif_section_layout_0".equals(tag)) {
          return new TifSectionLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tif_section_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no case, because every matched case returns or throws. A
    // caller must read null as "this id is not mapped here", not as a failed bind.
    return null;
  }

}
