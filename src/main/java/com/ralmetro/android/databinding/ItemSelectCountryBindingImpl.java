/*
 * Renders a SelectCountryModel into a country row and forwards row clicks to the model's onClick
 * callback. setModel marks bit 0x1 and requests a rebind. executeBindings then reads the name,
 * flag, phone code and two flags from the model and writes them into the four child views. The
 * click listener is attached on the pass that invalidateAll triggers and looks up the current
 * model at click time, so swapping models needs no new listener.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryModel;

public class ItemSelectCountryBindingImpl extends ItemSelectCountryBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id map: all five views are found by their binding tags, which the constructor
   * clears once it has read each one.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  private final AppCompatImageView flagIcon;
  private final TextView nameText;
  private final TextView dialCodeText;
  private final AppCompatImageView checkIcon;
  // listeners
  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;
  public ItemSelectCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root and the four bound child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSelectCountryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.flagIcon = (AppCompatImageView) bindings[1];
    this.flagIcon.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.dialCodeText = (TextView) bindings[3];
    this.dialCodeText.setTag(null);
    this.checkIcon = (AppCompatImageView) bindings[4];
    this.checkIcon.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 lets executeBindings attach the click listener, and inside mask 0x3 it also
      // rewrites every child view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((SelectCountryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * sourceId is not checked because only one listener exists. A null model or a null onClick makes
   * the click a no-op.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // model
    SelectCountryModel model = this.model;
    // model.getOnClick()
    Function0 modelGetOnClick = null;
    // model != null
    boolean modelJavaLangObjectNull = false;



    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {




      modelGetOnClick = model.getOnClick();
      if (modelGetOnClick!=null) {
        // read kotlin.jvm.functions.Function0.invoke()
        modelGetOnClick.invoke();
      }
    }
  }
  @Override
  public void setModel(SelectCountryModel Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the lock, so a setModel call during the pass sets a new bit
    // and triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SelectCountryModel model = this.model;
    java.lang.String modelPhoneCodeJavaLangStringModelPhoneCode = null;
    boolean modelShowPhone = false;
    java.lang.String modelGetPhoneCode = null;
    java.lang.String modelName = null;
    boolean modelSelect = false;
    int modelFlagResId = 0;

    // Mask 0x3 means the model changed or everything was invalidated. With a null model every
    // value keeps its default: null name, flag 0 and both flags false. The phone code is prefixed
    // by concatenation, so "44" becomes "+44".
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.name
          modelName = model.getName();
          // read model.isSelect
          modelSelect = model.isSelect();
          // read model.flagResId
          modelFlagResId = model.getFlagResId();
          // read model.isShowPhone
          modelShowPhone = model.getShowPhone();
          // read model.phoneCode
          modelGetPhoneCode = model.getPhoneCode();
        }


        // read ("+") + (model.phoneCode)
        modelPhoneCodeJavaLangStringModelPhoneCode = ("+") + (modelGetPhoneCode);
    }
    // The listener never changes, so it is attached only on full invalidation, and a model-only
    // pass skips this step.
    if ((dirtyFlags & 0x2L) != 0) {

        this.rootLayout.setOnClickListener(clickListener);
    }
    // showPhone drives dialCodeText and isSelect drives checkIcon, each through setVisibleOrGone;
    // the flag goes through setImageResourceWithVisibility with the resource id, which is 0 when
    // there is no model.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapterKt.setImageResourceWithVisibility(this.flagIcon, modelFlagResId);
        TextViewBindingAdapter.setText(this.nameText, modelName);
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.dialCodeText, modelShowPhone);
        TextViewBindingAdapter.setText(this.dialCodeText, modelPhoneCodeJavaLangStringModelPhoneCode);
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.checkIcon, modelSelect);
    }
  }
}
