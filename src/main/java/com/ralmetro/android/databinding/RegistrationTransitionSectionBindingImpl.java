/*
 * Fills six text views of a registration section with fixed localized strings and binds no
 * variables. The constructor maps a nine-slot array, clears the tags on the views it writes to,
 * and calls invalidateAll, which sets the one dirty bit and requests a rebind. executeBindings
 * then clears that bit under the lock. When the bit was set, it passes each string resource to
 * setLocalizedTextWithArgs with the four remaining arguments null.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class RegistrationTransitionSectionBindingImpl extends RegistrationTransitionSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar and the card are looked up by id (slots 7 and 8); slots 0 to 6
        // hold the root and the six text views.
        sViewsWithIds.put(R.id.Or, 7);
        sViewsWithIds.put(R.id.Nr, 8);
    }

    // bit 0: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RegistrationTransitionSectionBindingImpl(DataBindingComponent bindingComponent,
                                                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RegistrationTransitionSectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // Slot order differs from parameter order: title comes from slot 3, action from slot 1,
        // footer from slot 2, subtitle from slot 6.
        super(bindingComponent, root, 0, (CardView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the text views that executeBindings writes to.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.hint.setTag(null);
        this.footer.setTag(null);
        this.action.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so invalidation always reduces to this one
            // value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        {
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a concurrent invalidateAll set the bit
            // again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int subtitleRes = 0;
        int descriptionRes = 0;
        int actionRes = 0;
        int hintRes = 0;
        int footerRes = 0;
        int titleRes = 0;

        // With flags 0x1 the six resource ids are chosen; with flags 0 they stay 0 and the block
        // below is skipped as well, so zero ids are never applied.
        if ((dirtyFlags & 0x1L) != 0) {
            subtitleRes = R.string.Q00;
            titleRes = R.string.P00;
            footerRes = R.string.T00;
            hintRes = R.string.S00;
            actionRes = R.string.J60;
            descriptionRes = R.string.R00;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes the resource id and null for the other four parameters.
            BindingAdapterKt.setLocalizedTextWithArgs(this.title, titleRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitle, subtitleRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.description, descriptionRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.hint, hintRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.footer, footerRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.action, actionRes, null, null, null, null);
        }
    }
}
