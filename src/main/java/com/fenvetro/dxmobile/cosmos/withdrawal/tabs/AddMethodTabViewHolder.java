/*
 * Lets the user pick a withdrawal method type, fill in that method's fields and, where needed,
 * attach an ownership document before adding the method. getInitEvent requests the withdrawal
 * info, and setData turns the response into the list of method types. fillContainer builds the
 * type chooser. Both paths call initMethodTypeChooser, which only acts once both the list and the
 * chooser exist, so either may run first. A type change swaps in a view resolver, which calls back
 * onMethodViewReady. The restore holder carries the chosen type across recreation, and each
 * method's own data holder receives the uploaded document id.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodTypeChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddCryptoDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddEeziePayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHappyPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHelp2PayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddMpesaDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddNetellerDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddOtherMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPayPalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPaymentAsiaDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddSkrillDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWowsPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.AstroPayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.BitoloPayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.CryptoViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.DefaultViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.EeziePayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.HappyPayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.Help2PayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.MpesaViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.NetellerViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.OtherMethodViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.PayPalViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.PaymentAsiaViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.SkrillViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.WireTransferViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.WowsPayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.ZotaPayViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.PaymentMethodsEditResultEvent;
import ua.ralnorex.cosmos.utils.events.enums.PaymentMethodType;
import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Acts as the chooser's callback target through MethodTypeChooserCallbacks and as the active
 * resolver's callback target through ViewResolveCallbacks, so both report back into this tab.
 */
public class AddMethodTabViewHolder extends CosmosTabViewHolder<GetWithdrawalInfoResponse, AddMethodRestoreDataHolder> implements MethodTypeChooserCallbacks, WithdrawalMethodViewResolver.ViewResolveCallbacks {

    /**
     * Source of the localization manager for the browse texts and of the shared documents data
     * holder used after an upload.
     */
    private final CosmosApplication app;

    /**
     * Stays null until setData runs; initMethodTypeChooser treats null as "data not loaded yet"
     * and does nothing.
     */
    private List<WithdrawalMethodEnum> methodTypes;
    /**
     * Stays null until fillContainer runs, because the handler needs the inflated layout.
     */
    private MethodTypeChooseHandler methodTypeChooser;
    /**
     * Starts as the default resolver, so validateData and onMethodViewReady have a target before
     * any type is chosen; initMethodTypeFields replaces it on each type change.
     */
    private WithdrawalMethodViewResolver viewResolver = new DefaultViewResolver();

    /**
     * Resolved through Koin on the first getValue call, which happens only in onDocumentUploaded.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    /**
     * Builds a fresh list on every call, so a repeated response replaces the previous types
     * instead of adding to them.
     */
    @Override
    public void setData(final GetWithdrawalInfoResponse response) {
        methodTypes = new ArrayList<>();
        // With no trading accounts the list stays empty, and the chooser is still initialised with
        // zero types.
        if (!response.getTradingAccounts().isEmpty()) {
            fillMethodTypes(response);
        }
        initMethodTypeChooser();
    }

    @Override
    public void onDataSetChanged() {
        // no op
    }

    public AddMethodTabViewHolder(final GenericViewHolder parent, final CosmosApplication app, final Context context, final DataHolderAware dataHolderProvider) {
        super(parent.getPerformer(), context, dataHolderProvider);
        this.app = app;
        // Sets the inherited document type, so uploads from this tab count as proof of payment
        // method ownership.
        documentType = DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vj;
    }

    @Override
    protected Class<? extends AddMethodRestoreDataHolder> getRestoreDataHolderClass() {
        return AddMethodRestoreDataHolder.class;
    }

    /**
     * Appends to methodTypes, which setData has just reset, so the extracted methods are the whole
     * list.
     */
    private void fillMethodTypes(final GetWithdrawalInfoResponse data) {
        methodTypes.addAll(WithdrawalMethodUtilsKt.extractWithdrawalMethodsFromResponse(data));
    }

    @Override
    public void fillContainer(final ViewGroup withdrawalIn) {
        // The chooser is built only after the parent has filled the container, and it is handed
        // the tab layout.
        super.fillContainer(withdrawalIn);
        // The handler receives this tab as its callback, so selections in the chooser come back
        // through onMethodTypeChanged.
        methodTypeChooser = new MethodTypeChooseHandler(this, layout);
        methodTypeChooser.setDisabledIfEmpty();
        // Covers the case where setData ran before the layout existed; if the data is still
        // missing, the guard inside makes this a no-op.
        initMethodTypeChooser();
    }

    /**
     * Maps the chosen type to the resolver that builds its input fields. Wire transfer alone is
     * built from the context, the data holder provider and its data holder class rather than from
     * this tab. A null type falls straight through to the default resolver without logging. A
     * non-null type with no branch is logged through FullStory and also gets the default resolver.
     */
    private WithdrawalMethodViewResolver getWithdrawalMethodViewResolver(WithdrawalMethodEnum methodTypeForView) {
        if (methodTypeForView != null) {
            if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodTypeForView)) {
                return new SkrillViewResolver(this);
            }
            if (WithdrawalMethodEnum.NETELLER.equals(methodTypeForView)) {
                return new NetellerViewResolver(this);
            }
            if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodTypeForView)) {
                return new WireTransferViewResolver<>(getContext(), getDataHolderProvider(), AddWireTransferDataHolder.class);
            }
            if (WithdrawalMethodEnum.PAY_PAL.equals(methodTypeForView)) {
                return new PayPalViewResolver(this);
            }
            if (WithdrawalMethodEnum.MPESA.equals(methodTypeForView)) {
                return new MpesaViewResolver(this);
            }
            if (WithdrawalMethodEnum.CRYPTO.equals(methodTypeForView)) {
                return new CryptoViewResolver(this);
            }
            if (WithdrawalMethodEnum.HELP_2_PAY.equals(methodTypeForView)) {
                return new Help2PayViewResolver(this);
            }
            if (WithdrawalMethodEnum.WOWS_PAY.equals(methodTypeForView)) {
                return new WowsPayViewResolver(this);
            }
            if (WithdrawalMethodEnum.EEZIE_PAY.equals(methodTypeForView)) {
                return new EeziePayViewResolver(this);
            }
            if (WithdrawalMethodEnum.ASTRO_PAY.equals(methodTypeForView)) {
                return new AstroPayViewResolver(this);
            }
            if (WithdrawalMethodEnum.ZOTA_PAY.equals(methodTypeForView)) {
                return new ZotaPayViewResolver(this);
            }
            if (WithdrawalMethodEnum.HAPPY_PAY.equals(methodTypeForView)) {
                return new HappyPayViewResolver(this);
            }
            if (WithdrawalMethodEnum.BITOLO.equals(methodTypeForView)) {
                return new BitoloPayViewResolver(this);
            }
            if (WithdrawalMethodEnum.PAYMENT_ASIA.equals(methodTypeForView)) {
                return new PaymentAsiaViewResolver(this);
            }
            if (WithdrawalMethodEnum.OTHER.equals(methodTypeForView)) {
                return new OtherMethodViewResolver(this);
            }
            FS.log_e(getClass().getSimpleName(), "Unsupported withdrawal type");
        }
        return new DefaultViewResolver();
    }

    /**
     * Needs both the chooser and the type list. The default-selection flag is set before
     * applyData, presumably so the chooser can pre-select while applying the list. A saved type is
     * restored only when the restore holder holds data.
     */
    private void initMethodTypeChooser() {
        if (methodTypeChooser != null && methodTypes != null) {
            methodTypeChooser.setHaveDefaultSelection(haveSelectionByDefault());
            methodTypeChooser.applyData(methodTypes);

            if (!restoreDataHolder.isClear()) {
                methodTypeChooser.restoreMethodType(restoreDataHolder.getMethodType());
            }
        }
    }

    /**
     * The resolver is replaced before initMethodView, so when the new view calls
     * onMethodViewReady, the default or restore input goes to the resolver that owns the new
     * fields.
     */
    private void initMethodTypeFields(final WithdrawalMethodEnum methodType) {
        final LinearLayout container = (LinearLayout) layout.findViewById(R.id.sl);

        viewResolver = getWithdrawalMethodViewResolver(methodType);
        viewResolver.initMethodView(container, this);
    }

    @Override
    public int getActionButtonId() {
        return R.id.J0;
    }

    @Override
    public int getActionButtonTextRes() {
        return R.string.dl0;
    }

    /**
     * Carries the type currently shown in the chooser, so the add request matches the selection at
     * the moment the button is pressed.
     */
    @Override
    public UIEvent getActionEvent() {
        return new AddMethodActionEvent(this, methodTypeChooser.getCurrentMethodType());
    }

    @Override
    public UIEvent getInitEvent() {
        return new GetWithdrawalInfoEvent(this);
    }

    /**
     * True only when exactly one method type is available. For example, a response giving
     * [PAY_PAL] yields true and two types yield false. It reads methodTypes directly, so it relies
     * on setData having run, which initMethodTypeChooser ensures.
     */
    @Override
    protected boolean haveSelectionByDefault() {
        return methodTypes.size() == 1;
    }

    /**
     * Asks the shared helper with the current type. The application context is cast to
     * CosmosApplication instead of using the app field.
     */
    @Override
    public boolean isDocumentUploadRequired() {
        return WithdrawalMethodUtilsKt.isDocumentRequired((CosmosApplication) getContext().getApplicationContext(), methodTypeChooser.getCurrentMethodType());
    }

    /**
     * Saves the current type in the restore holder. onDocumentUploaded later reads it there to
     * decide which method's data holder gets the document id.
     */
    private void prepareRestore() {
        restoreDataHolder.setMethodType(methodTypeChooser.getCurrentMethodType());
    }

    /**
     * Both checks run before being combined, so validateAttachment is evaluated even when the
     * field input is already invalid.
     */
    @Override
    public boolean validateData() {
        boolean isValidInput = viewResolver.validateInput();
        boolean isAttachmentValid = validateAttachment();
        return isValidInput && isAttachmentValid;
    }

    /**
     * A null type with saved restore data means the chooser has no selection yet, so the saved
     * type is re-applied through the chooser and the holder is then cleared. Any other case,
     * including null with nothing saved, drops the uploaded file and rebuilds the fields; for null
     * this gives the default resolver. The browse section, its description and the action button
     * then follow the new type, and the button is enabled only for a non-null type.
     */
    @Override
    public void onMethodTypeChanged(final WithdrawalMethodEnum methodType) {
        clearFileError();
        if (methodType == null && !restoreDataHolder.isClear()) {
            tryRestoreData();
            restoreDataHolder.clear();
        } else {
            resetUploadedFile();
            initMethodTypeFields(methodType);
        }
        // Runs after resetUploadedFile has cleared AddMethodDataHolder, so the new type is kept
        // rather than wiped.
        dataHolderProvider.getDataHolder(AddMethodDataHolder.class).setMethodType(methodType);
        showBrowseFile(WithdrawalMethodUtilsKt.shouldShowDocumentUpload(methodType));
        updateBrowseDescription(methodType);
        actionButton.setEnabled(methodType != null);
    }

    /**
     * Called by the resolver once its fields exist. With nothing saved the fields get their
     * defaults; otherwise the saved input and the document name are put back. In both cases the
     * current type is then recorded for restore.
     */
    @Override
    public void onMethodViewReady() {
        if (restoreDataHolder.isClear()) {
            viewResolver.setDefaultInput();
        } else {
            viewResolver.restoreInput();
            updateDocumentName();
        }
        prepareRestore();
    }

    /**
     * Shows the placeholder file name and clears the whole AddMethodDataHolder, which removes any
     * document tied to the previously chosen method.
     */
    private void resetUploadedFile() {
        browseDocumentNameView.setText(app.getLocalizationManager().getText(R.string.fm0));
        dataHolderProvider.getDataHolder(AddMethodDataHolder.class).clear();
    }

    /**
     * The type comes from the restore holder, filled by prepareRestore when the method view became
     * ready. For example, PAY_PAL is sent to analytics as "pay_pal" with the ADD action value. It
     * must be non-null here, because name() is called on it.
     */
    @Override
    protected void onDocumentUploaded(String docId) {
        final WithdrawalMethodEnum methodType = restoreDataHolder.getMethodType();
        PaymentMethodsEditResultEvent event = new PaymentMethodsEditResultEvent(methodType.name().toLowerCase(), PaymentMethodType.ADD.getValue(), null);

        baseAnalyticsManager.getValue().trackEvent(event);
        setMethodDocumentId(methodType);
    }

    /**
     * Copies the last document id from the shared documents holder into the chosen method's own
     * data holder. Types without a branch here, such as null, leave every holder unchanged.
     */
    private void setMethodDocumentId(WithdrawalMethodEnum methodType) {
        final DocumentsDataHolder documentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(app);
        if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddWireTransferDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.NETELLER.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddNetellerDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddSkrillDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.PAY_PAL.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddPayPalDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.MPESA.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddMpesaDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.CRYPTO.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddCryptoDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.HELP_2_PAY.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddHelp2PayDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.WOWS_PAY.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddWowsPayDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.EEZIE_PAY.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddEeziePayDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.PAYMENT_ASIA.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddPaymentAsiaDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.HAPPY_PAY.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddHappyPayDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.OTHER.equals(methodType)) {
            dataHolderProvider.getDataHolder(AddOtherMethodDataHolder.class).setDocumentId(documentsDataHolder.getLastUploadedDocumentId());
        }
    }

    /**
     * Clears the restore holder when there are no types to restore into or nothing is saved.
     * Otherwise it asks the chooser to select the saved type again.
     */
    private void tryRestoreData() {
        if (methodTypes.isEmpty() || restoreDataHolder.isClear()) {
            restoreDataHolder.clear();
        } else {
            methodTypeChooser.restoreMethodType(restoreDataHolder.getMethodType());
        }
    }

    /**
     * A null type leaves the current description unchanged. Wire transfer gets its own text. Other
     * types insert their type text into a shared template, and a type with no text resource (resId
     * 0) inserts an empty string.
     */
    private void updateBrowseDescription(final WithdrawalMethodEnum methodType) {
        if (methodType != null) {
            if (methodType.equals(WithdrawalMethodEnum.WIRE_TRANSFER)) {
                browseDescriptionView.setText(app.getLocalizationManager().getText(R.string.hl0));
            } else {
                int resId = WithdrawalUtils.resolveTypeText(methodType);
                final String s = resId == 0 ? "" : app.getLocalizationManager().getText(resId);
                browseDescriptionView.setText(app.getLocalizationManager().getText(R.string.gl0, s));
            }
        }
    }

    /**
     * True only when the selected method's own data holder already has a non-empty document id.
     * Any type without a branch, including no selection, returns false.
     */
    @Override
    protected boolean isRestoredMethodAttachmentValid() {
        final WithdrawalMethodEnum selectedMethodType = methodTypeChooser.getCurrentMethodType();
        boolean isEmptyDocumentId;
        if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddWireTransferDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.NETELLER.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddNetellerDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddSkrillDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.PAY_PAL.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddPayPalDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.MPESA.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddMpesaDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.CRYPTO.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddCryptoDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.HELP_2_PAY.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddHelp2PayDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.WOWS_PAY.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddWowsPayDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.EEZIE_PAY.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddEeziePayDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.HAPPY_PAY.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddHappyPayDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.PAYMENT_ASIA.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddPaymentAsiaDataHolder.class).getDocumentId());
        } else if (WithdrawalMethodEnum.OTHER.equals(selectedMethodType)) {
            isEmptyDocumentId = TextUtils.isEmpty(dataHolderProvider.getDataHolder(AddOtherMethodDataHolder.class).getDocumentId());
        } else {
            return false;
        }
        return !isEmptyDocumentId;
    }
}
