/*
 * Fills the statistics layout from a StatisticsFieldsHandler and a StatisticsViewModel, and sends
 * its clicks back to the view model. The two setters set dirty bits and request a rebind.
 * executeBindings takes the bits and applies three groups: fixed localized texts and click
 * listeners on a full invalidation, handler values when the handler or a full invalidation is
 * marked, and the rate labels on any change. No observable is registered, so values inside the
 * handler are read again only when a setter or invalidateAll runs. Each click reaches handleClick
 * through one of three callbacks, identified by id.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFieldsHandler;
import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding implements OnClickListener.Listener {

  /**
   * Callback id 1, attached to rowIconFour; leads to the trading hours event.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Callback id 2, attached to iconView; leads to the reload event.
   */
  private final View.OnClickListener mCallback2;

  /**
   * Callback id 3, attached to infoIcon; leads to the settings event.
   */
  private final View.OnClickListener mCallback3;

  private static final IncludedLayouts INCLUDES = null;

  /**
   * Id-only views take slots 41 to 47; slots 0 to 40 are found through binding tags.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.MA, 41);
    VIEWS_WITH_IDS.put(R.id.LA, 42);
    VIEWS_WITH_IDS.put(R.id.JA, 43);
    VIEWS_WITH_IDS.put(R.id.KA, 44);
    VIEWS_WITH_IDS.put(R.id.IA, 45);
    VIEWS_WITH_IDS.put(R.id.NA, 46);
    VIEWS_WITH_IDS.put(R.id.OA, 47);
  }

  // views
  private final FrameLayout mboundView0;
  /**
   * Shown only once the handler reports data loaded.
   */
  private final ScrollView mboundView1;
  /**
   * Slots 14 to 17 receive only fixed localized texts.
   */
  private final TextView mboundView14;
  private final TextView mboundView15;
  private final TextView mboundView16;
  private final TextView mboundView17;
  /**
   * Shown while data is not loaded, so it and the scroll view are never visible together.
   */
  private final ProgressBar mboundView40;

  public FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 48 slots, indices 0 to 47.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, INCLUDES, VIEWS_WITH_IDS));
  }
  private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (FlexboxLayout) bindings[13]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[21]
        , (TextView) bindings[30]
        , (View) bindings[45]
        , (TextView) bindings[26]
        , (AppCompatSeekBar) bindings[28]
        , (ImageView) bindings[29]
        , (TextView) bindings[27]
        , (TextView) bindings[19]
        , (View) bindings[33]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[20]
        , (View) bindings[43]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[18]
        , (View) bindings[44]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (View) bindings[42]
        , (LinearLayout) bindings[41]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (View) bindings[46]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (View) bindings[47]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (View) bindings[7]
        , (LinearLayout) bindings[5]
        , (View) bindings[6]
        );
    // Clears the binding markers mapBindings read, now that every slot is resolved.
    this.tagsLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ScrollView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView40 = (ProgressBar) bindings[40];
    this.mboundView40.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    this.valueView.setTag(null);
    this.minLabel.setTag(null);
    this.statusView.setTag(null);
    this.iconView.setTag(null);
    this.maxLabel.setTag(null);
    this.subtitleView.setTag(null);
    this.changeView.setTag(null);
    this.hintView.setTag(null);
    this.seekBar.setTag(null);
    this.infoIcon.setTag(null);
    this.firstValueView.setTag(null);
    this.secondValueView.setTag(null);
    this.separatorTwo.setTag(null);
    this.rowTitleOne.setTag(null);
    this.rowValueOne.setTag(null);
    this.rowLabelOne.setTag(null);
    this.rowTitleTwo.setTag(null);
    this.rowValueTwo.setTag(null);
    this.rowLabelTwo.setTag(null);
    this.rowTitleThree.setTag(null);
    this.rowValueThree.setTag(null);
    this.rowValueFour.setTag(null);
    this.rowIconFour.setTag(null);
    this.rowTitleFive.setTag(null);
    this.rowValueFive.setTag(null);
    this.rowTitleSix.setTag(null);
    this.rowValueSix.setTag(null);
    this.progressSeparator.setTag(null);
    this.footerLayout.setTag(null);
    this.footerSeparator.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x4, which passes the 0x4, 0x5 and 0x7 masks alike, so a
        // full pass refreshes every group.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Starts as all ones, so a pass is pending until the first executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any variable id this layout does not declare.
    boolean variableSet = true;
    if (BR.fieldsHandler == variableId) {
      setFieldsHandler((StatisticsFieldsHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((StatisticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFieldsHandler(StatisticsFieldsHandler FieldsHandler) {
    this.fieldsHandler = FieldsHandler;
    synchronized(this) {
      // Bit 0x1 drives both the handler group (mask 0x5) and the rate labels (mask 0x7).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fieldsHandler);
    super.requestRebind();
  }
  @Override
  public void setViewModel(StatisticsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 only passes mask 0x7, so a new view model re-formats the rate labels and leaves
      // every other view untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, because no field was ever registered for observation.
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and zeroes the flags under the lock, so a setter that runs during the pass queues
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on one handler and one view model even if a setter
    // replaces them mid-pass.
    StatisticsFieldsHandler FieldsHandler = fieldsHandler;
    StatisticsViewModel ViewModel = viewModel;
    // These defaults are what get applied when the handler or view model is null.
    int mboundView14TextRes = 0;
    int mboundView15TextRes = 0;
    int mboundView16TextRes = 0;
    int mboundView17TextRes = 0;
    int titleViewTextRes = 0;
    int detailViewTextRes = 0;
    int statusViewTextRes = 0;
    int changeViewTextRes = 0;
    int hintViewTextRes = 0;
    int rowTitleOneTextRes = 0;
    int rowTitleTwoTextRes = 0;
    int rowTitleThreeTextRes = 0;
    int rowValueFourTextRes = 0;
    int rowTitleSixTextRes = 0;
    float sellRate = 0f;
    float buyRate = 0f;
    String sellRateText = null;
    String buyRateText = null;
    boolean dataVisible = false;
    boolean dataHidden = false;
    boolean loaded = false;
    boolean loading = false;
    boolean ratesVisible = false;
    boolean firstRowVisible = false;
    int progress = 0;
    int rowValueTwoColor = 0;
    int rowValueThreeColor = 0;
    String valueText = null;
    String subtitleText = null;
    String firstValueText = null;
    String secondValueText = null;
    String rowValueOneText = null;
    String rowLabelOneText = null;
    String rowValueTwoText = null;
    String rowLabelTwoText = null;
    String rowValueThreeText = null;
    String rowTitleFiveText = null;
    String rowValueFiveText = null;
    String rowValueSixText = null;

    // Resource ids never change, so they are chosen only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        rowTitleOneTextRes = R.string.T80;
        rowTitleThreeTextRes = R.string.Y80;
        mboundView17TextRes = R.string.N80;
        mboundView16TextRes = R.string.U80;
        rowTitleSixTextRes = R.string.d90;
        mboundView15TextRes = R.string.S80;
        titleViewTextRes = R.string.D80;
        hintViewTextRes = R.string.P80;
        mboundView14TextRes = R.string.X80;
        detailViewTextRes = R.string.E80;
        statusViewTextRes = R.string.H80;
        changeViewTextRes = R.string.b90;
        rowTitleTwoTextRes = R.string.V80;
        rowValueFourTextRes = R.string.Z80;
    }
    // Any bit enters here. For example, after only setViewModel the flags are 0x2: the rates are
    // read and formatted, 0x5 & 0x2 is 0, so the handler block and its view updates are skipped,
    // and only the two rate labels change.
    if ((dirtyFlags & 0x7L) != 0) {
        if (FieldsHandler != null) {
            sellRate = FieldsHandler.getSellRateValue();
            buyRate = FieldsHandler.getBuyRateValue();
        }
        // With a null handler the rates stay 0f and are still formatted; with a null view model
        // both label texts stay null.
        if (ViewModel != null) {
            sellRateText = ViewModel.formatRateWithLabel(sellRate);
            buyRateText = ViewModel.formatRateWithLabel(buyRate);
        }
        // Nested under the 0x7 check, so the rates above are always read before the 0x5 block
        // below uses them as weights.
        if ((dirtyFlags & 0x5L) != 0) {
            if (FieldsHandler != null) {
                rowTitleFiveText = FieldsHandler.getTradingHoursTitle();
                progress = FieldsHandler.getDailyChangeBidValue();
                rowValueTwoText = FieldsHandler.getNetChangeValue();
                rowValueSixText = FieldsHandler.getAvailableHoursValue();
                dataVisible = FieldsHandler.getBlendContentVisible();
                valueText = FieldsHandler.getDailyChangeValue();
                ratesVisible = FieldsHandler.getTradersTrendVisible();
                rowValueThreeText = FieldsHandler.getPercentChangeValue();
                secondValueText = FieldsHandler.getHighQuotesValue();
                rowValueTwoColor = FieldsHandler.getNetChangeValueColor();
                rowValueThreeColor = FieldsHandler.getPercentChangeValueColor();
                rowValueOneText = FieldsHandler.getLeverageValue();
                firstRowVisible = FieldsHandler.getLeverageVisible();
                loaded = FieldsHandler.getDataLoaded();
                rowValueFiveText = FieldsHandler.getTradingHoursValue();
                rowLabelTwoText = FieldsHandler.getTradingStatusValue();
                firstValueText = FieldsHandler.getLowQuotesValue();
                subtitleText = FieldsHandler.getOpenQuotesValue();
                rowLabelOneText = FieldsHandler.getCloseQuotesValue();
            }
            // Computed even when the handler is null; then dataVisible and loaded are false, so
            // the title and the progress bar show while the content and the scroll view hide.
            dataHidden = !dataVisible;
            loading = !loaded;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // These views, the status text and the icon all follow dataVisible.
        BindingAdapterKt.setVisibleOrGone(this.tagsLayout, dataVisible);
        BindingAdapterKt.setVisibleOrGone(this.contentLayout, dataVisible);
        BindingAdapterKt.setVisibleOrGone(this.mboundView1, loaded);
        BindingAdapterKt.setVisibleOrGone(this.mboundView40, loading);
        BindingAdapterKt.setVisibleOrGone(this.titleView, dataHidden);
        TextViewBindingAdapter.setText(this.valueView, valueText);
        BindingAdapterKt.setVisibleOrGone(this.minLabel, ratesVisible);
        BindingAdapterKt.setVisibleOrGone(this.statusView, dataVisible);
        BindingAdapterKt.setVisibleOrGone(this.iconView, dataVisible);
        BindingAdapterKt.setVisibleOrGone(this.maxLabel, ratesVisible);
        TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        TextViewBindingAdapter.setText(this.firstValueView, firstValueText);
        TextViewBindingAdapter.setText(this.secondValueView, secondValueText);
        BindingAdapterKt.setVisibleOrGone(this.separatorTwo, firstRowVisible);
        BindingAdapterKt.setVisibleOrGone(this.rowTitleOne, firstRowVisible);
        BindingAdapterKt.setVisibleOrGone(this.rowValueOne, firstRowVisible);
        TextViewBindingAdapter.setText(this.rowValueOne, rowValueOneText);
        TextViewBindingAdapter.setText(this.rowLabelOne, rowLabelOneText);
        TextViewBindingAdapter.setText(this.rowValueTwo, rowValueTwoText);
        BindingAdapterKt.setTextColor(this.rowValueTwo, rowValueTwoColor);
        TextViewBindingAdapter.setText(this.rowLabelTwo, rowLabelTwoText);
        TextViewBindingAdapter.setText(this.rowValueThree, rowValueThreeText);
        BindingAdapterKt.setTextColor(this.rowValueThree, rowValueThreeColor);
        BindingAdapterKt.setVisibleOrGone(this.rowValueFour, ratesVisible);
        BindingAdapterKt.setVisibleOrGone(this.rowIconFour, ratesVisible);
        TextViewBindingAdapter.setText(this.rowTitleFive, rowTitleFiveText);
        TextViewBindingAdapter.setText(this.rowValueFive, rowValueFiveText);
        TextViewBindingAdapter.setText(this.rowValueSix, rowValueSixText);
        // The sell rate sets this view's weight and the buy rate sets footerSeparator's, both
        // taken from the handler reads above.
        BindingAdapterKt.setLayoutWeight(this.progressSeparator, sellRate);
        BindingAdapterKt.setVisibleOrGone(this.footerLayout, ratesVisible);
        BindingAdapterKt.setLayoutWeight(this.footerSeparator, buyRate);
    }
    // Listeners are attached only on full invalidation because the callback objects are final and
    // never change.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapterKt.setLocalizedText(this.mboundView14, mboundView14TextRes, null);
        BindingAdapterKt.setLocalizedText(this.mboundView15, mboundView15TextRes, null);
        BindingAdapterKt.setLocalizedText(this.mboundView16, mboundView16TextRes, null);
        BindingAdapterKt.setLocalizedText(this.mboundView17, mboundView17TextRes, null);
        BindingAdapterKt.setLocalizedText(this.titleView, titleViewTextRes, null);
        BindingAdapterKt.setLocalizedText(this.detailView, detailViewTextRes, null);
        BindingAdapterKt.setLocalizedText(this.statusView, statusViewTextRes, null);
        this.iconView.setOnClickListener(mCallback2);
        BindingAdapterKt.setLocalizedText(this.changeView, changeViewTextRes, null);
        BindingAdapterKt.setLocalizedText(this.hintView, hintViewTextRes, null);
        this.infoIcon.setOnClickListener(mCallback3);
        BindingAdapterKt.setLocalizedText(this.rowTitleOne, rowTitleOneTextRes, null);
        BindingAdapterKt.setLocalizedText(this.rowTitleTwo, rowTitleTwoTextRes, null);
        BindingAdapterKt.setLocalizedText(this.rowTitleThree, rowTitleThreeTextRes, null);
        BindingAdapterKt.setLocalizedText(this.rowValueFour, rowValueFourTextRes, null);
        this.rowIconFour.setOnClickListener(mCallback1);
        BindingAdapterKt.setLocalizedText(this.rowTitleSix, rowTitleSixTextRes, null);
    }
    // The rate labels get their text here on any change, while their visibility is set only in the
    // 0x5 group.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.minLabel, sellRateText);
        TextViewBindingAdapter.setText(this.maxLabel, buyRateText);
    }
  }

  /**
   * The view model is read at click time, so a click while it is null does nothing, and a later
   * setViewModel takes effect without reattaching listeners.
   */
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        StatisticsViewModel ViewModel = viewModel;
        if (ViewModel != null) {
          ViewModel.postTradingHoursEvent();
        }
        break;
      }
      case 2: {
        StatisticsViewModel ViewModel = viewModel;
        if (ViewModel != null) {
          ViewModel.postReloadEvent();
        }
        break;
      }
      case 3: {
        StatisticsViewModel ViewModel = viewModel;
        if (ViewModel != null) {
          ViewModel.postSettingsEvent();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fieldsHandler
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): all
    flag mapping end*/
}
