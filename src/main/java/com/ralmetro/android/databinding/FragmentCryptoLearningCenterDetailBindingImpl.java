/*
 * Implements the learning-center detail binding with no variables or observables. It only locates
 * views by view id and tracks a single dirty bit, so executeBindings has nothing to write to the
 * views.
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

import com.ralmetro.android.R;

public class FragmentCryptoLearningCenterDetailBindingImpl extends FragmentCryptoLearningCenterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; every bound view is found by view id and fills slots 1 to
        // 10, while slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // top_icon lands in slot 1, which the constructor passes on as firstIcon.
        sViewsWithIds.put(R.id.top_icon, 1);
        sViewsWithIds.put(R.id.third_icon, 2);
        sViewsWithIds.put(R.id.fifth_text, 3);
        sViewsWithIds.put(R.id.third_text, 4);
        sViewsWithIds.put(R.id.fourth_text, 5);
        sViewsWithIds.put(R.id.second_icon, 6);
        sViewsWithIds.put(R.id.second_text, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.sixth_text, 9);
        sViewsWithIds.put(R.id.first_text, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;
    // constructor
    public FragmentCryptoLearningCenterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized 11: the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCryptoLearningCenterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable is ever registered and onFieldChange has no slot
        // to report.
        super(bindingComponent, root, 0, (ImageView)bindings[1],
                (ImageView)bindings[6],
                (ImageView)bindings[2],
                (LinearLayout)bindings[8],
                (TextView)bindings[10],
                (TextView)bindings[7],
                (TextView)bindings[4],
                (TextView)bindings[5],
                (TextView)bindings[3],
                (TextView)bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the single bit 0x1 and schedules the first pass, so
        // hasPendingBindings is true until that pass runs.
        invalidateAll();
    }
    // methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing it and always reports true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag so hasPendingBindings turns false; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
