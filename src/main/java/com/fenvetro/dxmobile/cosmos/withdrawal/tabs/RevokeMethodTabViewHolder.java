/*
 * Tab for revoking a withdrawal payment method, which requires a cancellation document. setData
 * collects the methods of the first trading account, and fillContainer creates the method chooser.
 * Whichever of the two runs second binds the list, since initMethodChooser needs both. Method
 * changes reset or restore the uploaded-file state, store the choice in data holders, and enable
 * the action button. An uploaded document's id is saved per method, and validation checks for that
 * id.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeBaseMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.PaymentMethodsEditResultEvent;
import ua.ralnorex.cosmos.utils.events.enums.PaymentMethodType;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class RevokeMethodTabViewHolder extends CosmosTabViewHolder<GetWithdrawalInfoResponse, RevokeMethodRestoreDataHolder>
        implements MethodChooserCallbacks {

    private final CosmosApplication app;

    /**
     * Stays null until setData runs; initMethodChooser skips binding while it is null.
     */
    private ArrayList<WithdrawalMethodTO> methods;

    private MethodChooseHandler methodChooser;
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    /**
     * The document type is set here so that browse events from the base class ask for a
     * cancellation document.
     */
    public RevokeMethodTabViewHolder(GenericViewHolder holder, CosmosApplication app, Context context, DataHolderAware dataHolderAware) {
        super(holder.getPerformer(), context, dataHolderAware);
        this.documentType = DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION;
        this.app = app;
    }

    @Override
    public void setData(GetWithdrawalInfoResponse data) {
        methods = new ArrayList<>();
        // Only the first trading account supplies methods; with no accounts the list stays empty
        // and the chooser gets an empty list.
        if (!data.getTradingAccounts().isEmpty()) {
            fillMethods((TradingAccountTO) data.getTradingAccounts().get(0));
        }
        initMethodChooser();
    }

    private void fillMethods(TradingAccountTO tradingAccounts) {
        if (tradingAccounts != null) {
            for (Object method : tradingAccounts.getMethods()) {
                methods.add((WithdrawalMethodTO) method);
            }
        }
    }

    /**
     * Called from both setData and fillContainer, so binding happens only after both the chooser
     * and the list exist. When the restore holder has saved data, the saved method is selected
     * again after binding.
     */
    private void initMethodChooser() {
        if (methodChooser != null && methods != null) {
            methodChooser.setHaveDefaultSelection(haveSelectionByDefault());
            methodChooser.applyData(methods);

            if (!restoreDataHolder.isClear()) {
                methodChooser.restoreMethod(restoreDataHolder.getMethod());
            }
        }
    }

    private void prepareRestoreData() {
        restoreDataHolder.setMethod(methodChooser.getCurrentMethod());
    }

    /**
     * Puts back the upload-needed text and clears the per-session revoke data holder, so a new
     * method starts with no upload.
     */
    private void resetUploadedFile() {
        browseDocumentNameView.setText(
                app.getLocalizationManager().getText(R.string.fm0));

        dataHolderProvider.getDataHolder(RevokeMethodDataHolder.class).clear();
    }

    private void tryRestoreData() {
        if (methodChooser != null && !methods.isEmpty()) {
            methodChooser.restoreMethod(restoreDataHolder.getMethod());
        }
    }

    @Override
    public void fillContainer(ViewGroup container) {
        super.fillContainer(container);
        // The chooser looks up its spinner in the inflated layout, so it can only be built after
        // super.fillContainer.
        methodChooser = new MethodChooseHandler(this, layout);
        methodChooser.setDisabledIfEmpty();
        initMethodChooser();
    }

    @Override
    public UIEvent getActionEvent() {
        // Uses the chooser's current method, which is EMPTY until a method is picked; the button
        // is enabled only after a non-null selection.
        return new RevokeMethodActionEvent(this, methodChooser.getCurrentMethod().getType());
    }

    @Override
    public UIEvent getInitEvent() {
        return new GetWithdrawalInfoEvent(this);
    }

    @Override
    public boolean validateData() {
        return validateAttachment();
    }

    @Override
    public boolean isDocumentUploadRequired() {
        // Always true, so in validateAttachment validity rests only on a stored document id for
        // the current method.
        return true;
    }

    @Override
    public int getActionButtonTextRes() {
        return R.string.Wn0;
    }

    @Override
    public int getActionButtonId() {
        return R.id.Cs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Rj;
    }

    @Override
    protected boolean haveSelectionByDefault() {
        // Only called from initMethodChooser after methods is set; a single method gets selected
        // automatically.
        return methods.size() == 1;
    }

    @Override
    protected Class getRestoreDataHolderClass() {
        return RevokeMethodRestoreDataHolder.class;
    }

    /**
     * Document ids are stored per method in RevokeBaseMethodDataHolder, so switching methods shows
     * whether that method already has an upload.
     */
    @Override
    protected boolean isRestoredMethodAttachmentValid() {
        final WithdrawalMethodTO currentMethod = methodChooser.getCurrentMethod();
        RevokeBaseMethodDataHolder revokeBaseMethodDataHolder =
                dataHolderProvider.getDataHolder(RevokeBaseMethodDataHolder.class);
        String restoredDocumentId = revokeBaseMethodDataHolder.getDocumentId(currentMethod);
        return !TextUtils.isEmpty(restoredDocumentId);
    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    protected void onDocumentUploaded(String documentName) {
        // The id comes from the documents data holder's last upload and is stored under the method
        // saved by prepareRestoreData, not under the spinner's current value.
        final DocumentsDataHolder documentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(app);
        final WithdrawalMethodTO method = restoreDataHolder.getMethod();
        baseAnalyticsManager.getValue().trackEvent(new PaymentMethodsEditResultEvent(method.getType().name().toLowerCase(), PaymentMethodType.REVOKE.getValue(), null));
        dataHolderProvider.getDataHolder(RevokeBaseMethodDataHolder.class)
                .setDocumentId(method, documentsDataHolder.getLastUploadedDocumentId());
    }

    @Override
    public void onMethodChanged(WithdrawalMethodTO method) {
        clearFileError();
        // A null selection with saved restore data tries to reselect the saved method. Any other
        // case treats the change as new: it drops the uploaded-file state and records the current
        // choice for restoring.
        if (method == null && !restoreDataHolder.isClear()) {
            tryRestoreData();
        } else {
            resetUploadedFile();
            prepareRestoreData();
        }

        dataHolderProvider.getDataHolder(RevokeMethodDataHolder.class)
                .setMethod(method);
        // The browse area and the action button both depend on having a method; a null choice
        // hides the area and disables the button.
        showBrowseFile(method != null);
        updateBrowseDescription();
        actionButton.setEnabled(method != null);
    }

    private void updateBrowseDescription() {
        browseDescriptionView.setText(
                app.getLocalizationManager().getText(R.string.ao0)
        );

        updateDocumentName();
    }
}
