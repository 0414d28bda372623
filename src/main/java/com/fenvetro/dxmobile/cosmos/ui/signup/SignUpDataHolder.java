/*
 * Keeps the state of a multi-page sign-up flow: a MarketsSignUpTO holding the user's answers, a
 * BrandedRegistrationModel built from that object, the current and previous page index, and a set
 * of field validators for each page. Subclasses implement initScreenItems and getViewsCount, and
 * the pages live in the protected signUpScreenItems list that getScreenItem and validate index
 * into. Navigation methods change signUpStep through setSignUpStep, which announces each change
 * with dataChanged. Field containers register under the title id of their page, and validate
 * checks only the set for the current page, recording the first failing container. save and
 * restore carry the transfer object and the step through a Bundle and rebuild the model after
 * restoring.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.torbedex.registration.BrandedRegistrationModel;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.ValueWrapper;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public abstract class SignUpDataHolder extends DataHolder {

    /**
     * Key looked up in AppsFlyerProperties by setSignUpTO to read the app user id that is copied
     * into the transfer object and sent with the sign-up event.
     */
    public static final String APPSFLYER_APP_USER_ID = "AppUserId";
    /**
     * Event names handed to dataChanged: updatePageContent fires this one, validate fires SCROLL
     * once per run when it finds a failing container, and setSignUpStep fires
     * SIGN_UP_PAGE_NUMBER_PROPERTY on every step change, including a change to the same step.
     */
    public static final String UPDATE_PAGE_CONTENT_EVENT = "UpdatePageContentEvent";
    public static final String SCROLL = "SCROLL";
    public static final String SIGN_UP_PAGE_NUMBER_PROPERTY = "sign_up_page_number_property";
    /**
     * String resource ids for page titles; getScreenItemPosition matches its argument against each
     * item's getScreenTitleId, and validationContainers is keyed by that same id, so pages that
     * share a title also share one validator set.
     */
    public static final int SIGN_UP_PERSONAL_INFO_TITLE = R.string.sign_up_personal_info_title;
    public static final int SIGN_UP_INVESTOR_INFO_TITLE = R.string.sign_up_investor_info_title;
    public static final int SIGN_UP_FINANCIAL_INFO_TITLE = R.string.sign_up_financial_info_title;
    public static final int SIGN_UP_TRADING_EXPERIENCE_TITLE = R.string.sign_up_trading_experience_title;
    public static final int SIGN_UP_QUIZ_TITLE = R.string.sign_up_quiz_title;
    public static final int SIGN_UP_FINAL_CONFIRMATION_TITLE = R.string.sign_up_final_confirmation_title;
    public static final int SIGN_UP_TAX_INFORMATION_TITLE = R.string.sign_up_tax_information_title;
    public static final int SIGN_UP_PROFESSIONAL_INFORMATION_TITLE = R.string.sign_up_professional_information_title;
    public static final int SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE = R.string.sign_up_financial_knowledge_title;
    public static final int SIGN_UP_ADDITIONAL_INFO_TITLE = R.string.sign_up_additional_info_title;
    /**
     * Bundle keys for save and restore; they go into the same Bundle that super.save returns, so
     * they must not clash with keys the parent writes, and each save key must match its restore
     * key exactly.
     */
    private static final String SIGN_UP_TO_STEP = ".step";
    private static final String SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID = ".apps_flyer_user_id";
    private static final String SIGN_UP_TO_ITEM_APPS_FLYER_UID = ".apps_flyer_uid";
    private static final String SIGN_UP_TO_ITEM_FIRST_NAME = ".firstname";
    private static final String SIGN_UP_TO_ITEM_LAST_NAME = ".lastname";
    private static final String SIGN_UP_TO_ITEM_PHONE = ".phone";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ADDRESS = ".address";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_CITY = ".city";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE = ".zip_code";
    private static final String SIGN_UP_TO_ITEM_SECURITY_ANSWER = ".sec_answer";
    private static final String SIGN_UP_TO_ITEM_DAY_OF_BIRTH = ".day_of_birth";
    private static final String SIGN_UP_TO_ITEM_MONTH_OF_BIRTH = ".month_of_birth";
    private static final String SIGN_UP_TO_ITEM_YEAR_OF_BIRTH = ".year_of_birth";
    private static final String SIGN_UP_TO_ITEM_COUNTRY_CODE = ".country_code";
    private static final String SIGN_UP_TO_ITEM_COUNTRY = ".country";
    private static final String SIGN_UP_TO_ITEM_VIP_LEVEL = ".vip_level";
    private static final String SIGN_UP_TO_ITEM_LANGUAGE = ".language";
    private static final String SIGN_UP_TO_ITEM_CURRENCY = ".currency";
    private static final String SIGN_UP_TO_ITEM_FX_EXPERIENCE = ".fx_trading_experience";
    private static final String SIGN_UP_TO_ITEM_CFD_EXPERIENCE = ".cfd_trading_experience";
    private static final String SIGN_UP_TO_ITEM_FX_FREQUENCY = ".fx_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_CFD_FREQUENCY = ".cfd_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_INCOME_SOURCE = ".main_source";
    private static final String SIGN_UP_TO_ITEM_GROSS_INCOME = ".gross_income";
    private static final String SIGN_UP_TO_ITEM_NET_WORTH = ".net_worth";
    private static final String SIGN_UP_TO_ITEM_SECURITY_QUESTION = ".sec_question";
    private static final String SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION = ".field_of_education";
    private static final String SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION = ".level_of_education";
    private static final String SIGN_UP_TO_ITEM_PURPOSE_AND_REASON = ".purpose_and_reason";
    private static final String SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS = ".nature_of_transactions";
    private static final String SIGN_UP_TO_ITEM_TYPES_OF_SERVICE = ".types_of_service";
    private static final String SIGN_UP_TO_ITEM_ORIGIN_OF_FUNDS = ".origin_of_funds";
    /**
     * Mutable static read only inside setSignUpTO and restore, where it is copied into the current
     * transfer object; assign it before either runs, or a new or restored object gets whatever
     * value it held at that moment, null by default.
     */
    public static String FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS;
    /**
     * Final wrapper created once with UNKNOWN, so callers holding the reference from
     * getCountryValueWrapper keep seeing the same wrapper for the life of the holder.
     */
    private final ValueWrapper<MarketsCountryEnum> countryValueWrapper = new ValueWrapper<>(MarketsCountryEnum.UNKNOWN);
    protected BrandedRegistrationModel model;
    protected int signUpStep;
    /**
     * Starts at -1 until the first next or previous move; goToFirstSignUpStep and
     * goToCurrentSignUpStep leave it unchanged, so it records only the page left by the latest
     * relative move.
     */
    protected int previousSignUpStep = -1;
    /**
     * Ordered page list; a position in this list is the step number used by signUpStep,
     * getScreenItem and the validation methods, and it is filled only by subclasses.
     */
    protected final List<SignUpScreenItem> signUpScreenItems = new ArrayList<SignUpScreenItem>();
    protected MarketsSignUpTO signUpTO;
    /**
     * Maps a page title id to the validators registered on that page; the LinkedHashSet keeps
     * registration order, and validate relies on that order to choose the first error.
     */
    protected SparseArray<Set<FieldValueContainer>> validationContainers = new SparseArray<Set<FieldValueContainer>>();
    /**
     * Reset to null at the start of each validate call, then set to the first failing container
     * that is a BaseFieldValueContainer, or left null if none qualifies.
     */
    protected BaseFieldValueContainer firstErrorContainer;
    /**
     * The statement text and the empty flag below are set by separate setters, so the flag is not
     * computed from the text and callers must keep the two consistent.
     */
    private String riskWarningTypeStatement = "";
    private boolean riskWarningTypeStatementEmpty = false;
    /**
     * Taken from the transfer object in setSignUpTO and overwritten by setPartnerCompanyName; the
     * is...Company checks read it.
     */
    private String partnerCompanyName;
    private boolean policyAccepted;
    private boolean riskWarningpolicyAccepted;
    private boolean companyChangeConfirmed = false;
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.UNKNOWN;
    private boolean companyChanged = false;
    private boolean riskWarningAllowed = false;
    private String countryCode = "";
    private String accountCurrency = "";
    private String accountCurrencySign = "";

    /**
     * Creates an empty transfer object and passes it through setSignUpTO, so every construction
     * stamps AppsFlyer and device ids, sends one AppsFlyer "sign up" event and builds the first
     * model; getApp must already work here, which holds because super(application) runs first.
     */
    public SignUpDataHolder(DXMarketApplication application) {
        super(application);
        signUpTO = new MarketsSignUpTO();
        setSignUpTO(signUpTO);
    }

    /**
     * Narrows the parent's application to CosmosApplication, which supplies getDeviceUUID,
     * getRegistry and sendAppsFlyerEvent; a different application type throws ClassCastException
     * on first use.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Rebuilds a transfer object from the keys written by saveSignUpTO; missing string keys come
     * back as null and missing int keys as 0, since Bundle returns those defaults.
     */
    private MarketsSignUpTO restoreSignUpTO(Bundle bundle) {
        MarketsSignUpTO signUpTO = new MarketsSignUpTO();
        signUpTO.setAppsFlyerUserId(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID));
        signUpTO.setAppsFlyerUID(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_UID));
        signUpTO.setCountryCode(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY_CODE));
        signUpTO.setFirstName(bundle.getString(SIGN_UP_TO_ITEM_FIRST_NAME));
        signUpTO.setLastName(bundle.getString(SIGN_UP_TO_ITEM_LAST_NAME));
        signUpTO.setPhone(bundle.getString(SIGN_UP_TO_ITEM_PHONE));
        signUpTO.setAddress(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS));
        signUpTO.setCity(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_CITY));
        signUpTO.setZipCode(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE));
        signUpTO.setSecurityAnswer(bundle.getString(SIGN_UP_TO_ITEM_SECURITY_ANSWER));
        // A day of 0 is what saveSignUpTO writes when no birth date was set and what getInt
        // returns for a missing key, so for day 0 the date is skipped; for day 15, month 3, year
        // 1990 setDateOfBirth(15, 3, 1990) runs.
        int dayOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH);
        if (dayOfBirth > 0) {
            int monthOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH);
            int yearOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH);
            signUpTO.setDateOfBirth(dayOfBirth, monthOfBirth, yearOfBirth);
        }

        // Every enum below is read from the ordinal that saveSignUpTO wrote, so reordering or
        // inserting constants in any of these enums changes which value an older saved Bundle
        // turns into.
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
     * Static so that a transfer object can be written into a Bundle without a holder; save uses it
     * for the current object, and restoreSignUpTO is its reader.
     */
    public static void saveSignUpTO(Bundle bundle, MarketsSignUpTO signUpTO) {
        bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID, signUpTO.getAppsFlyerUserId());
        bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_UID, signUpTO.getAppsFlyerUID());
        bundle.putString(SIGN_UP_TO_ITEM_FIRST_NAME, signUpTO.getFirstName());
        bundle.putString(SIGN_UP_TO_ITEM_LAST_NAME, signUpTO.getLastName());
        bundle.putString(SIGN_UP_TO_ITEM_PHONE, signUpTO.getPhone());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS, signUpTO.getAddress());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_CITY, signUpTO.getCity());
        bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE, signUpTO.getZipCode());
        bundle.putString(SIGN_UP_TO_ITEM_SECURITY_ANSWER, signUpTO.getSecurityAnswer());
        // The three birth parts are always written, even when zero, and restoreSignUpTO reads
        // month and year only when the day is above zero.
        bundle.putInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH, signUpTO.getDayOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH, signUpTO.getMonthOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH, signUpTO.getYearOfBirth());
        bundle.putInt(SIGN_UP_TO_ITEM_COUNTRY_CODE, signUpTO.getCountryCode());
        // ordinal() is called on each enum getter, so each of these fields must be non-null when
        // saving or a NullPointerException ends the save.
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
     * Registers a validator with the page at the given position by looking up that page's title
     * id, so position must be a valid index into signUpScreenItems; adding the same container
     * twice leaves one entry, as a Set holds no duplicates.
     */
    public void addValidationListener(int position, FieldValueContainer container) {
        SignUpScreenItem screenItem = signUpScreenItems.get(position);
        int screenTitleId = screenItem.getScreenTitleId();
        Set<FieldValueContainer> containerSet = validationContainers.get(screenTitleId);
        if (containerSet == null) {
            containerSet = new LinkedHashSet<FieldValueContainer>();
        }

        containerSet.add(container);
        // The put is required for a newly created set, which is otherwise not stored; for an
        // existing set it replaces the entry with the same object.
        validationContainers.put(screenTitleId, containerSet);
    }

    /**
     * Drops every page's validators and rebuilds the model around the same transfer object; the
     * step, the page list and the entered answers are kept.
     */
    @Override
    public void clear() {
        validationContainers.clear();
        model = new BrandedRegistrationModel(signUpTO);
    }

    /**
     * Empties only the page list; validator sets stay keyed by title id and are picked up again by
     * any page with the same title.
     */
    public void clearScreenItems() {
        signUpScreenItems.clear();
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountCurrencySign() {
        return accountCurrencySign;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public ValueWrapper<MarketsCountryEnum> getCountryValueWrapper() {
        return countryValueWrapper;
    }

    public BaseFieldValueContainer getFirstErrorContainer() {
        return firstErrorContainer;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public int getPreviousSignUpStep() {
        return previousSignUpStep;
    }

    /**
     * Resolved on each call through DataHolderHelper instead of being cached in this holder.
     */
    public PropertiesDataHolder getProperties() {
        return DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(getApp());
    }

    public BrandedRegistrationModel getRegistrationModel() {
        return model;
    }

    /**
     * Defined by the subclass's view count, not by the size of signUpScreenItems.
     */
    public int getRegistrationSteps() {
        return getViewsCount();
    }

    public String getRiskWarningTypeStatementText() {
        return riskWarningTypeStatement;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    public SignUpScreenItem getScreenItem(int position) {
        return signUpScreenItems.get(position);
    }

    /**
     * Linear scan returning the first page whose title id matches, or -1 when none does; with two
     * pages under one title only the lower index is found.
     */
    public int getScreenItemPosition(int stringId) {
        for (int i = 0; i < signUpScreenItems.size(); i++)
            if (signUpScreenItems.get(i).getScreenTitleId() == stringId)
                return i;

        return -1;
    }

    public int getSignUpStep() {
        return signUpStep;
    }

    public MarketsSignUpTO getSignUpTO() {
        return signUpTO;
    }

    public abstract int getViewsCount();

    /**
     * Sets the step to its current value, which still fires SIGN_UP_PAGE_NUMBER_PROPERTY, so
     * listeners redraw the page without moving.
     */
    public void goToCurrentSignUpStep() {
        setSignUpStep(signUpStep);
    }

    public void goToFirstSignUpStep() {
        setSignUpStep(0);
    }

    /**
     * No upper bound is checked here, so at the last page this moves signUpStep past the list;
     * callers must stop at getRegistrationSteps, or the next validate or getScreenItem call
     * throws.
     */
    public void goToNextSignUpStep() {
        int nextStep = signUpStep;
        previousSignUpStep = nextStep;
        setSignUpStep(nextStep + 1);
    }

    /**
     * Returns false and changes nothing at step 0; otherwise records the page being left, steps
     * back one and returns true, for example 3 becomes 2 with previousSignUpStep 3.
     */
    public boolean goToPreviousSignUpStep() {
        if (signUpStep == 0) {
            return false;
        }
        int prevStep = signUpStep;
        previousSignUpStep = prevStep;

        setSignUpStep(prevStep - 1);
        return true;
    }

    public abstract void initScreenItems();

    public boolean isCompanyChangeConfirmed() {
        return companyChangeConfirmed;
    }

    public boolean isCompanyChanged() {
        return companyChanged;
    }

    /**
     * Each company check trims and upper-cases the name and tests for a fixed prefix; a null or
     * empty name returns false before trim can be called, and matching is by prefix, so longer
     * names with that start also match.
     */
    public boolean isJMECompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("EXAMPLE BROKER ONE");
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    public boolean isPreliumLtdCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("EXAMPLE BROKER TWO");
    }

    public boolean isRiskWarningAllowed() {
        return riskWarningAllowed;
    }

    /**
     * True only when the properties holder exists, the full-registration risk-warning feature is
     * enabled, and the signed-in user's country equals the ISO code listed for SPAIN in Countries;
     * user info is fetched first, but its user data is read only after both earlier conditions
     * pass.
     */
    public boolean isRiskWarningFinalConfirmationPageRequired() {
        boolean isRiskWarningRequired;
        UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        isRiskWarningRequired = getProperties() != null && getProperties().isFeatureEnabled("full_registration.risk_warning.enabled")
                && userInfoResponse.getUserData().getCountry().equals(Countries.COUNTRIES.get(MarketsCountryEnum.SPAIN).getIso());

        return isRiskWarningRequired;
    }

    public boolean isRiskWarningPolicyAccepted() {
        return riskWarningpolicyAccepted;
    }

    public boolean isRiskWarningTypeStatementEmpty() {
        return riskWarningTypeStatementEmpty;
    }

    public boolean isSTAGlobalCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("EXAMPLE BROKER THREE");
    }

    public boolean isSafecapCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("EXAMPLE BROKER FOUR");
    }

    public boolean isTradetechAlphaCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("EXAMPLE BROKER FIVE");
    }

    /**
     * Mirrors addValidationListener: a page with no set yet gets an empty set stored under its
     * title id, and removing an unknown container changes nothing else.
     */
    public void removeValidationListener(int position, FieldValueContainer container) {
        SignUpScreenItem screenItem = signUpScreenItems.get(position);
        int screenTitleId = screenItem.getScreenTitleId();
        Set<FieldValueContainer> containerSet = validationContainers.get(screenTitleId);
        if (containerSet == null) {
            containerSet = new LinkedHashSet<FieldValueContainer>();
        }

        containerSet.remove(container);
        validationContainers.put(screenTitleId, containerSet);
    }

    /**
     * Unlike removeValidationListener this takes a title id rather than a list position and drops
     * the whole set for that page.
     */
    public void removeValidationListeners(int screenTitleId) {
        validationContainers.remove(screenTitleId);
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
        // The field is assigned directly rather than through setSignUpTO, so restoring sends no
        // AppsFlyer event, and partnerCompanyName keeps its current value.
        signUpTO = restoreSignUpTO(bundle);
        // The restored object lacks a device id and the terms text, since saveSignUpTO does not
        // write them, so both are set again before the model is built.
        signUpTO.setDeviceId(getApp().getDeviceUUID());
        signUpTO.setFullRegistrationBonusTermsAndConditions(FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS);
        model = new BrandedRegistrationModel(signUpTO);
        // A missing step key reads as 0, so a Bundle without it restarts at the first page;
        // restore does not fire the page-number event.
        signUpStep = bundle.getInt(SIGN_UP_TO_STEP);
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        saveSignUpTO(bundle, signUpTO);
        bundle.putInt(SIGN_UP_TO_STEP, signUpStep);
        return bundle;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountCurrencySign(String accountCurrencySign) {
        this.accountCurrencySign = accountCurrencySign;
    }

    public void setCompanyChangeConfirmed(boolean companyChangeConfirmed) {
        this.companyChangeConfirmed = companyChangeConfirmed;
    }

    public void setCompanyChanged(boolean companyChanged) {
        this.companyChanged = companyChanged;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        this.partnerCompanyName = partnerCompanyName;
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    public void setRiskWarningAllowed(boolean riskWarningAllowed) {
        this.riskWarningAllowed = riskWarningAllowed;
    }

    public void setRiskWarningPolicyAccepted(boolean riskWarningpolicyAccepted) {
        this.riskWarningpolicyAccepted = riskWarningpolicyAccepted;
    }

    public void setRiskWarningTypeStatementEmpty(boolean isEmpty) {
        riskWarningTypeStatementEmpty = isEmpty;
    }

    public void setRiskWarningTypeStatementText(String statementText) {
        riskWarningTypeStatement = statementText;
    }

    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * Accepts any value without a range check and always notifies listeners, even when the value
     * does not change.
     */
    public void setSignUpStep(int signUpStep) {
        this.signUpStep = signUpStep;
        dataChanged(SIGN_UP_PAGE_NUMBER_PROPERTY);
    }

    /**
     * Replaces the transfer object and derives the rest from it: the partner name, AppsFlyer user
     * id and UID, device id, terms text and a new model; each call sends one AppsFlyer "sign up"
     * event and overwrites any AppsFlyer ids already in the object.
     */
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        this.signUpTO = signUpTO;
        partnerCompanyName = signUpTO.getPartnerCompanyName();

        String appsFlyerUserId = AppsFlyerProperties.getInstance().getString(SignUpDataHolder.APPSFLYER_APP_USER_ID);
        String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());
        getApp().sendAppsFlyerEvent(appsFlyerUserId, appsFlyerUID, "sign up");

        signUpTO.setAppsFlyerUserId(appsFlyerUserId);
        signUpTO.setAppsFlyerUID(appsFlyerUID);
        signUpTO.setDeviceId(getApp().getDeviceUUID());

        signUpTO.setFullRegistrationBonusTermsAndConditions(FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS);

        model = new BrandedRegistrationModel(signUpTO);
    }

    /**
     * Only fires UPDATE_PAGE_CONTENT_EVENT; no stored state changes.
     */
    public void updatePageContent() {
        dataChanged(UPDATE_PAGE_CONTENT_EVENT);
    }

    /**
     * Checks the validators of the page at signUpStep, so the step must index an existing page; a
     * page with no registered set passes and returns true.
     */
    public Boolean validate() {
        firstErrorContainer = null;
        boolean result = true;
        int screenTitle = getScreenItem(signUpStep).getScreenTitleId();
        Set<FieldValueContainer> containerSet = validationContainers.get(screenTitle);
        if (containerSet != null) {
            for (FieldValueContainer aContainerSet : containerSet) {
                boolean valid = aContainerSet.validate();
                // Uses &= rather than stopping early, so every container on the page runs its
                // validate and can show its own error; for results true, false, true the total is
                // false.
                result &= valid;
                // Only the first failing BaseFieldValueContainer in registration order is kept,
                // and SCROLL fires once for it; a failing container of another type counts against
                // the result but sets neither.
                if (!valid && firstErrorContainer == null) {
                    if (aContainerSet instanceof BaseFieldValueContainer) {
                        firstErrorContainer = (BaseFieldValueContainer) aContainerSet;
                        dataChanged(this, SCROLL);
                    }
                }
            }
        }

        return result;
    }
}
