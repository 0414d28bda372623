/*
 * Locates the 21 id-bearing views of the guest bonus layout and hands them to the superclass. The
 * layout has no includes, no variables and no observed fields. mDirtyFlags only ever holds the
 * single "invalidate all" bit. executeBindings clears that bit without touching any view, so a
 * binding pass does nothing beyond flag bookkeeping.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

public class HomeBonusGuestItemBindingImpl extends HomeBonusGuestItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout contains no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the array returned by mapBindings. Index 0 is taken by the
        // root LinearLayout, so the ids use 1 to 21.
        sViewsWithIds.put(R.id.image_fourth, 1);
        sViewsWithIds.put(R.id.text_ninth, 2);
        sViewsWithIds.put(R.id.text_eighth, 3);
        sViewsWithIds.put(R.id.layout_first, 4);
        sViewsWithIds.put(R.id.text_first, 5);
        sViewsWithIds.put(R.id.image_first, 6);
        sViewsWithIds.put(R.id.layout_fifth, 7);
        sViewsWithIds.put(R.id.layout_second, 8);
        sViewsWithIds.put(R.id.text_third, 9);
        sViewsWithIds.put(R.id.image_third, 10);
        sViewsWithIds.put(R.id.text_second, 11);
        sViewsWithIds.put(R.id.image_sixth, 12);
        sViewsWithIds.put(R.id.image_fifth, 13);
        sViewsWithIds.put(R.id.text_fifth, 14);
        sViewsWithIds.put(R.id.layout_third, 15);
        sViewsWithIds.put(R.id.text_fourth, 16);
        sViewsWithIds.put(R.id.text_sixth, 17);
        sViewsWithIds.put(R.id.layout_fourth, 18);
        sViewsWithIds.put(R.id.overlapping_images, 19);
        sViewsWithIds.put(R.id.image_second, 20);
        sViewsWithIds.put(R.id.text_seventh, 21);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HomeBonusGuestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: one for the root plus 21 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeBonusGuestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the superclass
        // parameter order, so layoutFirst reads slot 4 and imageFourth reads slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (ua.ralnorex.cosmos.ui.home.view.OverlappingImagesView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root LinearLayout.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it means invalidate all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to check, so the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // No field is ever registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags; no view here depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
