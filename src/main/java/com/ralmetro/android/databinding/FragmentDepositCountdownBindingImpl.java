/*
 * Fills a countdown screen with three localized strings. The public constructor has mapBindings
 * collect the layout's views into an eight-slot array. The private constructor casts those slots
 * into the base class's fields and two private text views, then calls invalidateAll, which sets
 * dirty bit 1 and requests a rebind. executeBindings takes and clears the flags and writes the
 * strings only when bit 1 was set. No variable is stored and no field is observed, so the text is
 * written again only after another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentDepositCountdownBindingImpl
        extends FragmentDepositCountdownBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id rather than by binding tag go to slots 4 to 7; each slot must agree
        // with the cast applied to parts[n] in the private constructor.
        viewIdMap.put(R.id.vf, 4);
        viewIdMap.put(R.id.ZM,5);
        viewIdMap.put(R.id.JI,6);
        viewIdMap.put(R.id.FI,7);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView timeTextView;
    private final TextView dateTextView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentDepositCountdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        includedLayouts,
                        viewIdMap
                ));
    }

    private FragmentDepositCountdownBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] parts) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) parts[4],
                (TextView) parts[3],
                (TextView) parts[7],
                (TextView) parts[6],
                (View) parts[5]
        );

        // Slots 0 to 3 are the views carrying binding tags; each tag is cleared once the reference
        // is held.
        rootLayout = (LinearLayout) parts[0];
        rootLayout.setTag(null);

        timeTextView = (TextView) parts[1];
        timeTextView.setTag(null);

        dateTextView = (TextView) parts[2];
        dateTextView.setTag(null);

        firstCountdownView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so an invalidateAll that arrives during the
        // writes below sets bit 1 again and triggers a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int time = 0;
        int date = 0;
        int title = 0;
        // Example: right after invalidateAll the flags are 1, so the three resource ids are
        // picked; with flags 0 they stay 0 and the block below is skipped too.
        if ((dirtyFlags & 1) != 0) {
            time = R.string.Gs;
            title = R.string.As;
            date = R.string.Fs;
        }


        if ((dirtyFlags & 1) != 0) {

            BindingAdapterKt.setLocalizedTextWithArgs(timeTextView, time, null, null, null, null);

            BindingAdapterKt.setLocalizedTextWithArgs(dateTextView, date, null, null, null, null);

            BindingAdapterKt.setLocalizedTextWithArgs(this.firstCountdownView, title, null, null, null, null);

        }
    }
}
