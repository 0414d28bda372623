/*
 * Declares the five view references of one layout and the static inflate entry points that build
 * its binding. The fields are filled once by the subclass constructor; inflate goes through
 * ViewDataBinding.inflateInternal with this layout's resource id, and the three-argument form
 * supplies the default DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemTaskEventProgressStepBinding extends ViewDataBinding {

    public final ConstraintLayout stepLayout;

    public final View stepLineEnd;

    public final View stepLineStart;

    public final RadiusTextView stepSubtitle;

    public final RadiusTextView stepTitle;

    /**
     * Stores the views the subclass has already looked up; the local field count goes to the base
     * class unchanged.
     */
    protected ItemTaskEventProgressStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout stepLayout2, View stepLineEnd2, View stepLineStart2, RadiusTextView stepSubtitle2, RadiusTextView stepTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepLayout = stepLayout2;
        this.stepLineEnd = stepLineEnd2;
        this.stepLineStart = stepLineStart2;
        this.stepSubtitle = stepSubtitle2;
        this.stepTitle = stepTitle2;
    }

    public static ItemTaskEventProgressStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskEventProgressStepBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
        // z is the attach-to-root flag, and the cast relies on inflateInternal returning the
        // binding class registered for this layout resource.
        return (ItemTaskEventProgressStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Va, viewGroup, z, component);
    }
}
