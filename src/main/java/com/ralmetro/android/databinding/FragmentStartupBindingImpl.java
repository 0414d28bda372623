/*
 * Binds the startup screen's views and keeps a progress indicator in step with the registration
 * view model. Construction maps the layout into ten slots, clears their binding tags and calls
 * invalidateAll, which queues the first binding pass. Setters and the progress LiveData observer
 * set bits in dirtyFlags under the object lock and request a rebind. executeBindings then takes
 * and clears those bits, sets three localized texts only on a full invalidation, and shows or
 * hides the progress bar and background view from the LiveData value whenever any of the three
 * bits is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.common.view.viewpager.inifinite.IndicationLayout;
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentStartupBindingImpl extends FragmentStartupBinding  {

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Lists views that have an id but no binding expression, and gives each one a slot (6 to 9) in
     * the array that mapBindings fills. Slots 0 to 5 are found through the tags that the
     * constructor clears afterwards.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    // 0x1: progress state, 0x2: registration view model, 0x8: invalidate all
    private long dirtyFlags = -1L;

    /**
     * Root view, taken from slot 0.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.OM, 6);
        sparseIntArray.put(R.id.v2, 7);
        sparseIntArray.put(R.id.iA, 8);
        sparseIntArray.put(R.id.ih, 9);
    }

    public FragmentStartupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots, indices 0 to 9: the root, five tagged views and the four id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentStartupBindingImpl(DataBindingComponent dataBindingComponent,
                                       View view, Object[] objects) {
        // One observable slot is reserved; slot 0 holds the progress LiveData that executeBindings
        // registers. The argument order maps array slots to the base class's view fields, so it
        // must match that constructor's parameter order.
        super(dataBindingComponent, view, 1
                , (IndicationLayout) objects[7], (AppCompatImageView) objects[9], (TextView) objects[3]
                , (ProgressBar) objects[5], (View) objects[4], (Button) objects[2]
                , (AppCompatImageView) objects[8], (TextView) objects[1], (ViewPager2) objects[6]
        );
        // Tags held binding markers that mapBindings needed; they are cleared so the views' tags
        // are free once mapping is done.
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.backgroundView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // dirtyFlags starts as all bits set (-1L); this call replaces that value with the
        // full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from either setter, the LiveData or invalidateAll, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x8 on its own already passes both masks in
            // executeBindings (0x8 and 0xB), so a full pass covers everything the other bits
            // would.
            this.dirtyFlags = 0x08L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData passed to updateLiveDataRegistration(0, ...); a change from any
        // other slot is not handled and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((ProgressLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(ProgressLiveData progress, int fieldId) {
        // Only a BR._all notification marks the progress bit; any other fieldId leaves dirtyFlags
        // unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two known variable ids and false for any other, so the caller can
        // tell whether this layout accepted the variable.
        if (BR.registrationViewModel == variableId) {
            setRegistrationViewModel((RegistrationViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setStartupViewModel((StartupViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRegistrationViewModel(RegistrationViewModel registrationViewModel) {
        // The field is stored before the dirty bit is set, so a pass triggered by the rebind reads
        // the new model.
        this.mRegistrationViewModel = registrationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationViewModel);
        super.requestRebind();
    }

    @Override
    public void setStartupViewModel(StartupViewModel startupViewModel) {

        this.mStartupViewModel = startupViewModel;
    }


    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int successInfoMsg = 0;
        int close = 0;
        int startTrading = 0;
        boolean progressState = false;
        RegistrationViewModel registrationViewModel = this.mRegistrationViewModel;
        // Resource ids are fixed and are chosen only on a full invalidation.
        if ((0x08L & dirtyFlags) != 0) {
            successInfoMsg = R.string.t80;
            close = R.string.kd;
            startTrading = R.string.Ro;
        }
        // 0xB is 0x1 | 0x2 | 0x8: progress changed, model replaced, or full invalidation. For
        // example, setRegistrationViewModel sets 0x2, and 0xB & 0x2 = 0x2, so the LiveData is
        // looked up and registered again.
        if ((0xBL & dirtyFlags) != 0) {
            LiveData progress = registrationViewModel != null ? registrationViewModel.getProgressState() :null;
            // Moves observation of slot 0 to the current model's LiveData, or drops it when null;
            // changes then come back through onFieldChange case 0.
            updateLiveDataRegistration(0, progress);

            // safeUnbox turns a null model, a null LiveData or an unset value into false, which
            // hides both progress views.
            progressState = ViewDataBinding.safeUnbox(progress != null ? (Boolean) progress.getValue() : null);
        }
        if ((0x08L & dirtyFlags) != 0) {
            BindingAdapterKt.setLocalizedText(this.messageText, close, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, startTrading, null, null, null, null);
            BindingAdapterKt.setLocalizedText(this.subtitleText, successInfoMsg, null);
        }
        if ((dirtyFlags & 0xBL) != 0) {
            // The progress bar and the background view always share one visibility.
            BindingAdapterKt.setVisibleOrGone(this.progressBar, progressState);
            BindingAdapterKt.setVisibleOrGone(this.backgroundView, progressState);
        }
    }
}
