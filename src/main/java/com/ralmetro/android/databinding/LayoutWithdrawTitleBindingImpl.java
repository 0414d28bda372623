/*
 * Binds the withdraw screen's header layout to a BaseWithdrawCommonViewModel and a nullable
 * loading flag. The setters and the observed title LiveData set bits in dirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the lock and updates only the
 * views whose bits are set. Clicks on the back button, center icon and left icon come in through
 * three numbered OnClickListener callbacks, and handleClick routes them to the current view model.
 * The bits are 1 for the title LiveData, 2 for loading, 4 for the view model and 8 for a full
 * invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel;

public class LayoutWithdrawTitleBindingImpl extends LayoutWithdrawTitleBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that have an id but no binding expression; the title image is placed at index 7
     * of the array that mapBindings returns.
     */
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    private final ConstraintLayout containerLayout;
    private final ConstraintLayout headerLayout;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bitmask of pending changes, read and cleared by executeBindings; it starts at -1, with every
     * bit set, until invalidateAll narrows it to 8.
     */
    private long dirtyFlags;

    static {
        idIndexMap.put(R.id.withdraw_title_image, 7);
    }

    public LayoutWithdrawTitleBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots: indices 0 to 6 are tagged views from the layout, and 7 is the title image
        // found through idIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, idIndexMap));
    }

    private LayoutWithdrawTitleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves one observed-field slot in ViewDataBinding, used for the title LiveData
        // as local field 0.
        super(bindingComponent, root, 1, (AppCompatImageButton) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.backButton.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId that handleClick switches on: 1 is the
        // back button, 2 the center icon and 3 the left icon.
        this.thirdClickListener = new OnClickListener(this, 3);
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because every mask tested in executeBindings (10, 8, 13, 12)
            // includes it, so every view gets rebound.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title LiveData, is observed; changes reported for any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged((MutableLiveData) object, fieldId);
    }

    private boolean onDataChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        // A LiveData change is reported with BR._all; that sets bit 1, so the subtitle text is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown variable id returns false, telling the caller the variable does not belong to
        // this layout.
        if (BR.loading == variableId) {
            setLoading((Boolean) value);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((BaseWithdrawCommonViewModel) value);
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                // A null view model turns the click into a no-op instead of a
                // NullPointerException; the other two branches work the same way.
                BaseWithdrawCommonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onChatClick();
                }
            } else {
                BaseWithdrawCommonViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onPaymentHelpClick();
                }
            }
        } else {
            BaseWithdrawCommonViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.onBackClick();
            }
        }
    }

    @Override
    public void setViewModel(BaseWithdrawCommonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes executeBindings re-register the title LiveData and recompute the back
            // button and left icon visibility.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLoading(Boolean loading) {
        // The flag is a Boolean, so null is allowed; executeBindings unboxes null to false, which
        // keeps the header visible.
        this.enabledFlag = loading;
        synchronized (this) {
            // Bit 2 feeds only the header visibility check, through mask 10.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int subtitleRes;
        boolean headerLayoutShowNotLoading;
        int titleText2;
        boolean showBackButton = false;
        boolean showChatButton;
        Boolean loading = this.enabledFlag;
        BaseWithdrawCommonViewModel viewModel = this.viewModel;
        // Mask 10 is loading (2) or full invalidate (8). For example, loading set to true gives
        // headerLayoutShowNotLoading false, which hides the header.
        long dirtyFlags3 = dirtyFlags2 & 10;
        if (dirtyFlags3 != 0) {
            headerLayoutShowNotLoading = !safeUnbox(loading);
        } else {
            headerLayoutShowNotLoading = false;
        }
        long dirtyFlags4 = dirtyFlags2 & 8;
        if (dirtyFlags4 != 0) {
            titleText2 = R.string.withdraw_title;
        } else {
            titleText2 = 0;
        }
        long dirtyFlags5 = dirtyFlags2 & 13;
        if (dirtyFlags5 != 0) {
            // Re-registering slot 0 on every pass lets the binding follow a replaced view model or
            // LiveData. The current value is unboxed into subtitleRes, which is 0 when there is no
            // model or value.
            LiveData<Integer> subtitle = viewModel != null ? viewModel.getTitleLiveData() : null;
            updateLiveDataRegistration(0, subtitle);
            subtitleRes = safeUnbox(subtitle != null ? (Integer) subtitle.getValue() : null);
            // The visibility flags are read only when the view model changed or everything was
            // invalidated (mask 12). A title-only change (bit 1) leaves both false, and so does a
            // null view model.
            if ((dirtyFlags2 & 12) != 0 && viewModel != null) {
                showBackButton = viewModel.isRetryAllowed();
                showChatButton = viewModel.isChatVisible();
            } else {
                showChatButton = false;
            }
        } else {
            subtitleRes = 0;
            showChatButton = false;
        }
        // The click listeners and the fixed title resource are applied only on a full
        // invalidation, since they never depend on the variables.
        if (dirtyFlags4 != 0) {
            this.backButton.setOnClickListener(this.firstClickListener);
            this.leftIcon.setOnClickListener(this.thirdClickListener);
            this.centerIcon.setOnClickListener(this.secondClickListener);
            BindingAdapterKt.setTextResource(this.titleText, titleText2, null, null, null, null);
        }
        // Back button visibility follows isRetryAllowed, and left icon visibility follows
        // isChatVisible.
        if ((dirtyFlags2 & 12) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.backButton, showBackButton);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.leftIcon, showChatButton);
        }
        if (dirtyFlags3 != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.headerLayout, headerLayoutShowNotLoading);
        }
        if (dirtyFlags5 != 0) {
            BindingAdapterKt.setTextResource(this.subtitleText, subtitleRes, null, null, null, null);
        }
    }
}
