/*
 * Holds the state of a multi-step sign-up form: the transfer object being filled in, a
 * registration model built around it, the current step, and per-step sets of field validators.
 * setSignUpTO, which the constructor calls, stamps the object with AppsFlyer ids, device id and
 * FULL mode, reports a "sign up" event, resets the step to 0 and rebuilds the model. save writes
 * the transfer fields and the step into the superclass bundle, and restore rebuilds a fresh
 * transfer object and model from it, with enums carried as ordinals. Form fields register under a
 * step number, and validate runs that step's validators and remembers the first failure.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import android.os.Bundle;
import android.util.SparseArray;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.torbedex.registration.BrandedRegistrationModel;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MarketsSignUpDataHolder extends DataHolder {

    /**
     * Tag that validate passes to dataChanged once a call finds its first failing
     * BaseFieldValueContainer.
     */
    public static final String SCROLL = "SCROLL";
    /**
     * Property key read from AppsFlyerProperties in setSignUpTO to obtain the app user id.
     */
    public static final String APPSFLYER_APP_USER_ID = "AppUserId";

    /**
     * Bundle keys shared by save and restore; both sides must use the same string, and renaming
     * one makes a bundle written under the old key restore that field as null or 0.
     */
    private static final String SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID = ".apps_flyer_user_id";
    private static final String SIGN_UP_TO_ITEM_APPS_FLYER_UID = ".apps_flyer_uid";
    private static final String SIGN_UP_TO_ITEM_FIRST_NAME = ".firstname";
    private static final String SIGN_UP_TO_ITEM_LAST_NAME = ".lastname";
    private static final String SIGN_UP_TO_ITEM_EMAIL = ".email";
    private static final String SIGN_UP_TO_ITEM_PASSWORD = ".password";
    private static final String SIGN_UP_TO_ITEM_PHONE = ".phone";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ADDRESS = ".address";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_CITY = ".city";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE = ".zip_code";
    private static final String SIGN_UP_TO_ITEM_SECURITY_ANSWER = ".sec_answer";
    private static final String SIGN_UP_TO_ITEM_DAY_OF_BIRTH = ".day_of_birth";
    private static final String SIGN_UP_TO_ITEM_MONTH_OF_BIRTH = ".month_of_birth";
    private static final String SIGN_UP_TO_ITEM_YEAR_OF_BIRTH = ".year_of_birth";
    private static final String SIGN_UP_TO_ITEM_COUNTRY = ".country";
    private static final String SIGN_UP_TO_ITEM_COUNTRY_CODE = ".country_code";
    private static final String SIGN_UP_TO_ITEM_LANGUAGE = ".language";
    private static final String SIGN_UP_TO_ITEM_CURRENCY = ".currency";
    private static final String SIGN_UP_TO_ITEM_FX_EXPERIENCE = ".fx_trading_experience";
    private static final String SIGN_UP_TO_ITEM_CFD_EXPERIENCE = ".cfd_trading_experience";
    private static final String SIGN_UP_TO_ITEM_FX_FREQUENCY = ".fx_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_CFD_FREQUENCY = ".cfd_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_VIP_LEVEL = ".vip_level";
    private static final String SIGN_UP_TO_ITEM_GROSS_INCOME = ".gross_income";
    private static final String SIGN_UP_TO_ITEM_ORIGIN_OF_FUNDS = ".origin_of_funds";
    private static final String SIGN_UP_TO_ITEM_INCOME_SOURCE = ".main_source";
    private static final String SIGN_UP_TO_ITEM_NET_WORTH = ".net_worth";
    private static final String SIGN_UP_TO_ITEM_SECURITY_QUESTION = ".sec_question";
    private static final String SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION = ".field_of_education";
    private static final String SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION = ".level_of_education";
    private static final String SIGN_UP_TO_ITEM_PURPOSE_AND_REASON = ".purpose_and_reason";
    private static final String SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS = ".nature_of_transactions";
    private static final String SIGN_UP_TO_ITEM_TYPES_OF_SERVICE = ".types_of_service";
    private static final String SIGN_UP_TO_NEED_RESTORE = ".need_restore";
    private static final String SIGN_UP_TO_STEP = ".step";

    /**
     * Validators grouped by step number; each set is a LinkedHashSet, so validate visits them in
     * registration order and a container added twice to the same step is kept once.
     */
    protected SparseArray<Set<FieldValueContainer>> validationContainers = new SparseArray<Set<FieldValueContainer>>();
    /**
     * Set only by validate; null after a call in which no BaseFieldValueContainer failed.
     */
    private BaseFieldValueContainer firstErrorContainer;
    /**
     * Neither written by save nor read by restore, so its value lasts only as long as this object.
     */
    private boolean policyAccepted;

    /**
     * Step whose validators validate runs; it is saved with the transfer object, reset to 0 by
     * setSignUpTO, and must match the page numbers given to addValidationListener.
     */
    protected int signUpStep;
    protected MarketsSignUpTO signUpTO;
    /**
     * Rebuilt around signUpTO by setSignUpTO, clear and restore, so each of those leaves it
     * wrapping the current transfer object.
     */
    protected BrandedRegistrationModel model;
    private final Map<Integer, String> defaultMap = new HashMap<Integer, String>();


    @Override
    protected MarketsApplication getApp() {
        // Narrows the application type; a ClassCastException results if the app passed in is not a
        // MarketsApplication.
        return (MarketsApplication) super.getApp();
    }

    public MarketsSignUpDataHolder(DXMarketApplication app) {
        super(app);
        // Must follow super(app) because setSignUpTO reads the application; as a result every new
        // holder reports a sign-up event and starts at step 0.
        setSignUpTO(new MarketsSignUpTO());
    }

    /**
     * Builds a fresh transfer object without going through setSignUpTO. The AppsFlyer ids come
     * from the bundle; device id and mode are filled in here.
     */
    private MarketsSignUpTO restoreSignUpTO(Bundle bundle) {
        final MarketsSignUpTO signUpTO = new MarketsSignUpTO();

        signUpTO.setAppsFlyerUserId(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID));
        signUpTO.setAppsFlyerUID(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_UID));
        signUpTO.setDeviceId(getApp().getDeviceUUID());
        signUpTO.setMode(MarketsSignUpModeEnum.FULL);

        // Bundle.getString returns null for a missing key, so those fields are simply left null.
        signUpTO.setFirstName(bundle.getString(SIGN_UP_TO_ITEM_FIRST_NAME));
        signUpTO.setLastName(bundle.getString(SIGN_UP_TO_ITEM_LAST_NAME));
        signUpTO.setEmail(bundle.getString(SIGN_UP_TO_ITEM_EMAIL));
        signUpTO.setPassword(bundle.getString(SIGN_UP_TO_ITEM_PASSWORD));
        signUpTO.setPhone(bundle.getString(SIGN_UP_TO_ITEM_PHONE));
        signUpTO.setAddress(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS));
        signUpTO.setCity(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_CITY));
        signUpTO.setZipCode(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE));
        signUpTO.setSecurityAnswer(bundle.getString(SIGN_UP_TO_ITEM_SECURITY_ANSWER));

        // A day of 0, which is also what getInt returns for a missing key, leaves the date of
        // birth unset; for example day 15, month 3, year 1990 leads to setDateOfBirth(15, 3,
        // 1990).
        int day = bundle.getInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH);
        if (day > 0) {
            signUpTO.setDateOfBirth(day, bundle.getInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH), bundle.getInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH));
        }

        signUpTO.setCountryCode(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY_CODE));
        // Each enum comes back through its int valueOf from the ordinal that saveSignUpTO wrote,
        // so the constants must keep their order between saving and restoring; a missing key is
        // read as 0.
        signUpTO.setCountry(MarketsCountryEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY)));
        signUpTO.setLanguage(MarketsLanguageEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LANGUAGE)));
        signUpTO.setCurrency(MarketsCurrencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CURRENCY)));

        signUpTO.setForexTradingExperience(MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE)));
        signUpTO.setCfdTradingExperience(MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE)));
        signUpTO.setForexTradingFrequency(MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_FREQUENCY)));
        signUpTO.setCfdTradingFrequency(MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY)));
        signUpTO.setVipLevel(MarketsVipLevelEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_VIP_LEVEL)));
        signUpTO.setGrossIncome(MarketsGrossIncomeEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_GROSS_INCOME)));
        signUpTO.setIncomeSource(MarketsIncomeSourceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_INCOME_SOURCE)));
        signUpTO.setNetWorth(MarketsNetWorthEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NET_WORTH)));
        signUpTO.setSecurityQuestion(MarketsSecurityQuestionEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION)));
        signUpTO.setEducationField(MarketsEducationFieldEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION)));
        signUpTO.setLevelOfEducation(MarketsLevelOfEducationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION)));
        signUpTO.setReasonForRegistration(MarketsReasonForRegistrationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON)));
        signUpTO.setNatureOfTransactions(MarketsNatureOfTransactionsEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS)));

        return signUpTO;
    }

    /**
     * Static, so any bundle can receive a transfer object under the same keys restore reads. Every
     * enum getter must return non-null here, since ordinal() is called on each result directly;
     * strings and ints may be null or zero.
     */
    public static void saveSignUpTO(Bundle bundle, MarketsSignUpTO signUpTO) {

        bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID, signUpTO.getAppsFlyerUserId());
        bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_UID, signUpTO.getAppsFlyerUID());

        bundle.putString(SIGN_UP_TO_ITEM_FIRST_NAME, signUpTO.getFirstName());
        bundle.putString(SIGN_UP_TO_ITEM_LAST_NAME, signUpTO.getLastName());
        bundle.putString(SIGN_UP_TO_ITEM_EMAIL, signUpTO.getEmail());
        bundle.putString(SIGN_UP_TO_ITEM_PASSWORD, signUpTO.getPassword());
        bundle.putString(SIGN_UP_TO_ITEM_PHONE, signUpTO.getPhone());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS, signUpTO.getAddress());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_CITY, signUpTO.getCity());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE, signUpTO.getZipCode());
        bundle.putString(SIGN_UP_TO_ITEM_SECURITY_ANSWER, signUpTO.getSecurityAnswer());
        // All three date parts are written even when no date is set; restoreSignUpTO looks only at
        // the day to decide whether to rebuild the date.
        bundle.putInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH, signUpTO.getDayOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH, signUpTO.getMonthOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH, signUpTO.getYearOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_COUNTRY_CODE, signUpTO.getCountryCode());
        // Enums are stored by ordinal(), matching the int valueOf calls in restoreSignUpTO.
        bundle.putInt(SIGN_UP_TO_ITEM_COUNTRY, signUpTO.getCountry().ordinal());

        bundle.putInt(SIGN_UP_TO_ITEM_VIP_LEVEL, signUpTO.getVipLevel().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_LANGUAGE, signUpTO.getLanguage().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_CURRENCY, signUpTO.getCurrency().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE, signUpTO.getForexTradingExperience().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE, signUpTO.getCfdTradingExperience().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_FX_FREQUENCY, signUpTO.getForexTradingFrequency().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY, signUpTO.getCfdTradingFrequency().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_GROSS_INCOME, signUpTO.getGrossIncome().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_INCOME_SOURCE, signUpTO.getIncomeSource().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_NET_WORTH, signUpTO.getNetWorth().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION, signUpTO.getSecurityQuestion().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION, signUpTO.getFieldOfEducation().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION, signUpTO.getLevelOfEducation().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON, signUpTO.getReasonForRegistration().ordinal());
        bundle.putInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS, signUpTO.getNatureOfTransactions().ordinal());
    }

    /**
     * Creates the set for a page the first time that page is used; putting it back on later calls
     * only replaces the set with itself.
     */
    public void addValidationListener(int page, FieldValueContainer fComponent) {
        Set<FieldValueContainer> containers = validationContainers.get(page);
        if (containers == null) {
            containers = new LinkedHashSet<FieldValueContainer>();
        }

        containers.add(fComponent);
        validationContainers.put(page, containers);
    }

    @Override
    public void clear() {
        // Only the validators and the model are reset; signUpTO, signUpStep and policyAccepted
        // keep their values, and the new model wraps the same transfer object.
        validationContainers.clear();
        model = new BrandedRegistrationModel(signUpTO);
    }

    public BaseFieldValueContainer getFirstErrorContainer() {
        return firstErrorContainer;
    }

    public RegistrationModel getRegistrationModel() {
        return model;
    }

    public int getSignUpStep() {
        return signUpStep;
    }

    public MarketsSignUpTO getSignUpTO() {
        return signUpTO;
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    @Override
    public void restore(Bundle bundle) {
        // Superclass state is restored first; the rebuilt transfer object then replaces the
        // current one without passing through setSignUpTO, so no sign-up event is sent.
        super.restore(bundle);
        signUpTO = restoreSignUpTO(bundle);
        signUpStep = bundle.getInt(SIGN_UP_TO_STEP);
        model = new BrandedRegistrationModel(signUpTO);
    }

    @Override
    public Bundle save() {
        // The step is stored next to the transfer fields in the bundle from super.save, and
        // restore reads both back under the same keys.
        Bundle bundle = super.save();
        saveSignUpTO(bundle, signUpTO);
        bundle.putInt(SIGN_UP_TO_STEP, signUpStep);
        return bundle;
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    /**
     * Overwrites the AppsFlyer ids, device id and mode on the object passed in, discarding any
     * values it already held for those. The application must be a CosmosApplication for the event
     * call, and each call sends one "sign up" event.
     */
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        this.signUpTO = signUpTO;

        final String AppUserId = AppsFlyerProperties.getInstance().getString(APPSFLYER_APP_USER_ID);
        final String AppsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());
        ((CosmosApplication) getApp()).sendAppsFlyerEvent(AppUserId, AppsFlyerUID, "sign up");

        signUpTO.setAppsFlyerUserId(AppUserId);
        signUpTO.setAppsFlyerUID(AppsFlyerUID);
        signUpTO.setDeviceId(getApp().getDeviceUUID());
        signUpTO.setMode(MarketsSignUpModeEnum.FULL);
        // A newly set transfer object therefore starts with step 0's validators.
        signUpStep = 0;
        model = new BrandedRegistrationModel(signUpTO);
    }

    /**
     * Checks only the validators of the current step and returns true when none are registered for
     * it. Example: step 1 with containers A, B, C returning true, false, false gives false, and B
     * becomes firstErrorContainer if it is a BaseFieldValueContainer.
     */
    public Boolean validate() {
        boolean result = true;
        // Cleared first so a call in which everything passes leaves no error recorded from an
        // earlier call.
        firstErrorContainer = null;

        Set<FieldValueContainer> containers = validationContainers.get(signUpStep);
        if (containers != null) {
            for (FieldValueContainer container : containers) {
                boolean valid = container.validate();
                // validate() runs before the &=, so every container is checked even after a
                // failure; a failing container of another type still makes the result false but is
                // never recorded.
                result &= valid;
                // Records the first BaseFieldValueContainer that fails validation.
                // SCROLL is therefore fired at most once per call.
                if (!valid && firstErrorContainer == null && container instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) container;
                    dataChanged(this, SCROLL);
                }
            }
        }

        return result;
    }
}
