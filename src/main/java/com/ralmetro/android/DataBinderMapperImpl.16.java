package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.FragmentWireTransferIdentityBindingImpl;
import com.ralmetro.android.databinding.FragmentWireTransferInformationBindingImpl;
import com.ralmetro.android.databinding.FragmentWithdrawAmountDetailDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentWithdrawAmountInfoDialogBindingImpl;
import com.ralmetro.android.databinding.FragmentWithdrawSelectAccountDialogBindingImpl;
import com.ralmetro.android.databinding.FundTransferAccountListItemBindingImpl;
import com.ralmetro.android.databinding.GlobalFullScreenMaskBindingImpl;
import com.ralmetro.android.databinding.HistoryDateItemBindingImpl;
import com.ralmetro.android.databinding.HistoryOrderDateHeaderBindingImpl;
import com.ralmetro.android.databinding.HistoryTradeHeaderRowBindingImpl;
import com.ralmetro.android.databinding.HomeAnalysisEuItemBindingImpl;
import com.ralmetro.android.databinding.HomeAnalysisItemBindingImpl;
import com.ralmetro.android.databinding.HomeBannerItemBindingImpl;
import com.ralmetro.android.databinding.HomeBonusActivatedAccountBindingImpl;
import com.ralmetro.android.databinding.HomeBonusFullRegistrationItemBindingImpl;
import com.ralmetro.android.databinding.HomeBonusGuestItemBindingImpl;
import com.ralmetro.android.databinding.HomeBonusItemBindingImpl;
import com.ralmetro.android.databinding.HomeCalendarItemBindingImpl;
import com.ralmetro.android.databinding.HomeCategoriesItemBindingImpl;
import com.ralmetro.android.databinding.HomeCategoriesSingleItemBindingImpl;
import com.ralmetro.android.databinding.HomeCategoriesSingleItemPlaceholderBindingImpl;
import com.ralmetro.android.databinding.HomeCategoryTabsCustomTabBindingImpl;
import com.ralmetro.android.databinding.HomeCategoryTabsItemBindingImpl;
import com.ralmetro.android.databinding.HomeCategoryTabsListItemBindingImpl;
import com.ralmetro.android.databinding.HomeCategoryTabsPageBindingImpl;
import com.ralmetro.android.databinding.HomeCompleteRegistrationItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoBannerItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoGuideItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoHotBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoLearningCenterItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoNewBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoNewSingleItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoTabsItemBindingImpl;
import com.ralmetro.android.databinding.HomeCryptoTabsPageBindingImpl;
import com.ralmetro.android.databinding.HomeEconomicCalendarItemBindingImpl;
import com.ralmetro.android.databinding.HomeEditItemBindingImpl;
import com.ralmetro.android.databinding.HomeFavoritesItemBindingImpl;
import com.ralmetro.android.databinding.HomeFavoritesSingleItemBindingImpl;
import com.ralmetro.android.databinding.HomeHeaderItemBasicBindingImpl;
import com.ralmetro.android.databinding.HomeHeaderItemBindingImpl;
import com.ralmetro.android.databinding.HomeIndicesItemBindingImpl;
import com.ralmetro.android.databinding.HomeIndicesSingleItemBindingImpl;
import com.ralmetro.android.databinding.HomeInsightItemBindingImpl;
import com.ralmetro.android.databinding.HomeInsightPageCalendarBindingImpl;
import com.ralmetro.android.databinding.HomeInsightPageNewsBindingImpl;
import com.ralmetro.android.databinding.HomeInsightPageTechnicalBindingImpl;
import com.ralmetro.android.databinding.HomeInstrumentsCategoryItemBindingImpl;
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListEuItemBindingImpl;
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBindingImpl;
import com.ralmetro.android.databinding.HomeLatestNewsItemBindingImpl;

/**
 * Maps data binding layout ids to their binding classes. The part shown covers ids 401 to 450.
 * Each id is tied to exactly one expected view tag and one binding class, and the mapping lives
 * entirely in the constants and the switch below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout ids handled by createLayoutBinding7. They form one dense block from 401 to 450, fifty
   * entries in all, assigned in alphabetical order of the layout names. internalId is matched
   * against these exact values. A caller must pass the same number for a layout, or the request
   * lands in the wrong case or in the null return.
   */
  private static final int LAYOUT_FRAGMENTWIRETRANSFERIDENTITY = 401;

  private static final int LAYOUT_FRAGMENTWIRETRANSFERINFORMATION = 402;

  private static final int LAYOUT_FRAGMENTWITHDRAWAMOUNTDETAILDIALOG = 403;

  private static final int LAYOUT_FRAGMENTWITHDRAWAMOUNTINFODIALOG = 404;

  private static final int LAYOUT_FRAGMENTWITHDRAWSELECTACCOUNTDIALOG = 405;

  private static final int LAYOUT_FUNDTRANSFERACCOUNTLISTITEM = 406;

  private static final int LAYOUT_GLOBALFULLSCREENMASK = 407;

  private static final int LAYOUT_HISTORYDATEITEM = 408;

  private static final int LAYOUT_HISTORYORDERDATEHEADER = 409;

  private static final int LAYOUT_HISTORYTRADEHEADERROW = 410;

  private static final int LAYOUT_HOMEANALYSISEUITEM = 411;

  private static final int LAYOUT_HOMEANALYSISITEM = 412;

  private static final int LAYOUT_HOMEBANNERITEM = 413;

  private static final int LAYOUT_HOMEBONUSACTIVATEDACCOUNT = 414;

  private static final int LAYOUT_HOMEBONUSFULLREGISTRATIONITEM = 415;

  private static final int LAYOUT_HOMEBONUSGUESTITEM = 416;

  private static final int LAYOUT_HOMEBONUSITEM = 417;

  private static final int LAYOUT_HOMECALENDARITEM = 418;

  private static final int LAYOUT_HOMECATEGORIESITEM = 419;

  private static final int LAYOUT_HOMECATEGORIESSINGLEITEM = 420;

  private static final int LAYOUT_HOMECATEGORIESSINGLEITEMPLACEHOLDER = 421;

  private static final int LAYOUT_HOMECATEGORYTABSCUSTOMTAB = 422;

  private static final int LAYOUT_HOMECATEGORYTABSITEM = 423;

  private static final int LAYOUT_HOMECATEGORYTABSLISTITEM = 424;

  private static final int LAYOUT_HOMECATEGORYTABSPAGE = 425;

  private static final int LAYOUT_HOMECOMPLETEREGISTRATIONITEM = 426;

  private static final int LAYOUT_HOMECRYPTOBANNERITEM = 427;

  private static final int LAYOUT_HOMECRYPTOGUIDEITEM = 428;

  private static final int LAYOUT_HOMECRYPTOHOT = 429;

  private static final int LAYOUT_HOMECRYPTOLEARNINGCENTERITEM = 430;

  private static final int LAYOUT_HOMECRYPTONEW = 431;

  private static final int LAYOUT_HOMECRYPTONEWSINGLEITEM = 432;

  private static final int LAYOUT_HOMECRYPTOTABSITEM = 433;

  private static final int LAYOUT_HOMECRYPTOTABSPAGE = 434;

  private static final int LAYOUT_HOMEECONOMICCALENDARITEM = 435;

  private static final int LAYOUT_HOMEEDITITEM = 436;

  private static final int LAYOUT_HOMEFAVORITESITEM = 437;

  private static final int LAYOUT_HOMEFAVORITESSINGLEITEM = 438;

  /**
   * The plain header item takes 439 and the basic variant takes 440. This follows the alphabetical
   * order of the layout names, home_header_item before home_header_item_basic, even though the
   * import list orders the two classes the other way. The numbers, not the import order, decide
   * which case runs.
   */
  private static final int LAYOUT_HOMEHEADERITEM = 439;

  /**
   * Has its own id and its own binding class, separate from the plain header item. A view tagged
   * for one of the two is rejected by the other's case.
   */
  private static final int LAYOUT_HOMEHEADERITEMBASIC = 440;

  private static final int LAYOUT_HOMEINDICESITEM = 441;

  private static final int LAYOUT_HOMEINDICESSINGLEITEM = 442;

  private static final int LAYOUT_HOMEINSIGHTITEM = 443;

  private static final int LAYOUT_HOMEINSIGHTPAGECALENDAR = 444;

  private static final int LAYOUT_HOMEINSIGHTPAGENEWS = 445;

  private static final int LAYOUT_HOMEINSIGHTPAGETECHNICAL = 446;

  private static final int LAYOUT_HOMEINSTRUMENTSCATEGORYITEM = 447;

  private static final int LAYOUT_HOMEINSTRUMENTSCATEGORYLISTEUITEM = 448;

  private static final int LAYOUT_HOMEINSTRUMENTSCATEGORYLISTITEM = 449;

  private static final int LAYOUT_HOMELATESTNEWSITEM = 450;

  /**
   * Builds the binding for one layout, chosen by internalId, and checks the view's tag first.
   * There are three outcomes. If the id is known and the tag matches, it returns a new binding
   * built from component and view. If the id is known but the tag does not match, it throws
   * IllegalArgumentException. If the id is not one of 401 to 450, it returns null. Callers can
   * therefore tell "not handled here" (null) from "handled here but the view is not the expected
   * one" (exception). For example, internalId 425 with tag "layout/home_category_tabs_page_0"
   * gives a HomeCategoryTabsPageBindingImpl. The same id with any other tag throws, and internalId
   * 451 returns null. The method is private and final, so it can only be reached from inside this
   * class.
   */
  private final ViewDataBinding createLayoutBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case label is one of the constants above, so each value must be unique. Two constants
    // with the same value would make the switch fail to compile because of duplicate case labels.
    // Each case block returns or throws, so no case falls into the next one.
    switch (internalId) {
        case LAYOUT_FRAGMENTWIRETRANSFERIDENTITY: {
          // The tag is compared with literal.equals(tag), not tag.equals(literal), so a null tag
          // does not raise NullPointerException. It fails the match and leads to the
          // IllegalArgumentException below, whose message ends in "Received: null". The match is
          // exact and case-sensitive. The same pattern holds in every case of this switch.
          if ("layout/fragment_wire_transfer_identity_0".equals(tag)) {
            return new FragmentWireTransferIdentityBindingImpl(component, view);
          }
          // A tag mismatch for a known id is treated as a hard error rather than a null return.
          // This keeps a view inflated from a different layout from being bound with the wrong
          // binding class. The message names the layout and echoes the tag that was received,
          // which may be any object's string form.
          throw new IllegalArgumentException("The tag for fragment_wire_transfer_identity is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWIRETRANSFERINFORMATION: {
          if ("layout/fragment_wire_transfer_information_0".equals(tag)) {
            return new FragmentWireTransferInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wire_transfer_information is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWITHDRAWAMOUNTDETAILDIALOG: {
          if ("layout/fragment_withdraw_amount_detail_dialog_0".equals(tag)) {
            return new FragmentWithdrawAmountDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_amount_detail_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWITHDRAWAMOUNTINFODIALOG: {
          if ("layout/fragment_withdraw_amount_info_dialog_0".equals(tag)) {
            return new FragmentWithdrawAmountInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_amount_info_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWITHDRAWSELECTACCOUNTDIALOG: {
          if ("layout/fragment_withdraw_select_account_dialog_0".equals(tag)) {
            return new FragmentWithdrawSelectAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_select_account_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FUNDTRANSFERACCOUNTLISTITEM: {
          if ("layout/fund_transfer_account_list_item_0".equals(tag)) {
            return new FundTransferAccountListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fund_transfer_account_list_item is invalid. Received: " + tag);
        }
        // The binding classes in this switch are built with only component and view. Nothing from
        // the tag is passed on once the match succeeds.
        case LAYOUT_GLOBALFULLSCREENMASK: {
          if ("layout/global_full_screen_mask_0".equals(tag)) {
            return new GlobalFullScreenMaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_full_screen_mask is invalid. Received: " + tag);
        }
        case LAYOUT_HISTORYDATEITEM: {
          if ("layout/history_date_item_0".equals(tag)) {
            return new HistoryDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_date_item is invalid. Received: " + tag);
        }
        case LAYOUT_HISTORYORDERDATEHEADER: {
          if ("layout/history_order_date_header_0".equals(tag)) {
            return new HistoryOrderDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_order_date_header is invalid. Received: " + tag);
        }
        case LAYOUT_HISTORYTRADEHEADERROW: {
          if ("layout/history_trade_header_row_0".equals(tag)) {
            return new HistoryTradeHeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_trade_header_row is invalid. Received: " + tag);
        }
        // The eu and non-eu analysis items use separate ids, 411 and 412, separate tags and
        // separate binding classes. A view from one is rejected by the other's case.
        case LAYOUT_HOMEANALYSISEUITEM: {
          if ("layout/home_analysis_eu_item_0".equals(tag)) {
            return new HomeAnalysisEuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_analysis_eu_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEANALYSISITEM: {
          if ("layout/home_analysis_item_0".equals(tag)) {
            return new HomeAnalysisItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_analysis_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBANNERITEM: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new HomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBONUSACTIVATEDACCOUNT: {
          if ("layout/home_bonus_activated_account_0".equals(tag)) {
            return new HomeBonusActivatedAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bonus_activated_account is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBONUSFULLREGISTRATIONITEM: {
          if ("layout/home_bonus_full_registration_item_0".equals(tag)) {
            return new HomeBonusFullRegistrationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bonus_full_registration_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBONUSGUESTITEM: {
          if ("layout/home_bonus_guest_item_0".equals(tag)) {
            return new HomeBonusGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bonus_guest_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBONUSITEM: {
          if ("layout/home_bonus_item_0".equals(tag)) {
            return new HomeBonusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bonus_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECALENDARITEM: {
          if ("layout/home_calendar_item_0".equals(tag)) {
            return new HomeCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_calendar_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORIESITEM: {
          if ("layout/home_categories_item_0".equals(tag)) {
            return new HomeCategoriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_categories_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORIESSINGLEITEM: {
          if ("layout/home_categories_single_item_0".equals(tag)) {
            return new HomeCategoriesSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_categories_single_item is invalid. Received: " + tag);
        }
        // The placeholder layout has its own id, 421, and its own binding class. A placeholder
        // view therefore cannot be bound through the home_categories_single_item case at 420,
        // because its tag differs.
        case LAYOUT_HOMECATEGORIESSINGLEITEMPLACEHOLDER: {
          if ("layout/home_categories_single_item_placeholder_0".equals(tag)) {
            return new HomeCategoriesSingleItemPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_categories_single_item_placeholder is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORYTABSCUSTOMTAB: {
          if ("layout/home_category_tabs_custom_tab_0".equals(tag)) {
            return new HomeCategoryTabsCustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_tabs_custom_tab is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORYTABSITEM: {
          if ("layout/home_category_tabs_item_0".equals(tag)) {
            return new HomeCategoryTabsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_tabs_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORYTABSLISTITEM: {
          if ("layout/home_category_tabs_list_item_0".equals(tag)) {
            return new HomeCategoryTabsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_tabs_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECATEGORYTABSPAGE: {
          if ("layout/home_category_tabs_page_0".equals(tag)) {
            return new HomeCategoryTabsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_tabs_page is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECOMPLETEREGISTRATIONITEM: {
          if ("layout/home_complete_registration_item_0".equals(tag)) {
            return new HomeCompleteRegistrationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_complete_registration_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOBANNERITEM: {
          if ("layout/home_crypto_banner_item_0".equals(tag)) {
            return new HomeCryptoBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_banner_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOGUIDEITEM: {
          if ("layout/home_crypto_guide_item_0".equals(tag)) {
            return new HomeCryptoGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_guide_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOHOT: {
          if ("layout/home_crypto_hot_0".equals(tag)) {
            return new HomeCryptoHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_hot is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOLEARNINGCENTERITEM: {
          if ("layout/home_crypto_learning_center_item_0".equals(tag)) {
            return new HomeCryptoLearningCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_learning_center_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTONEW: {
          if ("layout/home_crypto_new_0".equals(tag)) {
            return new HomeCryptoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_new is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTONEWSINGLEITEM: {
          if ("layout/home_crypto_new_single_item_0".equals(tag)) {
            return new HomeCryptoNewSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_new_single_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOTABSITEM: {
          if ("layout/home_crypto_tabs_item_0".equals(tag)) {
            return new HomeCryptoTabsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_tabs_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMECRYPTOTABSPAGE: {
          if ("layout/home_crypto_tabs_page_0".equals(tag)) {
            return new HomeCryptoTabsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_crypto_tabs_page is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEECONOMICCALENDARITEM: {
          if ("layout/home_economic_calendar_item_0".equals(tag)) {
            return new HomeEconomicCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_economic_calendar_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEEDITITEM: {
          if ("layout/home_edit_item_0".equals(tag)) {
            return new HomeEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_edit_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEFAVORITESITEM: {
          if ("layout/home_favorites_item_0".equals(tag)) {
            return new HomeFavoritesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_favorites_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEFAVORITESSINGLEITEM: {
          if ("layout/home_favorites_single_item_0".equals(tag)) {
            return new HomeFavoritesSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_favorites_single_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEHEADERITEM: {
          if ("layout/home_header_item_0".equals(tag)) {
            return new HomeHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEHEADERITEMBASIC: {
          if ("layout/home_header_item_basic_0".equals(tag)) {
            return new HomeHeaderItemBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_item_basic is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINDICESITEM: {
          if ("layout/home_indices_item_0".equals(tag)) {
            return new HomeIndicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_indices_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINDICESSINGLEITEM: {
          if ("layout/home_indices_single_item_0".equals(tag)) {
            return new HomeIndicesSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_indices_single_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSIGHTITEM: {
          if ("layout/home_insight_item_0".equals(tag)) {
            return new HomeInsightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_insight_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSIGHTPAGECALENDAR: {
          if ("layout/home_insight_page_calendar_0".equals(tag)) {
            return new HomeInsightPageCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_insight_page_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSIGHTPAGENEWS: {
          if ("layout/home_insight_page_news_0".equals(tag)) {
            return new HomeInsightPageNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_insight_page_news is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSIGHTPAGETECHNICAL: {
          if ("layout/home_insight_page_technical_0".equals(tag)) {
            return new HomeInsightPageTechnicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_insight_page_technical is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSTRUMENTSCATEGORYITEM: {
          if ("layout/home_instruments_category_item_0".equals(tag)) {
            return new HomeInstrumentsCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_instruments_category_item is invalid. Received: " + tag);
        }
        // The eu list item (448) and the plain list item (449) use separate tags and classes.
        // Sending one to the other's id throws.
        case LAYOUT_HOMEINSTRUMENTSCATEGORYLISTEUITEM: {
          if ("layout/home_instruments_category_list_eu_item_0".equals(tag)) {
            return new HomeInstrumentsCategoryListEuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_instruments_category_list_eu_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEINSTRUMENTSCATEGORYLISTITEM: {
          if ("layout/home_instruments_category_list_item_0".equals(tag)) {
            return new HomeInstrumentsCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_instruments_category_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMELATESTNEWSITEM: {
          if ("layout/home_latest_news_item_0".equals(tag)) {
            return new HomeLatestNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_latest_news_item is invalid. Received: " + tag);
        }
    }
    // This is reached only when internalId matches no case, meaning any value outside 401 to 450.
    // Every matching case either returns or throws, so no case falls through to this line.
    // Returning null here, rather than throwing, is what lets a caller try another lookup for ids
    // this method does not own.
    return null;
  }

}
