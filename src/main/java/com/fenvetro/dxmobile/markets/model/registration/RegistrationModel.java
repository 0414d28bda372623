/*
 * Wraps one sign-up transfer object behind field-level getters and setters, and adds the rules
 * that tie registration answers to each other. Read-only predicates work out from the current
 * answers whether a dependent question or free-text details field is shown. Paired private
 * overloads take any transfer object, so the same rule can also run on the snapshot. Some setters
 * cascade: they store the value, clear or reset dependents that became hidden, and notify every
 * registered listener. The xxxChanged methods compare a rule's result on the snapshot taken by
 * sync with its result now, so their answers are relative to the last sync call, and partner-name
 * checks change which trading-experience fields the none/unknown tests consider.
 */
package com.fenvetro.dxmobile.markets.model.registration;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTypesOfServicesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;
import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most members forward one call to marketsSignUpTO with no logic of their own. The ones worth
 * reading are the visibility predicates, the cascading setters, the guarded details setters that
 * throw IllegalArgumentException, and the snapshot comparisons. Subclasses can reach both the
 * wrapped object and the snapshot because both fields are protected.
 */
public class RegistrationModel {
    /**
     * Partner names are read from getPartnerCompanyName. This value and the next are matched in
     * full, ignoring case, so a stored name equal to one of them does not satisfy the other check.
     */
    public static final String KEY_WAY = "KeyWay";
    public static final String KEY_WAY_MARKETS = "Key Way Markets";
    /**
     * Matched in full, ignoring case, by isJMECompany; no trim is done there, so surrounding
     * spaces in the stored name make the match fail.
     */
    public static final String JME_FINANCIAL = "JME Financial";
    /**
     * Matched as a prefix after the stored name is trimmed and upper-cased, so the constant must
     * stay in upper case, and a longer stored name that starts with these letters also counts.
     * Matching it switches the experience tests to four fields.
     */
    public static final String SAFECAP_COMPANY = "SAFECAP";
    /**
     * Prefix-matched the same way by isTradeTechCompany, and the inner space is part of the
     * prefix. Matching it also switches the experience tests to four fields and skips the
     * NONE-to-UNKNOWN lift in the two ...ForMarkets setters.
     */
    public static final String TRADETECH_ALPHA_COMPANY = "TRADETECH ALPHA";
    /**
     * Keyed by the listener's runtime class name, so at most one listener per concrete class is
     * kept: adding a second instance of the same class replaces the first. Notifications iterate
     * values() in HashMap order, which need not match registration order.
     */
    private final Map<String, RegistrationModelListener> listeners = new HashMap<>();
    /* sync() copies this field into marketsSignUpTOMemento; the xxxVisibilityChanged
    methods compare the current values against that copy.
     */
    protected final MarketsSignUpTO marketsSignUpTO;
    /**
     * Baseline for every comparison method. The constructor fills it, so it is set before any
     * public method can run, and sync replaces it with a new object rather than editing it.
     */
    protected MarketsSignUpTO marketsSignUpTOMemento;

    /**
     * Keeps a reference to the caller's object, not a copy, so edits made through this model and
     * edits made directly on that object are the same edits.
     */
    public RegistrationModel(MarketsSignUpTO marketsSignUpTO) {
        this.marketsSignUpTO = marketsSignUpTO;
        // Must follow the assignment above because sync clones marketsSignUpTO; it gives the
        // comparison methods a baseline from the start.
        sync();
    }

    /**
     * True while the commodities traded amount is still NONE or UNKNOWN, meaning no positive
     * amount was chosen. Callers use it to decide whether the NONE option of the related question
     * is offered.
     */
    private boolean cbsTotalVolumeOfTransactionNoneAllowed(MarketsTradeAmountBelowLeverageCommoditiesEnum cbsTradedAmount) {
        return cbsTradedAmount == MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE ||
                cbsTradedAmount == MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    }

    /**
     * Same NONE-or-UNKNOWN test as the helper above, reached through commoditiesVolumeNoneVisible.
     */
    private boolean commoditiesVolume2YearsNoneAllowed(MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmount) {
        return tradeAmount == MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE ||
                tradeAmount == MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    }

    /**
     * Tests the commodities total-volume answer, and NONE or UNKNOWN makes it true. A null answer
     * matches neither constant and so reads false.
     */
    private boolean commoditiesWithLeverageNoneAllowed(MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities) {
        return totalTransactionsVolumeCommodities == MarketsTotalTransactionsVolumeCommoditiesEnum.NONE ||
                totalTransactionsVolumeCommodities == MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    }

    /**
     * NONE-or-UNKNOWN test on the forex traded amount, reached through forexVolumeNoneVisible.
     */
    private boolean forexVolume2YearsNoneAllowed(MarketsTradeAmountBelowLeverageForexEnum forexTradeAmount) {
        return forexTradeAmount == MarketsTradeAmountBelowLeverageForexEnum.NONE ||
                forexTradeAmount == MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    }

    /**
     * NONE-or-UNKNOWN test on the forex total-volume answer. Its negation triggers the UNKNOWN
     * lift in setForexVolume2YearsForMarkets.
     */
    private boolean forexWithLeverageNoneAllowed(MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex) {
        return totalTransactionsVolumeForex == MarketsTotalTransactionsVolumeForexEnum.NONE ||
                totalTransactionsVolumeForex == MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    }

    /**
     * True as soon as any one of the four experience answers holds something other than NONE or
     * UNKNOWN. Example: forex traded NONE, commodities traded UNKNOWN, forex total NONE and
     * commodities total NONE give false; changing only the forex total to another band gives true.
     * A null argument counts as answered because it equals neither constant.
     */
    private boolean frequencyOfTradingLeveragedProductsAllowed(MarketsTradeAmountBelowLeverageForexEnum tradeAmountForex,
                                            MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountCommodities,
                                            MarketsTotalTransactionsVolumeForexEnum forexTotalAmount,
                                            MarketsTotalTransactionsVolumeCommoditiesEnum commoditiesTotalAmount) {
        return (tradeAmountForex != MarketsTradeAmountBelowLeverageForexEnum.NONE &&
                tradeAmountForex != MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN) ||
                (tradeAmountCommodities != MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE &&
                        tradeAmountCommodities != MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN) ||
                (forexTotalAmount != MarketsTotalTransactionsVolumeForexEnum.NONE &&
                        forexTotalAmount != MarketsTotalTransactionsVolumeForexEnum.UNKNOWN) ||
                (commoditiesTotalAmount != MarketsTotalTransactionsVolumeCommoditiesEnum.NONE &&
                        commoditiesTotalAmount != MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN);
    }

    /**
     * Same test as forexVolume2YearsNoneAllowed, reached by
     * isFxTotalVolumeOfTransactionNoneVisible and forexWithLeverageVisibilityChanged.
     */
    private boolean fxTotalVolumeOfTransactionNoneAllowed(MarketsTradeAmountBelowLeverageForexEnum forexTradedAmount) {
        return forexTradedAmount == MarketsTradeAmountBelowLeverageForexEnum.NONE ||
                forexTradedAmount == MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    }

    /**
     * Takes the object to test so the same rule can run on the snapshot and on the current
     * answers. Two turnover bands show the details field, and any other value hides it.
     */
    private boolean isAccountTurnoverDetailsVisible(MarketsSignUpTO to) {
        return to.getTradingTurnover() == MarketsTradingTurnoverEnum.OVER_1000000 ||
                to.getTradingTurnover() == MarketsTradingTurnoverEnum.OVER_10000;
    }

    /**
     * Details are shown only for the VOLUME_OVER_10000 band of the commodities total volume.
     */
    private boolean isCommoditiesVolume2YearsDetailsVisible(MarketsSignUpTO to) {
        return to.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000;
    }

    /**
     * Shown for every level except the three listed, so a null level counts as shown.
     */
    private boolean isFieldOfEducationVisible(MarketsSignUpTO to) {
        return to.getLevelOfEducation() != MarketsLevelOfEducationEnum.NO_EDUCATION &&
                to.getLevelOfEducation() != MarketsLevelOfEducationEnum.PRIMARY_EDUCATION &&
                to.getLevelOfEducation() != MarketsLevelOfEducationEnum.UNKNOWN;
    }

    /**
     * Forex counterpart of the commodities details rule: only VOLUME_OVER_10000 shows it.
     */
    private boolean isForexVolume2YearsDetailsVisible(MarketsSignUpTO to) {
        return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000;
    }

    /**
     * Two gross-income bands show the details field.
     */
    private boolean isGrossIncomeDetailsVisible(MarketsSignUpTO to) {
        return to.getGrossIncome() == MarketsGrossIncomeEnum.OVER_250000 ||
                to.getGrossIncome() == MarketsGrossIncomeEnum.OVER_1000000;
    }

    /**
     * Industry details are shown only when OTHER is the chosen industry.
     */
    private boolean isIndustryDetailsItemVisible(MarketsSignUpTO to) {
        return to.getIndustry() == MarketsIndustryEnum.OTHER;
    }

    /**
     * Only the two employment kinds count here. The public isIndustryVisible also shows the item
     * while status is UNKNOWN, but only this stricter form feeds industryVisibilityChanged.
     */
    private boolean isIndustryItemVisible(MarketsSignUpTO to) {
        return to.getEmploymentStatus() == MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE ||
                to.getEmploymentStatus() == MarketsEmploymentStatusEnum.SELF_EMPLOYEE;
    }

    /**
     * Two net-disposable-income bands show details.
     */
    private boolean isNetDisposableIncomeDetailsVisible(MarketsSignUpTO to) {
        return to.getNetDisposableIncome() == MarketsNetDisposableIncomeEnum.OVER_50000 ||
                to.getNetDisposableIncome() == MarketsNetDisposableIncomeEnum.OVER_1000000;
    }

    /**
     * Three net-worth bands show details; any other band or null hides them.
     */
    private boolean isNetWorthDetailsVisible(MarketsSignUpTO to) {
        return to.getNetWorth() == MarketsNetWorthEnum.OVER_1000000 ||
                to.getNetWorth() == MarketsNetWorthEnum.OVER_250000 ||
                to.getNetWorth() == MarketsNetWorthEnum.OVER_3000000;
    }

    /**
     * The EMPTY check runs first, so getValue is reached only on a flag that was set. EMPTY is
     * compared by reference, so only that exact constant counts as unset.
     */
    private boolean isProvidePoliticallyExposedPersonDetailsVisible(MarketsSignUpTO to) {
        return to.getPoliticallyExposedPersonFlag() != BooleanTO.EMPTY && to.getPoliticallyExposedPersonFlag()
                .getValue();
    }

    /**
     * Same set-and-true test as above, on the secondary TIN flag.
     */
    private boolean isProvideSecondaryTinVisible(MarketsSignUpTO to) {
        return to.getHaveSecondaryTin() != BooleanTO.EMPTY && to.getHaveSecondaryTin().getValue();
    }

    /**
     * Set-and-true test on the USA TIN flag.
     */
    private boolean isProvideUsaTinVisible(MarketsSignUpTO to) {
        return to.getHaveUsaTin() != BooleanTO.EMPTY && to.getHaveUsaTin().getValue();
    }

    /**
     * Shown when either the single income source or the multi-select list has OTHER, so details
     * survive a change of the single source while the list still contains OTHER.
     */
    private boolean isSourceOfIncomeDetailsVisible(MarketsSignUpTO to) {
        return to.getIncomeSource() == MarketsIncomeSourceEnum.OTHER ||
                to.getSourceOfIncomeList().contains(MarketsIncomeSourceEnum.OTHER);
    }

    /**
     * For the two prefix-matched partners, all four experience answers must be NONE; for anyone
     * else only the two forex answers are checked. Example: a non-partner with forex total NONE
     * and forex traded NONE passes even when the commodity answers hold other bands.
     */
    private boolean isTradingExperience4FieldsNone(MarketsSignUpTO to) {
        if (isSafecapCompany() || isTradeTechCompany()) {
            return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.NONE &&
                    to.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.NONE &&
                    to.getTradeAmountBelowLeverageForex() == MarketsTradeAmountBelowLeverageForexEnum.NONE &&
                    to.getTradeAmountBelowLeverageCommodities() == MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE;
        }
		// Non-partner branch: the commodity answers play no part.
		return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.NONE &&
				to.getTradeAmountBelowLeverageForex() == MarketsTradeAmountBelowLeverageForexEnum.NONE;
    }

    /**
     * UNKNOWN mirror of the NONE test. Mixed answers pass neither: forex total NONE with forex
     * traded UNKNOWN makes both this and the NONE test false, so allExperienceIsNone reports
     * false.
     */
    private boolean isTradingExperience4FieldsUnknown(MarketsSignUpTO to) {
        if (isSafecapCompany() || isTradeTechCompany()) {
            return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.UNKNOWN &&
                    to.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN &&
                    to.getTradeAmountBelowLeverageForex() == MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN &&
                    to.getTradeAmountBelowLeverageCommodities() == MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
        }
		return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.UNKNOWN &&
				to.getTradeAmountBelowLeverageForex() == MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    }

    /**
     * Volume-only variant: partners need both total volumes to be NONE, others only the forex
     * total.
     */
    private boolean isTradingExperienceVolume2FieldsNone(MarketsSignUpTO to) {
        if (isSafecapCompany() || isTradeTechCompany()) {
            return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.NONE &&
                    to.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.NONE;
        }
		return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.NONE;
    }

    /**
     * UNKNOWN counterpart of the volume test, with the same partner split.
     */
    private boolean isTradingExperienceVolume2FieldsUnknown(MarketsSignUpTO to) {
        if (isSafecapCompany() || isTradeTechCompany()) {
            return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.UNKNOWN &&
                    to.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
        }
        return to.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    }

    /**
     * Work-position details are shown only for OTHER.
     */
    private boolean isWorkPositionDetailsVisible(MarketsSignUpTO to) {
        return to.getWorkPosition() == TradeWorkPositionEnum.OTHER;
    }

    /**
     * Each xxxVisibilityChanged method runs one rule on the snapshot and on the current answers
     * and reports only whether the two differ. The new state is read from the matching public
     * isXxxVisible. Example: a snapshot turnover in a details band and a current turnover outside
     * it give true.
     */
    public boolean accountTurnoverDetailsVisibilityChanged() {
        return isAccountTurnoverDetailsVisible(marketsSignUpTOMemento) != isAccountTurnoverDetailsVisible(marketsSignUpTO);
    }

    /**
     * The listener must be non-null because its class is read to build the key. Registering again
     * with the same class swaps the stored instance without notice.
     */
    public void addListener(RegistrationModelListener listener) {
        listeners.put(listener.getClass().getName(), listener);
    }

    /**
     * True when the experience answers are all NONE or all UNKNOWN; which answers count depends on
     * the partner tests.
     */
    public boolean allExperienceIsNone() {
        return isTradingExperience4FieldsNone(marketsSignUpTO) || isTradingExperience4FieldsUnknown(marketsSignUpTO);
    }

    /**
     * Same all-NONE-or-all-UNKNOWN rule, limited to the total-volume answers.
     */
    public boolean allVolumeIsNone() {
        return isTradingExperienceVolume2FieldsNone(marketsSignUpTO) || isTradingExperienceVolume2FieldsUnknown(marketsSignUpTO);
    }

    /**
     * Compares the commodities traded-amount NONE-or-UNKNOWN test between the snapshot and the
     * current answers.
     */
    public boolean cbsWithLeverageVisibilityChanged() {
        return cbsTotalVolumeOfTransactionNoneAllowed(marketsSignUpTOMemento.getTradeAmountBelowLeverageCommodities()) !=
                cbsTotalVolumeOfTransactionNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageCommodities());
    }

    /**
     * Compares with !=, so the result reflects a reference difference between the snapshot value
     * and the current one.
     */
    public boolean citizenshipChanged() {
        return marketsSignUpTOMemento.getCitizenship() != marketsSignUpTO.getCitizenship();
    }

    /**
     * Reads the commodities total volume, not the traded amount, even though its name looks like
     * commoditiesVolumeNoneVisible.
     */
    public boolean commoditiesTimesNoneVisible() {
        return commoditiesWithLeverageNoneAllowed(marketsSignUpTO.getTotalTransactionsVolumeCommodities());
    }

    /**
     * True when the commodities total moved into or out of the NONE-or-UNKNOWN group since the
     * last sync. A move between two positive bands gives false.
     */
    public boolean commoditiesTimesVisibilityChanged() {
        return commoditiesWithLeverageNoneAllowed(marketsSignUpTOMemento.getTotalTransactionsVolumeCommodities()) !=
                commoditiesWithLeverageNoneAllowed(marketsSignUpTO.getTotalTransactionsVolumeCommodities());
    }

    /**
     * Only a move onto or off VOLUME_OVER_10000 changes the outcome.
     */
    public boolean commoditiesVolume2YearsDetailsVisibilityChanged() {
        return isCommoditiesVolume2YearsDetailsVisible(marketsSignUpTOMemento) !=
                isCommoditiesVolume2YearsDetailsVisible(marketsSignUpTO);
    }

    /**
     * Reads the commodities traded amount; by contrast, commoditiesTimesNoneVisible reads the
     * total volume.
     */
    public boolean commoditiesVolumeNoneVisible() {
        return commoditiesVolume2YearsNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageCommodities());
    }

    /**
     * Same reference comparison as citizenshipChanged, on the residence country.
     */
    public boolean countryChanged() {
        return marketsSignUpTOMemento.getCountry() != marketsSignUpTO.getCountry();
    }

    /**
     * Runs the OTHER test inline on both objects; operand order does not matter for inequality.
     */
    public boolean fieldOfEducationDetailsVisibilityChanged() {
        return (marketsSignUpTO.getFieldOfEducation() == MarketsEducationFieldEnum.OTHER) !=
                (marketsSignUpTOMemento.getFieldOfEducation() == MarketsEducationFieldEnum.OTHER);
    }

    /**
     * Reports a crossing of the level-of-education boundary. setLevelOfEducation uses the same
     * boundary to decide whether to reset the field.
     */
    public boolean fieldOfEducationVisibilityChanged() {
        return isFieldOfEducationVisible(marketsSignUpTOMemento) != isFieldOfEducationVisible(marketsSignUpTO);
    }

    /**
     * Reads the forex total volume and is true while it is NONE or UNKNOWN.
     */
    public boolean forexTimesNoneVisible() {
        return forexWithLeverageNoneAllowed(marketsSignUpTO.getTotalTransactionsVolumeForex());
    }

    /**
     * True when the forex total moved into or out of the NONE-or-UNKNOWN group since the last
     * sync.
     */
    public boolean forexTimesVisibilityChanged() {
        return forexWithLeverageNoneAllowed(marketsSignUpTOMemento.getTotalTransactionsVolumeForex()) !=
                forexWithLeverageNoneAllowed(marketsSignUpTO.getTotalTransactionsVolumeForex());
    }

    /**
     * Only a move onto or off the VOLUME_OVER_10000 band changes the outcome.
     */
    public boolean forexVolume2YearsDetailsVisibilityChanged() {
        return isForexVolume2YearsDetailsVisible(marketsSignUpTOMemento) !=
                isForexVolume2YearsDetailsVisible(marketsSignUpTO);
    }

    /**
     * Reads the forex traded amount, unlike forexTimesNoneVisible, which reads the total.
     */
    public boolean forexVolumeNoneVisible() {
        return forexVolume2YearsNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageForex());
    }

    /**
     * Snapshot-versus-current test of whether the forex traded amount is in the NONE-or-UNKNOWN
     * group.
     */
    public boolean forexWithLeverageVisibilityChanged() {
        return fxTotalVolumeOfTransactionNoneAllowed(marketsSignUpTOMemento.getTradeAmountBelowLeverageForex()) !=
                fxTotalVolumeOfTransactionNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageForex());
    }

    /**
     * Runs the any-answered rule on all four snapshot answers and on all four current answers.
     * Example: a snapshot with all four NONE gives false, and current answers with a positive
     * forex traded band give true, so the result is true.
     */
    public boolean frequencyOfTradingLeveragedProductsVisibilityChanged() {
        return frequencyOfTradingLeveragedProductsAllowed(marketsSignUpTOMemento.getTradeAmountBelowLeverageForex(),
                marketsSignUpTOMemento.getTradeAmountBelowLeverageCommodities(), marketsSignUpTOMemento.getTotalTransactionsVolumeForex(),
                marketsSignUpTOMemento.getTotalTransactionsVolumeCommodities()) !=
                frequencyOfTradingLeveragedProductsAllowed(marketsSignUpTO.getTradeAmountBelowLeverageForex(),
                        marketsSignUpTO.getTradeAmountBelowLeverageCommodities(), marketsSignUpTO.getTotalTransactionsVolumeForex(),
                        marketsSignUpTO.getTotalTransactionsVolumeCommodities());
    }

    public String getAddress() {
        return marketsSignUpTO.getAddress();
    }

    public String getAppsFlyerUID() {
        return marketsSignUpTO.getAppsFlyerUID();
    }

    public String getAppsFlyerUserId() {
        return marketsSignUpTO.getAppsFlyerUserId();
    }

    public MarketsStaAvoidMarginStopEnum getAvoidMarginStop() {
        return marketsSignUpTO.getAvoidMarginStop();
    }

    public MarketsStaCfdOwnerAssetEnum getCfdOwnerAsset() {
        return marketsSignUpTO.getCfdOwnerAsset();
    }

    public MarketsStaCfdStandForEnum getCfdStandFor() {
        return marketsSignUpTO.getCfdStandFor();
    }

    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return marketsSignUpTO.getCfdTradingExperience();
    }

    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return marketsSignUpTO.getCfdTradingFrequency();
    }

    public MarketsTradingVolumeEnum getCfdTradingVolume() {
        return marketsSignUpTO.getCfdTradingVolume();
    }

    public MarketsCountryEnum getCitizenship() {
        return marketsSignUpTO.getCitizenship();
    }

    public String getCity() {
        return marketsSignUpTO.getCity();
    }

    /**
     * Maps to the commodities total-transactions-volume field, the one the ...Volume2Years setters
     * write and the past-two-years reset tests.
     */
    public MarketsTotalTransactionsVolumeCommoditiesEnum getCommoditiesVolume2Years() {
        return marketsSignUpTO.getTotalTransactionsVolumeCommodities();
    }

    public String getCommoditiesVolume2YearsDetails() {
        return marketsSignUpTO.getTotalTransactionsVolumeCommoditiesDetails();
    }

    /**
     * Maps to the commodities trade-amount-below-leverage field; ...WithLeverage in this class
     * always means that field.
     */
    public MarketsTradeAmountBelowLeverageCommoditiesEnum getCommoditiesWithLeverage() {
        return marketsSignUpTO.getTradeAmountBelowLeverageCommodities();
    }

    public MarketsCountryEnum getCountry() {
        return marketsSignUpTO.getCountry();
    }

    public int getCountryCode() {
        return marketsSignUpTO.getCountryCode();
    }

    public MarketsCurrencyEnum getCurrency() {
        return marketsSignUpTO.getCurrency();
    }

    public long getDateOfBirth() {
        return marketsSignUpTO.getDateOfBirth();
    }

    public int getDayOfBirth() {
        return marketsSignUpTO.getDayOfBirth();
    }

    /**
     * Maps to the TO's derivatives trade-amount field.
     */
    public MarketsTradeAmountDerivativesEnum getDerivatives() {
        return marketsSignUpTO.getTradeAmountDerivatives();
    }

    public String getDeviceId() {
        return marketsSignUpTO.getDeviceId();
    }

    public MarketsCountryEnum getDifferentWithdrawalsDestinationCountry() {
        return marketsSignUpTO.getDifferentWithdrawalsDestinationCountry();
    }

    public BooleanTO getDifferentWithdrawalsDestinationFlag() {
        return marketsSignUpTO.getDifferentWithdrawalsDestinationFlag();
    }

    public String getDifferentWithdrawalsDestinationName() {
        return marketsSignUpTO.getDifferentWithdrawalsDestinationName();
    }

    /**
     * The TO's accessor is named isElectronicVerificationEnabled but returns the BooleanTO
     * wrapper, which this getter passes on without unwrapping.
     */
    public BooleanTO getElectronicVerificationEnabled() {
        return marketsSignUpTO.isElectronicVerificationEnabled();
    }

    public String getEmail() {
        return marketsSignUpTO.getEmail();
    }

    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return marketsSignUpTO.getEmploymentStatus();
    }

    public String getEmploymentStatusDetails() {
        return marketsSignUpTO.getEmploymentStatusDetails();
    }

    /**
     * Builds a new ArrayList on every call by casting each ListTO element to the service enum. A
     * stored element of another type makes the cast throw ClassCastException.
     */
    public ArrayList<MarketsTypesOfServicesEnum> getFamiliarServicesList() {
        ArrayList<MarketsTypesOfServicesEnum> copy = new ArrayList<>();
        ListTO familiarServicesList = marketsSignUpTO.getFamiliarServicesList();
        // The emptiness check only skips the loop; an empty source still yields an empty, non-null
        // copy.
        if (!familiarServicesList.isEmpty()) {
            for (int i = 0; i < familiarServicesList.size(); i++) {
                copy.add((MarketsTypesOfServicesEnum)familiarServicesList.get(i));
            }
        }
        // The returned list is detached from the TO, so adding to it changes nothing stored;
        // setFamiliarServicesList writes a list back.
        return copy;
    }

    public MarketsEducationFieldEnum getFieldOfEducation() {
        return marketsSignUpTO.getFieldOfEducation();
    }

    public String getFieldOfEducationDetails() {
        return marketsSignUpTO.getFieldOfEducationDetails();
    }

    public String getFirstName() {
        return marketsSignUpTO.getFirstName();
    }

    /**
     * Forex total-volume field; its paired setters apply the past-two-years reset.
     */
    public MarketsTotalTransactionsVolumeForexEnum getForexVolume2Years() {
        return marketsSignUpTO.getTotalTransactionsVolumeForex();
    }

    public String getForexVolume2YearsDetails() {
        return marketsSignUpTO.getTotalTransactionsVolumeForexDetails();
    }

    /**
     * Forex trade-amount-below-leverage field.
     */
    public MarketsTradeAmountBelowLeverageForexEnum getForexWithLeverage() {
        return marketsSignUpTO.getTradeAmountBelowLeverageForex();
    }

    public MarketsFrequencyTradingLeveragedProductsEnum getFrequencyTradingLeveragedProducts() {
        return marketsSignUpTO.getFrequencyTradingLeveragedProducts();
    }

    public BooleanTO getFullRegistrationTermsAndConditions() {
        return marketsSignUpTO.getFullRegistrationTermsAndConditions();
    }

    public MarketsGrossIncomeEnum getGrossIncome() {
        return marketsSignUpTO.getGrossIncome();
    }

    public String getGrossIncomeDetails() {
        return marketsSignUpTO.getGrossIncomeDetails();
    }

    public BooleanTO getHaveTin() {
        return marketsSignUpTO.getHaveTin();
    }

    public BooleanTO getHaveUsaTin() {
        return marketsSignUpTO.getHaveUsaTin();
    }

    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return marketsSignUpTO.getHomeTinAbsenceReason();
    }

    public String getHomeTinAbsenceReasonDetails() {
        return marketsSignUpTO.getHomeTinAbsenceReasonDetails();
    }

    public String getHomeTinNumber() {
        return marketsSignUpTO.getHomeTinNumber();
    }

    public MarketsIncomeSourceEnum getIncomeSource() {
        return marketsSignUpTO.getIncomeSource();
    }

    public String getIncomeSourceDetails() {
        return marketsSignUpTO.getIncomeSourceDetails();
    }

    /**
     * Same detached-copy pattern as getFamiliarServicesList, over the TO's source-of-income list.
     * This list also feeds the OTHER check of income-details visibility.
     */
    public ArrayList<MarketsIncomeSourceEnum> getIncomeSourceList() {
        ArrayList<MarketsIncomeSourceEnum> copy = new ArrayList<>();
        ListTO sourceOfIncomeList = marketsSignUpTO.getSourceOfIncomeList();
        if (!sourceOfIncomeList.isEmpty()) {
            for (int i = 0; i < sourceOfIncomeList.size(); i++) {
                copy.add((MarketsIncomeSourceEnum) sourceOfIncomeList.get(i));
            }
        }
        return copy;
    }

    public String getIncomingFundsOrigin() {
        return marketsSignUpTO.getIncomingFundsOrigin();
    }

    public MarketsCountryEnum getIncomingFundsOriginCountry() {
        return marketsSignUpTO.getIncomingFundsOriginCountry();
    }

    public MarketsIndustryEnum getIndustry() {
        return marketsSignUpTO.getIndustry();
    }

    public String getIndustryDetails() {
        return marketsSignUpTO.getIndustryDetails();
    }

    public MarketsStaKnowledgeOfMarketsEnum getKnowledgeOfMarkets() {
        return marketsSignUpTO.getKnowledgeOfMarkets();
    }

    public MarketsLanguageEnum getLanguage() {
        return marketsSignUpTO.getLanguage();
    }

    public String getLastName() {
        return marketsSignUpTO.getLastName();
    }

    public MarketsLevelOfEducationEnum getLevelOfEducation() {
        return marketsSignUpTO.getLevelOfEducation();
    }

    public MarketsLeverageAverageLevelEnum getLeverageAverageLevel() {
        return marketsSignUpTO.getLeverageAverageLevel();
    }

    public MarketsStaLeverageRisksEnum getLeverageRisks() {
        return marketsSignUpTO.getLeverageRisks();
    }

    public LeveragedTradesInCFDEnum getLeveragedTradesInCFD() {
        return marketsSignUpTO.getLeveragedTradesInCFD();
    }

    /**
     * Returns the map's live values view, so it reflects later add and remove calls, and removing
     * through the view removes from the model.
     */
    public Collection<RegistrationModelListener> getListeners() {
        return listeners.values();
    }

    public LoseReactionsEnum getLoseReaction() {
        return marketsSignUpTO.getLoseReaction();
    }

    public MarketsStaMarginCallEnum getMarginCall() {
        return marketsSignUpTO.getMarginCall();
    }

    public MarketsMaritalStatusEnum getMaritalStatus() {
        return marketsSignUpTO.getMaritalStatus();
    }

    /**
     * Gives out the wrapped object itself, so writes through it bypass the guards, resets and
     * listener calls of this class.
     */
    public MarketsSignUpTO getMarketsSignUpTO() {
        return marketsSignUpTO;
    }

    public MarketsStaMaxAmountLeverageEnum getMaxAmountLeverage() {
        return marketsSignUpTO.getMaxAmountLeverage();
    }

    public int getMonthOfBirth() {
        return marketsSignUpTO.getMonthOfBirth();
    }

    public String getNationalCountryIdentifier() {
        return marketsSignUpTO.getNationalCountryIdentifier();
    }

    public MarketsCountryEnum getNationality() {
        return marketsSignUpTO.getNationality();
    }

    public MarketsNatureOfTransactionsEnum getNatureOfTransactions() {
        return marketsSignUpTO.getNatureOfTransactions();
    }

    public String getNatureOfTransactionsDetails() {
        return marketsSignUpTO.getNatureOfTransactionsDetails();
    }

    public MarketsNetDisposableIncomeEnum getNetDisposableIncome() {
        return marketsSignUpTO.getNetDisposableIncome();
    }

    public String getNetDisposableIncomeDetails() {
        return marketsSignUpTO.getNetDisposableIncomeDetails();
    }

    public MarketsNetWorthEnum getNetWorth() {
        return marketsSignUpTO.getNetWorth();
    }

    public String getNetWorthDetails() {
        return marketsSignUpTO.getNetWorthDetails();
    }

    /**
     * Occupation maps to the TO's occupation-details text.
     */
    public String getOccupation() {
        return marketsSignUpTO.getOccupationDetails();
    }

    public OrderTypesEnum getOrderType() {
        return marketsSignUpTO.getOrderType();
    }

    /**
     * Detached copy of the origin-of-funds list, with every element cast to the origin enum.
     */
    public ArrayList<MarketsOriginOfFundsEnum> getOriginOfFundsList() {
        ArrayList<MarketsOriginOfFundsEnum> copy = new ArrayList<>();
        ListTO originOfFundsList = marketsSignUpTO.getOriginOfFundsList();
        if (!originOfFundsList.isEmpty()) {
            for (int i = 0; i < originOfFundsList.size(); i++) {
                copy.add((MarketsOriginOfFundsEnum) originOfFundsList.get(i));
            }
        }
        return copy;
    }

    public String getPassword() {
        return marketsSignUpTO.getPassword();
    }

    /**
     * Holds the answer that the four experience setters reset to UNKNOWN whenever
     * past2YearsChanged is true.
     */
    public MarketsPast2YearsExperienceEnum getPast2YearsHave() {
        return marketsSignUpTO.getPast2YearsExperience();
    }

    /**
     * Like getElectronicVerificationEnabled, forwards the BooleanTO from an is-prefixed accessor.
     */
    public BooleanTO getPersonalInformationConfirmed() {
        return marketsSignUpTO.isPersonalInformationConfirmed();
    }

    public String getPhone() {
        return marketsSignUpTO.getPhone();
    }

    public MarketsCountryEnum getPlaceOfBirth() {
        return marketsSignUpTO.getPlaceOfBirth();
    }

    public String getPoliticallyExposedPersonDetails() {
        return marketsSignUpTO.getPoliticallyExposedPersonDetails();
    }

    public BooleanTO getPoliticallyExposedPersonFlag() {
        return marketsSignUpTO.getPoliticallyExposedPersonFlag();
    }

    public MarketsStaPriceAppleDropsEnum getPriceAppleDrops() {
        return marketsSignUpTO.getPriceAppleDrops();
    }

    /**
     * Maps to the TO's reason-for-registration field, whose OTHER value enables the details text.
     */
    public MarketsReasonForRegistrationEnum getPurposeAndReasonOfRegistration() {
        return marketsSignUpTO.getReasonForRegistration();
    }

    public MarketsQualificationLevelEnum getQualificationLevel() {
        return marketsSignUpTO.getQualificationLevel();
    }

    /**
     * Detached copy of the qualification-levels list, kept apart from the single qualification
     * level above.
     */
    public ArrayList<MarketsQualificationLevelEnum> getQualificationLevels() {
        ArrayList<MarketsQualificationLevelEnum> copy = new ArrayList<>();
        ListTO QualificationLevels = marketsSignUpTO.getQualificationLevels();
        if (!QualificationLevels.isEmpty()) {
            for (int i = 0; i < QualificationLevels.size(); i++) {
                copy.add((MarketsQualificationLevelEnum) QualificationLevels.get(i));
            }
        }
        return copy;
    }

    /**
     * The quiz getters from here map to question fields whose names on the TO differ from the
     * getter names in this class.
     */
    public MarketsQuizAnswerEnum getQuiz6Answer() {
        return marketsSignUpTO.getQuiz6Answer();
    }

    public MarketsQuizAnswerEnum getQuiz7Answer() {
        return marketsSignUpTO.getQuiz7Answer();
    }

    public MarketsQuestionAppleEnum getQuizAppleAnswer() {
        return marketsSignUpTO.getQuestionApple();
    }

    public MarketsQuestionCFDTradingEnum getQuizCFDTradeAnswer() {
        return marketsSignUpTO.getQuestionCFDTrading();
    }

    public MarketsQuestionFacebookEnum getQuizFbAnswer() {
        return marketsSignUpTO.getQuestionFacebook();
    }

    public MarketsQuestionLeverageBehaviorEnum getQuizLeverageBehaviorAnswer() {
        return marketsSignUpTO.getQuestionLeverageBehavior();
    }

    public MarketsQuestionLeverageMaxPositionEnum getQuizLeverageMaxPositionAnswer() {
        return marketsSignUpTO.getQuestionLeverageMaxPosition();
    }

    public String getReasonOfRegistrationDetails() {
        return marketsSignUpTO.getReasonOfRegistrationDetails();
    }

    public MarketsCountryEnum getSecondaryTinCountry() {
        return marketsSignUpTO.getSecondaryTinCountry();
    }

    public String getSecondaryTinNumber() {
        return marketsSignUpTO.getSecondaryTinNumber();
    }

    public String getSecurityAnswer() {
        return marketsSignUpTO.getSecurityAnswer();
    }

    public MarketsSecurityQuestionEnum getSecurityQuestion() {
        return marketsSignUpTO.getSecurityQuestion();
    }

    public MarketsSourceOfFundsEnum getSourceOfFunds() {
        return marketsSignUpTO.getSourceOfFunds();
    }

    public String getSourceOfFundsDetails() {
        return marketsSignUpTO.getSourceOfFundsDetails();
    }

    public MarketsCountryEnum getTaxResidencyCountry() {
        return marketsSignUpTO.getTaxResidencyCountry();
    }

    public TradeQuiz1AnswerEnum getTradeQuiz1Answer() {
        return marketsSignUpTO.getTradeQuiz1Answer();
    }

    public TradeQuiz2AnswerEnum getTradeQuiz2Answer() {
        return marketsSignUpTO.getTradeQuiz2Answer();
    }

    public TradeQuiz3AnswerEnum getTradeQuiz3Answer() {
        return marketsSignUpTO.getTradeQuiz3Answer();
    }

    public TradeQuiz4AnswerEnum getTradeQuiz4Answer() {
        return marketsSignUpTO.getTradeQuiz4Answer();
    }

    public TradeQuiz5AnswerEnum getTradeQuiz5Answer() {
        return marketsSignUpTO.getTradeQuiz5Answer();
    }

    public TradingPurposesEnum getTradingPurpose() {
        return marketsSignUpTO.getTradingPurpose();
    }

    public MarketsTradingTurnoverEnum getTradingTurnover() {
        return marketsSignUpTO.getTradingTurnover();
    }

    public String getTradingTurnoverDetails() {
        return marketsSignUpTO.getTradingTurnoverDetails();
    }

    public MarketsStaTrueAboutCFDEnum getTrueAboutCFD() {
        return marketsSignUpTO.getTrueAboutCFD();
    }

    public String getUsaTinNumber() {
        return marketsSignUpTO.getUsaTinNumber();
    }

    public String getValueOfInitialDeposit() {
        return marketsSignUpTO.getValueOfInitialDeposit();
    }

    public MarketsVipLevelEnum getVipLevel() {
        return marketsSignUpTO.getVipLevel();
    }

    public MarketsStaVolatilityMarketFluctuatesEnum getVolatilityMarketFluctuates() {
        return marketsSignUpTO.getVolatilityMarketFluctuates();
    }

    /**
     * Detached copy of the work-countries list, with each element cast to the country enum.
     */
    public ArrayList<MarketsCountryEnum> getWorkCountries() {
        ArrayList<MarketsCountryEnum> copy = new ArrayList<>();
        ListTO WorkCountriesList = marketsSignUpTO.getWorkCountries();
        if (!WorkCountriesList.isEmpty()) {
            for (int i = 0; i < WorkCountriesList.size(); i++) {
                copy.add((MarketsCountryEnum) WorkCountriesList.get(i));
            }
        }
        return copy;
    }

    public TradeWorkPositionEnum getWorkPosition() {
        return marketsSignUpTO.getWorkPosition();
    }

    public String getWorkPositionDetails() {
        return marketsSignUpTO.getWorkPositionDetails();
    }

    public int getYearOfBirth() {
        return marketsSignUpTO.getYearOfBirth();
    }

    public YearlyInvestedAmountsEnum getYearlyInvestedAmount() {
        return marketsSignUpTO.getYearlyInvestedAmount();
    }

    public String getZipCode() {
        return marketsSignUpTO.getZipCode();
    }

    /**
     * Compares gross-income details visibility between the snapshot and the current answers.
     */
    public boolean grossIncomeDetailsVisibilityChanged() {
        return isGrossIncomeDetailsVisible(marketsSignUpTOMemento) != isGrossIncomeDetailsVisible(marketsSignUpTO);
    }

    /**
     * Returns the stored text. setHaveFinancialExperience writes String.valueOf of a boolean, so
     * after a set the text is true or false.
     */
    public String haveFinancialExperience() {
        return marketsSignUpTO.haveFinancialExperience();
    }

    /**
     * Compares the OTHER test on the home TIN absence reason. resetHomeTinAbsenceReason sets
     * UNKNOWN, which makes the current side false.
     */
    public boolean homeTinAbsenceReasonDetailsVisibilityChanged() {
        return (marketsSignUpTO.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.OTHER) !=
                (marketsSignUpTOMemento.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.OTHER);
    }

    /**
     * Compares industry details visibility between the snapshot and the current answers.
     */
    public boolean industryDetailsVisibilityChanged() {
        return isIndustryDetailsItemVisible(marketsSignUpTOMemento) != isIndustryDetailsItemVisible(marketsSignUpTO);
    }

    /**
     * Uses the stricter two-status rule, so a move between UNKNOWN and a hidden status is not
     * reported here even though isIndustryVisible changes.
     */
    public boolean industryVisibilityChanged() {
        return isIndustryItemVisible(marketsSignUpTOMemento) != isIndustryItemVisible(marketsSignUpTO);
    }

    /**
     * Same two turnover bands as the private overload, applied to the current answers.
     */
    public boolean isAccountTurnoverDetailsVisible() {
        return marketsSignUpTO.getTradingTurnover() == MarketsTradingTurnoverEnum.OVER_1000000 ||
                marketsSignUpTO.getTradingTurnover() == MarketsTradingTurnoverEnum.OVER_10000;
    }

    /**
     * Any experience other than NONE shows the question, UNKNOWN and null included.
     * setCfdTradingFrequency relies on this to guard its input.
     */
    public boolean isCfdTradingFrequencyVisible() {
        return marketsSignUpTO.getCfdTradingExperience() != MarketsTradingExperienceEnum.NONE;
    }

    /**
     * Same condition as the frequency question; setCfdTradingExperience resets and notifies the
     * two together.
     */
    public boolean isCfdTradingVolumeVisible() {
        return marketsSignUpTO.getCfdTradingExperience() != MarketsTradingExperienceEnum.NONE;
    }

    /**
     * VOLUME_OVER_10000 on the commodities total volume shows the details text.
     */
    public boolean isCommoditiesVolume2YearsDetailsVisible() {
        return marketsSignUpTO.getTotalTransactionsVolumeCommodities() == MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000;
    }

    /**
     * Hidden only for NONE, so UNKNOWN keeps it shown, unlike the NONE-or-UNKNOWN helpers.
     */
    public boolean isCommoditiesVolume2YearsVisible() {
        return marketsSignUpTO.getTradeAmountBelowLeverageCommodities() != MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE;
    }

    /**
     * The TO itself decides completion.
     */
    public boolean isComplete() {
        return marketsSignUpTO.isComplete();
    }

    /**
     * Only OTHER shows the details; setFieldOfEducationDetails rejects non-empty text while this
     * is false.
     */
    public boolean isFieldOfEducationDetailsVisible() {
        return marketsSignUpTO.getFieldOfEducation() == MarketsEducationFieldEnum.OTHER;
    }

    /**
     * Same three excluded levels as the private overload.
     */
    public boolean isFieldOfEducationVisible() {
        return marketsSignUpTO.getLevelOfEducation() != MarketsLevelOfEducationEnum.NO_EDUCATION &&
                marketsSignUpTO.getLevelOfEducation() != MarketsLevelOfEducationEnum.PRIMARY_EDUCATION &&
                marketsSignUpTO.getLevelOfEducation() != MarketsLevelOfEducationEnum.UNKNOWN;
    }

    /**
     * A forex total of VOLUME_OVER_10000 shows the details text.
     */
    public boolean isForexVolume2YearsDetailsVisible() {
        return marketsSignUpTO.getTotalTransactionsVolumeForex() == MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000;
    }

    /**
     * Hidden only when the forex traded amount is NONE.
     */
    public boolean isForexVolume2YearsVisible() {
        return marketsSignUpTO.getTradeAmountBelowLeverageForex() != MarketsTradeAmountBelowLeverageForexEnum.NONE;
    }

    /**
     * Returns text, unlike the boolean setter for the non-bonus terms.
     */
    public String isFullRegistrationBonusTermsAndConditions() {
        return marketsSignUpTO.isFullRegistrationBonusTermsAndConditions();
    }

    /**
     * True while the forex traded amount is NONE or UNKNOWN.
     */
    public boolean isFxTotalVolumeOfTransactionNoneVisible() {
        return fxTotalVolumeOfTransactionNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageForex());
    }

    /**
     * Same two gross-income bands as the private overload.
     */
    public boolean isGrossIncomeDetailsVisible() {
        return marketsSignUpTO.getGrossIncome() == MarketsGrossIncomeEnum.OVER_250000 ||
                marketsSignUpTO.getGrossIncome() == MarketsGrossIncomeEnum.OVER_1000000;
    }

    /**
     * OTHER shows the details text.
     */
    public boolean isHomeTinAbsenceReasonDetailsVisible() {
        return marketsSignUpTO.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.OTHER;
    }

    /**
     * Same either-source OTHER rule that setIncomeSource and its details guard use.
     */
    public boolean isIncomeSourceDetailsVisible() {
        return marketsSignUpTO.getIncomeSource() == MarketsIncomeSourceEnum.OTHER ||
                marketsSignUpTO.getSourceOfIncomeList().contains(MarketsIncomeSourceEnum.OTHER);
    }

    /**
     * Income source is asked only for the three non-working statuses. setEmploymentStatus sets it
     * to NOT_RELEVANT whenever this is false, including for UNKNOWN.
     */
    public boolean isIncomeSourceVisible() {
        return marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.RETIRED ||
                marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.STUDENT ||
                marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.UNEMPLOYED;
    }

    /**
     * Same OTHER test as isIndustryDetailsVisible, kept as a separate public entry point.
     */
    public boolean isIndustryDetailsItemVisible() {
        return marketsSignUpTO.getIndustry() == MarketsIndustryEnum.OTHER;
    }

    /**
     * This form guards setIndustryDetails and decides the reset in setIndustry.
     */
    public boolean isIndustryDetailsVisible() {
        return marketsSignUpTO.getIndustry() == MarketsIndustryEnum.OTHER;
    }

    /**
     * Two-status form, without UNKNOWN.
     */
    public boolean isIndustryItemVisible() {
        return marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE ||
                marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.SELF_EMPLOYEE;
    }

    /**
     * Also true while status is UNKNOWN, so a fresh form keeps the industry question, and
     * setEmploymentStatus(UNKNOWN) leaves the chosen industry alone. Example: RETIRED makes this
     * false, and the industry is reset to NOT_RELEVANT.
     */
    public boolean isIndustryVisible() {
        return marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE ||
                marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.SELF_EMPLOYEE ||
                marketsSignUpTO.getEmploymentStatus() == MarketsEmploymentStatusEnum.UNKNOWN;
    }

    /**
     * Full-string match ignoring case, with no trim or emptiness check, unlike the prefix checks
     * below.
     */
    public boolean isJMECompany() {
        return marketsSignUpTO.getPartnerCompanyName().equalsIgnoreCase(JME_FINANCIAL);
    }

    /**
     * Full match against the shorter constant only.
     */
    public boolean isKeyWayCompany() {
        return marketsSignUpTO.getPartnerCompanyName().equalsIgnoreCase(KEY_WAY);
    }

    /**
     * Full match against the longer constant only.
     */
    public boolean isKeyWayMarketsCompany() {
        return marketsSignUpTO.getPartnerCompanyName().equalsIgnoreCase(KEY_WAY_MARKETS);
    }

    /**
     * An uninitialised flag counts as allowed; only an initialised flag holding false turns it
     * off.
     */
    public boolean isMarketingAllowed() {
        return !marketsSignUpTO.getMarketingAllowed().isInited() || marketsSignUpTO.getMarketingAllowed().getValue();
    }

    /**
     * OTHER shows the nature-of-transactions details.
     */
    public boolean isNatureOfTransactionsDetailsVisible() {
        return marketsSignUpTO.getNatureOfTransactions() == MarketsNatureOfTransactionsEnum.OTHER;
    }

    /**
     * Same two bands as the private overload.
     */
    public boolean isNetDisposableIncomeDetailsVisible() {
        return marketsSignUpTO.getNetDisposableIncome() == MarketsNetDisposableIncomeEnum.OVER_50000 ||
                marketsSignUpTO.getNetDisposableIncome() == MarketsNetDisposableIncomeEnum.OVER_1000000;
    }

    /**
     * Same three net-worth bands as the private overload.
     */
    public boolean isNetWorthDetailsVisible() {
        return marketsSignUpTO.getNetWorth() == MarketsNetWorthEnum.OVER_1000000 ||
                marketsSignUpTO.getNetWorth() == MarketsNetWorthEnum.OVER_250000 ||
                marketsSignUpTO.getNetWorth() == MarketsNetWorthEnum.OVER_3000000;
    }

    public boolean isPhoneVerified() {
        return marketsSignUpTO.isPhoneVerified();
    }

    /**
     * Text form of the answer; the BooleanTO flag is what drives details visibility.
     */
    public String isPoliticallyExposedPerson() {
        return marketsSignUpTO.isPoliticallyExposedPerson();
    }

    /**
     * Shown only when citizenship is Italy.
     */
    public boolean isProvideItalianFiscalCodeVisible() {
        return marketsSignUpTO.getCitizenship() == MarketsCountryEnum.ITALY;
    }

    /**
     * Current-answer version of the set-and-true flag test.
     */
    public boolean isProvidePoliticallyExposedPersonDetailsVisible() {
        return marketsSignUpTO.getPoliticallyExposedPersonFlag() != BooleanTO.EMPTY && marketsSignUpTO
                .getPoliticallyExposedPersonFlag().getValue();
    }

    /**
     * Set-and-true test on the secondary TIN flag.
     */
    public boolean isProvideSecondaryTinVisible() {
        return marketsSignUpTO.getHaveSecondaryTin() != BooleanTO.EMPTY && marketsSignUpTO.getHaveSecondaryTin()
                .getValue();
    }

    /**
     * Set-and-true test on the main TIN flag; resetHaveTin makes it false by restoring EMPTY.
     */
    public boolean isProvideTinVisible() {
        return marketsSignUpTO.getHaveTin() != BooleanTO.EMPTY && marketsSignUpTO.getHaveTin().getValue();
    }

    /**
     * Set-and-true test on the USA TIN flag.
     */
    public boolean isProvideUsaTinVisible() {
        return marketsSignUpTO.getHaveUsaTin() != BooleanTO.EMPTY && marketsSignUpTO.getHaveUsaTin().getValue();
    }

    /**
     * OTHER shows the reason details; otherwise setReasonOfRegistrationDetails rejects non-empty
     * text.
     */
    public boolean isReasonForRegistrationDetailsVisible() {
        return marketsSignUpTO.getReasonForRegistration() == MarketsReasonForRegistrationEnum.OTHER;
    }

    public boolean isRiskAccepted() {
        return marketsSignUpTO.isRiskAccepted();
    }

    /**
     * Delegates to the commodities traded-amount NONE-or-UNKNOWN helper.
     */
    public boolean isSBCTotalVolumeOfTransactionNoneVisible() {
        return cbsTotalVolumeOfTransactionNoneAllowed(marketsSignUpTO.getTradeAmountBelowLeverageCommodities());
    }

    /**
     * The emptiness check runs first; then the name is trimmed and upper-cased before the prefix
     * test. Example: a stored name with leading spaces and lower-case letters still matches if its
     * letters begin with the constant.
     */
    public boolean isSafecapCompany() {
        return !TextUtils.isEmpty(marketsSignUpTO.getPartnerCompanyName())
                && marketsSignUpTO.getPartnerCompanyName().trim().toUpperCase().startsWith(SAFECAP_COMPANY);
    }

    /**
     * OTHER shows the source-of-funds details.
     */
    public boolean isSourceOfFundsDetailsVisible() {
        return marketsSignUpTO.getSourceOfFunds() == MarketsSourceOfFundsEnum.OTHER;
    }

    /**
     * Same result as isIncomeSourceDetailsVisible, since both read the single source and the list.
     */
    public boolean isSourceOfIncomeDetailsVisible() {
        return marketsSignUpTO.getIncomeSource() == MarketsIncomeSourceEnum.OTHER ||
                marketsSignUpTO.getSourceOfIncomeList().contains(MarketsIncomeSourceEnum.OTHER);
    }

    /**
     * Text form, which setTaxableInUSA writes as true or false.
     */
    public String isTaxableInUSA() {
        return marketsSignUpTO.isTaxableInUSA();
    }

    /**
     * Same trim, upper-case and prefix steps as isSafecapCompany, with the other constant.
     */
    public boolean isTradeTechCompany() {
        return !TextUtils.isEmpty(marketsSignUpTO.getPartnerCompanyName())
                && marketsSignUpTO.getPartnerCompanyName().trim().toUpperCase().startsWith(TRADETECH_ALPHA_COMPANY);
    }

    /**
     * Shown while either traded amount differs from NONE, and UNKNOWN counts as shown. Example:
     * both NONE hides it, while commodities UNKNOWN with forex NONE shows it.
     */
    public boolean isVolume2YearsQuestionVisible() {
        return marketsSignUpTO.getTradeAmountBelowLeverageCommodities() != MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE ||
                marketsSignUpTO.getTradeAmountBelowLeverageForex() != MarketsTradeAmountBelowLeverageForexEnum.NONE;
    }

    /**
     * OTHER shows the work-position details.
     */
    public boolean isWorkPositionDetailsVisible() {
        return marketsSignUpTO.getWorkPosition() == TradeWorkPositionEnum.OTHER;
    }

    /**
     * Current-answer form of the any-of-four-answered rule.
     */
    public boolean isfrequencyOfTradingLeveragedProductsVisibile() {
        return frequencyOfTradingLeveragedProductsAllowed(marketsSignUpTO.getTradeAmountBelowLeverageForex(),
                marketsSignUpTO.getTradeAmountBelowLeverageCommodities(), marketsSignUpTO.getTotalTransactionsVolumeForex(),
                marketsSignUpTO.getTotalTransactionsVolumeCommodities());
    }

    /**
     * Compares the BooleanTO references held by the snapshot and the current answers, not their
     * values.
     */
    public boolean maintainDifferentWithdrawalsDestinationValueChanged() {
        return marketsSignUpTOMemento.getDifferentWithdrawalsDestinationFlag() !=
                marketsSignUpTO.getDifferentWithdrawalsDestinationFlag();
    }

    /**
     * Reference comparison of the main TIN flag between the snapshot and the current answers.
     */
    public boolean maintainTinValueChanged() {
        return marketsSignUpTOMemento.getHaveTin() != marketsSignUpTO.getHaveTin();
    }

    /**
     * Compares net-disposable-income details visibility between the snapshot and the current
     * answers.
     */
    public boolean netDisposableIncomeDetailsVisibilityChanged() {
        return isNetDisposableIncomeDetailsVisible(marketsSignUpTOMemento) != isNetDisposableIncomeDetailsVisible(marketsSignUpTO);
    }

    /**
     * Compares net-worth details visibility between the snapshot and the current answers.
     */
    public boolean netWorthDetailsVisibilityChanged() {
        return isNetWorthDetailsVisible(marketsSignUpTOMemento) != isNetWorthDetailsVisible(marketsSignUpTO);
    }

    /**
     * Checks whether the volume group or the experience group moved into or out of the
     * all-NONE-or-all-UNKNOWN state, relative to the snapshot rather than to the value just
     * replaced. Example for a non-partner: a snapshot with forex total and forex traded both NONE
     * gives 1 and 1, and setting the forex total to another band gives 0 and 0, so the result is
     * true and stays true on later edits until sync.
     */
    public boolean past2YearsChanged() {
        int oldVolume = isTradingExperienceVolume2FieldsNone(marketsSignUpTOMemento) ||
                isTradingExperienceVolume2FieldsUnknown(marketsSignUpTOMemento) ? 1 : 0;
        int oldExperience = isTradingExperience4FieldsNone(marketsSignUpTOMemento) ||
                isTradingExperience4FieldsUnknown(marketsSignUpTOMemento) ? 1 : 0;
        int newVolume = isTradingExperienceVolume2FieldsNone(marketsSignUpTO) ||
                isTradingExperienceVolume2FieldsUnknown(marketsSignUpTO) ? 1 : 0;
        int newExperience = isTradingExperience4FieldsNone(marketsSignUpTO) ||
                    isTradingExperience4FieldsUnknown(marketsSignUpTO) ? 1 : 0;
        // Each side is first reduced to 1 or 0, so the two groups are compared on their own and
        // either difference is enough.
        return oldVolume != newVolume || oldExperience != newExperience;
    }

    /**
     * Compares the set-and-true politically-exposed flag test between the snapshot and the current
     * answers.
     */
    public boolean providePoliticallyExposedPersonDetailsChanged() {
        return isProvidePoliticallyExposedPersonDetailsVisible(marketsSignUpTOMemento) !=
                isProvidePoliticallyExposedPersonDetailsVisible(marketsSignUpTO);
    }

    /**
     * Compares the secondary TIN flag test between the snapshot and the current answers.
     */
    public boolean provideSecondaryTinVisibilityChanged() {
        return isProvideSecondaryTinVisible(marketsSignUpTOMemento) != isProvideSecondaryTinVisible(marketsSignUpTO);
    }

    /**
     * Compares the USA TIN flag test between the snapshot and the current answers.
     */
    public boolean provideUsaTinVisibilityChanged() {
        return isProvideUsaTinVisible(marketsSignUpTOMemento) != isProvideUsaTinVisible(marketsSignUpTO);
    }

    public void removeListener(RegistrationModelListener listener) {
        // listeners are keyed by class name, see addListener
        if (listener != null) {
            // Removes whatever instance is stored under the class name, even when the passed
            // object is a different instance of that class.
            listeners.remove(listener.getClass().getName());
        }
    }

    /**
     * Restores the unset constant, so every set-and-true check on this flag reads false.
     */
    public void resetHaveTin() {
        marketsSignUpTO.setHaveTin(BooleanTO.EMPTY);
    }

    /**
     * UNKNOWN is not OTHER, so the absence-reason details become hidden.
     */
    public void resetHomeTinAbsenceReason() {
        marketsSignUpTO.setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum.UNKNOWN);
    }

    public void setAddress(String address) {
        marketsSignUpTO.setAddress(address);
    }

    public void setAppsFlyerUID(String appsFlyerUID) {
        marketsSignUpTO.setAppsFlyerUID(appsFlyerUID);
    }

    public void setAppsFlyerUserId(String appsFlyerUserId) {
        marketsSignUpTO.setAppsFlyerUserId(appsFlyerUserId);
    }

    public void setAvoidMarginStop(MarketsStaAvoidMarginStopEnum avoidMarginStop) {
        marketsSignUpTO.setAvoidMarginStop(avoidMarginStop);
    }

    public void setCfdOwnerAsset(MarketsStaCfdOwnerAssetEnum cfdOwnerAsset) {
        marketsSignUpTO.setCfdOwnerAsset(cfdOwnerAsset);
    }

    public void setCfdStandFor(MarketsStaCfdStandForEnum cfdStandFor) {
        marketsSignUpTO.setCfdStandFor(cfdStandFor);
    }

    /**
     * Visibility of both dependent questions is read before the new experience is stored and again
     * after it. The store has to happen in between, because setCfdTradingFrequency and
     * setCfdTradingVolume reject anything but NONE while experience is NONE. A question that
     * becomes hidden is forced to NONE. A question that becomes shown is set to UNKNOWN, so it
     * reads as unanswered. The resets run once, whether or not any listener is registered, and
     * the listeners are told afterwards.
     */
    public void setCfdTradingExperience(MarketsTradingExperienceEnum tradingExperience) {
        boolean frequencyVisibleOld = isCfdTradingFrequencyVisible();
        boolean volumeVisibleOld = isCfdTradingVolumeVisible();
        marketsSignUpTO.setCfdTradingExperience(tradingExperience);
        boolean frequencyVisibleNew = isCfdTradingFrequencyVisible();
        boolean volumeVisibleNew = isCfdTradingVolumeVisible();
        if (frequencyVisibleOld != frequencyVisibleNew) {
            if (!frequencyVisibleNew) {
                // NONE always passes the guard in setCfdTradingFrequency, even now that the
                // question is hidden.
                setCfdTradingFrequency(MarketsTradingFrequencyEnum.NONE);
            } else {
                // UNKNOWN passes the guard only because the new experience is already stored and
                // has made the question visible.
                setCfdTradingFrequency(MarketsTradingFrequencyEnum.UNKNOWN);
            }
        }
        if (volumeVisibleOld != volumeVisibleNew) {
            if (!volumeVisibleNew) {
                setCfdTradingVolume(MarketsTradingVolumeEnum.NONE);
            } else {
                setCfdTradingVolume(MarketsTradingVolumeEnum.UNKNOWN);
            }
        }
        // For each changed question, each listener gets the visibility and then the value, both
        // re-read after the reset, so the value is NONE or UNKNOWN.
        for (RegistrationModelListener listener : listeners.values()) {
            if (frequencyVisibleOld != frequencyVisibleNew) {
                listener.cfdTradingFrequencyVisibilityChanged(isCfdTradingFrequencyVisible());
                listener.cfdTradingFrequencyChanged(getCfdTradingFrequency());
            }
            if (volumeVisibleOld != volumeVisibleNew) {
                listener.cfdTradingVolumeVisibilityChanged(isCfdTradingVolumeVisible());
                listener.cfdTradingVolumeChanged(getCfdTradingVolume());
            }
        }
    }

    /**
     * While the question is hidden, only NONE is accepted; anything else, null included, throws
     * IllegalArgumentException before storing. While it is shown, any value is stored. Example:
     * experience NONE with input UNKNOWN throws.
     */
    public void setCfdTradingFrequency(MarketsTradingFrequencyEnum cfdTradingFrequency) {
        if (!isCfdTradingFrequencyVisible() && cfdTradingFrequency != MarketsTradingFrequencyEnum.NONE) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setCfdTradingFrequency(cfdTradingFrequency);
    }

    /**
     * Same guard as setCfdTradingFrequency, on the volume question.
     */
    public void setCfdTradingVolume(MarketsTradingVolumeEnum cfdTradingVolume) {
        if (!isCfdTradingVolumeVisible() && cfdTradingVolume != MarketsTradingVolumeEnum.NONE) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setCfdTradingVolume(cfdTradingVolume);
    }

    public void setCitizenship(MarketsCountryEnum citizenship) {
        marketsSignUpTO.setCitizenship(citizenship);
    }

    public void setCity(String city) {
        marketsSignUpTO.setCity(city);
    }

    /**
     * Stores the commodities total volume. If past2YearsChanged then reports a difference from the
     * snapshot, it resets the past-two-years answer to UNKNOWN, and no listener is told of that
     * reset.
     */
    public void setCommoditiesVolume2Years(MarketsTotalTransactionsVolumeCommoditiesEnum commoditiesVolume) {
        marketsSignUpTO.setTotalTransactionsVolumeCommodities(commoditiesVolume);
        if (past2YearsChanged()) {
            setPast2YearsHave(MarketsPast2YearsExperienceEnum.UNKNOWN);
        }
    }

    public void setCommoditiesVolume2YearsDetails(String commoditiesVolume2YearsDetails) {
        marketsSignUpTO.setTotalTransactionsVolumeCommoditiesDetails(commoditiesVolume2YearsDetails);
    }

    /**
     * Besides storing the total, lifts a commodities traded amount of NONE to UNKNOWN once the
     * total has left the NONE-or-UNKNOWN group. Example: setting the total to VOLUME_OVER_10000
     * while traded is NONE turns traded into UNKNOWN, and setCommoditiesWithLeverage then runs the
     * past-two-years check again.
     */
    public void setCommoditiesVolume2YearsForMarkets(MarketsTotalTransactionsVolumeCommoditiesEnum commoditiesVolume) {
        setCommoditiesVolume2Years(commoditiesVolume);
        // Skipped when isTradeTechCompany is true, so in that case a NONE traded amount stays as
        // it is.
        if (!isTradeTechCompany()) {
            if (!commoditiesTimesNoneVisible() &&
                    getCommoditiesWithLeverage() == MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE) {
                setCommoditiesWithLeverage(MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN);
            }
        }
    }

    /**
     * Same store-then-check-past-two-years pattern as the total-volume setters.
     */
    public void setCommoditiesWithLeverage(MarketsTradeAmountBelowLeverageCommoditiesEnum commoditiesWithLeverage) {
        marketsSignUpTO.setTradeAmountBelowLeverageCommodities(commoditiesWithLeverage);
        if (past2YearsChanged()) {
            setPast2YearsHave(MarketsPast2YearsExperienceEnum.UNKNOWN);
        }
    }

    public void setCountry(MarketsCountryEnum country) {
        marketsSignUpTO.setCountry(country);
    }

    public void setCountryCode(int countryCode) {
        marketsSignUpTO.setCountryCode(countryCode);
    }

    public void setCurrency(MarketsCurrencyEnum currency) {
        marketsSignUpTO.setCurrency(currency);
    }

    public void setDateOfBirth(int year, int monthOfYear, int dayOfMonth) {
        marketsSignUpTO.setDateOfBirth(year, monthOfYear, dayOfMonth);
    }

    public void setDerivatives(MarketsTradeAmountDerivativesEnum derivatives) {
        marketsSignUpTO.setTradeAmountDerivatives(derivatives);
    }

    public void setDeviceId(String deviceId) {
        marketsSignUpTO.setDeviceId(deviceId);
    }

    public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum differentWithdrawalsDestinationCountry) {
        marketsSignUpTO.setDifferentWithdrawalsDestinationCountry(differentWithdrawalsDestinationCountry);
    }

    /**
     * The primitive is wrapped with BooleanTO.of before storing, so the flag no longer holds the
     * EMPTY constant that the set-and-true checks test against.
     */
    public void setDifferentWithdrawalsDestinationFlag(boolean confirmation) {
        marketsSignUpTO.setDifferentWithdrawalsDestinationFlag(BooleanTO.of(confirmation));
    }

    public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
        marketsSignUpTO.setDifferentWithdrawalsDestinationName(differentWithdrawalsDestinationName);
    }

    public void setElectronicVerificationEnabled(boolean confirmation) {
        marketsSignUpTO.setElectronicVerificationEnabled(BooleanTO.of(confirmation));
    }

    public void setEmail(String email) {
        marketsSignUpTO.setEmail(email);
    }

    /**
     * Stores the status, resets each dependent that the new status hides, then sends both
     * visibility events. Example: RETIRED hides the industry, which becomes NOT_RELEVANT, while
     * the income source stays as chosen; SALARIED_EMPLOYEE does the reverse.
     */
    public void setEmploymentStatus(MarketsEmploymentStatusEnum employmentStatus) {
        marketsSignUpTO.setEmploymentStatus(employmentStatus);
        // The test reads the newly stored status, so it must follow the store above.
        if (!isIndustryVisible()) {
            // Going through setIndustry also clears the industry details and sends its details
            // events before industryChanged.
            setIndustry(MarketsIndustryEnum.NOT_RELEVANT);
            for (RegistrationModelListener listener : listeners.values()) {
                listener.industryChanged(getIndustry());
            }
        }
        if (!isIncomeSourceVisible()) {
            // setIncomeSource also clears its details, unless the income-source list still
            // contains OTHER.
            setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
            for (RegistrationModelListener listener : listeners.values()) {
                listener.incomeSourceChanged(getIncomeSource());
            }
        }
        // Both visibility events go out on every call, whether or not visibility actually changed,
        // and only after all resets are done.
        for (RegistrationModelListener listener : listeners.values()) {
            listener.incomeSourceVisibilityChanged(isIncomeSourceVisible());
            listener.industryVisibilityChanged(isIndustryVisible());
        }
    }

    public void setEmploymentStatusDetails(String employmentStatusDetails) {
        marketsSignUpTO.setEmploymentStatusDetails(employmentStatusDetails);
    }

    /**
     * Replaces the stored list with a new ListTO built from the input. An empty input stores an
     * empty list, and a null input throws before anything is stored.
     */
    public void setFamiliarServicesList(List<MarketsTypesOfServicesEnum> listFamiliarServices) {
        ListTO familiarServicesList = new ListTO();
        for (MarketsTypesOfServicesEnum familiarService : listFamiliarServices) {
            familiarServicesList.add(familiarService);
        }
        marketsSignUpTO.setFamiliarServicesList(familiarServicesList);
    }

    /**
     * On the TO this setter is named setEducationField, while the getter is getFieldOfEducation.
     */
    public void setFieldOfEducation(MarketsEducationFieldEnum fieldOfEducation) {
        marketsSignUpTO.setEducationField(fieldOfEducation);
        if (!isFieldOfEducationDetailsVisible()) {
            setFieldOfEducationDetails("");
        }
        // Any value other than OTHER clears the details text before listeners hear about it, so
        // they receive the empty string.
        if (!isFieldOfEducationDetailsVisible()) {
            setFieldOfEducationDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.fieldOfEducationDetailsChanged(getFieldOfEducationDetails());
            }
        }
        // Sent after every change of the field, including changes that keep visibility the same.
        for (RegistrationModelListener listener : listeners.values()) {
            listener.fieldOfEducationDetailsVisibilityChanged(isFieldOfEducationDetailsVisible());
        }
    }

    /**
     * While the details are hidden, only the empty string is accepted; null or any text throws
     * IllegalArgumentException. While the field is OTHER, any value, null included, is stored.
     */
    public void setFieldOfEducationDetails(String fieldOfEducationDetails) {
        if (!isFieldOfEducationDetailsVisible() && !"".equals(fieldOfEducationDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setFieldOfEducationDetails(fieldOfEducationDetails);
    }

    public void setFirstName(String firstName) {
        marketsSignUpTO.setFirstName(firstName);
    }

    /**
     * Stores the forex total and applies the past-two-years reset rule.
     */
    public void setForexVolume2Years(MarketsTotalTransactionsVolumeForexEnum forexVolume) {
        marketsSignUpTO.setTotalTransactionsVolumeForex(forexVolume);
        if (past2YearsChanged()) {
            setPast2YearsHave(MarketsPast2YearsExperienceEnum.UNKNOWN);
        }
    }

    public void setForexVolume2YearsDetails(String forexVolume2YearsDetails) {
        marketsSignUpTO.setTotalTransactionsVolumeForexDetails(forexVolume2YearsDetails);
    }

    /**
     * Forex counterpart of setCommoditiesVolume2YearsForMarkets: a forex traded amount of NONE
     * becomes UNKNOWN once the forex total leaves NONE-or-UNKNOWN, unless isTradeTechCompany is
     * true.
     */
    public void setForexVolume2YearsForMarkets(MarketsTotalTransactionsVolumeForexEnum forexVolume) {
        setForexVolume2Years(forexVolume);
        if (!isTradeTechCompany()) {
            if (!forexTimesNoneVisible() &&
                    getForexWithLeverage() == MarketsTradeAmountBelowLeverageForexEnum.NONE) {
                setForexWithLeverage(MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN);
            }
        }
    }

    /**
     * Stores the forex traded amount and applies the past-two-years reset rule.
     */
    public void setForexWithLeverage(MarketsTradeAmountBelowLeverageForexEnum forexWithLeverage) {
        marketsSignUpTO.setTradeAmountBelowLeverageForex(forexWithLeverage);
        if (past2YearsChanged()) {
            setPast2YearsHave(MarketsPast2YearsExperienceEnum.UNKNOWN);
        }
    }

    public void setFrequencyTradingLeveragedProducts(MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts) {
        marketsSignUpTO.setFrequencyTradingLeveragedProducts(frequencyTradingLeveragedProducts);
    }

    public void setFullRegistrationBonusTermsAndConditions(String confirmation) {
        marketsSignUpTO.setFullRegistrationBonusTermsAndConditions(confirmation);
    }

    public void setFullRegistrationTermsAndConditions(boolean confirmation) {
        marketsSignUpTO.setFullRegistrationTermsAndConditions(BooleanTO.of(confirmation));
    }

    public void setGrossIncome(MarketsGrossIncomeEnum grossIncome) {
        marketsSignUpTO.setGrossIncome(grossIncome);
    }

    public void setGrossIncomeDetails(String grossIncomeDetails) {
        marketsSignUpTO.setGrossIncomeDetails(grossIncomeDetails);
    }

    /**
     * Stored as text through String.valueOf.
     */
    public void setHaveFinancialExperience(boolean haveFinancialExperience) {
        marketsSignUpTO.setHaveFinancialExperience(String.valueOf(haveFinancialExperience));
    }

    public void setHaveSecondaryTin(boolean flag) {
        marketsSignUpTO.setHaveSecondaryTin(BooleanTO.of(flag));
    }

    /**
     * Writes a set flag, so isProvideTinVisible follows the given boolean until resetHaveTin
     * restores EMPTY.
     */
    public void setHaveTin(boolean flag) {
        marketsSignUpTO.setHaveTin(BooleanTO.of(flag));
    }

    public void setHaveUsaTin(boolean haveUsaTin) {
        marketsSignUpTO.setHaveUsaTin(BooleanTO.of(haveUsaTin));
    }

    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
        marketsSignUpTO.setHomeTinAbsenceReason(homeTinAbsenceReason);
    }

    public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
        marketsSignUpTO.setHomeTinAbsenceReasonDetails(homeTinAbsenceReasonDetails);
    }

    public void setHomeTinNumber(String homeTinNumber) {
        marketsSignUpTO.setHomeTinNumber(homeTinNumber);
    }

    /**
     * Details survive only while the single source is OTHER or the list contains OTHER; otherwise
     * they are cleared and the empty text is sent. Example: a list containing OTHER with a single
     * source of NOT_RELEVANT keeps the details.
     */
    public void setIncomeSource(MarketsIncomeSourceEnum incomeSource) {
        marketsSignUpTO.setIncomeSource(incomeSource);
        if (!isIncomeSourceDetailsVisible()) {
            setIncomeSourceDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.incomeSourceDetailsChanged(getIncomeSourceDetails());
            }
        }
        // The visibility event is sent on every call.
        for (RegistrationModelListener listener : listeners.values()) {
            listener.incomeSourceDetailsVisibilityChanged(isIncomeSourceDetailsVisible());
        }
    }

    /**
     * Guarded like setFieldOfEducationDetails, but using the either-source OTHER rule.
     */
    public void setIncomeSourceDetails(String incomeSourceDetails) {
        if (!isIncomeSourceDetailsVisible() && !"".equals(incomeSourceDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setIncomeSourceDetails(incomeSourceDetails);
    }

    /**
     * Replaces the source-of-income list, which the details visibility checks for OTHER. It does
     * not run the details reset again.
     */
    public void setIncomeSourceList(List<MarketsIncomeSourceEnum> listIncomeSource) {
        ListTO incomeSourceList = new ListTO();
        for (MarketsIncomeSourceEnum incomeSource : listIncomeSource) {
            incomeSourceList.add(incomeSource);
        }
        marketsSignUpTO.setSourceOfIncomeList(incomeSourceList);
    }

    public void setIncomingFundsOrigin(String incomingFundsOrigin) {
        marketsSignUpTO.setIncomingFundsOrigin(incomingFundsOrigin);
    }

    public void setIncomingFundsOriginCountry(MarketsCountryEnum incomingFundsOriginCountry) {
        marketsSignUpTO.setIncomingFundsOriginCountry(incomingFundsOriginCountry);
    }

    /**
     * Clears the industry details unless the new industry is OTHER, then always sends the details
     * visibility event.
     */
    public void setIndustry(MarketsIndustryEnum industry) {
        marketsSignUpTO.setIndustry(industry);
        if (!isIndustryDetailsVisible()) {
            setIndustryDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.industryDetailsChanged(getIndustryDetails());
            }
        }
        for (RegistrationModelListener listener : listeners.values()) {
            listener.industryDetailsVisibilityChanged(isIndustryDetailsVisible());
        }
    }

    /**
     * While the industry is not OTHER, only the empty string is accepted.
     */
    public void setIndustryDetails(String industryDetails) {
        if (!isIndustryDetailsVisible() && !"".equals(industryDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setIndustryDetails(industryDetails);
    }

    public void setKnowledgeOfMarkets(MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets) {
        marketsSignUpTO.setKnowledgeOfMarkets(knowledgeOfMarkets);
    }

    public void setLanguage(MarketsLanguageEnum language) {
        marketsSignUpTO.setLanguage(language);
    }

    public void setLastName(String lastName) {
        marketsSignUpTO.setLastName(lastName);
    }

    /**
     * When the level crosses the visibility boundary, the field of education is reset to UNKNOWN.
     * That also clears its details, since UNKNOWN is not OTHER. Example: NO_EDUCATION to a higher
     * level shows the question and resets it. PRIMARY_EDUCATION to NO_EDUCATION stays hidden and
     * changes nothing. As in setCfdTradingExperience, the reset runs once, before the listeners
     * are told.
     */
    public void setLevelOfEducation(MarketsLevelOfEducationEnum levelOfEducation) {
        boolean oldVisibility = isFieldOfEducationVisible();
        marketsSignUpTO.setLevelOfEducation(levelOfEducation);
        boolean newVisibility = isFieldOfEducationVisible();
        if (oldVisibility != newVisibility) {
            // setFieldOfEducation sends its own details events to the listeners before the loop
            // below runs.
            setFieldOfEducation(MarketsEducationFieldEnum.UNKNOWN);
        }
        // Listeners hear about the field only when the boundary was crossed; otherwise the loop
        // sends nothing.
        for (RegistrationModelListener listener : listeners.values()) {
            if (oldVisibility != newVisibility) {
                listener.fieldOfEducationVisibilityChanged(isFieldOfEducationVisible());
                listener.fieldOfEducationChanged(getFieldOfEducation());
            }
        }
    }

    public void setLeverageAverageLevel(MarketsLeverageAverageLevelEnum leverageLevel) {
        marketsSignUpTO.setLeverageAverageLevel(leverageLevel);
    }

    public void setLeverageRisks(MarketsStaLeverageRisksEnum leverageRisks) {
        marketsSignUpTO.setLeverageRisks(leverageRisks);
    }

    public void setLeveragedTradesInCFD(LeveragedTradesInCFDEnum leveragedInCFD) {
        marketsSignUpTO.setLeveragedTradesInCFD(leveragedInCFD);
    }

    public void setLoseReaction(LoseReactionsEnum loseReactions) {
        marketsSignUpTO.setLoseReaction(loseReactions);
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        marketsSignUpTO.setMarginCall(marginCall);
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum maritalStatus) {
        marketsSignUpTO.setMaritalStatus(maritalStatus);
    }

    public void setMarketingAllowed(boolean isMarketingAllowed) {
        marketsSignUpTO.setMarketingAllowed(BooleanTO.of(isMarketingAllowed));
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxLevel) {
        marketsSignUpTO.setMaxAmountLeverage(maxLevel);
    }

    public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
        marketsSignUpTO.setNationalCountryIdentifier(nationalCountryIdentifier);
    }

    public void setNationality(MarketsCountryEnum nationality) {
        marketsSignUpTO.setNationality(nationality);
    }

    /**
     * Clears the details text unless the nature is OTHER, then always sends the visibility event.
     */
    public void setNatureOfTransactions(MarketsNatureOfTransactionsEnum natureOfTransactions) {
        marketsSignUpTO.setNatureOfTransactions(natureOfTransactions);
        if (!isNatureOfTransactionsDetailsVisible()) {
            setNatureOfTransactionsDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.natureOfTransactionsDetailsChanged(getNatureOfTransactionsDetails());
            }
        }
        for (RegistrationModelListener listener : listeners.values()) {
            listener.natureOfTransactionsDetailsVisibilityChanged(isNatureOfTransactionsDetailsVisible());
        }
    }

    /**
     * While the nature is not OTHER, only the empty string is accepted.
     */
    public void setNatureOfTransactionsDetails(String natureOfTransactionsDetails) {
        if (!isNatureOfTransactionsDetailsVisible() && !"".equals(natureOfTransactionsDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setNatureOfTransactionsDetails(natureOfTransactionsDetails);
    }

    public void setNetDisposableIncome(MarketsNetDisposableIncomeEnum netDisposableIncome) {
        marketsSignUpTO.setNetDisposableIncome(netDisposableIncome);
    }

    public void setNetDisposableIncomeDetails(String netDisposableIncomeDetails) {
        marketsSignUpTO.setNetDisposableIncomeDetails(netDisposableIncomeDetails);
    }

    public void setNetWorth(MarketsNetWorthEnum netWorth) {
        marketsSignUpTO.setNetWorth(netWorth);
    }

    public void setNetWorthDetails(String netWorthDetails) {
        marketsSignUpTO.setNetWorthDetails(netWorthDetails);
    }

    public void setOccupation(String occupationDetails) {
        marketsSignUpTO.setOccupationDetails(occupationDetails);
    }

    public void setOrderType(OrderTypesEnum orderType) {
        marketsSignUpTO.setOrderType(orderType);
    }

    /**
     * Replaces the stored list with a ListTO built from the input.
     */
    public void setOriginOfFundsList(List<MarketsOriginOfFundsEnum> originOfFundsList) {
        ListTO list = new ListTO();
        for (MarketsOriginOfFundsEnum origin : originOfFundsList) {
            list.add(origin);
        }
        marketsSignUpTO.setOriginOfFundsList(list);
    }

    public void setPassword(String password) {
        marketsSignUpTO.setPassword(password);
    }

    /**
     * A plain store with no listener call; the experience setters use it for their UNKNOWN reset.
     */
    public void setPast2YearsHave(MarketsPast2YearsExperienceEnum past2YearsHave) {
        marketsSignUpTO.setPast2YearsExperience(past2YearsHave);
    }

    public void setPersonalInformationConfirmed(boolean confirmation) {
        marketsSignUpTO.setPersonalInformationConfirmed(BooleanTO.of(confirmation));
    }

    public void setPhone(String phone) {
        marketsSignUpTO.setPhone(phone);
    }

    public void setPhoneVerified(boolean isVerified) {
        marketsSignUpTO.setPhoneVerified(isVerified);
    }

    public void setPlaceOfBirth(MarketsCountryEnum placeOfBirth) {
        marketsSignUpTO.setPlaceOfBirth(placeOfBirth);
    }

    /**
     * Text form of the answer. It leaves unchanged the BooleanTO flag that
     * isProvidePoliticallyExposedPersonDetailsVisible reads.
     */
    public void setPoliticallyExposedPerson(boolean politicallyExposedPerson) {
        marketsSignUpTO.setPoliticallyExposedPerson(String.valueOf(politicallyExposedPerson));
    }

    public void setPoliticallyExposedPersonDetails(String politicallyExposedPersonDetails) {
        marketsSignUpTO.setPoliticallyExposedPersonDetails(politicallyExposedPersonDetails);
    }

    /**
     * This flag, not the text above, drives details visibility.
     */
    public void setPoliticallyExposedPersonFlag(boolean flag) {
        marketsSignUpTO.setPoliticallyExposedPersonFlag(BooleanTO.of(flag));
    }

    public void setPriceAppleDrops(MarketsStaPriceAppleDropsEnum priceAppleDrops) {
        marketsSignUpTO.setPriceAppleDrops(priceAppleDrops);
    }

    /**
     * Clears the reason details unless the reason is OTHER, then always sends the visibility
     * event.
     */
    public void setPurposeAndReasonOfRegistration(MarketsReasonForRegistrationEnum registrationReason) {
        marketsSignUpTO.setReasonForRegistration(registrationReason);
        if (!isReasonForRegistrationDetailsVisible()) {
            setReasonOfRegistrationDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.reasonOfRegistrationDetailsChanged(getReasonOfRegistrationDetails());
            }
        }
        for (RegistrationModelListener listener : listeners.values()) {
            listener.reasonOfRegistrationDetailsVisibilityChanged(isReasonForRegistrationDetailsVisible());
        }
    }

    public void setQualificationLevel(MarketsQualificationLevelEnum qualificationLevel) {
        marketsSignUpTO.setQualificationLevel(qualificationLevel);
    }

    /**
     * Replaces the qualification-levels list; the single qualification level is stored separately.
     */
    public void setQualificationLevels(List<MarketsQualificationLevelEnum> listQualificationLevels) {
        ListTO qualificationLevelsList = new ListTO();
        for (MarketsQualificationLevelEnum qualificationLevel : listQualificationLevels) {
            qualificationLevelsList.add(qualificationLevel);
        }
        marketsSignUpTO.setQualificationLevels(qualificationLevelsList);
    }

    public void setQuiz6Answer(MarketsQuizAnswerEnum quiz6Answer) {
        marketsSignUpTO.setQuiz6Answer(quiz6Answer);
    }

    public void setQuiz7Answer(MarketsQuizAnswerEnum quiz7Answer) {
        marketsSignUpTO.setQuiz7Answer(quiz7Answer);
    }

    public void setQuizAppleAnswer(MarketsQuestionAppleEnum questionApple) {
        marketsSignUpTO.setQuestionApple(questionApple);
    }

    public void setQuizCFDTradeAnswer(MarketsQuestionCFDTradingEnum questionCFDTrading) {
        marketsSignUpTO.setQuestionCFDTrading(questionCFDTrading);
    }

    public void setQuizFbAnswer(MarketsQuestionFacebookEnum questionFb) {
        marketsSignUpTO.setQuestionFacebook(questionFb);
    }

    public void setQuizLeverageBehaviorAnswer(MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior) {
        marketsSignUpTO.setQuestionLeverageBehavior(questionLeverageBehavior);
    }

    public void setQuizLeverageMaxPositionAnswer(MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition) {
        marketsSignUpTO.setQuestionLeverageMaxPosition(questionLeverageMaxPosition);
    }

    public boolean setReadOnly() {
        return marketsSignUpTO.setReadOnly();
    }

    /**
     * While the reason is not OTHER, only the empty string is accepted.
     */
    public void setReasonOfRegistrationDetails(String reasonOfRegistrationDetails) {
        if (!isReasonForRegistrationDetailsVisible() && !"".equals(reasonOfRegistrationDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setReasonOfRegistrationDetails(reasonOfRegistrationDetails);
    }

    public void setRiskAccepted(boolean isRiskAccepted) {
        marketsSignUpTO.setRiskAccepted(isRiskAccepted);
    }

    public void setSecondaryTinCountry(MarketsCountryEnum secondaryTinCountry) {
        marketsSignUpTO.setSecondaryTinCountry(secondaryTinCountry);
    }

    public void setSecondaryTinNumber(String secondaryTinNumber) {
        marketsSignUpTO.setSecondaryTinNumber(secondaryTinNumber);
    }

    public void setSecurityAnswer(String securityAnswer) {
        marketsSignUpTO.setSecurityAnswer(securityAnswer);
    }

    public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
        marketsSignUpTO.setSecurityQuestion(securityQuestion);
    }

    /**
     * Clears the source-of-funds details unless the source is OTHER, then always sends the
     * visibility event.
     */
    public void setSourceOfFunds(MarketsSourceOfFundsEnum sourceOfFunds) {
        marketsSignUpTO.setSourceOfFunds(sourceOfFunds);
        if (!isSourceOfFundsDetailsVisible()) {
            setSourceOfFundsDetails("");
            for (RegistrationModelListener listener : listeners.values()) {
                listener.sourceOfFundsDetailsChanged(getSourceOfFundsDetails());
            }
        }
        for (RegistrationModelListener listener : listeners.values()) {
            listener.sourceOfFundsDetailsVisibilityChanged(isSourceOfFundsDetailsVisible());
        }
    }

    /**
     * While the source of funds is not OTHER, only the empty string is accepted.
     */
    public void setSourceOfFundsDetails(String sourceOfFundsDetails) {
        if (!isSourceOfFundsDetailsVisible() && !"".equals(sourceOfFundsDetails)) {
            throw new IllegalArgumentException();
        }
        marketsSignUpTO.setSourceOfFundsDetails(sourceOfFundsDetails);
    }

    public void setTaxResidencyCountry(MarketsCountryEnum taxResidencyCountry) {
        marketsSignUpTO.setTaxResidencyCountry(taxResidencyCountry);
    }

    /**
     * Stored as text through String.valueOf and read back by isTaxableInUSA.
     */
    public void setTaxableInUSA(boolean isTaxableInUSA) {
        marketsSignUpTO.setTaxableInUSA(String.valueOf(isTaxableInUSA));
    }

    public void setTradeQuiz1Answer(TradeQuiz1AnswerEnum tradeQuizAnswer) {
        marketsSignUpTO.setTradeQuiz1Answer(tradeQuizAnswer);
    }

    public void setTradeQuiz2Answer(TradeQuiz2AnswerEnum tradeQuizAnswer) {
        marketsSignUpTO.setTradeQuiz2Answer(tradeQuizAnswer);
    }

    public void setTradeQuiz3Answer(TradeQuiz3AnswerEnum tradeQuizAnswer) {
        marketsSignUpTO.setTradeQuiz3Answer(tradeQuizAnswer);
    }

    public void setTradeQuiz4Answer(TradeQuiz4AnswerEnum tradeQuizAnswer) {
        marketsSignUpTO.setTradeQuiz4Answer(tradeQuizAnswer);
    }

    public void setTradeQuiz5Answer(TradeQuiz5AnswerEnum tradeQuizAnswer) {
        marketsSignUpTO.setTradeQuiz5Answer(tradeQuizAnswer);
    }

    public void setTradingPurpose(TradingPurposesEnum tradingPurpose) {
        marketsSignUpTO.setTradingPurpose(tradingPurpose);
    }

    public void setTradingTurnover(MarketsTradingTurnoverEnum tradingTurnover) {
        marketsSignUpTO.setTradingTurnover(tradingTurnover);
    }

    public void setTradingTurnoverDetails(String tradingTurnoverDetails) {
        marketsSignUpTO.setTradingTurnoverDetails(tradingTurnoverDetails);
    }

    public void setTrueAboutCFD(MarketsStaTrueAboutCFDEnum trueAboutCFD) {
        marketsSignUpTO.setTrueAboutCFD(trueAboutCFD);
    }

    public void setUsaTinNumber(String usaTinNumber) {
        marketsSignUpTO.setUsaTinNumber(usaTinNumber);
    }

    public void setValueOfInitialDeposit(String valueOfInitialDeposit) {
        marketsSignUpTO.setValueOfInitialDeposit(valueOfInitialDeposit);
    }

    public void setVipLevel(MarketsVipLevelEnum vipLevel) {
        marketsSignUpTO.setVipLevel(vipLevel);
    }

    public void setVolatilityMarketFluctuates(MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates) {
        marketsSignUpTO.setVolatilityMarketFluctuates(volatilityMarketFluctuates);
    }

    /**
     * Replaces the work-countries list with a ListTO built from the input.
     */
    public void setWorkCountries(List<MarketsCountryEnum> listCountries) {
        ListTO workCountriesList = new ListTO();
        for (MarketsCountryEnum country : listCountries) {
            workCountriesList.add(country);
        }
        marketsSignUpTO.setWorkCountries(workCountriesList);
    }

    public void setWorkPosition(TradeWorkPositionEnum workPosition) {
        marketsSignUpTO.setWorkPosition(workPosition);
    }

    public void setWorkPositionDetails(String workPositionDetails) {
        marketsSignUpTO.setWorkPositionDetails(workPositionDetails);
    }

    public void setYearlyInvestedAmount(YearlyInvestedAmountsEnum yearlyInvestedAmount) {
        marketsSignUpTO.setYearlyInvestedAmount(yearlyInvestedAmount);
    }

    public void setZipCode(String zipCode) {
        marketsSignUpTO.setZipCode(zipCode);
    }

    /**
     * Compares the either-source OTHER rule between the snapshot and the current answers.
     */
    public boolean sourceOfIncomeDetailsVisibilityChanged() {
        return isSourceOfIncomeDetailsVisible(marketsSignUpTOMemento) != isSourceOfIncomeDetailsVisible(marketsSignUpTO);
    }

    /**
     * Replaces the snapshot with a clone of the current answers. After this, every comparison
     * method measures from this point, so a change already handled keeps being reported until sync
     * runs.
     */
    public void sync() {
        marketsSignUpTOMemento = (MarketsSignUpTO) marketsSignUpTO.clone();
    }

    /**
     * Compares work-position details visibility between the snapshot and the current answers.
     */
    public boolean workPositionDetailsVisibilityChanged() {
        return isWorkPositionDetailsVisible(marketsSignUpTOMemento) != isWorkPositionDetailsVisible(marketsSignUpTO);
    }
}
