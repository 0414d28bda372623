/*
 * Binds one favourite instrument row: the title text follows the item's getPl LiveData, the
 * subtitle follows its getPrice LiveData, and the value text and a status image come from the
 * item's name and trading-open flag. Each source has its own dirty bit, so a LiveData update
 * rewrites only its own TextView, while setting a new item or invalidating rewrites all of them. A
 * tap on the root layout calls the item's instrument-click callback through handleClick.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeFavoritesSingleItemBindingImpl extends HomeFavoritesSingleItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; the three images are found by id at slots 5 to 7, and slots 0 to 4 hold
    // the root, value, title, subtitle and status views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_image, 5);
    sViewsWithIds.put(R.id.second_image, 6);
    sViewsWithIds.put(R.id.trailing_image, 7);
  }

  // views
  private final ConstraintLayout rootLayout;
  private final ImageView statusImage;
  // listeners
  private final View.OnClickListener clickListener;
  // Dirty flag
  private long mDirtyFlags = -1L;

  public HomeFavoritesSingleItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeFavoritesSingleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (ImageView) bindings[5],
        (ImageView) bindings[6], (TextView) bindings[3],
        (TextView) bindings[2], (ImageView) bindings[7],
        (TextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusImage = (ImageView) bindings[4];
    this.statusImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit layout: 0x1 getPl LiveData changed (slot 0), 0x2 getPrice LiveData changed (slot 1),
      // 0x4 item replaced, 0x8 full rebind.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setInstrument((FavouriteInstrumentItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInstrument(FavouriteInstrumentItem Instrument) {
    this.item = Instrument;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeInstrumentPriceFlash((CosmosLiveData) object, fieldId);
      case 1 :
          return onChangeInstrumentPriceFlashOrder((CosmosLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInstrumentPriceFlash(
      CosmosLiveData InstrumentPriceFlash, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInstrumentPriceFlashOrder(
      CosmosLiveData InstrumentPriceFlashOrder, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    FavouriteInstrumentItem Instrument = item;
    if (Instrument != null) {
      Function0 onClick = Instrument.getOnInstrumentClick();
      if (onClick != null) {
        Unit unit = (Unit) onClick.invoke();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FavouriteInstrumentItem Instrument = item;
    boolean statusVisible = false;
    String text = null;
    String title;
    String subtitle;
    if ((0xfL & dirtyFlags) != 0L) {
      // Mask 0xd (0x1|0x4|0x8) rebinds the title, 0xe (0x2|0x4|0x8) the subtitle and 0xc the
      // status and value; a price-only update with dirtyFlags 0x2 passes only 0xe and rewrites
      // just the subtitle.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData titleData;
        if (Instrument != null) {
          titleData = Instrument.getPl();
        } else {
          titleData = null;
        }
        // Registering slot 0 on the current item's LiveData moves the observer off any previous
        // item's LiveData; a null item unregisters it.
        updateLiveDataRegistration(0, titleData);
        if (titleData != null) {
          title = (String) titleData.getValue();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      String value;
      if ((dirtyFlags & 0xcL) != 0L) {
        if (Instrument != null) {
          // With a null item statusVisible stays false and the flip below makes it true, so the
          // status image shows; with isTradingOpen true it becomes false and the image hides.
          statusVisible = Instrument.isTradingOpen();
          value = Instrument.getName();
        } else {
          value = null;
        }
        // the status image is shown for inactive instruments
        statusVisible ^= true;
      } else {
        value = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData subtitleData;
        if (Instrument != null) {
          subtitleData = Instrument.getPrice();
        } else {
          subtitleData = null;
        }
        updateLiveDataRegistration(1, subtitleData);
        if (subtitleData != null) {
          text = (String) subtitleData.getValue();
        }
      }
      // text first carries the price and is then reused for the name, so after these two lines
      // subtitle holds the price and text holds the value for valueText.
      subtitle = text;
      text = value;
    } else {
      subtitle = null;
      title = null;
    }
    // The click listener is attached only on full rebind; handleClick reads the current item at
    // tap time, so a new item needs no new listener.
    if ((8L & dirtyFlags) != 0L) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      BindingAdapterKt.setVisible(this.statusImage, statusVisible);
      TextViewBindingAdapter.setText(this.valueText, text);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
