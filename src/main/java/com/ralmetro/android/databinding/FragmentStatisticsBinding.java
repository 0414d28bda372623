/*
 * Abstract binding type for the instrument statistics screen, holding final references to forty of
 * its views, each passed once through the protected constructor. Values come from a
 * StatisticsFieldsHandler, and a StatisticsViewModel formats rates and receives clicks. Writing
 * either variable goes through the abstract setters, which the Impl uses to mark dirty bits and
 * request a rebind; the getters only read the stored fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFieldsHandler;
import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel;

/**
 * Views of the statistics layout exposed to code, plus the two variables the layout binds.
 * the Impl subclass fills every field from its view slots.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  /**
   * Shown only while the fields handler reports blend content visible.
   */
  public final FlexboxLayout tagsLayout;

  public final LinearLayout contentLayout;

  /**
   * Shown only when that content is hidden, and carries a fixed localized text.
   */
  public final TextView titleView;

  public final TextView detailView;

  /**
   * Displays the handler's daily change value.
   */
  public final TextView valueView;

  /**
   * Text is the sell rate formatted by the view model, with a label; visible while trader trends
   * are visible.
   */
  public final TextView minLabel;

  public final TextView statusView;

  /**
   * A click posts the view model's reload event.
   */
  public final ImageView iconView;

  /**
   * The buy-rate counterpart of minLabel, with the same visibility rule.
   */
  public final TextView maxLabel;

  public final TextView subtitleView;

  public final TextView changeView;

  /**
   * Reached only through its id; no binding writes to it.
   */
  public final View dividerOne;

  public final TextView hintView;

  /**
   * Progress is set from the handler's daily change bid value.
   */
  public final AppCompatSeekBar seekBar;

  /**
   * A click posts the view model's settings event.
   */
  public final ImageView infoIcon;

  public final TextView firstValueView;

  public final TextView secondValueView;

  public final View separatorTwo;

  public final TextView rowTitleOne;

  public final TextView rowValueOne;

  /**
   * Displays the close quotes value.
   */
  public final TextView rowLabelOne;

  public final View separatorThree;

  public final TextView rowTitleTwo;

  /**
   * Text and text colour both come from the handler's net change fields.
   */
  public final TextView rowValueTwo;

  public final TextView rowLabelTwo;

  public final View separatorFour;

  public final TextView rowTitleThree;

  /**
   * Text and colour both come from the handler's percent change fields.
   */
  public final TextView rowValueThree;

  public final View separatorFive;

  public final LinearLayout rowLayoutFour;

  public final TextView rowValueFour;

  /**
   * Visible with trader trends; a click posts the trading hours event.
   */
  public final ImageView rowIconFour;

  public final View separatorSix;

  public final TextView rowTitleFive;

  public final TextView rowValueFive;

  public final View separatorSeven;

  public final TextView rowTitleSix;

  public final TextView rowValueSix;

  /**
   * Its layout weight is set to the sell rate.
   */
  public final View progressSeparator;

  /**
   * Visible while trader trends are visible.
   */
  public final LinearLayout footerLayout;

  /**
   * Its layout weight is set to the buy rate.
   */
  public final View footerSeparator;

  /**
   * Null until set; every click path in the Impl checks it for null before use.
   */
  protected StatisticsViewModel viewModel;

  /**
   * Supplies every dynamic text, colour, weight and visibility flag; while it is null, those take
   * zero, false or null defaults.
   */
  protected StatisticsFieldsHandler fieldsHandler;

  /**
   * The parameter order must match the slot casts in the Impl's constructor, or views would land
   * in the wrong fields.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagsLayout, LinearLayout contentLayout, TextView titleView, TextView detailView,
      TextView valueView, TextView minLabel, TextView statusView, ImageView iconView,
      TextView maxLabel, TextView subtitleView, TextView changeView, View dividerOne,
      TextView hintView, AppCompatSeekBar seekBar, ImageView infoIcon, TextView firstValueView,
      TextView secondValueView, View separatorTwo, TextView rowTitleOne, TextView rowValueOne,
      TextView rowLabelOne, View separatorThree, TextView rowTitleTwo, TextView rowValueTwo,
      TextView rowLabelTwo, View separatorFour, TextView rowTitleThree, TextView rowValueThree,
      View separatorFive, LinearLayout rowLayoutFour, TextView rowValueFour, ImageView rowIconFour,
      View separatorSix, TextView rowTitleFive, TextView rowValueFive, View separatorSeven,
      TextView rowTitleSix, TextView rowValueSix, View progressSeparator, LinearLayout footerLayout,
      View footerSeparator) {
    // The Impl passes 0 here, so this layout registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsLayout = tagsLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.minLabel = minLabel;
    this.statusView = statusView;
    this.iconView = iconView;
    this.maxLabel = maxLabel;
    this.subtitleView = subtitleView;
    this.changeView = changeView;
    this.dividerOne = dividerOne;
    this.hintView = hintView;
    this.seekBar = seekBar;
    this.infoIcon = infoIcon;
    this.firstValueView = firstValueView;
    this.secondValueView = secondValueView;
    this.separatorTwo = separatorTwo;
    this.rowTitleOne = rowTitleOne;
    this.rowValueOne = rowValueOne;
    this.rowLabelOne = rowLabelOne;
    this.separatorThree = separatorThree;
    this.rowTitleTwo = rowTitleTwo;
    this.rowValueTwo = rowValueTwo;
    this.rowLabelTwo = rowLabelTwo;
    this.separatorFour = separatorFour;
    this.rowTitleThree = rowTitleThree;
    this.rowValueThree = rowValueThree;
    this.separatorFive = separatorFive;
    this.rowLayoutFour = rowLayoutFour;
    this.rowValueFour = rowValueFour;
    this.rowIconFour = rowIconFour;
    this.separatorSix = separatorSix;
    this.rowTitleFive = rowTitleFive;
    this.rowValueFive = rowValueFive;
    this.separatorSeven = separatorSeven;
    this.rowTitleSix = rowTitleSix;
    this.rowValueSix = rowValueSix;
    this.progressSeparator = progressSeparator;
    this.footerLayout = footerLayout;
    this.footerSeparator = footerSeparator;
  }

  /**
   * The Impl stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setViewModel(StatisticsViewModel viewModel);

  /**
   * The Impl stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setFieldsHandler(StatisticsFieldsHandler fieldsHandler);

    /**
     * Returns the last value given to setViewModel, or null before any call.
     */
    public StatisticsViewModel getViewModel() {
        return viewModel;
    }

    public StatisticsFieldsHandler getFieldsHandler() {
        return fieldsHandler;
    }
}
