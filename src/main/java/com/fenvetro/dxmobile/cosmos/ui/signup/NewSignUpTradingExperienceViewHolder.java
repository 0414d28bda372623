/*
 * Builds the trading-experience page of the sign-up flow. Questions about education, leveraged
 * forex and commodities trading, transaction volumes and past-two-years experience appear as
 * spinners and text fields, and their answers go into the shared RegistrationModel held by the
 * data holder. The constructor first builds the fixed questions, then calls setDataFromTO, which
 * rebuilds or removes each dependent question from the model's current state and restores stored
 * answers. A selection callback stores the value, asks the model whether a dependent question's
 * visibility or option set changed, inserts or removes that question, and in most cases then calls
 * sync(). A null view field means its question is not on screen, and the guarded init methods test
 * for that so a row is not built twice.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.common.util.CommoditiesTotalVolume2Years;
import com.fenvetro.dxmobile.cosmos.common.util.CommoditiesWithLeverage;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.ForexTotalVolume2Years;
import com.fenvetro.dxmobile.cosmos.common.util.ForexWithLeverage;
import com.fenvetro.dxmobile.cosmos.common.util.FrequencyOfTradingLeveragedProducts;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.LevelOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.LeverageAverageLevels;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Past2YearsExperience;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Map;

public class NewSignUpTradingExperienceViewHolder extends SignUpPageViewHolder {
    /**
     * The optional views and watchers below hold a value only while their question is shown. Each
     * terminate method sets them back to null, and the init methods that test for null rely on
     * that to build the row again later.
     */
    protected Spinner levelOfEducationSpinner;
    protected Spinner fieldOfStudySpinner;
    /**
     * Created the first time the details field is shown and dropped when it is removed, so a field
     * shown again gets a fresh watcher bound to the current view.
     */
    private SimpleTextWatcher fieldOfStudyDetailsTW;
    protected EditText fieldOfStudyDetailsView;
    protected Spinner forexWithLeverageSpinner;
    protected Spinner commoditiesWithLeverageSpinner;
    protected Spinner forexVolume2YearsSpinner;
    protected Spinner commoditiesVolume2YearsSpinner;
    protected TextView volume2YearsQuestionView;
    /**
     * Label of the profession row, set straight from a string resource id instead of through the
     * localization manager used for the other labels.
     */
    protected TextView txtProfession;
    protected Spinner past2YearsHaveSpinner;
    protected Spinner professionSpinner;
    protected Spinner frequencyOfTradingLeveragedProductsSpinner;
    protected Spinner leverageAverageLevelSpinner;
    private SimpleTextWatcher forexVolume2YearsDetailsTW;
    private SimpleTextWatcher commoditiesVolume2YearsDetailsTW;
    protected EditText forexVolume2YearsDetailsView;
    protected EditText commoditiesVolume2YearsDetailsView;

    /**
     * Added without a position and without a null guard, so it must run once per page build. Its
     * callback starts the chain that shows or hides the field-of-study and field-of-study-details
     * rows.
     */
    protected void initLevelOfEducationItem(LayoutInflater inflater) {
        View fieldContainer = inflater.inflate(R.layout.Rf, null);

        final int spinnerViewId = R.id.Dw;
        final int labelViewId = R.id.Cw;
        final int errorStringId = R.string.j50;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                // The model is updated before the two change checks so both see the new level, and
                // both checks run before sync(). onFieldOfEducationChanged is also run here so the
                // details field is checked again when only the level changed.
                getDataHolder().getRegistrationModel().setLevelOfEducation((MarketsLevelOfEducationEnum) selectedItem);
                onLevelOfEducationChanged();
                onFieldOfEducationChanged();
                getDataHolder().getRegistrationModel().sync();
                // Looked up by the spinner's view id, so this expects a validator entry to exist
                // under that key once addSpinnerFieldValidator has run.
                validatorMap.get(levelOfEducationSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                // getTitleId returns int, so the Integer from the map is unboxed here and in every
                // other title lookup. An enum value with no entry in its map would throw
                // NullPointerException.
                return LevelOfEducation.LEVEL_OF_EDUCATION_CFD.get(value);
            }
        };
        levelOfEducationSpinner = addSpinnerField(fieldContainer, spinnerViewId, LevelOfEducation.LEVEL_OF_EDUCATION_LIST_CFD, callBack);
        addSpinnerFieldValidator(levelOfEducationSpinner, labelViewId, errorStringId);
    }

    protected void onLevelOfEducationChanged() {
        onLevelOfEducationChanged(false);
    }

    /**
     * With syncField true the changed test is skipped, so the first pass from setDataFromTO builds
     * or removes the row purely from isFieldOfEducationVisible. Example: the level changes so the
     * field becomes visible; changed is true and visible is true, so the row is inserted one past
     * the level row's parent position, at 3 when that position is 2.
     */
    protected void onLevelOfEducationChanged(boolean syncField) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.fieldOfEducationVisibilityChanged() && !syncField) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (registrationModel.isFieldOfEducationVisible()) {
            initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
        } else {
            terminateFieldOfStudySpinner();
        }
    }

    /**
     * Thanks to the null guard, both initSignUpStepItems and the forced pass in setDataFromTO can
     * call this without adding a second row.
     */
    protected void initFieldOfStudyItem(LayoutInflater inflater, int position) {
        if (fieldOfStudySpinner != null) {
            return;
        }
        View fieldContainer = inflater.inflate(R.layout.Gf, null);

        final int spinnerViewId = R.id.Rv;
        final int labelViewId = R.id.Qv;
        final int errorStringId = R.string.J40;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                getDataHolder().getRegistrationModel().setFieldOfEducation((MarketsEducationFieldEnum) selectedItem);
                onFieldOfEducationChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(fieldOfStudySpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getFieldOfEducationMap().get(value);
            }
        };
        fieldOfStudySpinner = addSpinnerField(fieldContainer, spinnerViewId, getFieldOfEducationList(), position, callBack);
        addSpinnerFieldValidator(fieldOfStudySpinner, labelViewId, errorStringId);
        // Preselects whatever field of education the model currently holds, so a rebuilt row shows
        // the stored answer.
        selectSpinnerItem(fieldOfStudySpinner, getDataHolder().getRegistrationModel().getFieldOfEducation());
    }

    /**
     * Nulling the reference lets initFieldOfStudyItem pass its guard and rebuild the spinner
     * later.
     */
    protected void terminateFieldOfStudySpinner() {
        terminateSpinnerField(fieldOfStudySpinner);
        fieldOfStudySpinner = null;
    }

    protected void onFieldOfEducationChanged() {
        onFieldOfEducationChanged(false);
    }

    /**
     * Same gate as onLevelOfEducationChanged, but for the free-text details field, driven by the
     * model's details visibility flags.
     */
    protected void onFieldOfEducationChanged(boolean syncField) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.fieldOfEducationDetailsVisibilityChanged() && !syncField) {
            return;
        }
        if (registrationModel.isFieldOfEducationDetailsVisible()) {
            initFieldOfStudyDetailsItem();
        } else {
            terminateFieldOfStudyDetailsView();
        }
    }

    /**
     * Unlike the spinners, this EditText is not inflated. It is found by id inside itemsContainer,
     * so it must already exist in the page layout, and it is made visible below.
     */
    protected void initFieldOfStudyDetailsItem() {
        if (fieldOfStudyDetailsView == null) {
            final int editTextViewId = R.id.Ov;
            final int labelViewId = R.id.Pv;

            fieldOfStudyDetailsView = (EditText) itemsContainer.findViewById(editTextViewId);

            if (fieldOfStudyDetailsTW == null) {
                // Every edit is written straight into the model, and any error shown for this
                // field is cleared if a validator entry is found for the view.
                fieldOfStudyDetailsTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setFieldOfEducationDetails(s.toString());
                        FieldValueContainer container = validatorMap.get(fieldOfStudyDetailsView);
                        if (container != null) {
                            container.clearError();
                        }
                    }
                };
            }
            // Two validators are attached: an emptiness check carrying its own message, and the
            // field-of-education check.
            FieldValueValidator[] validators = new FieldValueValidator[] {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.J40)),
                    new FieldOfEducationValidator(errorProvider)
            };

            fieldOfStudyDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
            addEditTextFieldValidator(fieldOfStudyDetailsView, labelViewId, validators);
            // Only non-empty stored text is written back; an empty or missing model value leaves
            // the field untouched.
            String value = getDataHolder().getRegistrationModel().getFieldOfEducationDetails();
            if (!TextUtils.isEmpty(value)) {
                setEditTextFieldValue(fieldOfStudyDetailsView, value);
            }
        }
    }

    /**
     * Both view and watcher are cleared, so the next init finds the view again by id and creates a
     * new watcher.
     */
    protected void terminateFieldOfStudyDetailsView() {
        terminateEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
        fieldOfStudyDetailsView = null;
        fieldOfStudyDetailsTW = null;
    }

    /**
     * Called from setDataFromTO so both volume spinners start in the enabled or locked state the
     * model implies.
     */
    private void updateVolume2YearsItems() {
        updateForexVolume2Years();
        updateCommoditiesVolume2Years();
    }

    /**
     * Does nothing until the spinner exists. When the model says the "none" answer applies, the
     * spinner is forced to NONE and disabled. Otherwise it is enabled again and keeps its current
     * selection.
     */
    protected void updateCommoditiesVolume2Years() {
        if (commoditiesVolume2YearsSpinner != null) {
            boolean visible = getDataHolder().getRegistrationModel().commoditiesVolumeNoneVisible();
            if (visible) {
                selectSpinnerItem(commoditiesVolume2YearsSpinner, MarketsTotalTransactionsVolumeCommoditiesEnum.NONE);
            }
            commoditiesVolume2YearsSpinner.setEnabled(!visible);
        }
    }

    /**
     * Forex counterpart of updateCommoditiesVolume2Years, driven by forexVolumeNoneVisible.
     */
    protected void updateForexVolume2Years() {
        if (forexVolume2YearsSpinner != null) {
            boolean visible = getDataHolder().getRegistrationModel().forexVolumeNoneVisible();
            if (visible) {
                selectSpinnerItem(forexVolume2YearsSpinner, MarketsTotalTransactionsVolumeForexEnum.NONE);
            }
            forexVolume2YearsSpinner.setEnabled(!visible);
        }
    }

    /**
     * The label text comes from the localization manager, not from the inflated layout.
     */
    protected void initForexWithLeverageItem(LayoutInflater inflater) {
        View fieldContainer = inflater.inflate(R.layout.Jf, null);

        TextView labelTextView = (TextView) fieldContainer.findViewById(R.id.cw);
        labelTextView.setText(getApp().getLocalizationManager().getText(R.string.M00));

        final int spinnerViewId = R.id.bw;
        final int labelViewId = R.id.aw;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                // on2YearsPostUpdateAndSync runs before updateForexVolume2Years, so the volume
                // spinner's lock state is worked out after the model has been synced with the new
                // leverage answer.
                getDataHolder().getRegistrationModel().setForexWithLeverage((MarketsTradeAmountBelowLeverageForexEnum) selectedItem);
                on2YearsPostUpdateAndSync();
                updateForexVolume2Years();
                validatorMap.get(forexWithLeverageSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getForexWithLeverageMap().get(value);
            }
        };
        forexWithLeverageSpinner = addSpinnerField(fieldContainer, spinnerViewId, getForexWithLeverageList(), callBack);
        // -1 is passed as the error string id here and for the other trading questions, while the
        // education rows pass a string resource.
        addSpinnerFieldValidator(forexWithLeverageSpinner, labelViewId, -1);
    }

    protected void initCommoditiesWithLeverageItem(LayoutInflater inflater) {
        View fieldContainer = inflater.inflate(R.layout.qf, null);

        TextView labelTextView = (TextView) fieldContainer.findViewById(R.id.Yu);
        labelTextView.setText(getApp().getLocalizationManager().getText(R.string.J00));

        final int spinnerViewId = R.id.Xu;
        final int labelViewId = R.id.Wu;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                // Same sequence as the forex leverage callback, applied to the commodities model
                // field and spinner.
                getDataHolder().getRegistrationModel().setCommoditiesWithLeverage((MarketsTradeAmountBelowLeverageCommoditiesEnum) selectedItem);
                on2YearsPostUpdateAndSync();
                updateCommoditiesVolume2Years();
                validatorMap.get(commoditiesWithLeverageSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getCommoditiesWithLeverageMap().get(value);
            }
        };
        commoditiesWithLeverageSpinner = addSpinnerField(fieldContainer, spinnerViewId, getCommoditiesWithLeverageList(), callBack);
        addSpinnerFieldValidator(commoditiesWithLeverageSpinner, labelViewId, -1);
    }

    /**
     * Thanks to the null guard, a repeated call leaves the existing row in place.
     */
    protected void initForexTotalVolumeItem(LayoutInflater inflater) {
        if (forexVolume2YearsSpinner != null) {
            return;
        }
        View fieldContainer = inflater.inflate(R.layout.If, null);

        TextView labelTextView = (TextView) fieldContainer.findViewById(R.id.Zv);
        labelTextView.setText(getApp().getLocalizationManager().getText(R.string.N00));

        final int spinnerViewId = R.id.Yv;
        final int labelViewId = R.id.Xv;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                // The volume answers feed allVolumeIsNone, which picks the past-two-years options,
                // so the shared helper may rebuild that spinner before syncing.
                getDataHolder().getRegistrationModel().setForexVolume2Years((MarketsTotalTransactionsVolumeForexEnum) selectedItem);
                on2YearsPostUpdateAndSync();
                validatorMap.get(forexVolume2YearsSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getForexTotalVolumeMap().get(value);
            }
        };
        forexVolume2YearsSpinner = addSpinnerField(fieldContainer, spinnerViewId, getForexTotalVolumeList(), callBack);
        addSpinnerFieldValidator(forexVolume2YearsSpinner, labelViewId, -1);
    }

    protected void initCommoditiesTotalVolumeItem(LayoutInflater inflater) {
        if (commoditiesVolume2YearsSpinner != null) {
            return;
        }
        View fieldContainer = inflater.inflate(R.layout.pf, null);

        TextView labelTextView = (TextView) fieldContainer.findViewById(R.id.Vu);
        labelTextView.setText(getApp().getLocalizationManager().getText(R.string.K00));

        final int spinnerViewId = R.id.Uu;
        final int labelViewId = R.id.Tu;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                getDataHolder().getRegistrationModel().setCommoditiesVolume2Years((MarketsTotalTransactionsVolumeCommoditiesEnum) selectedItem);
                on2YearsPostUpdateAndSync();
                validatorMap.get(commoditiesVolume2YearsSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getCommoditiesTotalVolumeMap().get(value);
            }
        };
        commoditiesVolume2YearsSpinner = addSpinnerField(fieldContainer, spinnerViewId, getCommoditiesTotalVolumeList(), callBack);
        addSpinnerFieldValidator(commoditiesVolume2YearsSpinner, labelViewId, -1);
    }

    /**
     * Same find-and-show pattern as the field-of-study details, but with ValueSizeValidator as the
     * second check and its own emptiness message. onForexTotalVolumeChanged shows or removes it.
     */
    protected void initForexTotalVolumeDetailsItem() {
        if (forexVolume2YearsDetailsView == null) {
            final int editTextViewId = R.id.Vv;
            final int labelViewId = R.id.Wv;

            forexVolume2YearsDetailsView = (EditText) itemsContainer.findViewById(editTextViewId);

            if (forexVolume2YearsDetailsTW == null) {
                forexVolume2YearsDetailsTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setForexVolume2YearsDetails(s.toString());
                        FieldValueContainer container = validatorMap.get(forexVolume2YearsDetailsView);
                        if (container != null) {
                            container.clearError();
                        }
                    }
                };
            }
            FieldValueValidator[] validators = new FieldValueValidator[] {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.Q40)),
                    new ValueSizeValidator(errorProvider)
            };

            forexVolume2YearsDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(forexVolume2YearsDetailsView, forexVolume2YearsDetailsTW);
            addEditTextFieldValidator(forexVolume2YearsDetailsView, labelViewId, validators);
            String value = getDataHolder().getRegistrationModel().getForexVolume2YearsDetails();
            if (!TextUtils.isEmpty(value)) {
                setEditTextFieldValue(forexVolume2YearsDetailsView, value);
            }
        }
    }

    /**
     * Clears view and watcher so the next init finds the view again and builds a new watcher.
     */
    protected void terminateForexTotalVolumeDetailsItem() {
        terminateEditTextField(forexVolume2YearsDetailsView, forexVolume2YearsDetailsTW);
        forexVolume2YearsDetailsView = null;
        forexVolume2YearsDetailsTW = null;
    }

    /**
     * Commodities counterpart of initForexTotalVolumeDetailsItem, with its own view id, message
     * and model field.
     */
    protected void initCommoditiesTotalVolumeDetailsItem() {
        if (commoditiesVolume2YearsDetailsView == null) {
            final int editTextViewId = R.id.Ru;
            final int labelViewId = R.id.Su;

            commoditiesVolume2YearsDetailsView = (EditText) itemsContainer.findViewById(editTextViewId);

            if (commoditiesVolume2YearsDetailsTW == null) {
                commoditiesVolume2YearsDetailsTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setCommoditiesVolume2YearsDetails(s.toString());
                        FieldValueContainer container = validatorMap.get(commoditiesVolume2YearsDetailsView);
                        if (container != null) {
                            container.clearError();
                        }
                    }
                };
            }
            FieldValueValidator[] validators = new FieldValueValidator[] {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.y40)),
                    new ValueSizeValidator(errorProvider)
            };

            commoditiesVolume2YearsDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(commoditiesVolume2YearsDetailsView, commoditiesVolume2YearsDetailsTW);
            addEditTextFieldValidator(commoditiesVolume2YearsDetailsView, labelViewId, validators);
            String value = getDataHolder().getRegistrationModel().getCommoditiesVolume2YearsDetails();
            if (!TextUtils.isEmpty(value)) {
                setEditTextFieldValue(commoditiesVolume2YearsDetailsView, value);
            }
        }
    }

    protected void terminateCommoditiesTotalVolumeDetailsItem() {
        terminateEditTextField(commoditiesVolume2YearsDetailsView, commoditiesVolume2YearsDetailsTW);
        commoditiesVolume2YearsDetailsView = null;
        commoditiesVolume2YearsDetailsTW = null;
    }

    /**
     * Only the reference is cleared, and only when it is set.
     */
    protected void terminateTotalVolumeQuestionItem() {
        if (volume2YearsQuestionView == null) {
            return;
        }
        volume2YearsQuestionView = null;
    }

    /**
     * Each of these terminate helpers removes the row through terminateSpinnerField and then nulls
     * the field, which reopens the null guard of the matching init method where there is one.
     */
    protected void terminateForexTotalVolumeItemSpinner() {
        terminateSpinnerField(forexVolume2YearsSpinner);
        forexVolume2YearsSpinner = null;
    }

    protected void terminateCommoditiesTotalVolumeItemSpinner() {
        terminateSpinnerField(commoditiesVolume2YearsSpinner);
        commoditiesVolume2YearsSpinner = null;
    }

    protected void terminateForexWithLeverageSpinner() {
        terminateSpinnerField(forexWithLeverageSpinner);
        forexWithLeverageSpinner = null;
    }

    protected void terminateCommoditiesWithLeverageSpinner() {
        terminateSpinnerField(commoditiesWithLeverageSpinner);
        commoditiesWithLeverageSpinner = null;
    }

    /**
     * Takes an explicit position; onFrequencyOfTradingLeveragedProductsChanged passes one past the
     * commodities volume row's parent position.
     */
    protected void initFrequencyOfTradingLeveragedProductsItem(LayoutInflater inflater, int position) {
        if (frequencyOfTradingLeveragedProductsSpinner != null) {
            return;
        }
        View fieldContainer = inflater.inflate(R.layout.Kf, null);

        TextView labelTextView = (TextView) fieldContainer.findViewById(R.id.gw);
        labelTextView.setText(getApp().getLocalizationManager().getText(R.string.Y00));

        final int spinnerViewId = R.id.fw;
        final int labelViewId = R.id.ew;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                getDataHolder().getRegistrationModel().setFrequencyTradingLeveragedProducts((MarketsFrequencyTradingLeveragedProductsEnum) selectedItem);
                // Unlike the leverage and volume callbacks, this one syncs directly without
                // checking whether the past-two-years spinner needs rebuilding.
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(frequencyOfTradingLeveragedProductsSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return FrequencyOfTradingLeveragedProducts.FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP.get(value);
            }
        };
        frequencyOfTradingLeveragedProductsSpinner = addSpinnerField(fieldContainer, spinnerViewId, FrequencyOfTradingLeveragedProducts.FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_LIST, position, callBack);
        addSpinnerFieldValidator(frequencyOfTradingLeveragedProductsSpinner, labelViewId, -1);
    }

    protected void terminateFrequencyOfTradingLeveragedProductsSpinner() {
        terminateSpinnerField(frequencyOfTradingLeveragedProductsSpinner);
        frequencyOfTradingLeveragedProductsSpinner = null;
    }

    /**
     * No null guard and no position, like the level-of-education row.
     */
    protected void initLeverageAverageLevelItem(LayoutInflater inflater) {
        View fieldContainer = inflater.inflate(R.layout.Sf, null);

        final int spinnerViewId = R.id.Fw;
        final int labelViewId = R.id.Ew;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                // Stores the answer and clears the error but does not call sync().
                getDataHolder().getRegistrationModel().setLeverageAverageLevel((MarketsLeverageAverageLevelEnum) selectedItem);
                validatorMap.get(leverageAverageLevelSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return LeverageAverageLevels.LEVERAGE_AVERAGE_LEVELS.get(value);
            }
        };
        leverageAverageLevelSpinner = addSpinnerField(fieldContainer, spinnerViewId, LeverageAverageLevels.LEVERAGE_AVERAGE_LEVELS_LIST, callBack);
        addSpinnerFieldValidator(leverageAverageLevelSpinner, labelViewId, -1);
    }

    /**
     * Guarded and positioned like the field-of-study row, and preselects the industry stored in
     * the model.
     */
    protected void initProfessionItem(LayoutInflater inflater, int position) {
        if (professionSpinner != null) {
            return;
        }
        View fieldContainer = inflater.inflate(R.layout.Nf, null);

        txtProfession = (TextView) fieldContainer.findViewById(R.id.ww);
        txtProfession.setText(R.string.E50);

        final int spinnerViewId = R.id.vw;
        final int labelViewId = R.id.uw;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum) selectedItem);
                // Every industry choice also sets the income source to NOT_RELEVANT, overwriting
                // any value set elsewhere.
                getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
                validatorMap.get(professionSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return Industries.INDUSTRIES_REG_2017.get(value);
            }
        };
        professionSpinner = addSpinnerField(fieldContainer, spinnerViewId, Industries.INDUSTRIES_LIST_REG_2017, position, callBack);
        addSpinnerFieldValidator(professionSpinner, labelViewId, -1);
        selectSpinnerItem(professionSpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    protected void onForexTotalVolumeChanged() {
        onForexTotalVolumeChanged(false);
    }

    /**
     * With syncField true the changed test is skipped; otherwise the details field is touched only
     * when the model reports that its visibility flipped.
     */
    protected void onForexTotalVolumeChanged(boolean syncField) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.forexVolume2YearsDetailsVisibilityChanged() && !syncField) {
            return;
        }
        if (registrationModel.isForexVolume2YearsDetailsVisible()) {
            initForexTotalVolumeDetailsItem();
        } else {
            terminateForexTotalVolumeDetailsItem();
        }
    }

    protected void onCommoditiesTotalVolumeChanged() {
        onCommoditiesTotalVolumeChanged(false);
    }

    /**
     * Commodities counterpart of onForexTotalVolumeChanged, using the commodities details flags
     * and row.
     */
    protected void onCommoditiesTotalVolumeChanged(boolean syncField) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.commoditiesVolume2YearsDetailsVisibilityChanged() && !syncField) {
            return;
        }
        if (registrationModel.isCommoditiesVolume2YearsDetailsVisible()) {
            initCommoditiesTotalVolumeDetailsItem();
        } else {
            terminateCommoditiesTotalVolumeDetailsItem();
        }
    }

    /*ID mapping */
    protected List<MarketsTotalTransactionsVolumeCommoditiesEnum> getCommoditiesTotalVolumeList() {
        // These getters are override points. Each list supplies a spinner's options and the paired
        // map supplies each option's title id, so a subclass that swaps one must swap the other so
        // every listed value stays a key of its map.
        return CommoditiesTotalVolume2Years.COMMODITIES_TOTAL_VOLUME_2YEARS_LIST;
    }

    protected Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> getCommoditiesTotalVolumeMap() {
        return CommoditiesTotalVolume2Years.COMMODITIES_TOTAL_VOLUME_2YEARS;
    }

    protected List<MarketsTradeAmountBelowLeverageCommoditiesEnum> getCommoditiesWithLeverageList() {
        return CommoditiesWithLeverage.COMMODITIES_WITH_LEVERAGE_LIST;
    }

    protected Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> getCommoditiesWithLeverageMap() {
        return CommoditiesWithLeverage.COMMODITIES_WITH_LEVERAGE;
    }

    protected List<MarketsEducationFieldEnum> getFieldOfEducationList() {
        return FieldOfEducation.FIELD_OF_EDUCATION_LIST_2017;
    }

    protected Map<MarketsEducationFieldEnum, Integer> getFieldOfEducationMap() {
        return FieldOfEducation.FIELD_OF_EDUCATION_2017;
    }

    protected List<MarketsTotalTransactionsVolumeForexEnum> getForexTotalVolumeList() {
        return ForexTotalVolume2Years.FOREX_TOTAL_VOLUME_2YEARS_LIST;
    }

    protected Map<MarketsTotalTransactionsVolumeForexEnum, Integer> getForexTotalVolumeMap() {
        return ForexTotalVolume2Years.FOREX_TOTAL_VOLUME_2YEARS;
    }

    protected List<MarketsTradeAmountBelowLeverageForexEnum> getForexWithLeverageList() {
        return ForexWithLeverage.FOREX_WITH_LEVERAGE_LIST;
    }

    protected Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> getForexWithLeverageMap() {
        return ForexWithLeverage.FOREX_WITH_LEVERAGE;
    }

    /**
     * The two flags are captured as finals, so the option list chosen here and the title map used
     * later by getTitleId come from the same branch.
     */
    protected void initPast2YearsItem(LayoutInflater inflater,
                                      final boolean allExperienceIsNone,
                                      final boolean transactionVolumeIsNone
    ) {
        View fieldContainer = inflater.inflate(R.layout.gg, null);

        final int spinnerViewId = R.id.xx;
        final int labelViewId = R.id.wx;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum selectedItem) {
                getDataHolder().getRegistrationModel().setPast2YearsHave((MarketsPast2YearsExperienceEnum) selectedItem);
                validatorMap.get(past2YearsHaveSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return getPast2YearsMap(allExperienceIsNone, transactionVolumeIsNone).get(value);
            }
        };
        past2YearsHaveSpinner = addSpinnerField(fieldContainer, spinnerViewId, getPast2YearsList(allExperienceIsNone, transactionVolumeIsNone), callBack);
        addSpinnerFieldValidator(past2YearsHaveSpinner, labelViewId, -1);
    }

    /**
     * allExperienceIsNone wins whatever the second flag is. For example, (true, false) gives the
     * with-none list, (false, true) the no-trading list, and (false, false) the full list.
     */
    protected List<MarketsPast2YearsExperienceEnum> getPast2YearsList(boolean allExperienceIsNone, boolean transactionVolumeIsNone) {
        if (allExperienceIsNone) {
            return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST;
        } else {
            if (transactionVolumeIsNone) {
                return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST;
            } else {
                return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_LIST;
            }
        }
    }

    /**
     * Must match getPast2YearsList branch for branch, or a title lookup for a listed value could
     * miss and unbox null.
     */
    protected Map<MarketsPast2YearsExperienceEnum, Integer> getPast2YearsMap(boolean allExperienceIsNone, boolean transactionVolumeIsNone) {
        if (allExperienceIsNone) {
            return Past2YearsExperience.PAST_2YEARS_WITH_NONE;
        } else {
            if (transactionVolumeIsNone) {
                return Past2YearsExperience.PAST_2YEARS_NO_TRADING_EXPERIENCE;
            } else {
                return Past2YearsExperience.PAST_2YEARS_EXPERIENCE;
            }
        }
    }

    /**
     * Always removes the existing spinner first, because initPast2YearsItem has no guard and a
     * second call would add another row. The spinner is then rebuilt with flags read fresh from
     * the model, unless the model's company check returns true, in which case the question stays
     * removed.
     */
    protected void on2YearsChanged() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        terminatePast2yearsSpinner();
        if (!registrationModel.isKeyWayMarketsCompany()) {
            initPast2YearsItem(inflater, registrationModel.allExperienceIsNone(), registrationModel.allVolumeIsNone());
        }
    }

    /**
     * Rebuilds only when the model reports that the past-two-years options changed, and syncs in
     * either case; the leverage and volume callbacks all route through here.
     */
    protected void on2YearsPostUpdateAndSync() {
        if (getDataHolder().getRegistrationModel().past2YearsChanged()) {
            on2YearsChanged();
        }
        getDataHolder().getRegistrationModel().sync();
    }

    /**
     * Unlike the other terminate helpers it returns early on null, so on2YearsChanged can call it
     * when no spinner is shown.
     */
    protected void terminatePast2yearsSpinner() {
        if (past2YearsHaveSpinner == null) {
            return;
        }
        terminateSpinnerField(past2YearsHaveSpinner);
        past2YearsHaveSpinner = null;
    }

    protected void terminateLevelOfEducationSpinner() {
        terminateSpinnerField(levelOfEducationSpinner);
        levelOfEducationSpinner = null;
    }

    /**
     * The new row is placed one past the commodities volume row's parent position, so that spinner
     * must exist when the row becomes visible.
     */
    protected void onFrequencyOfTradingLeveragedProductsChanged(boolean syncField) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.frequencyOfTradingLeveragedProductsVisibilityChanged() && !syncField) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (registrationModel.isfrequencyOfTradingLeveragedProductsVisibile()) {
            initFrequencyOfTradingLeveragedProductsItem(inflater, getViewParentPosition(commoditiesVolume2YearsSpinner) + 1);
        } else {
            terminateFrequencyOfTradingLeveragedProductsSpinner();
        }
    }

    /**
     * Added straight to itemsContainer and no validator is registered for it; addView without an
     * index appends it at the end.
     */
    protected void initScoreInformation(LayoutInflater inflater) {
        View fieldContainer = inflater.inflate(R.layout.yg, null);
        TextView infoText = (TextView) fieldContainer.findViewById(R.id.qy);

        // Set info text from localization.
        infoText.setText(getApp().getLocalizationManager().getText(R.string.K50));

        itemsContainer.addView(fieldContainer);
    }

    /*==================================
    ** constuctors
    ** =================================*/

    public NewSignUpTradingExperienceViewHolder(Context context, View itemView, UIEventListener eventListener, SignUpNextBtnInterface nextBtnInterface) {
        super(context, itemView, eventListener, nextBtnInterface);
        // initSignUpStepItems must run first because setDataFromTO selects values in the spinners
        // it creates.
        initSignUpStepItems();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of this page's title entry in the data holder's screen
        // list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE);
    }

    /**
     * Builds the always-present rows, plus the field-of-study row when the model already shows it.
     * The details rows are left to the forced change passes in setDataFromTO.
     */
    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        // Show the low score disclaimer when the feature is enabled.
        if (getApp().getProperties().isFeatureEnabled("full_registration.low_score_disclaimer.enabled")) {
            initScoreInformation(inflater);
        }

        initLevelOfEducationItem(inflater);
        if (getDataHolder().getRegistrationModel().isFieldOfEducationVisible()) {
            initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
        }
        initForexWithLeverageItem(inflater);
        initCommoditiesWithLeverageItem(inflater);
        initForexTotalVolumeItem(inflater);
        initCommoditiesTotalVolumeItem(inflater);
        // Built here with the current flags, then replaced in setDataFromTO by on2YearsChanged.
        initPast2YearsItem(inflater, registrationModel.allExperienceIsNone(), registrationModel.allVolumeIsNone());
    }

    /**
     * The forced passes (syncField true) bring the education rows in line with the model.
     * on2YearsChanged rebuilds the past-two-years spinner, and updateVolume2YearsItems applies the
     * NONE lock before the stored answers are selected.
     */
    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        onLevelOfEducationChanged(true);
        onFieldOfEducationChanged(true);
        on2YearsChanged();
        updateVolume2YearsItems();
        selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());
        // Optional rows are null-checked because the forced passes above may have removed them.
        if (fieldOfStudySpinner != null) {
            selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
        }
        if (fieldOfStudyDetailsView != null) {
            setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());
        }
        selectSpinnerItem(forexWithLeverageSpinner, registrationModel.getForexWithLeverage());
        if (commoditiesWithLeverageSpinner != null) {
            selectSpinnerItem(commoditiesWithLeverageSpinner, registrationModel.getCommoditiesWithLeverage());
        }
        if (forexVolume2YearsSpinner != null) {
            selectSpinnerItem(forexVolume2YearsSpinner, registrationModel.getForexVolume2Years());
        }
        if (commoditiesVolume2YearsSpinner != null) {
            selectSpinnerItem(commoditiesVolume2YearsSpinner, registrationModel.getCommoditiesVolume2Years());
        }
        selectSpinnerItem(past2YearsHaveSpinner, registrationModel.getPast2YearsHave());
        // A final sync() runs after all stored answers have been pushed back into the views.
        getDataHolder().getRegistrationModel().sync();
    }
}
