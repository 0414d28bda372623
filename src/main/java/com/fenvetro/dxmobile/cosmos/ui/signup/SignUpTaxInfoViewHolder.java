/*
 * Builds the tax-information part of a sign-up step and keeps its dependent fields in line with
 * the RegistrationModel. The fields covered are the have-a-TIN radio group, the home TIN field,
 * the more-than-one-TIN checkbox, the secondary TIN country and number, the TIN absence reason and
 * its details, and the country-of-tax, taxable-in-US and disclaimer items. Each listener first
 * writes the user's choice into the model. It then calls an on...Changed handler, which asks the
 * model whether a visibility changed and inits or terminates the dependent items; most handlers
 * end with sync(). Items added later are inserted at offsets from the TIN title container's
 * position in its parent, so initMaintainTinItem must run before any of them. Init methods check
 * their field for null so repeated calls do not duplicate views, and terminate methods null those
 * fields so a later init rebuilds them.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTinAbsenceReasons;
import com.fenvetro.dxmobile.cosmos.common.util.freeform.FMTinCodeValidators;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.TinCodeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

/**
 * Abstract base whose subclasses assemble the page by calling the protected init methods;
 * initSignUpStepItems is deliberately left empty here.
 */
public abstract class SignUpTaxInfoViewHolder extends SignUpPageViewHolder {
    /**
     * Inflated container holding the TIN title, radio group, learn-more link and question-mark
     * icon; it is appended to itemsContainer.
     */
    protected View maintainTinContainer;
    /**
     * Anchor for positioned inserts: the absence spinner goes at its index + 1, and the secondary
     * country spinner and TIN field go at + 1 and + 2.
     */
    protected View maintainTinTitleContainer;
    protected Spinner countryOfTaxSpinner;
    protected EditText countryOfTaxCountry;
    protected View haveMoreThanOneTINContainer;
    protected CheckBox haveMoreThanOneTINCheckBox;
    protected Spinner secondaryTinCountrySpinner;
    protected Spinner tinAbsenceSpinner;
    protected TextView homeTinAbsenceReasonHint;
    protected EditText homeTinAbsenceDetailsView;
    /**
     * Watchers are kept in fields so the matching terminate method can hand them to the base
     * class's terminate helper together with their field.
     */
    private SimpleTextWatcher homeTinAbsenceDetailsDetailsTW;
    protected EditText provideSecondaryTinView;
    private SimpleTextWatcher provideSecondaryTinViewTW;
    protected EditText provideTinDetailsView;
    private SimpleTextWatcher provideTinViewTW;
    protected RadioButton maintainTinYes;
    protected RadioButton maintainTinNo;
    protected RadioGroup maintainTinRadioGroup;
    /**
     * Kept so onHaveTinChanged can detach and then reattach this exact listener around
     * clearCheck().
     */
    private RadioGroup.OnCheckedChangeListener maintainTinRadioListener;
    protected TextView taxInformationDisclaimer;
    protected RadioButton taxableInUsYes;
    protected RadioButton taxableInUsNo;
    protected RadioGroup taxableInUsRadioGroup;

    /**
     * The no-argument variants pass force = false, so they rebuild only when the model reports
     * that the relevant visibility or value actually changed.
     */
    protected void onHaveMoreThanOneTINChanged() {
        onHaveMoreThanOneTINChanged(false);
    }

    protected void onHaveTinChanged() {
        onHaveTinChanged(false);
    }

    protected void onHomeTinAbsenceReasonChanged() {
        onHomeTinAbsenceReasonChanged(false);
    }

    /**
     * Skips all work unless the model flags a change or force is set. With the title at index 3,
     * the country spinner is inserted at 4 and the secondary TIN field at 5. The spinner must go
     * in first so that the field lands after it. Removal takes out the field first, then the
     * spinner.
     */
    protected void onHaveMoreThanOneTINChanged(boolean force) {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (!model.provideSecondaryTinVisibilityChanged() && !force) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (model.isProvideSecondaryTinVisible()) {
            initSecondaryTinCountryItem(inflater, getViewParentPosition(maintainTinTitleContainer) + 1);
            initProvideSecondaryTinItem(inflater, getViewParentPosition(maintainTinTitleContainer) + 2);
        } else {
            terminateProvideSecondaryTinItem();
            terminateSecondaryTinCountryItem();
        }
    }

    /**
     * Reconciles the TIN-dependent items with the model's have-TIN answer: an empty answer removes
     * all of them, a visible TIN field shows the number path, and otherwise the absence-reason
     * path is shown.
     */
    protected void onHaveTinChanged(boolean force) {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (!model.maintainTinValueChanged() && !force) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // For an empty answer the radio group is cleared with its listener detached. clearCheck()
        // reports checkedId -1 to the listener, and the listener would then call
        // setHaveTin(false), replacing EMPTY with a "no" answer and re-entering this method.
        if (model.getHaveTin() == BooleanTO.EMPTY) {
            if (maintainTinRadioGroup != null) {
                maintainTinRadioGroup.setOnCheckedChangeListener(null);
                maintainTinRadioGroup.clearCheck();
                maintainTinRadioGroup.setOnCheckedChangeListener(maintainTinRadioListener);
            }
            terminateTradeTinAbsenceItem();
            terminateHomeTinAbsenceReasonDetailsItem();
            terminateSecondaryTinCountryItem();
            terminateProvideSecondaryTinItem();
            terminateHaveMoreThanOneTINItem();
            terminateProvideTinItem();
        } else {
            // When the TIN field is visible, the number path (TIN field and more-than-one
            // checkbox) is shown and the absence path is removed. In the other branch, the number
            // path and its secondary items are removed and the absence spinner is inserted
            // directly after the title.
            if (model.isProvideTinVisible()) {
                initProvideTinItem();
                initHaveMoreThanOneTINItem();
                terminateTradeTinAbsenceItem();
                terminateHomeTinAbsenceReasonDetailsItem();
            } else {
                terminateProvideTinItem();
                terminateSecondaryTinCountryItem();
                terminateProvideSecondaryTinItem();
                terminateHaveMoreThanOneTINItem();

                initTradeTinAbsenceItem(inflater, getViewParentPosition(maintainTinTitleContainer) + 1);
            }
        }
    }

    /**
     * When the details visibility has not changed and force is false, only the hint under the
     * absence spinner is updated. It is shown for NOT_REQUIRED and hidden for every other reason.
     * The null checks cover the case where the absence spinner item was never created.
     */
    protected void onHomeTinAbsenceReasonChanged(boolean force) {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (!model.homeTinAbsenceReasonDetailsVisibilityChanged() && !force) {
            if (model.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.NOT_REQUIRED) {
                if (homeTinAbsenceReasonHint != null) {
                    UIUtils.setVisible(homeTinAbsenceReasonHint, true);
                }
            } else {
                if (homeTinAbsenceReasonHint != null) {
                    UIUtils.setVisible(homeTinAbsenceReasonHint, false);
                }
            }
            return;
        }

        // On a real change, or when forced, the free-text details field is shown or removed to
        // match the model's details visibility.
        if (model.isHomeTinAbsenceReasonDetailsVisible()) {
            initHomeTinAbsenceReasonDetailsItem();
        } else {
            terminateHomeTinAbsenceReasonDetailsItem();
        }
    }

    public SignUpTaxInfoViewHolder(Context context, View rootView, UIEventListener eventListener,
        SignUpNextBtnInterface nextBtnInterface) {

        super(context, rootView, eventListener, nextBtnInterface);
    }

    /**
     * Validator for the have-TIN radio group. It ignores its string value and passes only when
     * some button is checked, meaning the checked id is not -1. It is registered with the data
     * holder under this step's number and also stored in validatorMap under the radio group, so
     * the group's listener can clear the error after a selection.
     */
    private void addMaintainTinItemValidator(int errorId) {
        final TextView maintainTinRadioGroupError = (TextView) itemsContainer.findViewById(errorId);
        BaseFieldValueContainer fvv = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                // The radio group's state is read directly, so this placeholder value is never
                // examined.
                return "";
            }

            @Override
            public void showError(String error) {
                maintainTinRadioGroupError.setText(error);
                maintainTinRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                maintainTinRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public View getView() {
                return maintainTinRadioGroupError;
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                    new FieldValueValidator() {
                        @Override
                        public boolean validateValue(String value) {
                            // RadioGroup reports -1 when no button is checked, which is exactly
                            // the error case.
                            return maintainTinRadioGroup.getCheckedRadioButtonId() != -1;
                        }

                        @Override
                        public String getErrorString() {
                            return errorProvider.getEmptySpinnerValueError("");
                        }
                    }
                };
            }

            @Override
            public boolean validate() {
                // Only the single validator is run; getValidators() builds a fresh array on every
                // call.
                FieldValueValidator validator = getValidators()[0];
                String value = getValue();

                boolean isValueCorrect = validator.validateValue(value);
                if (isValueCorrect) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return isValueCorrect;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), fvv);
        validatorMap.put(maintainTinRadioGroup, fvv);
    }

    /**
     * Same pattern as the have-TIN validator, applied to the taxable-in-US radio group and its
     * error view.
     */
    private void addTaxableInUSItemValidator(int errorId) {
        final TextView taxableInUsRadioGroupError = (TextView) itemsContainer.findViewById(errorId);
        BaseFieldValueContainer fvv = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                return "";
            }

            @Override
            public void showError(String error) {
                taxableInUsRadioGroupError.setText(error);
                taxableInUsRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                taxableInUsRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public View getView() {
                return taxableInUsRadioGroupError;
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                    new FieldValueValidator() {
                        @Override
                        public boolean validateValue(String value) {
                            return taxableInUsRadioGroup.getCheckedRadioButtonId() != -1;
                        }

                        @Override
                        public String getErrorString() {
                            return errorProvider.getEmptySpinnerValueError("");
                        }
                    }
                };
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                String value = getValue();

                boolean isValueCorrect = validator.validateValue(value);
                if (isValueCorrect) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return isValueCorrect;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), fvv);
        validatorMap.put(taxableInUsRadioGroup, fvv);
    }

    /**
     * Static bridge that lets the country spinner's anonymous callback reach the private
     * updateTINTitle through the outer instance.
     */
    static void refreshTinTitle(SignUpTaxInfoViewHolder holder, MarketsCountryEnum country) {
        holder.updateTINTitle(country);
    }

    /**
     * Needs maintainTinTitleContainer to be initialised and country to be non-null, because equals
     * is called on it. The United Kingdom gets one title and link string pair, and every other
     * country gets the other pair. The question-mark listener is re-registered so the popup
     * follows the new link.
     */
    private void updateTINTitle(MarketsCountryEnum country) {
        int titleResource;
        int gotoLinkResource;
        if (country.equals(MarketsCountryEnum.UNITED_KINGDOM)) {
            titleResource = R.string.K60;
            gotoLinkResource = R.string.y50;
        } else {
            titleResource = R.string.d70;
            gotoLinkResource = R.string.U50;
        }
        ((TextView) maintainTinTitleContainer.findViewById(R.id.Uw)).setText(titleResource);
        addQuestionMarkListener(R.id.Qw, gotoLinkResource, getTinPopupDescription());
    }

    /**
     * Overridable text for the TIN question-mark popup; the default is a single string resource.
     */
    protected CharSequence getTinPopupDescription() {
        return getContext().getString(R.string.T50);
    }

    /**
     * Inflates the country-of-tax layout without a parent, makes its root visible and keeps its
     * EditText in countryOfTaxCountry.
     */
    protected void initCountryOfTaxItem(LayoutInflater inflater) {
        View countryOfTaxContainer = inflater.inflate(R.layout.vf, null);
        View countryOfTaxRoot = countryOfTaxContainer.findViewById(R.id.hv);
        countryOfTaxRoot.setVisibility(View.VISIBLE);
        countryOfTaxCountry = countryOfTaxRoot.findViewById(R.id.gv);
    }

    /**
     * Creates the country-of-tax spinner over the sorted country list and attaches a validator
     * whose error text uses the prohibited-country string.
     */
    protected void initCountryOfTaxSpinnerItem(LayoutInflater inflater) {
        View countryOfTaxSpinnerContainer = inflater.inflate(R.layout.wf, null);
        int countryOfTaxSpinnerId = R.id.jv;
        int countryOfTaxSpinnerError = R.id.iv;
        int countryOfTaxProhibited = R.string.D40;

        MarketsTextFieldUtils.SpinnerSelectCallBack callbackListener =
            new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                @Override
                public int getTitleId(BaseEnum countyEnum) {
                    // Maps a country enum to its display string through the Countries lookup
                    // table.
                    return Countries.COUNTRIES.get(countyEnum).getTitleId();
                }

                @Override
                public void onItemSelected(BaseEnum bEnum) {
                    // The model's tax residency country is written only while the holder's current
                    // step is the tax-information screen position. The TIN title refresh and error
                    // clearing happen regardless of which step is current.
                    if (getDataHolder().getSignUpStep() == getDataHolder()
                        .getScreenItemPosition(SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE)) {
                        getDataHolder().getRegistrationModel().setTaxResidencyCountry((MarketsCountryEnum) bEnum);
                    }
                    refreshTinTitle(SignUpTaxInfoViewHolder.this, (MarketsCountryEnum) bEnum);
                    validatorMap.get(countryOfTaxSpinner.getId()).clearError();
                }
            };

        countryOfTaxSpinner = addSpinnerField(countryOfTaxSpinnerContainer, countryOfTaxSpinnerId,
            Countries.SORTED_COUNTRIES, callbackListener);
        addSpinnerFieldValidator(countryOfTaxSpinner, countryOfTaxSpinnerError, countryOfTaxProhibited);
    }

    /**
     * The checkbox is looked up in the existing itemsContainer rather than inflated; the null
     * guard makes repeated calls from onHaveTinChanged harmless.
     */
    protected void initHaveMoreThanOneTINItem() {
        if (haveMoreThanOneTINCheckBox != null) {
            return;
        }

        haveMoreThanOneTINCheckBox = itemsContainer.findViewById(R.id.mw);
        haveMoreThanOneTINCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated before onHaveMoreThanOneTINChanged runs, because that
                // handler decides what to do from provideSecondaryTinVisibilityChanged().
                getDataHolder().getRegistrationModel().setHaveSecondaryTin(isChecked);
                onHaveMoreThanOneTINChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        });
        haveMoreThanOneTINCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the absence-details field, which already exists in itemsContainer. Its validators
     * require a non-empty value (message from the same string as the absence spinner's error) and
     * a value within ValueSizeValidator's size limit. Text stored in the model is restored. The
     * null guard prevents a second registration.
     */
    protected void initHomeTinAbsenceReasonDetailsItem() {
        if (homeTinAbsenceDetailsView != null) {
            return;
        }

        int detailsViewId = R.id.qx;
        int detailsErrorId = R.id.rx;
        homeTinAbsenceDetailsView = itemsContainer.findViewById(detailsViewId);
        // The watcher is created only once and reused until
        // terminateHomeTinAbsenceReasonDetailsItem clears it.
        if (homeTinAbsenceDetailsDetailsTW == null) {
            homeTinAbsenceDetailsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setHomeTinAbsenceReasonDetails(editable.toString());
                    // This lookup is null-checked, unlike the other watchers, so a missing
                    // validator entry is tolerated.
                    FieldValueContainer fvv = validatorMap.get(homeTinAbsenceDetailsView);
                    if (fvv != null) {
                        fvv.clearError();
                    }
                }
            };
        }
        FieldValueValidator validators[] =
            { new EmptyValueValidator(errorProvider, getContext().getString(R.string.L60)),
                new ValueSizeValidator(errorProvider) };
        homeTinAbsenceDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        addEditTextFieldValidator(homeTinAbsenceDetailsView, detailsErrorId, validators);
        String homeTinAbsenceReasonDetails = getDataHolder().getRegistrationModel().getHomeTinAbsenceReasonDetails();
        if (!TextUtils.isEmpty(homeTinAbsenceReasonDetails)) {
            homeTinAbsenceDetailsView.setText(homeTinAbsenceReasonDetails);
        }
    }

    /**
     * Must run before any positioned item is inserted, because it appends the container and sets
     * maintainTinTitleContainer.
     */
    protected void initMaintainTinItem(LayoutInflater inflater) {
        maintainTinContainer = inflater.inflate(R.layout.Xf, null);
        int maintainTinItemContainer = R.id.Tw;
        int maintainYesItemId = R.id.Sw;
        int maintainNoItemId = R.id.Rw;
        int maintainTinError = R.id.Pw;

        maintainTinTitleContainer = maintainTinContainer.findViewById(R.id.Vw);
        itemsContainer.addView(maintainTinContainer);

        maintainTinRadioGroup = maintainTinContainer.findViewById(maintainTinItemContainer);
        maintainTinYes = maintainTinContainer.findViewById(maintainYesItemId);
        maintainTinNo = maintainTinContainer.findViewById(maintainNoItemId);

        maintainTinRadioGroup.setOnCheckedChangeListener(maintainTinRadioListener = (group, checkedId) -> {
            // Any checked id other than the yes button, including -1 from clearCheck, is recorded
            // as "no".
            getDataHolder().getRegistrationModel().setHaveTin(checkedId == maintainYesItemId);

            onHaveTinChanged();
            getDataHolder().getRegistrationModel().sync();

            // clears error after item selection.
            validatorMap.get(maintainTinRadioGroup).clearError();
        });
        // Registers the validator that the listener above clears on each selection.
        addMaintainTinItemValidator(maintainTinError);

        TextView tinLearnMoreLinkView = maintainTinContainer.findViewById(R.id.Ww);
        // The learn-more link gets its text and click handler but starts hidden.
        tinLearnMoreLinkView.setVisibility(View.GONE);
        View.OnClickListener learnMoreLinkClickListener =
            v -> openUrl(getApp().getLocalizationManager().getLinkTinLearnMore());
        tinLearnMoreLinkView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        tinLearnMoreLinkView.setOnClickListener(learnMoreLinkClickListener);

        maintainTinContainer.findViewById(R.id.Qw).setVisibility(View.VISIBLE);
        // Starts with the same link string as the non-UK branch of updateTINTitle; a country
        // selection calls updateTINTitle to replace it.
        addQuestionMarkListener(R.id.Qw, R.string.U50, getTinPopupDescription());
    }

    /**
     * The validators are built before the existence check. If the field already exists, it only
     * receives a new TinCodeValidator for the model's current secondary country, which is why
     * onSecondaryTinCountryChanged calls this method. Otherwise the layout is inflated and
     * inserted at position, and any saved number is restored.
     */
    protected void initProvideSecondaryTinItem(LayoutInflater inflater, int position) {
        int provideTinSecondaryCountryError = R.id.Wx;

        FieldValueValidator validators[] = { new EmptyValueValidator(errorProvider,
            getContext().getString(R.string.b70)),
            new TinCodeValidator(errorProvider, FMTinCodeValidators.TIN_COUNTRIES_REGEX,
                getDataHolder().getRegistrationModel().getSecondaryTinCountry()) };

        // Returning here keeps the field's text and watcher while changing which country its TIN
        // format is checked against.
        if (provideSecondaryTinView != null) {
            updateValidators(provideSecondaryTinView, provideTinSecondaryCountryError, validators);
            return;
        }
        View container = inflater.inflate(R.layout.ng, null);
        int provideSecondaryTinItemId = R.id.Xx;
        itemsContainer.addView(container, position);
        provideSecondaryTinView = container.findViewById(provideSecondaryTinItemId);
        if (provideSecondaryTinViewTW == null) {
            provideSecondaryTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setSecondaryTinNumber(editable.toString());
                    validatorMap.get(provideSecondaryTinView).clearError();
                }
            };

        }
        addEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        addEditTextFieldValidator(provideSecondaryTinView, provideTinSecondaryCountryError, validators);
        String secondaryTinNumber = getDataHolder().getRegistrationModel().getSecondaryTinNumber();
        if (!TextUtils.isEmpty(secondaryTinNumber)) {
            provideSecondaryTinView.setText(secondaryTinNumber);
        }
    }

    /**
     * The home TIN is checked against the model's registration country. As with the secondary
     * field, an existing view only has its validators replaced. The view comes from itemsContainer
     * rather than from an inflated layout.
     */
    protected void initProvideTinItem() {
        int provideHomeTinError = R.id.Zx;

        FieldValueValidator validators[] = {
            new EmptyValueValidator(errorProvider, getContext().getString(R.string.c70)),
            new TinCodeValidator(errorProvider, FMTinCodeValidators.TIN_COUNTRIES_REGEX,
                getDataHolder().getRegistrationModel().getCountry()) };

        if (provideTinDetailsView != null) {
            updateValidators(provideTinDetailsView, provideHomeTinError, validators);
            return;
        }
        int provideHomeTinItemId = R.id.Yx;
        provideTinDetailsView = itemsContainer.findViewById(provideHomeTinItemId);
        if (provideTinViewTW == null) {
            provideTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setHomeTinNumber(editable.toString());
                    validatorMap.get(provideTinDetailsView).clearError();
                }
            };
        }
        provideTinDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(provideTinDetailsView, provideTinViewTW);
        addEditTextFieldValidator(provideTinDetailsView, provideHomeTinError, validators);
        String homeTinNumber = getDataHolder().getRegistrationModel().getHomeTinNumber();
        if (!TextUtils.isEmpty(homeTinNumber)) {
            provideTinDetailsView.setText(homeTinNumber);
        }
    }

    /**
     * Guarded so the spinner is created once until terminateSecondaryTinCountryItem clears it. The
     * list leaves out the registration country.
     */
    protected void initSecondaryTinCountryItem(LayoutInflater inflater, int position) {
        if (secondaryTinCountrySpinner != null) {
            return;
        }

        View secondaryTinCountryContainer = inflater.inflate(R.layout.zg, null);
        int currentTinCountryError = R.id.ty;
        int currentTinSpinnerId = R.id.uy;
        int currentTinCountryProhibited = R.string.I60;
        MarketsTextFieldUtils.SpinnerSelectCallBack callbackListener =
            new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                @Override
                public int getTitleId(BaseEnum countyEnum) {
                    return Countries.COUNTRIES.get(countyEnum).getTitleId();
                }

                @Override
                public void onItemSelected(BaseEnum bEnum) {
                    // The model is written first, because onSecondaryTinCountryChanged rebuilds
                    // the TIN validator from getSecondaryTinCountry().
                    getDataHolder().getRegistrationModel().setSecondaryTinCountry((MarketsCountryEnum) bEnum);
                    onSecondaryTinCountryChanged();
                }
            };

        secondaryTinCountrySpinner = addSpinnerField(secondaryTinCountryContainer, currentTinSpinnerId,
            Countries.excludeCountryList(getDataHolder().getRegistrationModel().getCountry()), position,
            callbackListener);
        addSpinnerFieldValidator(secondaryTinCountrySpinner, currentTinCountryError, currentTinCountryProhibited);
    }

    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Appends the disclaimer, rendered from the localization manager's HTML text.
     */
    protected void initTaxInformationDisclaimerItem(LayoutInflater inflater) {
        final View taxInformationContainer = inflater.inflate(R.layout.Ig, null);

        taxInformationDisclaimer = taxInformationContainer.findViewById(R.id.Qy);
        taxInformationDisclaimer
            .setText(Utils.fromHtml(getApp().getLocalizationManager().getSignupTaxInformationDisclaimerCRS()));
        // Make links clickable
        taxInformationDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        itemsContainer.addView(taxInformationContainer);
    }

    /**
     * Appends the taxable-in-US radio group with its validator and a link that opens the URL
     * returned by the localization manager's getLinkFATCA.
     */
    protected void initTaxableInUSItem(LayoutInflater inflater) {
        View taxableInUsContainer = inflater.inflate(R.layout.Jg, null);
        int taxableInUsItemContainer = R.id.Uy;
        int taxableInUsYesId = R.id.Ty;
        int taxableInUsNoId = R.id.Sy;
        int taxableInUsError = R.id.Ry;

        itemsContainer.addView(taxableInUsContainer);

        taxableInUsRadioGroup = taxableInUsContainer.findViewById(taxableInUsItemContainer);
        taxableInUsYes = taxableInUsContainer.findViewById(taxableInUsYesId);
        taxableInUsNo = taxableInUsContainer.findViewById(taxableInUsNoId);

        taxableInUsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Yes is stored as true; every other id, including -1, is stored as false.
            getDataHolder().getRegistrationModel().setTaxableInUSA(checkedId == taxableInUsYesId);
            // clears error after item selection.
            validatorMap.get(taxableInUsRadioGroup).clearError();
        });
        addTaxableInUSItemValidator(taxableInUsError);

        TextView fATCALinkView = taxableInUsContainer.findViewById(R.id.Vy);
        View.OnClickListener learnMoreLinkClickListener = v ->
            openUrl(getApp().getLocalizationManager().getLinkFATCA());
        // Uses the same link text resource as the TIN learn-more link.
        fATCALinkView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        fATCALinkView.setOnClickListener(learnMoreLinkClickListener);
    }

    /**
     * Guarded so a second call from onHaveTinChanged adds nothing. The hint view comes from the
     * same inflated container, which lets onHomeTinAbsenceReasonChanged toggle it later. The
     * spinner is inserted at the given position.
     */
    protected void initTradeTinAbsenceItem(LayoutInflater inflater, int position) {
        if (tinAbsenceSpinner != null) {
            return;
        }

        View tinAbsenceContainer = inflater.inflate(R.layout.eg, null);
        homeTinAbsenceReasonHint = tinAbsenceContainer.findViewById(R.id.tx);
        int tinAbsenceProhibited = R.string.L60;
        int maintainTinAbsenceSpinnerId = R.id.ux;
        int tinAbsenceError = R.id.sx;
        MarketsTextFieldUtils.SpinnerSelectCallBack callbackListener =
            new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                @Override
                public int getTitleId(BaseEnum tinReasonEnum) {
                    // Looks up a display string for each absence reason through the reasons table.
                    return MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS.get(tinReasonEnum);
                }

                @Override
                public void onItemSelected(BaseEnum bEnum) {
                    // Reason first, then the handler, which reads the model's details-visibility
                    // flag, then sync.
                    getDataHolder().getRegistrationModel().setHomeTinAbsenceReason((TradeTinAbsenceReasonEnum) bEnum);
                    onHomeTinAbsenceReasonChanged();
                    getDataHolder().getRegistrationModel().sync();
                }
            };

        tinAbsenceSpinner = addSpinnerField(tinAbsenceContainer, maintainTinAbsenceSpinnerId,
            MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS_LIST, position, callbackListener);
        addSpinnerFieldValidator(tinAbsenceSpinner, tinAbsenceError, tinAbsenceProhibited);
    }

    /**
     * Re-enters initProvideSecondaryTinItem. An existing field only gets a validator for the newly
     * chosen country, and a missing field is created.
     */
    protected void onSecondaryTinCountryChanged() {
        // secondary TIN item is placed two positions after the TIN title.
        initProvideSecondaryTinItem((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            getViewParentPosition(maintainTinTitleContainer) + 2);
    }

    /**
     * Each terminate method passes its views to the base terminate helper and then nulls the
     * fields, so the matching init passes its null guard and rebuilds next time.
     */
    protected void terminateHaveMoreThanOneTINItem() {
        terminateCheckBoxField(haveMoreThanOneTINCheckBox, haveMoreThanOneTINContainer);
        haveMoreThanOneTINCheckBox = null;
        haveMoreThanOneTINContainer = null;
    }

    /**
     * The watcher is also dropped, so the next init creates a fresh one.
     */
    protected void terminateHomeTinAbsenceReasonDetailsItem() {
        terminateEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        homeTinAbsenceDetailsView = null;
        homeTinAbsenceDetailsDetailsTW = null;
    }

    /**
     * Removes the secondary TIN field and its watcher; onHaveMoreThanOneTINChanged calls this
     * before removing the country spinner.
     */
    protected void terminateProvideSecondaryTinItem() {
        terminateEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        provideSecondaryTinView = null;
        provideSecondaryTinViewTW = null;
    }

    /**
     * Clearing provideTinDetailsView makes the next initProvideTinItem look the view up again
     * instead of only replacing its validators.
     */
    protected void terminateProvideTinItem() {
        terminateEditTextField(provideTinDetailsView, provideTinViewTW);
        provideTinDetailsView = null;
        provideTinViewTW = null;
    }

    /**
     * Nulling the spinner lets initSecondaryTinCountryItem rebuild it with a country list based on
     * the registration country at that time.
     */
    protected void terminateSecondaryTinCountryItem() {
        terminateSpinnerField(secondaryTinCountrySpinner);
        secondaryTinCountrySpinner = null;
    }

    /**
     * Nulling the spinner lets initTradeTinAbsenceItem insert a fresh one after the title.
     */
    protected void terminateTradeTinAbsenceItem() {
        terminateSpinnerField(tinAbsenceSpinner);
        tinAbsenceSpinner = null;
    }

    /**
     * Reloads the disclaimer text and reapplies link handling. Nothing happens if
     * initTaxInformationDisclaimerItem has not run.
     */
    protected void updateTaxInformationDisclaimerText() {
        if (taxInformationDisclaimer != null) {
            taxInformationDisclaimer
                .setText(Utils.fromHtml(getApp().getLocalizationManager().getSignupTaxInformationDisclaimerCRS()));
            taxInformationDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
