package com.fenvetro.dxmobile.markets.api;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaDeliveryPeriodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaEventsLikelyCauseVolatilityEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLiquidatingOpenPositionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up data sent from the client. Most setters turn null into a placeholder: UNKNOWN for enums,
 * "" for strings, and the shared EMPTY instance for CompanyTO, ListTO and BooleanTO. So once a
 * field has been set, it reads as non-null. Fields that no setter has touched keep their Java
 * defaults.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * Only these six fields start with a non-null value. Every field declared below them is null,
     * 0 or false until its setter runs.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    /**
     * appsFlyerUserId and appsFlyerUID are two separate fields with separate setters. Setting one
     * leaves the other as it was.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    /**
     * country and language have no initializer, so they stay null until set. Their setters pass
     * the argument to checkIfNull instead of mapping null to UNKNOWN.
     */
    private MarketsCountryEnum country;
    private MarketsLanguageEnum language;

    private String firstName;
    private String lastName;
    private String email;
    private String address;
    private String city;
    private int countryCode;
    private String deviceId;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum citizenship;
    private MarketsEmploymentStatusEnum incomeSource;
    private MarketsIncomeSourceEnum newIncomeSource;
    private String incomeSourceDetails;
    private MarketsIndustryEnum industry;
    private String industryDetails;
    private MarketsTradingExperienceEnum tradingExperience;
    private MarketsTradingFrequencyEnum tradingFrequency;
    private MarketsTradingVolumeEnum cfdVolume;
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;

    /**
     * The boolean hasFinancialExperience and the String haveFinancialExperience are independent.
     * Neither setter updates the other.
     */
    private boolean hasFinancialExperience;
    private String haveFinancialExperience;
    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    private ListTO familiarServicesList;
    private String fullRegistrationBonusTermsAndConditions;
    private ListTO allowedCountries;
    private BooleanTO haveUsaTin;
    private BooleanTO haveTin;
    private String homeTinNumber;
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    private String homeTinAbsenceReasonDetails;
    private BooleanTO haveSecondaryTin;
    private String grossIncomeDetails;
    private String nationalCountryIdentifier;
    private MarketsMaritalStatusEnum maritalStatus;
    private String employmentStatusDetails;
    private String incomingFundsOrigin;
    private MarketsCountryEnum incomingFundsOriginCountry;
    private BooleanTO differentWithdrawalsDestination;
    private String differentWithdrawalsDestinationName;
    private MarketsCountryEnum differentWithdrawalsDestinationCountry;
    private MarketsLeverageAverageLevelEnum leverageAverageLevel;
    private MarketsStaCfdStandForEnum cfdStandFor;
    private MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets;
    private MarketsStaDeliveryPeriodEnum deliveryPeriod;
    private MarketsStaMarginCallEnum marginCall;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions;
    private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage;
    private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset;
    private MarketsStaLeverageRisksEnum leverageRisks;
    private MarketsStaAvoidMarginStopEnum avoidMarginStop;
    private BooleanTO electronicVerificationEnabled;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;
    private LoseReactionsEnum loseReaction;
    private BooleanTO fullRegistrationTermsAndConditions;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;
    private String expectedProvider;
    private boolean callSdk;
    private String countryDbValue;

    public void setAddress(String address) {
        // checkReadOnly comes before the assignment, so if it throws, the field keeps its previous
        // value.
        checkReadOnly();
        // A null address becomes "", so readers of this field never see null after a set.
        this.address = (address != null) ? address : "";
    }

    public void setAllowedCountries(ListTO allowedCountries) {
        checkReadOnly();
        // A null list becomes ListTO.EMPTY. Any other list is stored by reference, not copied, so
        // later changes to the caller's list show up here.
        this.allowedCountries = allowedCountries != null ? allowedCountries : ListTO.EMPTY;
    }

    public void setAppsFlyerUID(String appsFlyerUID) {
        checkReadOnly();
        this.appsFlyerUID = (appsFlyerUID != null) ? appsFlyerUID : "";
    }

    public void setAppsFlyerUserId(String appsFlyerUserId) {
        checkReadOnly();
        this.appsFlyerUserId = (appsFlyerUserId != null) ? appsFlyerUserId : "";
    }

    public void setAvoidMarginStop(MarketsStaAvoidMarginStopEnum avoidMarginStop) {
        checkReadOnly();
        this.avoidMarginStop = (avoidMarginStop != null) ? avoidMarginStop : MarketsStaAvoidMarginStopEnum.UNKNOWN;
    }

    public void setCallSdk(boolean callSdk) {
        checkReadOnly();
        this.callSdk = callSdk;
    }

    public void setCfdOwnerAsset(MarketsStaCfdOwnerAssetEnum cfdOwnerAsset) {
        checkReadOnly();
        this.cfdOwnerAsset = (cfdOwnerAsset != null) ? cfdOwnerAsset : MarketsStaCfdOwnerAssetEnum.UNKNOWN;
    }

    public void setCfdStandFor(MarketsStaCfdStandForEnum cfdStandFor) {
        checkReadOnly();
        this.cfdStandFor = (cfdStandFor != null) ? cfdStandFor : MarketsStaCfdStandForEnum.UNKNOWN;
    }

    /**
     * The three CFD setters write to tradingExperience, tradingFrequency and cfdVolume. Those
     * field names differ from the method names.
     */
    public void setCfdTradingExperience(MarketsTradingExperienceEnum experience) {
        checkReadOnly();
        this.tradingExperience = (experience != null) ? experience : MarketsTradingExperienceEnum.UNKNOWN;
    }

    public void setCfdTradingFrequency(MarketsTradingFrequencyEnum frequency) {
        checkReadOnly();
        this.tradingFrequency = (frequency != null) ? frequency : MarketsTradingFrequencyEnum.UNKNOWN;
    }

    public void setCfdTradingVolume(MarketsTradingVolumeEnum volume) {
        checkReadOnly();
        this.cfdVolume = (volume != null) ? volume : MarketsTradingVolumeEnum.UNKNOWN;
    }

    public void setCitizenship(MarketsCountryEnum citizenship) {
        checkReadOnly();
        this.citizenship = (citizenship != null) ? citizenship : MarketsCountryEnum.UNKNOWN;
    }

    public void setCity(String city) {
        checkReadOnly();
        this.city = (city != null) ? city : "";
    }

    public void setCompany(CompanyTO company) {
        checkReadOnly();
        // A null company becomes CompanyTO.EMPTY, the same value the field starts with. Passing
        // null therefore restores the default.
        this.company = (company != null) ? company : CompanyTO.EMPTY;
    }

    public void setCountry(MarketsCountryEnum userCountry) {
        checkReadOnly();
        // Unlike most setters here, null is not replaced with UNKNOWN. The argument goes through
        // checkIfNull before it is assigned.
        checkIfNull(userCountry);
        this.country = userCountry;
    }

    public void setCountryCode(int countryCode) {
        checkReadOnly();
        // Any int is accepted, including 0 and negatives. Until this setter runs, the field is 0.
        this.countryCode = countryCode;
    }

    public void setCountryDbValue(String countryDbValue) {
        checkReadOnly();
        this.countryDbValue = (countryDbValue != null) ? countryDbValue : "";
    }

    public void setCurrency(MarketsCurrencyEnum currency) {
        checkReadOnly();
        this.currency = currency != null ? currency : MarketsCurrencyEnum.UNKNOWN;
    }

    /**
     * Takes the date as three separate numbers: day, month, year. Each is range-checked on its
     * own.
     */
    public void setDateOfBirth(int day, int month, int year) {
        checkReadOnly();
        // The checks are per field only: day 1–31, month 1–12, year 0 or more. The day is not
        // checked against the month, so (31, 2, 2001) is accepted. (0, 5, 1990) and (15, 13, 1990)
        // are rejected. The exception is IllegalStateException, not IllegalArgumentException.
        if (day < 1 || day > 31 || month < 1 || month > 12 || year < 0)
            throw new IllegalStateException("Wrong date: " + day + "/" + month + "/" + year);
        // The three fields are assigned only after every check has passed. A rejected date leaves
        // the previous day, month and year untouched.
        dayOfBirth = day;
        monthOfBirth = month;
        yearOfBirth = year;
    }

    public void setDeliveryPeriod(MarketsStaDeliveryPeriodEnum deliveryPeriod) {
        this.deliveryPeriod = (deliveryPeriod != null) ? deliveryPeriod : MarketsStaDeliveryPeriodEnum.UNKNOWN;
    }

    public void setDeviceId(String deviceId) {
        checkReadOnly();
        this.deviceId = (deviceId != null) ? deviceId : "";
    }

    /**
     * A null country becomes MarketsCountryEnum.UNKNOWN, the same placeholder used for
     * nationality, citizenship and incomingFundsOriginCountry.
     */
    public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum country) {
        checkReadOnly();
        differentWithdrawalsDestinationCountry = country != null ? country : MarketsCountryEnum.UNKNOWN;
    }

    /**
     * Writes to the differentWithdrawalsDestination field. A null flag becomes BooleanTO.EMPTY,
     * not a false value.
     */
    public void setDifferentWithdrawalsDestinationFlag(BooleanTO differentWithdrawalsDestination) {
        checkReadOnly();
        this.differentWithdrawalsDestination = (differentWithdrawalsDestination != null) ?
                differentWithdrawalsDestination : BooleanTO.EMPTY;
    }

    public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
        checkReadOnly();
        this.differentWithdrawalsDestinationName = (differentWithdrawalsDestinationName != null) ?
                differentWithdrawalsDestinationName : "";
    }

    /**
     * Writes to the fieldOfEducation field.
     */
    public void setEducationField(MarketsEducationFieldEnum field) {
        checkReadOnly();
        this.fieldOfEducation = (field != null) ? field : MarketsEducationFieldEnum.UNKNOWN;
    }

    public void setElectronicVerificationEnabled(BooleanTO electronicVerificationEnabled) {
        checkReadOnly();
        this.electronicVerificationEnabled = (electronicVerificationEnabled != null) ? electronicVerificationEnabled : BooleanTO.EMPTY;
    }

    public void setEmail(String email) {
        checkReadOnly();
        this.email = (email != null) ? email : "";
    }

    /**
     * Writes to the field named incomeSource, which has type MarketsEmploymentStatusEnum.
     * setIncomeSource below writes to a different field.
     */
    public void setEmploymentStatus(MarketsEmploymentStatusEnum status) {
        checkReadOnly();
        this.incomeSource = (status != null) ? status : MarketsEmploymentStatusEnum.UNKNOWN;
    }

    public void setEmploymentStatusDetails(String employmentStatusDetails) {
        checkReadOnly();
        this.employmentStatusDetails = (employmentStatusDetails != null) ? employmentStatusDetails : "";
    }

    public void setEventsLikelyCauseVolatility(MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility) {
        this.eventsLikelyCauseVolatility = (eventsLikelyCauseVolatility != null) ? eventsLikelyCauseVolatility : MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN;
    }

    public void setExpectedProvider(String expectedProvider) {
        checkReadOnly();
        this.expectedProvider = expectedProvider != null ? expectedProvider : "";
    }

    public void setFamiliarServicesList(ListTO familiarServicesList) {
        checkReadOnly();
        this.familiarServicesList = familiarServicesList != null ? familiarServicesList : ListTO.EMPTY;
    }

    public void setFieldOfEducationDetails(String fieldOfEducationDetails) {
        checkReadOnly();
        this.fieldOfEducationDetails = (fieldOfEducationDetails != null) ? fieldOfEducationDetails : "";
    }

    public void setFirstName(String firstName) {
        checkReadOnly();
        this.firstName = (firstName != null) ? firstName : "";
    }

    public void setForexTradingExperience(MarketsTradingExperienceEnum experience) {
        checkReadOnly();
        this.forexExperience = (experience != null) ? experience : MarketsTradingExperienceEnum.UNKNOWN;
    }

    public void setForexTradingFrequency(MarketsTradingFrequencyEnum frequency) {
        checkReadOnly();
        this.forexFrequency = (frequency != null) ? frequency : MarketsTradingFrequencyEnum.UNKNOWN;
    }

    public void setForexTradingVolume(MarketsTradingVolumeEnum volume) {
        checkReadOnly();
        this.forexVolume = (volume != null) ? volume : MarketsTradingVolumeEnum.UNKNOWN;
    }

    public void setFrequencyTradingLeveragedProducts(MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts) {
        checkReadOnly();
        this.frequencyTradingLeveragedProducts = frequencyTradingLeveragedProducts != null ? frequencyTradingLeveragedProducts : MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
    }

    public void setFullRegistrationBonusTermsAndConditions(String fullRegistrationBonusTermsAndConditions) {
        checkReadOnly();
        this.fullRegistrationBonusTermsAndConditions = (fullRegistrationBonusTermsAndConditions != null) ? fullRegistrationBonusTermsAndConditions : "";
    }

    public void setFullRegistrationTermsAndConditions(BooleanTO fullRegistrationTermsAndConditions) {
        checkReadOnly();
        this.fullRegistrationTermsAndConditions = fullRegistrationTermsAndConditions != null ? fullRegistrationTermsAndConditions : BooleanTO.EMPTY;
    }

    public void setGrossIncome(MarketsGrossIncomeEnum grossIncome) {
        checkReadOnly();
        this.grossIncome = (grossIncome != null) ? grossIncome : MarketsGrossIncomeEnum.UNKNOWN;
    }

    public void setGrossIncomeDetails(String grossIncomeDetails) {
        checkReadOnly();
        this.grossIncomeDetails = (grossIncomeDetails != null) ? grossIncomeDetails : "";
    }

    /**
     * Primitive boolean, so there is no null handling. The field is false until this is called.
     */
    public void setHasFinancialExperience(boolean hasFinancialExperience) {
        checkReadOnly();
        this.hasFinancialExperience = hasFinancialExperience;
    }

    /**
     * String form, stored separately from hasFinancialExperience. A null value becomes "".
     */
    public void setHaveFinancialExperience(String haveFinancialExperience) {
        checkReadOnly();
        this.haveFinancialExperience = haveFinancialExperience != null ? haveFinancialExperience : "";
    }

    public void setHaveSecondaryTin(BooleanTO haveSecondaryTin) {
        checkReadOnly();
        this.haveSecondaryTin = (haveSecondaryTin != null) ? haveSecondaryTin : BooleanTO.EMPTY;
    }

    public void setHaveTin(BooleanTO haveTin) {
        checkReadOnly();
        this.haveTin = (haveTin != null) ? haveTin : BooleanTO.EMPTY;
    }

    public void setHaveUsaTin(BooleanTO haveUsaTin) {
        checkReadOnly();
        this.haveUsaTin = (haveUsaTin != null) ? haveUsaTin : BooleanTO.EMPTY;
    }

    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
        checkReadOnly();
        this.homeTinAbsenceReason = (homeTinAbsenceReason != null) ? homeTinAbsenceReason : TradeTinAbsenceReasonEnum.UNKNOWN;
    }

    public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
        checkReadOnly();
        this.homeTinAbsenceReasonDetails = (homeTinAbsenceReasonDetails != null) ? homeTinAbsenceReasonDetails : "";
    }

    public void setHomeTinNumber(String homeTinNumber) {
        checkReadOnly();
        this.homeTinNumber = (homeTinNumber != null) ? homeTinNumber : "";
    }

    /**
     * Writes to newIncomeSource, not incomeSource. The field named incomeSource belongs to
     * setEmploymentStatus.
     */
    public void setIncomeSource(MarketsIncomeSourceEnum incomeSource) {
        checkReadOnly();
        this.newIncomeSource = (incomeSource != null) ? incomeSource : MarketsIncomeSourceEnum.UNKNOWN;
    }

    public void setIncomeSourceDetails(String incomeSourceDetails) {
        checkReadOnly();
        this.incomeSourceDetails = (incomeSourceDetails != null) ? incomeSourceDetails : "";
    }

    public void setIncomingFundsOrigin(String incomingFundsOrigin) {
        checkReadOnly();
        this.incomingFundsOrigin = (incomingFundsOrigin != null) ? incomingFundsOrigin : "";
    }

    public void setIncomingFundsOriginCountry(MarketsCountryEnum incomingFundsOriginCountry) {
        checkReadOnly();
        this.incomingFundsOriginCountry = (incomingFundsOriginCountry != null) ? incomingFundsOriginCountry : MarketsCountryEnum.UNKNOWN;
    }

    public void setIndustry(MarketsIndustryEnum industry) {
        checkReadOnly();
        this.industry = (industry != null) ? industry : MarketsIndustryEnum.UNKNOWN;
    }

    public void setIndustryDetails(String industryDetails) {
        checkReadOnly();
        this.industryDetails = (industryDetails != null) ? industryDetails : "";
    }

    public void setKnowledgeOfMarkets(MarketsStaKnowledgeOfMarketsEnum knowledgeMarkets) {
        this.knowledgeOfMarkets = (knowledgeMarkets != null) ? knowledgeMarkets : MarketsStaKnowledgeOfMarketsEnum.UNKNOWN;
    }

    public void setLanguage(MarketsLanguageEnum language) {
        checkReadOnly();
        // Same rule as setCountry: null is passed to checkIfNull instead of being replaced by
        // UNKNOWN.
        checkIfNull(language);
        this.language = language;
    }

    public void setLastName(String lastName) {
        checkReadOnly();
        this.lastName = (lastName != null) ? lastName : "";
    }

    /**
     * Writes to levelOfEducation. A null degree becomes MarketsLevelOfEducationEnum.UNKNOWN.
     */
    public void setLevelOfEducation(MarketsLevelOfEducationEnum degree) {
        checkReadOnly();
        this.levelOfEducation = (degree != null) ? degree : MarketsLevelOfEducationEnum.UNKNOWN;
    }

    public void setLeverageAverageLevel(MarketsLeverageAverageLevelEnum level) {
        checkReadOnly();
        this.leverageAverageLevel = level != null ? level : MarketsLeverageAverageLevelEnum.UNKNOWN;
    }

    public void setLeverageRisks(MarketsStaLeverageRisksEnum leverageRisks) {
        checkReadOnly();
        this.leverageRisks = (leverageRisks != null) ? leverageRisks : MarketsStaLeverageRisksEnum.UNKNOWN;
    }

    public void setLeveragedTradesInCFD(LeveragedTradesInCFDEnum leveragedTradesInCFD) {
        checkReadOnly();
        this.leveragedTradesInCFD = leveragedTradesInCFD != null ? leveragedTradesInCFD : LeveragedTradesInCFDEnum.UNKNOWN;
    }

    public void setLiquidatingOpenPositions(MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions) {
        this.liquidatingOpenPositions = (liquidatingOpenPositions != null) ? liquidatingOpenPositions : MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN;
    }

    public void setLoseReaction(LoseReactionsEnum loseReaction) {
        checkReadOnly();
        this.loseReaction = (loseReaction != null) ? loseReaction : LoseReactionsEnum.UNKNOWN;
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        this.marginCall = (marginCall != null) ? marginCall : MarketsStaMarginCallEnum.UNKNOWN;
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum status) {
        checkReadOnly();
        this.maritalStatus = (status != null) ? status : MarketsMaritalStatusEnum.UNKNOWN;
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxAmountLeverage) {
        checkReadOnly();
        this.maxAmountLeverage = (maxAmountLeverage != null) ? maxAmountLeverage : MarketsStaMaxAmountLeverageEnum.UNKNOWN;
    }

    /**
     * A null mode becomes UNKNOWN, the same value the field starts with. Passing null therefore
     * resets the mode.
     */
    public void setMode(MarketsSignUpModeEnum mode) {
        checkReadOnly();
        this.mode = (mode != null) ? mode : MarketsSignUpModeEnum.UNKNOWN;
    }

    public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
        checkReadOnly();
        this.nationalCountryIdentifier = (nationalCountryIdentifier != null) ? nationalCountryIdentifier : "";
    }

    public void setNationality(MarketsCountryEnum nationality) {
        checkReadOnly();
        this.nationality = (nationality != null) ? nationality : MarketsCountryEnum.UNKNOWN;
    }

}
