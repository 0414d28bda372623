/*
 * Builds and drives the input form for one withdrawal method, with an id field, a beneficiary name
 * field and an optional comment. The constructor prepares one EditTextItem per field.
 * initMethodView then inflates them through the inherited addItem, which also registers their
 * validators, and looks up the three EditTexts to set localized hints. Each edit is copied by the
 * item's text watcher into the AddNetellerDataHolder from the tab's provider, and the tab is then
 * notified. restoreInput writes stored values back into the fields, so it can only run after
 * initMethodView.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddNetellerDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

public class NetellerViewResolver extends ViewValidator implements WithdrawalMethodViewResolver {

    /**
     * Tab view holder that supplies the data holder provider and the context, and is told through
     * onDataSetChanged after every edit.
     */
    private final AddMethodTabViewHolder listener;
    private final DataHolderAware dataHolderProvider;
    private final Context context;

    /**
     * Built once in the constructor. This order is the order the fields are inflated in and,
     * through the insertion-ordered validator map, the order they are validated in.
     */
    private List<ValidationItem> items;

    /**
     * Assigned only in initMethodView and null until then, which is why restoreInput must come
     * later.
     */
    private EditText beneficiaryNameET;
    private EditText commentET;
    private EditText idET;

    public NetellerViewResolver(AddMethodTabViewHolder listener) {
        this.listener = listener;
        this.dataHolderProvider = listener.getDataHolderProvider();
        this.context = listener.getContext();
        // Items are built before any view exists; only layout ids, validators and watchers are
        // configured here, and nothing is inflated yet.
        initItems();
    }

    /**
     * Fetched from the provider on every call, so watchers and restoreInput use the holder the
     * provider returns at that moment.
     */
    public AddNetellerDataHolder getDataHolder() {
        return dataHolderProvider.getDataHolder(AddNetellerDataHolder.class);
    }

    private void initItems() {

        // One error-string provider is shared by the validators of all three items.
        final MarketsFieldValidationErrorStringProvider fieldValidationErrorProvider =
                new MarketsFieldValidationErrorStringProvider();

        items = new ArrayList<ValidationItem>();
        items.add(newTetellerIdItem(fieldValidationErrorProvider));
        items.add(newBeneficiaryNameItem(fieldValidationErrorProvider));
        items.add(newCommentItem(fieldValidationErrorProvider));
    }

    private ValidationItem newTetellerIdItem(
            MarketsFieldValidationErrorStringProvider fieldValidationErrorProvider) {

        // Id field: it must not be empty, and the empty-case message is the same localized text
        // later set as its hint. After that, its size is checked against DEFAULT_MIN_FIELD_SIZE
        // and DEFAULT_MAX_FIELD_SIZE, which are 0 and 50.
        return new EditTextItem()
                .setLayoutId(R.layout.Lj)
                .setInputId(R.id.tm)
                .setErrorId(R.id.sm)
                .setValidators(
                        new FieldValueValidator[]{
                                new EmptyValueValidator(
                                        fieldValidationErrorProvider,
                                        ((CosmosApplication) context.getApplicationContext())
                                                .getLocalizationManager().
                                                getText(R.string.sn0)),
                                new ValueSizeValidator(
                                        fieldValidationErrorProvider, DEFAULT_MIN_FIELD_SIZE, DEFAULT_MAX_FIELD_SIZE)}
                )
                .setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stores the raw text on each change and then notifies the tab. The
                        // inherited wrapper watcher has already cleared this field's error before
                        // this runs.
                        getDataHolder().setId(editable.toString());
                        listener.onDataSetChanged();
                    }
                });
    }

    private ValidationItem newBeneficiaryNameItem(
            MarketsFieldValidationErrorStringProvider fieldValidationErrorProvider) {

        // Beneficiary name field, validated like the id field: non-empty first, then a size
        // between 0 and 50.
        return new EditTextItem()
                .setLayoutId(R.layout.xj)
                .setInputId(R.id.N2)
                .setErrorId(R.id.M2)
                .setValidators(
                        new FieldValueValidator[]{
                                new EmptyValueValidator(
                                        fieldValidationErrorProvider,
                                        ((CosmosApplication) context.getApplicationContext())
                                                .getLocalizationManager().
                                                getText(R.string.ul0)),
                                new ValueSizeValidator(
                                        fieldValidationErrorProvider, DEFAULT_MIN_FIELD_SIZE, DEFAULT_MAX_FIELD_SIZE)}
                )
                .setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        getDataHolder().setBeneficiaryName(editable.toString());
                        listener.onDataSetChanged();
                    }
                });
    }

    private ValidationItem newCommentItem(
            MarketsFieldValidationErrorStringProvider fieldValidationErrorProvider) {

        // The comment has no emptiness check and only its size is bounded, from 0 to 1000, so an
        // empty comment passes.
        return new EditTextItem()
                .setLayoutId(R.layout.yj)
                .setInputId(R.id.f6)
                .setErrorId(R.id.e6)
                .setValidators(
                        new FieldValueValidator[]{
                                new ValueSizeValidator(
                                        fieldValidationErrorProvider, MIN_COMMENT_SIZE, MAX_COMMENT_SIZE) })
                .setTextWatcher( new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        getDataHolder().setComment(editable.toString());
                        listener.onDataSetChanged();
                    }
                });
    }

    public void initMethodView(LinearLayout itemsContainer, ViewResolveCallbacks callbacks) {
        // Stored in the inherited field before any item is added, because the base class reads
        // itemsContainer when it wires phone items.
        this.itemsContainer = itemsContainer;
        // Removes previously shown views; entries already in the inherited validator map are not
        // removed by this call.
        itemsContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(itemsContainer.getContext());

        // Each addItem call appends the item's view and registers its validator container under
        // its input view.
        for (ValidationItem item : items) {
            addItem(itemsContainer, inflater, item);
        }

        LocalizationManager lm = ((CosmosApplication) context.getApplicationContext()).getLocalizationManager();


        // Looked up by the same input ids the items were built with; the id and name hints reuse
        // the texts of their empty-value messages.
        idET = (EditText) itemsContainer.findViewById(R.id.tm);
        idET.setHint(lm.getText(R.string.sn0));
        beneficiaryNameET = (EditText) itemsContainer.findViewById(R.id.N2);
        beneficiaryNameET.setHint(lm.getText(R.string.ul0));
        commentET = (EditText) itemsContainer.findViewById(R.id.f6);
        commentET.setHint(lm.getText(R.string.rm0));

        // Callbacks are optional here, and readiness is reported only after all fields and hints
        // are in place.
        if (callbacks != null) {
            callbacks.onMethodViewReady();
        }
    }

    public void restoreInput() {
        AddNetellerDataHolder dataHolder = getDataHolder();
        // setText fires each field's text watchers, so every value is written back to the holder
        // and onDataSetChanged runs once per field, three times in all, with errors cleared along
        // the way.
        idET.setText(dataHolder.getId());
        beneficiaryNameET.setText(dataHolder.getBeneficiaryName());
        commentET.setText(dataHolder.getComment());
    }

    /**
     * Leaves both the fields and the data holder untouched.
     */
    public void setDefaultInput() {

    }
}
