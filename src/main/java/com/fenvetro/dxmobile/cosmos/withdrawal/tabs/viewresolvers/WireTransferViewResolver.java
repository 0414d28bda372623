/*
 * Builds and runs the entry form for a wire transfer withdrawal method with eight inputs: bank
 * name, bank country, bank address, account number, IBAN, ABA/SWIFT, beneficiary name and comment.
 * The constructor builds one item descriptor per input, each holding a layout id, an input id, an
 * error id, validators and a listener that writes every change into a data holder obtained from
 * the provider. initMethodView inflates those items into a container, finds the created views by
 * the same input ids, sets their hints and then signals readiness. restoreInput and
 * setDefaultInput read the view fields assigned there, so initMethodView has to run before either
 * of them. Data moves from the views into the holder through the watchers, and from the holder
 * back into the views only through restoreInput.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.SpinnerItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DH is the concrete data holder type, so getDataHolder returns DH and the setters called in the
 * listeners resolve against it. dataHolderClass is the runtime key for that same type.
 */
public class WireTransferViewResolver<DH extends AddWireTransferDataHolder> extends ViewValidator
        implements WithdrawalMethodViewResolver {

    /**
     * Item descriptors in display order, filled once by initItems in the constructor and reused on
     * every initMethodView call; for example, items.get(1) is the bank country spinner.
     */
    private List<ValidationItem> items;

    /**
     * These view references are assigned in initMethodView by the input id of the matching item
     * and stay null until that call.
     */
    private EditText bankNameET;
    private EditText bankAddressET;
    private EditText accountNumberET;
    private EditText ibanET;
    private EditText abaSwiftViewET;
    private EditText beneficiaryNameET;
    private EditText commentET;

    private TextView countryTitle;

    private Spinner bankCountrySpinner;

    /**
     * Used to reach the CosmosApplication for localized text and the registry, and to resolve
     * country title resources in the spinner callback.
     */
    private final Context context;

    /**
     * The resolver keeps no data holder of its own and asks this provider on every read and write.
     */
    private final DataHolderAware dataHolderProvider;

    private final Class<DH> dataHolderClass;

    /**
     * Items are built inside the constructor, and each builder casts getApplicationContext to
     * CosmosApplication, so the context must already belong to that application.
     */
    public WireTransferViewResolver(Context context, DataHolderAware dataHolderProvider, Class<DH> dhClass) {
        this.dataHolderProvider = dataHolderProvider;
        this.dataHolderClass = dhClass;
        this.context = context;
        initItems();
    }

    private void initItems() {
        MarketsFieldValidationErrorStringProvider validationProvider = new MarketsFieldValidationErrorStringProvider();
        items = new ArrayList<ValidationItem>();

        // The order of these calls is the order in which initMethodView passes items to addItem,
        // so the country spinner sits between bank name and bank address.
        items.add(newBankNameItem(validationProvider));
        items.add(newBankCountryItem(validationProvider));
        items.add(newBankAddressItem(validationProvider));
        items.add(newAccountNumberItem(validationProvider));
        items.add(newIBANItem(validationProvider));
        items.add(newAbaSwiftItem(validationProvider));
        items.add(newBeneficiaryNameItem(validationProvider));
        items.add(newCommentItem(validationProvider));
    }

    /**
     * Each required text item pairs an empty-value validator with a size validator bounded by 0
     * and 50. The localized string given to the empty-value validator is the same one
     * initMethodView later sets as the field's hint.
     */
    private ValidationItem newAbaSwiftItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.Zj)
                .setInputId(R.id.b)
                .setErrorId(R.id.a)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.im0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The holder is fetched through the provider on every change instead of
                        // being cached, and it receives the whole current text each time.
                        getDataHolder().setAbaSwift(s.toString());
                    }
                });
    }

    /**
     * The input id set here, R.id.D, is the id initMethodView searches for to fill
     * accountNumberET, so changing it in one place means changing it in the other.
     */
    private ValidationItem newAccountNumberItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.ak)
                .setInputId(R.id.D)
                .setErrorId(R.id.C)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.al0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setAccountNumber(s.toString());
                    }
                });
    }

    private ValidationItem newBankAddressItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.bk)
                .setInputId(R.id.g2)
                .setErrorId(R.id.f2)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.pl0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setBankAddress(s.toString());
                    }
                });
    }

    private ValidationItem newBankCountryItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        // This spinner item sets no validators, so it keeps the empty validator array that
        // ValidationItem creates. Its title uses the same string that initMethodView writes into
        // countryTitle.
        return new SpinnerItem()
                .setLayoutId(R.layout.ck)
                .setInputId(R.id.i2)
                .setErrorId(R.id.h2)
                .setTitle(((CosmosApplication) context.getApplicationContext())
                        .getLocalizationManager()
                        .getText(R.string.ql0))
                .setSelectCallbacks(new SpinnerSelectCallBack<MarketsCountryEnum>() {
                    @Override
                    public String getTitle(MarketsCountryEnum countryResource) {
                        // Maps the enum through Countries.COUNTRIES to a title resource id and
                        // resolves that id with the context.
                        return context.getString(
                                Countries.COUNTRIES
                                        .get(countryResource)
                                        .getTitleId());
                    }

                    @Override
                    public void onItemSelected(MarketsCountryEnum item) {
                        // UNKNOWN and null selections are skipped, so the holder keeps its
                        // previous bank country. Calling equals on the constant first does not
                        // fail on null, because enum equals returns false for a null argument.
                        if (!MarketsCountryEnum.UNKNOWN.equals(item) && item != null) {
                            getDataHolder().setBankCountry(item);
                        }
                    }
                }).setItemsList(Countries.SORTED_COUNTRIES);
    }

    private ValidationItem newBankNameItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.dk)
                .setInputId(R.id.k2)
                .setErrorId(R.id.j2)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                 ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.rl0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setBankName(s.toString());
                    }
                });
    }

    private ValidationItem newBeneficiaryNameItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.xj)
                .setInputId(R.id.N2)
                .setErrorId(R.id.M2)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.ul0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setBeneficiaryName(s.toString());
                    }
                });
    }

    private ValidationItem newCommentItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        // The comment field is optional: it has no empty-value validator and only a size bound of
        // 0 to 1000. Its hint in initMethodView uses a string that no validator receives.
        return new EditTextItem()
                .setLayoutId(R.layout.yj)
                .setInputId(R.id.f6)
                .setErrorId(R.id.e6)
                .setValidators(new FieldValueValidator[] {
                        new ValueSizeValidator(validationProvider, 0, 1000)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setComment(s.toString());
                    }
                });
    }

    private ValidationItem newIBANItem(MarketsFieldValidationErrorStringProvider validationProvider) {
        return new EditTextItem()
                .setLayoutId(R.layout.ek)
                .setInputId(R.id.jc)
                .setErrorId(R.id.ic)
                .setValidators(new FieldValueValidator[] {
                        new EmptyValueValidator(
                                validationProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.vm0)),
                        new ValueSizeValidator(validationProvider, 0, 50)
                }).setTextWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().setIban(s.toString());
                    }
                });
    }

    /**
     * The holder is looked up by class on every call, so the result is whatever the provider holds
     * for DH at that moment.
     */
    public DH getDataHolder() {
        return dataHolderProvider.getDataHolder(dataHolderClass);
    }

    /**
     * Stores the container in the inherited itemsContainer and clears its existing child views. It
     * then passes every item to addItem with an inflater from the container's context, binds the
     * view fields and hints, and only then reports readiness.
     */
    @Override
    public void initMethodView(LinearLayout container, ViewResolveCallbacks viewResolvedCallbacks) {
        this.itemsContainer = container;

        this.itemsContainer.removeAllViews();

        LayoutInflater itemsInflater = LayoutInflater.from(container.getContext());

        for (ValidationItem it: items) {
            addItem(container, itemsInflater, it);
        }

        // Hints are set directly on the views here, not through EditTextItem.setHintText. Each
        // hint reuses the string given to that field's empty-value validator; the comment hint is
        // the only exception.
        LocalizationManager manager = ((CosmosApplication) context.getApplicationContext()).getLocalizationManager();

        // findViewById searches the whole container, so each input id has to be unique across all
        // the inflated item layouts.
        bankNameET = (EditText) container.findViewById(R.id.k2);
        bankNameET.setHint(manager.getText(R.string.rl0));
        bankCountrySpinner = (Spinner) container.findViewById(R.id.i2);
        bankAddressET = (EditText) container.findViewById(R.id.g2);
        bankAddressET.setHint(manager.getText(R.string.pl0));
        accountNumberET = (EditText) container.findViewById(R.id.D);
        accountNumberET.setHint(manager.getText(R.string.al0));
        ibanET = (EditText) container.findViewById(R.id.jc);
        ibanET.setHint(manager.getText(R.string.vm0));
        abaSwiftViewET = (EditText) container.findViewById(R.id.b);
        abaSwiftViewET.setHint(manager.getText(R.string.im0));
        beneficiaryNameET = (EditText) container.findViewById(R.id.N2);
        beneficiaryNameET.setHint(manager.getText(R.string.ul0));
        commentET = (EditText) container.findViewById(R.id.f6);
        commentET.setHint(manager.getText(R.string.rm0));
        // R.id.K6 is not the input id or error id of any item, so this lookup depends on one of
        // the inflated layouts containing that view.
        countryTitle = (TextView) container.findViewById(R.id.K6);
        countryTitle.setText(manager.getText(R.string.ql0));

        // Called last, so a caller that reacts to readiness finds every view field already
        // assigned.
        viewResolvedCallbacks.onMethodViewReady();
    }

    /**
     * Copies each stored holder value back into its view, and selects the stored bank country in
     * the spinner through selectSpinnerItem. It reads view fields, so initMethodView must have run
     * first.
     */
    @Override
    public void restoreInput() {
        DH dataHolder = getDataHolder();

        bankNameET.setText(dataHolder.getBankName());
        bankAddressET.setText(dataHolder.getBankAddress());
        MarketsTextFieldUtils.selectSpinnerItem(bankCountrySpinner, dataHolder.getBankCountry());
        accountNumberET.setText(dataHolder.getAccountNumber());
        ibanET.setText(dataHolder.getIban());
        abaSwiftViewET.setText(dataHolder.getAbaSwift());
        beneficiaryNameET.setText(dataHolder.getBeneficiaryName());
        commentET.setText(dataHolder.getComment());
    }

    @Override
    public void setDefaultInput() {
        // Reads the user's country from UserInfoLO, built from the application registry, and maps
        // it with Countries.getCountry. When the mapping yields null the spinner is left
        // unchanged, and the text fields are never touched here.
        MarketsCountryEnum defaultCountry = Countries.getCountry(UserInfoLO.getInstance(
                ((CosmosApplication) context.getApplicationContext()).getRegistry()
        ).getUserInfo().getUserData().getCountry());

        if (defaultCountry != null) {
            MarketsTextFieldUtils.selectSpinnerItem(bankCountrySpinner, defaultCountry);
        }
    }
}
