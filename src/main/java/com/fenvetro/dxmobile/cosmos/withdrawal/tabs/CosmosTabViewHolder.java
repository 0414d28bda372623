/*
 * Base for one withdrawal tab: it inflates a layout into a given container, wires an action button
 * and a document-browse area, and turns their clicks into UI events fired through the shared
 * performer. Subclasses supply the layout and button ids, the events, validation and the data
 * binding, while this class handles the browse views and the attachment error display. The
 * constructor fetches the restore data holder from the provider, and fillContainer must run before
 * any method that touches the views. Document uploads arrive as events through getProcessor and
 * are passed to onDocumentUploaded.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.ralmetro.android.R;

public abstract class CosmosTabViewHolder<UR extends UpdateResponse, DH extends DataHolder> {

    /**
     * Routes a WithdrawalDocumentUploadedEvent to onDocumentUploaded with the uploaded name and
     * returns true, so this processor handles that event itself.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(WithdrawalDocumentUploadedEvent event) {
            onDocumentUploaded(event.getName());
            return true;
        }
    };

    private final Context context;
    /**
     * Title string resource id, held only for callers through getTitle and setTitleId; nothing in
     * this class reads it.
     */
    private int titleId;
    private boolean isDefault;
    private final UIEventPerformer performer;
    protected final DataHolderAware dataHolderProvider;

    protected View layout;
    protected ViewGroup container;

    protected Button actionButton;
    protected DocumentTypeEnum documentType;
    /**
     * Taken from the provider in the constructor, so subclasses can read and write it from the
     * start.
     */
    protected DH restoreDataHolder;

    /** SPECIAL FIELDS FOR BROWSE LAYOUT */
    protected LinearLayout browseDocumentContainer;
    protected Button browseDocumentButton;
    protected TextView browseDocumentNameView;
    protected TextView browseDescriptionView;
    protected TextView browseDocumentErrorView;

    /**
     * getRestoreDataHolderClass is called here, while the superclass constructor runs, so subclass
     * fields are not yet set and an implementation must not depend on them.
     */
    protected CosmosTabViewHolder(UIEventPerformer performer, Context context, DataHolderAware dataHolderProvider) {
        this.performer = performer;
        this.context = context;
        this.dataHolderProvider = dataHolderProvider;
        this.restoreDataHolder = dataHolderProvider.getDataHolder(getRestoreDataHolderClass());
    }

    /**
     * Runs only after layout is inflated. The button starts disabled and subclasses enable it; a
     * click fires the action event only when validateData returns true.
     */
    private void initActionButton() {
        final CosmosApplication application = (CosmosApplication) context.getApplicationContext();
        actionButton = layout.findViewById(getActionButtonId());
        actionButton.setText(application.getLocalizationManager().getText(getActionButtonTextRes()));
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(v -> {
            if (validateData()) {
                onActionButtonClicked();
            }
        });
    }

    private void onActionButtonClicked() {
        performer.fireEvent(getActionEvent());
    }

    private void onBrowseDocumentButtonClicked() {
        performer.fireEvent(getBrowseDocumentEvent());
    }

    protected abstract void onDocumentUploaded(String documentName);

    protected abstract Class<? extends DH> getRestoreDataHolderClass();

    public abstract boolean validateData();

    /**
     * The browse event carries this holder, the documentType set by the subclass, and the manual
     * flag.
     */
    public UIEvent getBrowseDocumentEvent() {
        return new BrowseWithdrawalDocumentEvent(this)
                .setDocumentType(documentType)
                .setManual(true);
    }

    public abstract UIEvent getActionEvent();

    public abstract UIEvent getInitEvent();

    public abstract void setData(UR data);

    public abstract boolean isDocumentUploadRequired();

    public abstract void onDataSetChanged();

    public abstract int getActionButtonTextRes();

    public abstract int getActionButtonId();

    public View getLayout() {
        return layout;
    }

    /**
     * Remove all views from the container and init this holder's view
     *
     * @param container dest view container
     */
    public void fillContainer(ViewGroup container) {
        // The container is stored before inflation so initClickableView can later use it.
        this.container = container;
        this.container.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root, LayoutInflater.inflate attaches the new views to the container and
        // returns the container, so layout is the container and later lookups search everything
        // inside it.
        layout = inflater.inflate(getLayoutId(), container);

        // Both init steps look up views in layout, so they must follow the inflation.
        initActionButton();
        initBrowseLayout();
    }

    /**
     * Uses the container saved by fillContainer, so calling this earlier passes a null container.
     */
    public void initClickableView(UIEventListener listener, DXMarketApplication application) {
        WithdrawalUtils.initNoteView(container, listener, application);
    }

    protected abstract int getLayoutId();

    protected abstract boolean haveSelectionByDefault();

    protected abstract boolean isRestoredMethodAttachmentValid();

    /**
     * Looks up the browse views shared by every tab layout, sets the localized button and error
     * texts, and routes button clicks to the browse event.
     */
    protected void initBrowseLayout() {
        browseDocumentContainer = layout.findViewById(R.id.QN);
        browseDescriptionView = layout.findViewById(R.id.z3);
        browseDocumentNameView = layout.findViewById(R.id.yk);
        browseDocumentErrorView = layout.findViewById(R.id.xk);
        browseDocumentButton = layout.findViewById(R.id.wk);

        final CosmosApplication application = (CosmosApplication) context.getApplicationContext();
        browseDocumentButton.setText(application.getLocalizationManager().getText(R.string.tg0));
        browseDocumentButton.setOnClickListener(v -> onBrowseDocumentButtonClicked());

        browseDocumentErrorView.setText(application.getLocalizationManager().getText(R.string.Wl0));
    }

    protected void updateDocumentName() {
        //Check if we have attachment uploaded with method and show text
        final LocalizationManager localizationManager = ((CosmosApplication) context
                .getApplicationContext()).getLocalizationManager();

        if (isRestoredMethodAttachmentValid()) {
            //If we have attachment for this method, we don't need force it reuploading
            browseDocumentNameView.setText(localizationManager.getText(R.string.uf0));
        } else {
            //If we doesn't have reloaded attachment, show force upload text
            browseDocumentNameView.setText(localizationManager.getText(R.string.fm0));
        }
    }

    /**
     * The container lookup may return null when the layout lacks that view, so the visibility
     * change is skipped in that case.
     */
    protected void showBrowseFile(boolean visible) {
        if (browseDocumentContainer != null) {
            browseDocumentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public Context getContext() {
        return context;
    }

    public int getTitle() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public UIEventProcessor getProcessor() {
        return processor;
    }

    /**
     * An attachment is valid when one is recorded for the method or when the tab needs none; for
     * example, a tab whose isDocumentUploadRequired is false always passes and has its error
     * cleared. The name and error views are swapped to match the result.
     */
    protected boolean validateAttachment() {
        final boolean valid = isRestoredMethodAttachmentValid() || !isDocumentUploadRequired();
        if (valid) {
            clearFileError();
        } else {
            showFileError();
        }
        return valid;
    }

    /**
     * The document name and the error text share one spot: only one of the two is visible at a
     * time.
     */
    protected void showFileError() {
        browseDocumentNameView.setVisibility(View.GONE);
        browseDocumentErrorView.setVisibility(View.VISIBLE);
    }

    protected void clearFileError() {
        browseDocumentNameView.setVisibility(View.VISIBLE);
        browseDocumentErrorView.setVisibility(View.GONE);
    }

    public DataHolderAware getDataHolderProvider() {
        return dataHolderProvider;
    }
}
