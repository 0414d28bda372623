package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.ralmetro.android.R;

/**
 * Base screen of the generic UI. Its content sits in the R.layout.R7 frame next to the progress
 * and message views of its indication manager. Events fired through its performer go to the
 * activity helper that listens to it; data holders are asked for the same way.
 */
public abstract class GenericFragment extends Fragment implements UIEventListener, UIEventPerformerHolder,
        IndicationManager.IndicationDataProvider {

    private final int[] contentIds = {
            R.id.Db
    };

    private final int[] progressIds = {
            R.id.Fb
    };

    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final DataHoldersCache dataHolders = new DefaultDataHoldersCache(this, performer);
    private IndicationManager indicationManager;
    private boolean activityAsListener;

    protected abstract int getActionBarTitleId();

    /**
     * With true, the activity the fragment is attached to listens to its events.
     */
    public void setActivityAsListener(boolean activityAsListener) {
        this.activityAsListener = activityAsListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activityAsListener && context instanceof UIEventListener) {
            performer.addListener((UIEventListener) context);
        }
    }

    /**
     * The screen content; subclasses that build their whole view in onCreateView need not
     * override it.
     */
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.R7, container, false);
        ViewGroup content = root.findViewById(R.id.Db);
        content.addView(onCreateViewImpl(inflater, content, savedInstanceState));
        return root;
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    protected DXMarketApplication getApp() {
        return getActivity() != null ? (DXMarketApplication) getActivity().getApplicationContext() : null;
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    protected <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    /**
     * Data holder requests are answered here; show and hide indication events go to the
     * indication manager; anything else is passed on to the listeners of the performer.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderRequest) {
            DataHolderRequest request = (DataHolderRequest) event;
            request.setHolder(getDataHolder(request.getHolderClass()));
            return true;
        }
        return getIndicationManager().onEvent(event) || performer.forwardEvent(this, event);
    }

    protected IndicationManager getIndicationManager() {
        if (indicationManager == null) {
            indicationManager = new DefaultIndicationManagerImpl(requireContext(), this);
        }
        return indicationManager;
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return DefaultIndicationTypes.DEFAULT;
    }

    protected int[] getContentViewIds() {
        return contentIds;
    }

    protected int[] getProgressViewIds() {
        return progressIds;
    }

    protected int getMessageViewId() {
        return R.id.Eb;
    }

    @Override
    public View[] getContentViews() {
        return findViews(getContentViewIds());
    }

    @Override
    public View[] getProgressViews() {
        return findViews(getProgressViewIds());
    }

    @Override
    public TextView getMessageView() {
        return getView().findViewById(getMessageViewId());
    }

    private View[] findViews(int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = getView().findViewById(ids[i]);
        }
        return views;
    }

    /**
     * The title shown in the action bar; null when the screen has no title id.
     */
    public String getTitle() {
        int titleId = getActionBarTitleId();
        return titleId != 0 ? getApp().getLocalizationManager().getText(titleId) : null;
    }

    /**
     * Name of the back stack entry the fragment is put under; null for an unnamed entry.
     */
    public String getBackStackName() {
        return null;
    }

    /**
     * False when the screen should be dropped from the back stack once another one opens.
     */
    public boolean addToBackstack() {
        return true;
    }

    /**
     * True when the fragment consumed the back press itself.
     */
    public boolean handleBackBtnPressed() {
        return false;
    }

    /**
     * Called before the screen is closed by a back press.
     */
    public void onBeforeFragmentClose() {
    }

    public boolean isShowCustomView() {
        return false;
    }

    protected boolean hideAppWideButton() {
        return false;
    }

    protected void hideBackButton() {
        ((AbstractActionBarActivity<?>) requireActivity()).getActionBarHelper().setDisplayHomeAsUpEnabled(false);
    }
}
