package com.ralmetro.android;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps data-binding layout and variable ids to what they stand for, using Android sparse int-keyed
 * tables instead of boxed-key maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 832 is only an initial capacity, not a limit. A SparseIntArray grows past it, and lookups
   * of absent keys return the default value rather than failing.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(832);

  /**
   * Holding the table in a nested static class defers building it until the class is first
   * touched. The static block then runs once, and the JVM keeps class initialization thread-safe.
   */
  private static class InnerBrLookup {
    // Binding variable ids mapped to their variable names.
    static final SparseArray<String> sKeys = new SparseArray<String>(197);

    static {
      // Keys are put in strictly ascending order, so each put lands at the end of the sorted key
      // array and never shifts earlier entries. Names follow case-sensitive character order, so
      // each new id is the next integer. Inserting a name mid-list would renumber every later id,
      // which must then match the ids the bindings use. The capacity of 197 covers ids 0 through
      // 196 exactly, so the array never has to grow. Reusing an id would silently overwrite the
      // earlier name. SparseArray.get returns null for any id outside this range. In the
      // data-binding library, id 0 ("_all") means every property, as used when a whole observable
      // reports a change.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountFreeMargin");
      sKeys.put(2, "achieved");
      sKeys.put(3, "actionTitleKey");
      sKeys.put(4, "amount");
      sKeys.put(5, "amountHint");
      sKeys.put(6, "app");
      sKeys.put(7, "areaPhoneCode");
      sKeys.put(8, "arrowBias");
      sKeys.put(9, "available");
      sKeys.put(10, "background");
      sKeys.put(11, "badgeText");
      sKeys.put(12, "bgRes");
      sKeys.put(13, "bonusNum");
      sKeys.put(14, "buttonBackground");
      sKeys.put(15, "buttonBgRes");
      sKeys.put(16, "buttonBgTint");
      sKeys.put(17, "buttonText");
      sKeys.put(18, "buttonTitleRes");
      sKeys.put(19, "buttonType");
      sKeys.put(20, "buyEnabled");
      sKeys.put(21, "buyPrice");
      sKeys.put(22, "categoryDescription");
      sKeys.put(23, "categoryName");
      sKeys.put(24, "centerTitleHide");
      sKeys.put(25, "checked");
      sKeys.put(26, "clickListener");
      sKeys.put(27, "costTitle");
      sKeys.put(28, "data");
      sKeys.put(29, "date");
      sKeys.put(30, "dateVisible");
      sKeys.put(31, "depositAmountInfo");
      sKeys.put(32, "descText");
      sKeys.put(33, "description");
      sKeys.put(34, "disabled");
      sKeys.put(35, "disabledTextColor");
      sKeys.put(36, "dividerBlockLine");
      sKeys.put(37, "documentType");
      sKeys.put(38, "dotsCount");
      sKeys.put(39, "drawableRes");
      sKeys.put(40, "email");
      sKeys.put(41, "emailVerificationViewModel");
      sKeys.put(42, "enableOpacity");
      sKeys.put(43, "enabled");
      sKeys.put(44, "endTitleRes");
      sKeys.put(45, "errorText");
      sKeys.put(46, "eventItem");
      sKeys.put(47, "featureDescription");
      sKeys.put(48, "featureName");
      sKeys.put(49, "flagDrawableId");
      sKeys.put(50, "fullName");
      sKeys.put(51, "gslValue");
      sKeys.put(52, "hasAppliedFilters");
      sKeys.put(53, "hasEventDetails");
      sKeys.put(54, "hasNext");
      sKeys.put(55, "hasPrev");
      sKeys.put(56, "hasSubcategories");
      sKeys.put(57, "helpVisible");
      sKeys.put(58, "iconEndRes");
      sKeys.put(59, "iconRes");
      sKeys.put(60, "imageRes");
      sKeys.put(61, "imageUrl");
      sKeys.put(62, "imgSrc");
      sKeys.put(63, "imgUrl");
      sKeys.put(64, "imgVisible");
      sKeys.put(65, "inputModel");
      sKeys.put(66, "inputValid");
      sKeys.put(67, "instrumentName");
      sKeys.put(68, "isArrowVisible");
      sKeys.put(69, "isAscDestination");
      sKeys.put(70, "isButtonEnabled");
      sKeys.put(71, "isBuyModifyEnabled");
      sKeys.put(72, "isChecked");
      sKeys.put(73, "isConfirmEnabled");
      sKeys.put(74, "isEmptyData");
      sKeys.put(75, "isEnabled");
      sKeys.put(76, "isError");
      sKeys.put(77, "isExpiredPassword");
      sKeys.put(78, "isFinished");
      sKeys.put(79, "isGslEnabled");
      sKeys.put(80, "isLoading");
      sKeys.put(81, "isOrderBuy");
      sKeys.put(82, "isProgressVisible");
      sKeys.put(83, "isSelectedItem");
      sKeys.put(84, "isSellModifyEnabled");
      sKeys.put(85, "isTradingHours");
      sKeys.put(86, "isTradingOpened");
      sKeys.put(87, "isUploadId");
      sKeys.put(88, "isUploadPasswordError");
      sKeys.put(89, "isVisible");
      sKeys.put(90, "item");
      sKeys.put(91, "labelText");
      sKeys.put(92, "landscapeModeEnabled");
      sKeys.put(93, "localizationManager");
      sKeys.put(94, "localizedDescriptionText");
      sKeys.put(95, "localizedSkipText");
      sKeys.put(96, "localizedTitleText");
      sKeys.put(97, "lotName");
      sKeys.put(98, "marginRequired");
      sKeys.put(99, "markFavourite");
      sKeys.put(100, "maxPasswordLength");
      sKeys.put(101, "message");
      sKeys.put(102, "messageRes");
      sKeys.put(103, "modeStyle");
      sKeys.put(104, "model");
      sKeys.put(105, "name");
      sKeys.put(106, "navAction");
      sKeys.put(107, "newViewModel");
      sKeys.put(108, "normalBtn");
      sKeys.put(109, "notificationPeriod");
      sKeys.put(110, "password");
      sKeys.put(111, "paymentInputModel");
      sKeys.put(112, "percentage");
      sKeys.put(113, "phoneNumber");
      sKeys.put(114, "price");
      sKeys.put(115, "priceChange");
      sKeys.put(116, "priceReady");
      sKeys.put(117, "progress");
      sKeys.put(118, "progressVisible");
      sKeys.put(119, "protectionHandler");
      sKeys.put(120, "publishDate");
      sKeys.put(121, "quantityError");
      sKeys.put(122, "rating");
      sKeys.put(123, "registerListDiaglogViewModel");
      sKeys.put(124, "resetText");
      sKeys.put(125, "sectionVisible");
      sKeys.put(126, "sectorFilterVisible");
      sKeys.put(127, "selected");
      sKeys.put(128, "selectedBtn");
      sKeys.put(129, "selectedDates");
      sKeys.put(130, "sellEnabled");
      sKeys.put(131, "sellPrice");
      sKeys.put(132, "shareRegistrationViewModel");
      sKeys.put(133, "shortName");
      sKeys.put(134, "shouldHideAction");
      sKeys.put(135, "show");
      sKeys.put(136, "showBack");
      sKeys.put(137, "showBadge");
      sKeys.put(138, "showBanners");
      sKeys.put(139, "showBigQuickButtons");
      sKeys.put(140, "showBottomArrow");
      sKeys.put(141, "showBottomView");
      sKeys.put(142, "showCategoryDescription");
      sKeys.put(143, "showCloseButton");
      sKeys.put(144, "showComponent");
      sKeys.put(145, "showDescription");
      sKeys.put(146, "showDropdown");
      sKeys.put(147, "showEventDetails");
      sKeys.put(148, "showFeatureDescription");
      sKeys.put(149, "showLabel");
      sKeys.put(150, "showLoadPrev");
      sKeys.put(151, "showLogo");
      sKeys.put(152, "showNotificationPeriod");
      sKeys.put(153, "showPanel");
      sKeys.put(154, "showProgress");
      sKeys.put(155, "showPublishDate");
      sKeys.put(156, "showRecommendedSection");
      sKeys.put(157, "showRestoreBtn");
      sKeys.put(158, "showSection");
      sKeys.put(159, "showSmallQuickButtons");
      sKeys.put(160, "showStatus");
      sKeys.put(161, "showTitle");
      sKeys.put(162, "showTopArrow");
      sKeys.put(163, "showTopView");
      sKeys.put(164, "source");
      sKeys.put(165, "standaloneViewModel");
      sKeys.put(166, "startIcon");
      sKeys.put(167, "statisticsFieldsHandler");
      sKeys.put(168, "subLabelText");
      sKeys.put(169, "subLabelTextColor");
      sKeys.put(170, "taskData");
      sKeys.put(171, "text");
      sKeys.put(172, "textColor");
      sKeys.put(173, "textColorRes");
      // "viewModel" and "viewmodel" differ only by case and are separate variables with ids 192
      // and 193. The uppercase form sorts first because 'M' comes before 'm' in character order.
      sKeys.put(174, "textRes");
      sKeys.put(175, "textResId");
      sKeys.put(176, "tint");
      sKeys.put(177, "tintRes");
      sKeys.put(178, "title");
      sKeys.put(179, "titleKey");
      sKeys.put(180, "titleRes");
      sKeys.put(181, "titleText");
      sKeys.put(182, "toolbarVisible");
      sKeys.put(183, "totalCost");
      sKeys.put(184, "tourButtonIconRes");
      sKeys.put(185, "tourButtonTitleRes");
      sKeys.put(186, "type");
      sKeys.put(187, "typeOfTrade");
      sKeys.put(188, "uploadPhotoItem");
      sKeys.put(189, "uploadingProgressLevel");
      sKeys.put(190, "values");
      sKeys.put(191, "verificationCode");
      sKeys.put(192, "viewModel");
      sKeys.put(193, "viewmodel");
      sKeys.put(194, "viewsData");
      sKeys.put(195, "viewsHandler");
      sKeys.put(196, "visible");
    }
  }
}
