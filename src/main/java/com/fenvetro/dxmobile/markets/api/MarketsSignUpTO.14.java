package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Sign-up data of a user; writeSelf serializes it according to the stream's protocol version.
 */
public class MarketsSignUpTO
    extends DiffableObject
    implements CustomSerializable
{

    private int dayOfBirth;

    private int monthOfBirth;

    private int yearOfBirth;

    /**
     * Fields with an initializer start as UNKNOWN, "" or CompanyTO.EMPTY. Fields without one start
     * as null, zero or false until set, and are written in that state.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    private String appsFlyerUserId = "";

    private String appsFlyerUID = "";

    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;

    private CompanyTO company = CompanyTO.EMPTY;

    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;

    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;

    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;

    private MarketsCountryEnum country;

    private MarketsLanguageEnum language;

    private MarketsSecurityQuestionEnum securityQuestion;

    private MarketsSignUpStepEnum signUpStep;

    private String firstName;

    private String lastName;

    private String email;

    private String password;

    private String address;

    private String city;

    private String zipCode;

    private String phone;

    private String securityAnswer;

    /**
     * Kept alongside dayOfBirth, monthOfBirth and yearOfBirth. writeSelf sends both forms, and
     * nothing in this class ties one to the other.
     */
    private long dateOfBirth;

    private int countryCode;

    private boolean phoneVerified;

    private String deviceId;

    private String partnerCompanyName;

    private long verificationCodeId;

    private String verificationCode;

    private MarketsCountryEnum nationality;

    private MarketsCountryEnum placeOfBirth;

    private BooleanTO personalInformationConfirmed;

    private MarketsCountryEnum citizenship;

    private boolean taxableInUS;

    private String taxableInUSA;

    private MarketsTradingTurnoverEnum tradingTurnover;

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

    private boolean hasFinancialExperience;

    private String haveFinancialExperience;

    private MarketsLevelOfEducationEnum levelOfEducation;

    private MarketsEducationFieldEnum fieldOfEducation;

    private String fieldOfEducationDetails;

    private MarketsReasonForRegistrationEnum reasonForRegistration;

    private MarketsNatureOfTransactionsEnum natureOfTransactions;

    private ListTO originOfFundsList;

    private ListTO familiarServicesList;

    private String reasonOfRegistrationDetails;

    private String natureOfTransactionsDetails;

    private String politicallyExposedPerson;

    private boolean riskAccepted;

    private boolean registrationFinished;

    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex;

    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities;

    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex;

    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities;

    private MarketsPast2YearsExperienceEnum past2YearsExperience;

    private MarketsQuestionAppleEnum questionApple;

    private MarketsQuestionFacebookEnum questionFacebook;

    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition;

    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior;

    private MarketsQuestionCFDTradingEnum questionCFDTrading;

    private MarketsSourceOfFundsEnum sourceOfFunds;

    private String sourceOfFundsDetails;

    private TradeQuiz1AnswerEnum tradeQuiz1Answer;

    private TradeQuiz2AnswerEnum tradeQuiz2Answer;

    private TradeQuiz3AnswerEnum tradeQuiz3Answer;

    private TradeQuiz4AnswerEnum tradeQuiz4Answer;

    private TradeQuiz5AnswerEnum tradeQuiz5Answer;

    private String promotionCode;

    private String fullRegistrationBonusTermsAndConditions;

    private boolean isMarketingAllowed;

    private BooleanTO marketingAllowed;

    private ListTO allowedCountries;

    private SocialNetworkTypeEnum socialNetworkType;

    private String socialAccessToken;

    private BooleanTO haveUsaTin;

    private String usaTinNumber;

    private BooleanTO haveTin;

    private String homeTinNumber;

    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;

    private String homeTinAbsenceReasonDetails;

    private BooleanTO haveSecondaryTin;

    private String secondaryTinNumber;

    private MarketsCountryEnum secondaryTinCountry;

    private BooleanTO politicallyExposedPersonFlag;

    // Fields are written in alphabetical order; each one only from the protocol version that introduced it.
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Every gate below compares against this one value. A peer on version 100 gets exactly the
        // fields gated at 100 or lower: promotionCode (95) is written, while allowedCountries
        // (104) and partnerCompanyName (108) are not.
        int version = out.getProtocolVersion();

        // Checked before anything reaches the stream, so an unsupported version fails with nothing
        // written. InvalidObjectException is an IOException, so callers get it through the
        // declared throws clause.
        if (version < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Base-class state always goes first, and a reader has to consume it before reaching
        // address, the first field of this class.
        super.writeSelf(out);
        // Ungated writes like this one go out for every accepted version, from 51 up.
        out.writeString(address);
        // A new field belongs at its alphabetical slot, behind a gate at the version that
        // introduced it. Writing it anywhere else, or for older versions, shifts every later field
        // for the reader.
        if (version >= 104) out.writeCustomSerializable(allowedCountries);
        // The order compares raw characters, so appsFlyerUID ('I') comes before appsFlyerUserId
        // ('s'). Re-sorting case-insensitively would swap these two on the wire.
        if (version >= 54) {
            out.writeString(appsFlyerUID);
        }
        if (version >= 54) {
            out.writeString(appsFlyerUserId);
        }
        if (version >= 139) out.writeCustomSerializable(avoidMarginStop);
        // One of four fields that start at 240, together with countryDbValue, expectedProvider and
        // verifyRequestId.
        if (version >= 240) out.writeBoolean(callSdk);
        if (version >= 139) {
            out.writeCustomSerializable(cfdOwnerAsset);
        }
        if (version >= 138) {
            out.writeCustomSerializable(cfdStandFor);
        }
        if (version >= 74) {
            out.writeCustomSerializable(cfdVolume);
        }
        if (version >= 74) {
            out.writeCustomSerializable(citizenship);
        }
        out.writeString(city);
        if (version >= 151) out.writeCustomSerializable(company);
        out.writeCustomSerializable(country);
        // Compact encoding: its byte length depends on the value, so the reader must use the
        // matching compact read rather than a fixed-width one. The same holds for dateOfBirth, the
        // day, month and year parts, and verificationCodeId.
        out.writeCompactInt(countryCode);
        if (version >= 240) out.writeString(countryDbValue);
        out.writeCustomSerializable(currency);
        // dateOfBirth is written for every version. From 73, dayOfBirth, monthOfBirth and
        // yearOfBirth also go out, each at its own alphabetical slot, so both forms travel
        // together. A peer below 73 gets only this long.
        out.writeCompactLong(dateOfBirth);
        if (version >= 73) {
            out.writeCompactInt(dayOfBirth);
        }
        if (version >= 138) {
            out.writeCustomSerializable(deliveryPeriod);
        }
        if (version >= 63) {
            out.writeString(deviceId);
        }
        if (version >= 137) {
            out.writeCustomSerializable(differentWithdrawalsDestination);
        }
        if (version >= 137) {
            out.writeCustomSerializable(differentWithdrawalsDestinationCountry);
        }
        if (version >= 137) {
            out.writeString(differentWithdrawalsDestinationName);
        }
        if (version >= 139) out.writeCustomSerializable(electronicVerificationEnabled);
        out.writeString(email);
        if (version >= 137) {
            out.writeString(employmentStatusDetails);
        }
        if (version >= 138) out.writeCustomSerializable(eventsLikelyCauseVolatility);
        if (version >= 240) out.writeString(expectedProvider);
        if (version >= 80) {
            out.writeCustomSerializable(familiarServicesList);
        }
        if (version >= 76) {
            out.writeCustomSerializable(fieldOfEducation);
        }
        if (version >= 76) {
            out.writeString(fieldOfEducationDetails);
        }
        out.writeString(firstName);
        if (version >= 74) {
            out.writeCustomSerializable(forexExperience);
        }
        if (version >= 74) {
            out.writeCustomSerializable(forexFrequency);
        }
        if (version >= 74) {
            out.writeCustomSerializable(forexVolume);
        }
        if (version >= 149) {
            out.writeCustomSerializable(frequencyTradingLeveragedProducts);
        }
        if (version >= 94) {
            out.writeString(fullRegistrationBonusTermsAndConditions);
        }
        if (version >= 167) out.writeCustomSerializable(fullRegistrationTermsAndConditions);
        out.writeCustomSerializable(grossIncome);
        if (version >= 130) {
            out.writeString(grossIncomeDetails);
        }
        if (version >= 74) {
            // Same pairing: this boolean starts at 74, and the string haveFinancialExperience is
            // added from 96. taxableInUS and taxableInUSA follow the same split.
            out.writeBoolean(hasFinancialExperience);
        }
        if (version >= 96) {
            out.writeString(haveFinancialExperience);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveSecondaryTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveUsaTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(homeTinAbsenceReason);
        }
        if (version >= 130) {
            out.writeString(homeTinAbsenceReasonDetails);
        }
        if (version >= 130) {
            out.writeString(homeTinNumber);
        }
        // incomeSource is sent for all versions. newIncomeSource, of a different enum type, is
        // added from 74 at its own slot and does not replace it.
        out.writeCustomSerializable(incomeSource);
        if (version >= 74) {
            out.writeString(incomeSourceDetails);
        }
        if (version >= 137) {
            out.writeString(incomingFundsOrigin);
        }
        if (version >= 137) {
            out.writeCustomSerializable(incomingFundsOriginCountry);
        }
        if (version >= 74) {
            out.writeCustomSerializable(industry);
        }
        if (version >= 74) {
            out.writeString(industryDetails);
        }
        if (version >= 95) {
            // The primitive flag starts at 95 and the BooleanTO marketingAllowed is added from
            // 145. From 145 on, both are written.
            out.writeBoolean(isMarketingAllowed);
        }
        if (version >= 138) out.writeCustomSerializable(knowledgeOfMarkets);
        out.writeCustomSerializable(language);
        out.writeString(lastName);
        if (version >= 76) {
            out.writeCustomSerializable(levelOfEducation);
        }
        if (version >= 137) out.writeCustomSerializable(leverageAverageLevel);
        if (version >= 139) {
            out.writeCustomSerializable(leverageRisks);
        }
        if (version >= 168) out.writeCustomSerializable(leveragedTradesInCFD);
        if (version >= 138) out.writeCustomSerializable(liquidatingOpenPositions);
        if (version >= 166) out.writeCustomSerializable(loseReaction);
        if (version >= 138) out.writeCustomSerializable(marginCall);
        if (version >= 137) {
            out.writeCustomSerializable(maritalStatus);
        }
        if (version >= 145) {
            out.writeCustomSerializable(marketingAllowed);
        }
        if (version >= 139) {
            out.writeCustomSerializable(maxAmountLeverage);
        }
        if (version >= 74) {
            out.writeCustomSerializable(mode);
        }
        if (version >= 73) {
            out.writeCompactInt(monthOfBirth);
        }
        if (version >= 131) {
            out.writeString(nationalCountryIdentifier);
        }
        if (version >= 148) out.writeCustomSerializable(nationality);
        if (version >= 80) {
            out.writeCustomSerializable(natureOfTransactions);
        }
        if (version >= 80) {
            out.writeString(natureOfTransactionsDetails);
        }
        if (version >= 137) {
            out.writeCustomSerializable(netDisposableIncome);
        }
        if (version >= 137) {
            out.writeString(netDisposableIncomeDetails);
        }
        out.writeCustomSerializable(netWorth);
        if (version >= 130) {
            out.writeString(netWorthDetails);
        }
        if (version >= 74) {
            out.writeCustomSerializable(newIncomeSource);
        }
        if (version >= 138) out.writeCustomSerializable(notAvailableForTrade);
        if (version >= 138) out.writeCustomSerializable(notTrueAboutCFD);
        if (version >= 148) out.writeString(occupationDetails);
        if (version >= 166) out.writeCustomSerializable(orderType);
        if (version >= 80) {
            out.writeCustomSerializable(originOfFundsList);
        }
        if (version >= 108) {
            out.writeString(partnerCompanyName);
        }
        out.writeString(password);
        if (version >= 110) {
            out.writeCustomSerializable(past2YearsExperience);
        }
        if (version >= 148) out.writeCustomSerializable(personalInformationConfirmed);
        out.writeString(phone);
        if (version >= 57) {
            out.writeBoolean(phoneVerified);
        }
        if (version >= 148) out.writeCustomSerializable(placeOfBirth);
        if (version >= 97) {
            out.writeString(politicallyExposedPerson);
        }
        if (version >= 130) {
            out.writeString(politicallyExposedPersonDetails);
        }
        if (version >= 130) {
            out.writeCustomSerializable(politicallyExposedPersonFlag);
        }
        if (version >= 139) out.writeCustomSerializable(priceAppleDrops);
        if (version >= 95) {
            out.writeString(promotionCode);
        }
        if (version >= 137) {
            out.writeCustomSerializable(qualificationLevel);
        }
        // qualificationLevels (148) is written next to qualificationLevel (137), so from 148 on
        // both go out.
        if (version >= 148) {
            out.writeCustomSerializable(qualificationLevels);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionApple);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionCFDTrading);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionFacebook);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionLeverageBehavior);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionLeverageMaxPosition);
        }
        if (version >= 137) {
            out.writeCustomSerializable(quiz6Answer);
        }
        if (version >= 137) {
            out.writeCustomSerializable(quiz7Answer);
        }
        if (version >= 80) {
            out.writeCustomSerializable(reasonForRegistration);
        }
        if (version >= 80) {
            out.writeString(reasonOfRegistrationDetails);
        }
        // This is the highest gate in the method, so a peer below 256 never receives referrerCode.
        if (version >= 256) {
            out.writeString(referrerCode);
        }
        if (version >= 91) {
            out.writeBoolean(registrationFinished);
        }
        if (version >= 91) {
            out.writeBoolean(riskAccepted);
        }
        if (version >= 130) {
            out.writeCustomSerializable(secondaryTinCountry);
        }
        if (version >= 130) {
            out.writeString(secondaryTinNumber);
        }
        out.writeString(securityAnswer);
        out.writeCustomSerializable(securityQuestion);
        if (version >= 95) {
            out.writeCustomSerializable(signUpStep);
        }
        if (version >= 126) {
            out.writeString(socialAccessToken);
        }
        if (version >= 126) {
            out.writeCustomSerializable(socialNetworkType);
        }
        if (version >= 110) {
            out.writeCustomSerializable(sourceOfFunds);
        }
        if (version >= 110) {
            out.writeString(sourceOfFundsDetails);
        }
        if (version >= 166) out.writeCustomSerializable(sourceOfIncomeList);
        if (version >= 137) {
            out.writeCustomSerializable(taxResidencyCountry);
        }
        if (version >= 74) {
            out.writeBoolean(taxableInUS);
        }
        if (version >= 96) {
            out.writeString(taxableInUSA);
        }
        if (version >= 110) {
            out.writeCustomSerializable(totalTransactionsVolumeCommodities);
        }
        if (version >= 137) {
            out.writeString(totalTransactionsVolumeCommoditiesDetails);
        }
        if (version >= 110) {
            out.writeCustomSerializable(totalTransactionsVolumeForex);
        }
        if (version >= 137) {
            out.writeString(totalTransactionsVolumeForexDetails);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeAmountBelowLeverageCommodities);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeAmountBelowLeverageForex);
        }
        if (version >= 148) {
            out.writeCustomSerializable(tradeAmountDerivatives);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz1Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz2Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz3Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz4Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz5Answer);
        }
        // Unlike the forex counterparts, which start at 74, these two are written for every
        // version.
        out.writeCustomSerializable(tradingExperience);
        out.writeCustomSerializable(tradingFrequency);
        if (version >= 166) out.writeCustomSerializable(tradingPurpose);
        if (version >= 74) {
            out.writeCustomSerializable(tradingTurnover);
        }
        if (version >= 130) {
            out.writeString(tradingTurnoverDetails);
        }
        if (version >= 138) out.writeCustomSerializable(trueAboutCFD);
        if (version >= 138) out.writeCustomSerializable(trueRegardsLeverage);
        if (version >= 219) {
            out.writeCustomSerializable(type);
        }
        if (version >= 130) {
            out.writeString(usaTinNumber);
        }
        if (version >= 165) {
            out.writeCustomSerializable(userAgreement);
        }
        if (version >= 149) {
            out.writeString(valueOfInitialDeposit);
        }
        // verificationCode starts at 209 but verificationCodeId only at 219. Peers on 209 to 218
        // receive the code without its id.
        if (version >= 209) {
            out.writeString(verificationCode);
        }
        if (version >= 219) {
            out.writeCompactLong(verificationCodeId);
        }
        if (version >= 240) out.writeString(verifyRequestId);
        out.writeCustomSerializable(vipLevel);
        if (version >= 139) out.writeCustomSerializable(volatilityMarketFluctuates);
        if (version >= 130) {
            out.writeCustomSerializable(workCountries);
        }
        if (version >= 130) {
            out.writeCustomSerializable(workPosition);
        }
        if (version >= 130) {
            out.writeString(workPositionDetails);
        }
        if (version >= 73) {
            out.writeCompactInt(yearOfBirth);
        }
        if (version >= 166) {
            out.writeCustomSerializable(yearlyInvestedAmount);
        }
        // The last field. A reader that stops early or reads past it falls out of step with
        // whatever follows in the stream.
        out.writeString(zipCode);
    }
}
