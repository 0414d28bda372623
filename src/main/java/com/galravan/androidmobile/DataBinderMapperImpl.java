/*
 * Maps layout ids, layout tags and binding property ids for the data binding framework in this
 * module, and names the other mappers it depends on. Its layout tables are empty, so both
 * getDataBinder overloads end in null and getLayoutId answers 0 for every tag. The one filled
 * table turns the 197 property ids 0 to 196 into their names. Each lookup table sits in a static
 * holder class, so the JVM builds it only on first use, not when this mapper is loaded.
 */
package com.galravan.androidmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to a positive marker for layouts whose root view must carry a tag; it is created
   * with capacity 0 and the static block adds nothing, so every get on it yields SparseIntArray's
   * default of 0.
   */
  private static final SparseIntArray tagRequiredViewTypes;

  static {
    tagRequiredViewTypes = new SparseIntArray(0);
  }

  /**
   * Returns a new list on each call, with the base adapters mapper first and the application
   * package's generated mapper second; the capacity of 2 matches the two adds, so the list never
   * grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralmetro.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view lookup: a layout listed in tagRequiredViewTypes must have a tagged view, or a
   * RuntimeException is thrown; whether or not that check runs, the result is null, meaning this
   * mapper supplies no binding for layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table localizedTag is 0
    // for every layoutId and the tag check is skipped; for example layoutId 5 gives 0, and 0 > 0
    // is false.
    int localizedTag = tagRequiredViewTypes.get(layoutId);
    if (localizedTag > 0) {
      final Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Multi-root form of the lookup above, with the same null result and tag rule, except that only
   * the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here, before views[0] is read, makes a null or empty array give null instead of a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) { return null; }
    int localizedTag = tagRequiredViewTypes.get(layoutId);
    if (localizedTag > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Resolves a layout tag to its id, using 0 for both a null tag and an unknown tag; since
   * layoutIdMap is empty, every call returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
    return 0;
    }
    // The result stays a boxed Integer until the null test on the next line, because unboxing a
    // missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, for example 104 gives "model" and 196 gives
   * "visible"; SparseArray.get yields null for any id outside 0 to 196, such as 197 or -1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brNameMap.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so layoutIdMap is created only when getLayoutId first touches it; with initial
   * capacity 0 and no puts it stays empty.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

  }

  /**
   * Holder class whose static block fills brNameMap the first time convertBrIdToString reads it,
   * under the JVM's class initialization lock, so concurrent first calls see the finished table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 197 equals the number of entries put below, ids 0 through 196 with no gaps, so
     * filling the array needs no resize.
     */
    static final SparseArray<String> brNameMap = new SparseArray<String>(197);

    static {
      // The reserved id 0 is named "_all"; every other id from 1 upward names one bindable
      // property.
      brNameMap.put(0, "_all");
      brNameMap.put(1, "accountFreeMargin");
      brNameMap.put(2, "achieved");
      brNameMap.put(3, "actionTitleKey");
      brNameMap.put(4, "amount");
      brNameMap.put(5, "amountHint");
      brNameMap.put(6, "app");
      brNameMap.put(7, "areaPhoneCode");
      brNameMap.put(8, "arrowBias");
      brNameMap.put(9, "available");
      brNameMap.put(10, "background");
      brNameMap.put(11, "badgeText");
      brNameMap.put(12, "bgRes");
      brNameMap.put(13, "bonusNum");
      brNameMap.put(14, "buttonBackground");
      brNameMap.put(15, "buttonBgRes");
      brNameMap.put(16, "buttonBgTint");
      brNameMap.put(17, "buttonText");
      brNameMap.put(18, "buttonTitleRes");
      brNameMap.put(19, "buttonType");
      brNameMap.put(20, "buyEnabled");
      brNameMap.put(21, "buyPrice");
      brNameMap.put(22, "categoryDescription");
      brNameMap.put(23, "categoryName");
      brNameMap.put(24, "centerTitleHide");
      brNameMap.put(25, "checked");
      brNameMap.put(26, "clickListener");
      brNameMap.put(27, "costTitle");
      brNameMap.put(28, "data");
      brNameMap.put(29, "date");
      brNameMap.put(30, "dateVisible");
      brNameMap.put(31, "depositAmountInfo");
      brNameMap.put(32, "descText");
      brNameMap.put(33, "description");
      brNameMap.put(34, "disabled");
      brNameMap.put(35, "disabledTextColor");
      brNameMap.put(36, "dividerBlockLine");
      brNameMap.put(37, "documentType");
      brNameMap.put(38, "dotsCount");
      brNameMap.put(39, "drawableRes");
      brNameMap.put(40, "email");
      brNameMap.put(41, "emailVerificationViewModel");
      brNameMap.put(42, "enableOpacity");
      brNameMap.put(43, "enabled");
      brNameMap.put(44, "endTitleRes");
      brNameMap.put(45, "errorText");
      brNameMap.put(46, "eventItem");
      brNameMap.put(47, "featureDescription");
      brNameMap.put(48, "featureName");
      brNameMap.put(49, "flagDrawableId");
      brNameMap.put(50, "fullName");
      brNameMap.put(51, "gslValue");
      brNameMap.put(52, "hasAppliedFilters");
      brNameMap.put(53, "hasEventDetails");
      brNameMap.put(54, "hasNext");
      brNameMap.put(55, "hasPrev");
      brNameMap.put(56, "hasSubcategories");
      brNameMap.put(57, "helpVisible");
      brNameMap.put(58, "iconEndRes");
      brNameMap.put(59, "iconRes");
      brNameMap.put(60, "imageRes");
      brNameMap.put(61, "imageUrl");
      brNameMap.put(62, "imgSrc");
      brNameMap.put(63, "imgUrl");
      brNameMap.put(64, "imgVisible");
      brNameMap.put(65, "inputModel");
      brNameMap.put(66, "inputValid");
      brNameMap.put(67, "instrumentName");
      brNameMap.put(68, "isArrowVisible");
      brNameMap.put(69, "isAscDestination");
      brNameMap.put(70, "isButtonEnabled");
      brNameMap.put(71, "isBuyModifyEnabled");
      brNameMap.put(72, "isChecked");
      brNameMap.put(73, "isConfirmEnabled");
      brNameMap.put(74, "isEmptyData");
      brNameMap.put(75, "isEnabled");
      brNameMap.put(76, "isError");
      brNameMap.put(77, "isExpiredPassword");
      brNameMap.put(78, "isFinished");
      brNameMap.put(79, "isGslEnabled");
      brNameMap.put(80, "isLoading");
      brNameMap.put(81, "isOrderBuy");
      brNameMap.put(82, "isProgressVisible");
      brNameMap.put(83, "isSelectedItem");
      brNameMap.put(84, "isSellModifyEnabled");
      brNameMap.put(85, "isTradingHours");
      brNameMap.put(86, "isTradingOpened");
      brNameMap.put(87, "isUploadId");
      brNameMap.put(88, "isUploadPasswordError");
      brNameMap.put(89, "isVisible");
      brNameMap.put(90, "item");
      brNameMap.put(91, "labelText");
      brNameMap.put(92, "landscapeModeEnabled");
      brNameMap.put(93, "localizationManager");
      brNameMap.put(94, "localizedDescriptionText");
      brNameMap.put(95, "localizedSkipText");
      brNameMap.put(96, "localizedTitleText");
      brNameMap.put(97, "lotName");
      brNameMap.put(98, "marginRequired");
      brNameMap.put(99, "markFavourite");
      brNameMap.put(100, "maxPasswordLength");
      brNameMap.put(101, "message");
      brNameMap.put(102, "messageRes");
      brNameMap.put(103, "modeStyle");
      brNameMap.put(104, "model");
      brNameMap.put(105, "name");
      brNameMap.put(106, "navAction");
      brNameMap.put(107, "newViewModel");
      brNameMap.put(108, "normalBtn");
      brNameMap.put(109, "notificationPeriod");
      brNameMap.put(110, "password");
      brNameMap.put(111, "paymentInputModel");
      brNameMap.put(112, "percentage");
      brNameMap.put(113, "phoneNumber");
      brNameMap.put(114, "price");
      brNameMap.put(115, "priceChange");
      brNameMap.put(116, "priceReady");
      brNameMap.put(117, "progress");
      brNameMap.put(118, "progressVisible");
      brNameMap.put(119, "protectionHandler");
      brNameMap.put(120, "publishDate");
      brNameMap.put(121, "quantityError");
      brNameMap.put(122, "rating");
      brNameMap.put(123, "registerListDiaglogViewModel");
      brNameMap.put(124, "resetText");
      brNameMap.put(125, "sectionVisible");
      brNameMap.put(126, "sectorFilterVisible");
      brNameMap.put(127, "selected");
      brNameMap.put(128, "selectedBtn");
      brNameMap.put(129, "selectedDates");
      brNameMap.put(130, "sellEnabled");
      brNameMap.put(131, "sellPrice");
      brNameMap.put(132, "shareRegistrationViewModel");
      brNameMap.put(133, "shortName");
      brNameMap.put(134, "shouldHideAction");
      brNameMap.put(135, "show");
      brNameMap.put(136, "showBack");
      brNameMap.put(137, "showBadge");
      brNameMap.put(138, "showBanners");
      brNameMap.put(139, "showBigQuickButtons");
      brNameMap.put(140, "showBottomArrow");
      brNameMap.put(141, "showBottomView");
      brNameMap.put(142, "showCategoryDescription");
      brNameMap.put(143, "showCloseButton");
      brNameMap.put(144, "showComponent");
      brNameMap.put(145, "showDescription");
      brNameMap.put(146, "showDropdown");
      brNameMap.put(147, "showEventDetails");
      brNameMap.put(148, "showFeatureDescription");
      brNameMap.put(149, "showLabel");
      brNameMap.put(150, "showLoadPrev");
      brNameMap.put(151, "showLogo");
      brNameMap.put(152, "showNotificationPeriod");
      brNameMap.put(153, "showPanel");
      brNameMap.put(154, "showProgress");
      brNameMap.put(155, "showPublishDate");
      brNameMap.put(156, "showRecommendedSection");
      brNameMap.put(157, "showRestoreBtn");
      brNameMap.put(158, "showSection");
      brNameMap.put(159, "showSmallQuickButtons");
      brNameMap.put(160, "showStatus");
      brNameMap.put(161, "showTitle");
      brNameMap.put(162, "showTopArrow");
      brNameMap.put(163, "showTopView");
      brNameMap.put(164, "source");
      brNameMap.put(165, "standaloneViewModel");
      brNameMap.put(166, "startIcon");
      brNameMap.put(167, "statisticsFieldsHandler");
      brNameMap.put(168, "subLabelText");
      brNameMap.put(169, "subLabelTextColor");
      brNameMap.put(170, "taskData");
      brNameMap.put(171, "text");
      brNameMap.put(172, "textColor");
      brNameMap.put(173, "textColorRes");
      brNameMap.put(174, "textRes");
      brNameMap.put(175, "textResId");
      brNameMap.put(176, "tint");
      brNameMap.put(177, "tintRes");
      brNameMap.put(178, "title");
      brNameMap.put(179, "titleKey");
      brNameMap.put(180, "titleRes");
      brNameMap.put(181, "titleText");
      brNameMap.put(182, "toolbarVisible");
      brNameMap.put(183, "totalCost");
      brNameMap.put(184, "tourButtonIconRes");
      brNameMap.put(185, "tourButtonTitleRes");
      brNameMap.put(186, "type");
      brNameMap.put(187, "typeOfTrade");
      brNameMap.put(188, "uploadPhotoItem");
      brNameMap.put(189, "uploadingProgressLevel");
      brNameMap.put(190, "values");
      brNameMap.put(191, "verificationCode");
      // Ids 192 and 193 hold names that differ only in case; SparseArray keys on the id, so both
      // entries are kept and each id returns its own spelling.
      brNameMap.put(192, "viewModel");
      brNameMap.put(193, "viewmodel");
      brNameMap.put(194, "viewsData");
      brNameMap.put(195, "viewsHandler");
      brNameMap.put(196, "visible");
    }
  }
}
