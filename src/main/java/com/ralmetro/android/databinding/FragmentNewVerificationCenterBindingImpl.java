/*
 * Concrete binding for a layout of 32 views besides the root: image views, linear layouts and text
 * views. It has no variables and no observed fields. The constructor maps the view tree into 33
 * slots, passes slots 1 to 32 to the parent's fields, clears each view's tag, records itself on
 * the root and marks itself dirty. executeBindings only resets the dirty flag, so
 * hasPendingBindings reports true from construction until that first run and false after it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;

public class FragmentNewVerificationCenterBindingImpl extends FragmentNewVerificationCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentNewVerificationCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes and no id map, mapBindings finds views only by their binding tags; 33 is
    // the root in slot 0 plus 32 tagged views in slots 1 to 32.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentNewVerificationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means there are no observable fields to watch; each cast must match
    // the view type found at that slot, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (RadiusLinearLayout) bindings[8]
        , (RadiusLinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (ImageView) bindings[20]
        , (RadiusTextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (RadiusTextView) bindings[24]
        , (TextView) bindings[25]
        , (RadiusTextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (RadiusTextView) bindings[30]
        , (TextView) bindings[31]
        , (RadiusTextView) bindings[32]);
    // Each tag is cleared after mapBindings has read it, which leaves the view's tag null for
    // other code to use.
    this.firstStepIcon.setTag(null);
    this.secondStepIcon.setTag(null);
    this.thirdStepIcon.setTag(null);
    this.fourthStepIcon.setTag(null);
    this.fifthStepIcon.setTag(null);
    this.sixthStepIcon.setTag(null);
    this.seventhStepIcon.setTag(null);
    this.idCardOption.setTag(null);
    this.passportOption.setTag(null);
    this.stepOneContainer.setTag(null);
    this.stepTwoContainer.setTag(null);
    this.stepThreeContainer.setTag(null);
    this.stepFourContainer.setTag(null);
    this.stepFiveContainer.setTag(null);
    this.stepSixContainer.setTag(null);
    this.stepSevenContainer.setTag(null);
    this.stepEightContainer.setTag(null);
    this.stepNineContainer.setTag(null);
    this.stepTenContainer.setTag(null);
    this.statusIcon.setTag(null);
    this.titleText.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.badgeOne.setTag(null);
    this.labelThree.setTag(null);
    this.badgeTwo.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    this.badgeThree.setTag(null);
    this.labelSeven.setTag(null);
    this.badgeFour.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Saves this binding on the root view, so DataBindingUtil.getBinding(root) and a later bind
    // return this instance.
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so the first executeBindings runs on the next
    // frame or when executePendingBindings is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; 0x1 is the only bit this binding sets.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a reported change does not request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock as invalidateAll stops a concurrent invalidation
      // from landing between the read and the reset.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
