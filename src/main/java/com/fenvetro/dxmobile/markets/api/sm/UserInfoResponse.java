/*
 * Holds one user's account, registration, compliance, bonus and deposit state as a response object
 * that can be cloned, compared, diffed against a basis, patched, frozen and sent over a versioned
 * binary protocol. Each setter calls checkReadOnly before it assigns, and setReadOnly passes the
 * frozen state down to every nested non-String object, as happens for the shared EMPTY instance.
 * cloneInternal and copySelf make shallow copies, while diffImpl and patchImpl rewrite each
 * non-boolean field against another UserInfoResponse through Util. readSelf and writeSelf must
 * visit the fields in the same order and under the same protocol-version gates. The request field
 * links the response to its change request, and changeRequest replaces it with the result of
 * request.change().
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelStateTO;
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyChangeTO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Each overridden hook calls the UpdateResponse version first, so superclass state is copied,
 * diffed, patched, hashed, compared, frozen and serialized before this class's own fields;
 * toString is the exception and appends super.toString() at the end. Fields are listed in
 * declaration order, but every per-field method visits them in alphabetical order, and readSelf
 * and writeSelf depend on that shared order.
 */
public class UserInfoResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default instance returned by getEmptyInstance; it keeps every field at its
     * initializer value and is made read-only by the static block below, so it must never be
     * handed out for mutation.
     */
    public static final UserInfoResponse EMPTY = new UserInfoResponse();

    static {
        // Runs after EMPTY has been fully constructed, so the setReadOnly cascade reaches the
        // nested defaults it holds (StateMachineTO.EMPTY, BonusMapTO.EMPTY, UserInfoRequest.EMPTY
        // and the rest) as well as EMPTY itself.
        EMPTY.setReadOnly();
    }

    /**
     * String and object fields start at an empty string or at a type's EMPTY, UNDEFINED, NONE or
     * UNKNOWN constant rather than null; readSelf leaves these values in place for any field that
     * the stream's protocol version does not carry.
     */
    private String customerId = "";
    private StateMachineTO stateMachine = StateMachineTO.EMPTY;
    private BonusMapTO bonusMap = BonusMapTO.EMPTY;
    private PendingBonusTO pendingBonusTO = PendingBonusTO.EMPTY;
    /**
     * Always serialized, whatever the protocol version; changeRequest, diffImpl and patchImpl may
     * each replace it with a new UserInfoRequest.
     */
    private UserInfoRequest request = UserInfoRequest.EMPTY;
    private boolean forcePasswordChange = false;
    private boolean firstDeposit = false;
    private boolean showDemoPopup = false;
    private boolean showMT4Popup = false;
    private boolean depositEnabled = false;
    private boolean eligibleForBonus = false;
    private boolean showPendingBonusIndicator = false;
    private boolean uploadDocumentsRequired = false;
    private boolean partialRegistrationRequired = false;
    private String depositUrl = "";
    private UserDataTO userData = UserDataTO.EMPTY;
    /**
     * No initializer, so it starts at Java's default 0, as do totalDoneDepositsAmount and
     * gracePeriodDuration below.
     */
    private long pendingDeposits;
    private boolean pendingApprovalEnabled = false;
    private int complianceStage = 0;
    private MarketsSignUpTO marketsSignUpTO = MarketsSignUpTO.EMPTY;
    private long approvalBonusId = 0;
    private String bonusValue = "";
    private BonusRequestTypeEnum bonusRequestTypeEnum = BonusRequestTypeEnum.UNDEFINED;
    private boolean isInBonusRestrictedCountries = false;
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;
    private boolean fullRegistrationCompleted = false;
    private boolean proofOfIdVerified = false;
    private boolean proofOfResidenceVerified = false;
    private boolean creditCardVerified = false;
    private boolean smsVerificationCompleted = false;
    private boolean registrationBonusTermsConditionsAgreed = false;
    private QuizStatusEnum quizStatus = QuizStatusEnum.UNKNOWN;
    private int quizStage = 0;
    private long minDepositValue = 0;
    /**
     * Starts at -1 rather than 0; the Long overload of setPartnerCompanyId maps null to the same
     * -1, and readSelf keeps -1 when the stream version is below 109.
     */
    private long partnerCompanyId = -1;
    private boolean signatureRequired = false;
    private PendingComplianceGroundEnum pendingComplianceGroundEnum = PendingComplianceGroundEnum.UNDEFINED;
    private ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum = ComplianceSuspendedGroundEnum.UNDEFINED;
    private boolean eeaRegistrationCountry = false;
    private boolean electiveProfessionalEnabled = false;
    private String partnerCompanyName = "";
    /**
     * Setters and the initializer keep this at TimeZoneTO.EMPTY instead of null, so setReadOnly
     * can call setReadOnly on it without a null check.
     */
    private TimeZoneTO userTimeZone = TimeZoneTO.EMPTY;
    private AccountLevelStateTO accountLevelState = AccountLevelStateTO.EMPTY;
    private String premiumSupportPhoneNumber = "";
    private CompanyChangeTO companyChangeTO = CompanyChangeTO.EMPTY;
    /**
     * The three MapTO configurations default to MapTO.EMPTY, and their setters substitute
     * MapTO.EMPTY for null in the same way.
     */
    private MapTO bonusConfiguration = MapTO.EMPTY;
    private MapTO iosBonusConfiguration = MapTO.EMPTY;
    private MapTO iosCurrencyConfiguration = MapTO.EMPTY;
    private boolean mediumScoreCautionAccepted = false;
    private boolean gracePeriodEnabled = false;
    private long totalDoneDepositsAmount;
    private int gracePeriodDuration;
    private int amlQuestionnaireStatus = 0;
    private boolean isGuestEntrance = false;
    private boolean isFillMandatoryQuestion = false;
    private boolean poiCompletionNotification = false;
    private String vipLevel = "";

    /**
     * All state comes from the field initializers; the new instance is not read-only, unlike
     * EMPTY.
     */
    public UserInfoResponse() {
    }

    /**
     * Calls change() on the current request, casts the result to UserInfoRequest and stores it
     * back before returning it. Later calls to getChangeRequest, equals, hashCode and writeSelf
     * therefore see the new request. The cast throws ClassCastException if change() returns any
     * other type.
     */
    public ChangeRequest changeRequest() {
        return request = (UserInfoRequest) request.change();
    }

    /**
     * Builds a fresh, mutable instance and fills it through copySelf; the copy is not read-only
     * even when this object is.
     */
    protected Object cloneInternal() {
        UserInfoResponse copy = new UserInfoResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Superclass state is copied first, then each of the 57 fields is assigned. Reference fields
     * are shared with the copy, not cloned, so a change to a nested object that is not read-only
     * shows through both objects. A new field needs a line here and matching entries in equals,
     * hashCode, toString, readSelf and writeSelf. It also needs entries in diffImpl and patchImpl
     * if it is not a boolean, and in setReadOnly if it is a nested object.
     */
    protected void copySelf(UserInfoResponse copy) {
        super.copySelf(copy);
        copy.customerId = customerId;
        copy.stateMachine = stateMachine;
        copy.bonusMap = bonusMap;
        copy.pendingBonusTO = pendingBonusTO;
        copy.request = request;
        copy.forcePasswordChange = forcePasswordChange;
        copy.firstDeposit = firstDeposit;
        copy.showDemoPopup = showDemoPopup;
        copy.showMT4Popup = showMT4Popup;
        copy.depositEnabled = depositEnabled;
        copy.eligibleForBonus = eligibleForBonus;
        copy.showPendingBonusIndicator = showPendingBonusIndicator;
        copy.uploadDocumentsRequired = uploadDocumentsRequired;
        copy.partialRegistrationRequired = partialRegistrationRequired;
        copy.depositUrl = depositUrl;
        copy.userData = userData;
        copy.pendingDeposits = pendingDeposits;
        copy.pendingApprovalEnabled = pendingApprovalEnabled;
        copy.complianceStage = complianceStage;
        copy.marketsSignUpTO = marketsSignUpTO;
        copy.approvalBonusId = approvalBonusId;
        copy.bonusValue = bonusValue;
        copy.bonusRequestTypeEnum = bonusRequestTypeEnum;
        copy.isInBonusRestrictedCountries = isInBonusRestrictedCountries;
        copy.scoreLevel = scoreLevel;
        copy.fullRegistrationCompleted = fullRegistrationCompleted;
        copy.proofOfIdVerified = proofOfIdVerified;
        copy.proofOfResidenceVerified = proofOfResidenceVerified;
        copy.creditCardVerified = creditCardVerified;
        copy.smsVerificationCompleted = smsVerificationCompleted;
        copy.registrationBonusTermsConditionsAgreed = registrationBonusTermsConditionsAgreed;
        copy.quizStatus = quizStatus;
        copy.quizStage = quizStage;
        copy.minDepositValue = minDepositValue;
        copy.partnerCompanyId = partnerCompanyId;
        copy.signatureRequired = signatureRequired;
        copy.pendingComplianceGroundEnum = pendingComplianceGroundEnum;
        copy.complianceSuspendedGroundEnum = complianceSuspendedGroundEnum;
        copy.eeaRegistrationCountry = eeaRegistrationCountry;
        copy.electiveProfessionalEnabled = electiveProfessionalEnabled;
        copy.partnerCompanyName = partnerCompanyName;
        copy.userTimeZone = userTimeZone;
        copy.accountLevelState = accountLevelState;
        copy.premiumSupportPhoneNumber = premiumSupportPhoneNumber;
        copy.companyChangeTO = companyChangeTO;
        copy.bonusConfiguration = bonusConfiguration;
        copy.iosBonusConfiguration = iosBonusConfiguration;
        copy.iosCurrencyConfiguration = iosCurrencyConfiguration;
        copy.mediumScoreCautionAccepted = mediumScoreCautionAccepted;
        copy.gracePeriodEnabled = gracePeriodEnabled;
        copy.totalDoneDepositsAmount = totalDoneDepositsAmount;
        copy.gracePeriodDuration = gracePeriodDuration;
        copy.amlQuestionnaireStatus = amlQuestionnaireStatus;
        copy.isGuestEntrance = isGuestEntrance;
        copy.isFillMandatoryQuestion = isFillMandatoryQuestion;
        copy.poiCompletionNotification = poiCompletionNotification;
        copy.vipLevel = vipLevel;
    }

    public AccountLevelStateTO getAccountLevelState() {
        return accountLevelState;
    }

    public int getAmlQuestionnaireStatus() {
        return amlQuestionnaireStatus;
    }

    public long getApprovalBonusId() {
        return approvalBonusId;
    }

    public MapTO getBonusConfiguration() {
        return bonusConfiguration;
    }

    public BonusMapTO getBonusMap() {
        return bonusMap;
    }

    public BonusRequestTypeEnum getBonusRequestTypeEnum() {
        return bonusRequestTypeEnum;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    /**
     * Returns the stored request as it is, without calling change(); changeRequest is the method
     * that advances it.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public CompanyChangeTO getCompanyChangeTO() {
        return companyChangeTO;
    }

    public int getComplianceStage() {
        return complianceStage;
    }

    public ComplianceSuspendedGroundEnum getComplianceSuspendedGroundEnum() {
        return complianceSuspendedGroundEnum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    /**
     * Rewrites this object in place so that each non-boolean field holds Util.diff of its own
     * value and the basis's value for the same field; boolean fields are not passed through Util
     * here. The superclass runs its part first.
     */
    protected void diffImpl(DiffableObject basis) {
        super.diffImpl(basis);
        // The cast requires basis to be a UserInfoResponse; any other DiffableObject makes it
        // throw ClassCastException.
        UserInfoResponse b = (UserInfoResponse) basis;

        // For object fields the result of Util.diff is cast back to the field's type, so the
        // object overload must return an instance of that type; primitive fields use the int and
        // long overloads directly.
        accountLevelState = (AccountLevelStateTO) Util.diff(accountLevelState, b.accountLevelState);
        amlQuestionnaireStatus = Util.diff(amlQuestionnaireStatus, b.amlQuestionnaireStatus);
        approvalBonusId = Util.diff(approvalBonusId, b.approvalBonusId);
        bonusConfiguration = (MapTO) Util.diff(bonusConfiguration, b.bonusConfiguration);
        bonusMap = (BonusMapTO) Util.diff(bonusMap, b.bonusMap);
        bonusRequestTypeEnum = (BonusRequestTypeEnum) Util.diff(bonusRequestTypeEnum, b.bonusRequestTypeEnum);
        bonusValue = (String) Util.diff(bonusValue, b.bonusValue);
        companyChangeTO = (CompanyChangeTO) Util.diff(companyChangeTO, b.companyChangeTO);
        complianceStage = Util.diff(complianceStage, b.complianceStage);
        complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum) Util.diff(complianceSuspendedGroundEnum, b.complianceSuspendedGroundEnum);
        // String fields go through the object overload of Util.diff and are cast back to String.
        customerId = (String) Util.diff(customerId, b.customerId);
        depositUrl = (String) Util.diff(depositUrl, b.depositUrl);
        gracePeriodDuration = Util.diff(gracePeriodDuration, b.gracePeriodDuration);
        iosBonusConfiguration = (MapTO) Util.diff(iosBonusConfiguration, b.iosBonusConfiguration);
        iosCurrencyConfiguration = (MapTO) Util.diff(iosCurrencyConfiguration, b.iosCurrencyConfiguration);
        marketsSignUpTO = (MarketsSignUpTO) Util.diff(marketsSignUpTO, b.marketsSignUpTO);
        minDepositValue = Util.diff(minDepositValue, b.minDepositValue);
        partnerCompanyId = Util.diff(partnerCompanyId, b.partnerCompanyId);
        partnerCompanyName = (String) Util.diff(partnerCompanyName, b.partnerCompanyName);
        pendingBonusTO = (PendingBonusTO) Util.diff(pendingBonusTO, b.pendingBonusTO);
        pendingComplianceGroundEnum = (PendingComplianceGroundEnum) Util.diff(pendingComplianceGroundEnum, b.pendingComplianceGroundEnum);
        pendingDeposits = Util.diff(pendingDeposits, b.pendingDeposits);
        premiumSupportPhoneNumber = (String) Util.diff(premiumSupportPhoneNumber, b.premiumSupportPhoneNumber);
        quizStage = Util.diff(quizStage, b.quizStage);
        quizStatus = (QuizStatusEnum) Util.diff(quizStatus, b.quizStatus);
        // The request is diffed like any other nested object, so after diffImpl it holds the diff
        // result rather than the request that changeRequest last produced.
        request = (UserInfoRequest) Util.diff(request, b.request);
        scoreLevel = (MarketsScoreLevelEnum) Util.diff(scoreLevel, b.scoreLevel);
        stateMachine = (StateMachineTO) Util.diff(stateMachine, b.stateMachine);
        totalDoneDepositsAmount = Util.diff(totalDoneDepositsAmount, b.totalDoneDepositsAmount);
        userData = (UserDataTO) Util.diff(userData, b.userData);
        userTimeZone = (TimeZoneTO) Util.diff(userTimeZone, b.userTimeZone);
        vipLevel = (String) Util.diff(vipLevel, b.vipLevel);
    }

    /**
     * Returns the single shared, read-only EMPTY rather than a new object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getGracePeriodDuration() {
        return gracePeriodDuration;
    }

    public MapTO getIosBonusConfiguration() {
        return iosBonusConfiguration;
    }

    public MapTO getIosCurrencyConfiguration() {
        return iosCurrencyConfiguration;
    }

    public MarketsSignUpTO getMarketsSignUpTO() {
        return marketsSignUpTO;
    }

    public long getMinDepositValue() {
        return minDepositValue;
    }

    public long getPartnerCompanyId() {
        return partnerCompanyId;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public PendingBonusTO getPendingBonus() {
        return pendingBonusTO;
    }

    public PendingComplianceGroundEnum getPendingComplianceGroundEnum() {
        return pendingComplianceGroundEnum;
    }

    public long getPendingDeposits() {
        return pendingDeposits;
    }

    public String getPremiumSupportPhoneNumber() {
        return premiumSupportPhoneNumber;
    }

    public int getQuizStage() {
        return quizStage;
    }

    public QuizStatusEnum getQuizStatus() {
        return quizStatus;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    public StateMachineTO getStateMachine() {
        return stateMachine;
    }

    public long getTotalDoneDepositsAmount() {
        return totalDoneDepositsAmount;
    }

    public UserDataTO getUserData() {
        return userData;
    }

    public TimeZoneTO getUserTimeZone() {
        return userTimeZone;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    /**
     * Starts from super.hashCode() and folds in all 57 fields in alphabetical order with the step
     * h = h * 31 + part, letting int overflow wrap. A null reference contributes 0, a boolean
     * contributes 1 or 0, and an int contributes its own value. The field set matches equals, so
     * equal objects hash equally.
     */
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode * 31 + (accountLevelState != null ? accountLevelState.hashCode() : 0);
        hashCode = hashCode * 31 + amlQuestionnaireStatus;
        // Casting a long keeps only its low 32 bits: an approvalBonusId of 4294967301 (2^32 + 5)
        // contributes 5, the same as an id of 5. Such objects still compare unequal because equals
        // tests the full long.
        hashCode = hashCode * 31 + (int) approvalBonusId;
        hashCode = hashCode * 31 + (bonusConfiguration != null ? bonusConfiguration.hashCode() : 0);
        hashCode = hashCode * 31 + (bonusMap != null ? bonusMap.hashCode() : 0);
        hashCode = hashCode * 31 + (bonusRequestTypeEnum != null ? bonusRequestTypeEnum.hashCode() : 0);
        hashCode = hashCode * 31 + (bonusValue != null ? bonusValue.hashCode() : 0);
        hashCode = hashCode * 31 + (companyChangeTO != null ? companyChangeTO.hashCode() : 0);
        hashCode = hashCode * 31 + complianceStage;
        hashCode = hashCode * 31 + (complianceSuspendedGroundEnum != null ? complianceSuspendedGroundEnum.hashCode() : 0);
        hashCode = hashCode * 31 + (creditCardVerified ? 1 : 0);
        hashCode = hashCode * 31 + (customerId != null ? customerId.hashCode() : 0);
        hashCode = hashCode * 31 + (depositEnabled ? 1 : 0);
        hashCode = hashCode * 31 + (depositUrl != null ? depositUrl.hashCode() : 0);
        hashCode = hashCode * 31 + (eeaRegistrationCountry ? 1 : 0);
        hashCode = hashCode * 31 + (electiveProfessionalEnabled ? 1 : 0);
        hashCode = hashCode * 31 + (eligibleForBonus ? 1 : 0);
        hashCode = hashCode * 31 + (firstDeposit ? 1 : 0);
        hashCode = hashCode * 31 + (forcePasswordChange ? 1 : 0);
        hashCode = hashCode * 31 + (fullRegistrationCompleted ? 1 : 0);
        hashCode = hashCode * 31 + gracePeriodDuration;
        hashCode = hashCode * 31 + (gracePeriodEnabled ? 1 : 0);
        hashCode = hashCode * 31 + (iosBonusConfiguration != null ? iosBonusConfiguration.hashCode() : 0);
        hashCode = hashCode * 31 + (iosCurrencyConfiguration != null ? iosCurrencyConfiguration.hashCode() : 0);
        hashCode = hashCode * 31 + (isFillMandatoryQuestion ? 1 : 0);
        hashCode = hashCode * 31 + (isGuestEntrance ? 1 : 0);
        hashCode = hashCode * 31 + (isInBonusRestrictedCountries ? 1 : 0);
        hashCode = hashCode * 31 + (marketsSignUpTO != null ? marketsSignUpTO.hashCode() : 0);
        hashCode = hashCode * 31 + (mediumScoreCautionAccepted ? 1 : 0);
        // minDepositValue, partnerCompanyId, pendingDeposits and totalDoneDepositsAmount are
        // truncated the same way; the default partnerCompanyId of -1 contributes (int) -1L, which
        // is -1.
        hashCode = hashCode * 31 + (int) minDepositValue;
        hashCode = hashCode * 31 + (partialRegistrationRequired ? 1 : 0);
        hashCode = hashCode * 31 + (int) partnerCompanyId;
        hashCode = hashCode * 31 + (partnerCompanyName != null ? partnerCompanyName.hashCode() : 0);
        hashCode = hashCode * 31 + (pendingApprovalEnabled ? 1 : 0);
        hashCode = hashCode * 31 + (pendingBonusTO != null ? pendingBonusTO.hashCode() : 0);
        hashCode = hashCode * 31 + (pendingComplianceGroundEnum != null ? pendingComplianceGroundEnum.hashCode() : 0);
        hashCode = hashCode * 31 + (int) pendingDeposits;
        hashCode = hashCode * 31 + (poiCompletionNotification ? 1 : 0);
        hashCode = hashCode * 31 + (premiumSupportPhoneNumber != null ? premiumSupportPhoneNumber.hashCode() : 0);
        hashCode = hashCode * 31 + (proofOfIdVerified ? 1 : 0);
        hashCode = hashCode * 31 + (proofOfResidenceVerified ? 1 : 0);
        hashCode = hashCode * 31 + quizStage;
        hashCode = hashCode * 31 + (quizStatus != null ? quizStatus.hashCode() : 0);
        hashCode = hashCode * 31 + (registrationBonusTermsConditionsAgreed ? 1 : 0);
        hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
        hashCode = hashCode * 31 + (scoreLevel != null ? scoreLevel.hashCode() : 0);
        hashCode = hashCode * 31 + (showDemoPopup ? 1 : 0);
        hashCode = hashCode * 31 + (showMT4Popup ? 1 : 0);
        hashCode = hashCode * 31 + (showPendingBonusIndicator ? 1 : 0);
        hashCode = hashCode * 31 + (signatureRequired ? 1 : 0);
        hashCode = hashCode * 31 + (smsVerificationCompleted ? 1 : 0);
        hashCode = hashCode * 31 + (stateMachine != null ? stateMachine.hashCode() : 0);
        hashCode = hashCode * 31 + (int) totalDoneDepositsAmount;
        hashCode = hashCode * 31 + (uploadDocumentsRequired ? 1 : 0);
        hashCode = hashCode * 31 + (userData != null ? userData.hashCode() : 0);
        hashCode = hashCode * 31 + (userTimeZone != null ? userTimeZone.hashCode() : 0);
        hashCode = hashCode * 31 + (vipLevel != null ? vipLevel.hashCode(): 0);
        return hashCode;
    }

    /**
     * Returns false as soon as super.equals fails or any of the 57 fields differs, checking fields
     * in the same alphabetical order as hashCode.
     */
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        // This cast is reached only after super.equals returned true; if that ever holds for an
        // object of another type, the cast throws ClassCastException.
        UserInfoResponse o = (UserInfoResponse) object;

        // Null-safe comparison: when this field is non-null its equals decides, and when it is
        // null the other side must also be null.
        if (accountLevelState != null ? !accountLevelState.equals(o.accountLevelState) : o.accountLevelState != null) {
            return false;
        }
        if (amlQuestionnaireStatus != o.amlQuestionnaireStatus) {
            return false;
        }
        // Long fields are compared in full here, even though hashCode uses only their low 32 bits.
        if (approvalBonusId != o.approvalBonusId) {
            return false;
        }
        if (bonusConfiguration != null ? !bonusConfiguration.equals(o.bonusConfiguration) : o.bonusConfiguration != null) {
            return false;
        }
        if (bonusMap != null ? !bonusMap.equals(o.bonusMap) : o.bonusMap != null) {
            return false;
        }
        if (bonusRequestTypeEnum != null ? !bonusRequestTypeEnum.equals(o.bonusRequestTypeEnum) : o.bonusRequestTypeEnum != null) {
            return false;
        }
        if (bonusValue != null ? !bonusValue.equals(o.bonusValue) : o.bonusValue != null) {
            return false;
        }
        if (companyChangeTO != null ? !companyChangeTO.equals(o.companyChangeTO) : o.companyChangeTO != null) {
            return false;
        }
        if (complianceStage != o.complianceStage) {
            return false;
        }
        if (complianceSuspendedGroundEnum != null ? !complianceSuspendedGroundEnum.equals(o.complianceSuspendedGroundEnum) : o.complianceSuspendedGroundEnum != null) {
            return false;
        }
        if (creditCardVerified != o.creditCardVerified) {
            return false;
        }
        if (customerId != null ? !customerId.equals(o.customerId) : o.customerId != null) {
            return false;
        }
        if (depositEnabled != o.depositEnabled) {
            return false;
        }
        if (depositUrl != null ? !depositUrl.equals(o.depositUrl) : o.depositUrl != null) {
            return false;
        }
        if (eeaRegistrationCountry != o.eeaRegistrationCountry) {
            return false;
        }
        if (electiveProfessionalEnabled != o.electiveProfessionalEnabled) {
            return false;
        }
        if (eligibleForBonus != o.eligibleForBonus) {
            return false;
        }
        if (firstDeposit != o.firstDeposit) {
            return false;
        }
        if (forcePasswordChange != o.forcePasswordChange) {
            return false;
        }
        if (fullRegistrationCompleted != o.fullRegistrationCompleted) {
            return false;
        }
        if (gracePeriodDuration != o.gracePeriodDuration) {
            return false;
        }
        if (gracePeriodEnabled != o.gracePeriodEnabled) {
            return false;
        }
        if (iosBonusConfiguration != null ? !iosBonusConfiguration.equals(o.iosBonusConfiguration) : o.iosBonusConfiguration != null) {
            return false;
        }
        if (iosCurrencyConfiguration != null ? !iosCurrencyConfiguration.equals(o.iosCurrencyConfiguration) : o.iosCurrencyConfiguration != null) {
            return false;
        }
        if (isFillMandatoryQuestion != o.isFillMandatoryQuestion) {
            return false;
        }
        if (isGuestEntrance != o.isGuestEntrance) {
            return false;
        }
        if (isInBonusRestrictedCountries != o.isInBonusRestrictedCountries) {
            return false;
        }
        if (marketsSignUpTO != null ? !marketsSignUpTO.equals(o.marketsSignUpTO) : o.marketsSignUpTO != null) {
            return false;
        }
        if (mediumScoreCautionAccepted != o.mediumScoreCautionAccepted) {
            return false;
        }
        if (minDepositValue != o.minDepositValue) {
            return false;
        }
        if (partialRegistrationRequired != o.partialRegistrationRequired) {
            return false;
        }
        if (partnerCompanyId != o.partnerCompanyId) {
            return false;
        }
        if (partnerCompanyName != null ? !partnerCompanyName.equals(o.partnerCompanyName) : o.partnerCompanyName != null) {
            return false;
        }
        if (pendingApprovalEnabled != o.pendingApprovalEnabled) {
            return false;
        }
        if (pendingBonusTO != null ? !pendingBonusTO.equals(o.pendingBonusTO) : o.pendingBonusTO != null) {
            return false;
        }
        if (pendingComplianceGroundEnum != null ? !pendingComplianceGroundEnum.equals(o.pendingComplianceGroundEnum) : o.pendingComplianceGroundEnum != null) {
            return false;
        }
        if (pendingDeposits != o.pendingDeposits) {
            return false;
        }
        if (poiCompletionNotification != o.poiCompletionNotification) {
            return false;
        }
        if (premiumSupportPhoneNumber != null ? !premiumSupportPhoneNumber.equals(o.premiumSupportPhoneNumber) : o.premiumSupportPhoneNumber != null) {
            return false;
        }
        if (proofOfIdVerified != o.proofOfIdVerified) {
            return false;
        }
        if (proofOfResidenceVerified != o.proofOfResidenceVerified) {
            return false;
        }
        if (quizStage != o.quizStage) {
            return false;
        }
        if (quizStatus != null ? !quizStatus.equals(o.quizStatus) : o.quizStatus != null) {
            return false;
        }
        if (registrationBonusTermsConditionsAgreed != o.registrationBonusTermsConditionsAgreed) {
            return false;
        }
        // The nested request takes part in equality, so two responses that differ only in their
        // change request are unequal.
        if (request != null ? !request.equals(o.request) : o.request != null) {
            return false;
        }
        if (scoreLevel != null ? !scoreLevel.equals(o.scoreLevel) : o.scoreLevel != null) {
            return false;
        }
        if (showDemoPopup != o.showDemoPopup) {
            return false;
        }
        if (showMT4Popup != o.showMT4Popup) {
            return false;
        }
        if (showPendingBonusIndicator != o.showPendingBonusIndicator) {
            return false;
        }
        if (signatureRequired != o.signatureRequired) {
            return false;
        }
        if (smsVerificationCompleted != o.smsVerificationCompleted) {
            return false;
        }
        if (stateMachine != null ? !stateMachine.equals(o.stateMachine) : o.stateMachine != null) {
            return false;
        }
        if (totalDoneDepositsAmount != o.totalDoneDepositsAmount) {
            return false;
        }
        if (uploadDocumentsRequired != o.uploadDocumentsRequired) {
            return false;
        }
        if (userData != null ? !userData.equals(o.userData) : o.userData != null) {
            return false;
        }
        if (userTimeZone != null ? !userTimeZone.equals(o.userTimeZone) : o.userTimeZone != null) {
            return false;
        }
        if (vipLevel != null ? !vipLevel.equals(o.vipLevel) : o.vipLevel != null) {
            return false;
        }
        return true;
    }

    public boolean isCreditCardVerified() {
        return creditCardVerified;
    }

    public boolean isDepositEnabled() {
        return depositEnabled;
    }

    public boolean isEeaRegistrationCountry() {
        return eeaRegistrationCountry;
    }

    public boolean isElectiveProfessionalEnabled() {
        return electiveProfessionalEnabled;
    }

    /**
     * The accessor and its setter use the spelling "Eligable", while the field they read and write
     * is eligibleForBonus.
     */
    public boolean isEligableForBonus() {
        return eligibleForBonus;
    }

    public boolean isFillMandatoryQuestion() {
        return isFillMandatoryQuestion;
    }

    public boolean isFirstDeposit() {
        return firstDeposit;
    }

    public boolean isForcePasswordChange() {
        return forcePasswordChange;
    }

    public boolean isFullRegistrationCompleted() {
        return fullRegistrationCompleted;
    }

    public boolean isGracePeriodEnabled() {
        return gracePeriodEnabled;
    }

    public boolean isGuestEntrance() {
        return isGuestEntrance;
    }

    public boolean isInBonusRestrictedCountries() {
        return isInBonusRestrictedCountries;
    }

    public boolean isMediumScoreCautionAccepted() {
        return mediumScoreCautionAccepted;
    }

    public boolean isPartialRegistrationRequired() {
        return partialRegistrationRequired;
    }

    public boolean isPendingApprovalEnabled() {
        return pendingApprovalEnabled;
    }

    public boolean isPoiCompletionNotification() {
        return poiCompletionNotification;
    }

    public boolean isProofOfIdVerified() {
        return proofOfIdVerified;
    }

    public boolean isProofOfResidenceVerified() {
        return proofOfResidenceVerified;
    }

    public boolean isRegistrationBonusTermsConditionsAgreed() {
        return registrationBonusTermsConditionsAgreed;
    }

    public boolean isShowDemoPopup() {
        return showDemoPopup;
    }

    public boolean isShowMT4Popup() {
        return showMT4Popup;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public boolean isSmsVerificationCompleted() {
        return smsVerificationCompleted;
    }

    public boolean isUploadDocumentsRequired() {
        return uploadDocumentsRequired;
    }

    /**
     * Mirror of diffImpl. Each non-boolean field is replaced by Util.patch of its current value
     * and the value carried by the diff object, after the superclass has patched its own state;
     * boolean fields are not passed through Util here.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // The cast requires diff to be a UserInfoResponse, typically one produced by diffImpl; any
        // other type throws ClassCastException.
        UserInfoResponse d = (UserInfoResponse) diff;

        accountLevelState = (AccountLevelStateTO) Util.patch(accountLevelState, d.accountLevelState);
        amlQuestionnaireStatus = Util.patch(amlQuestionnaireStatus, d.amlQuestionnaireStatus);
        approvalBonusId = Util.patch(approvalBonusId, d.approvalBonusId);
        bonusConfiguration = (MapTO) Util.patch(bonusConfiguration, d.bonusConfiguration);
        bonusMap = (BonusMapTO) Util.patch(bonusMap, d.bonusMap);
        bonusRequestTypeEnum = (BonusRequestTypeEnum) Util.patch(bonusRequestTypeEnum, d.bonusRequestTypeEnum);
        bonusValue = (String) Util.patch(bonusValue, d.bonusValue);
        companyChangeTO = (CompanyChangeTO) Util.patch(companyChangeTO, d.companyChangeTO);
        complianceStage = Util.patch(complianceStage, d.complianceStage);
        complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum) Util.patch(complianceSuspendedGroundEnum, d.complianceSuspendedGroundEnum);
        customerId = (String) Util.patch(customerId, d.customerId);
        depositUrl = (String) Util.patch(depositUrl, d.depositUrl);
        gracePeriodDuration = Util.patch(gracePeriodDuration, d.gracePeriodDuration);
        iosBonusConfiguration = (MapTO) Util.patch(iosBonusConfiguration, d.iosBonusConfiguration);
        iosCurrencyConfiguration = (MapTO) Util.patch(iosCurrencyConfiguration, d.iosCurrencyConfiguration);
        marketsSignUpTO = (MarketsSignUpTO) Util.patch(marketsSignUpTO, d.marketsSignUpTO);
        minDepositValue = Util.patch(minDepositValue, d.minDepositValue);
        partnerCompanyId = Util.patch(partnerCompanyId, d.partnerCompanyId);
        partnerCompanyName = (String) Util.patch(partnerCompanyName, d.partnerCompanyName);
        pendingBonusTO = (PendingBonusTO) Util.patch(pendingBonusTO, d.pendingBonusTO);
        pendingComplianceGroundEnum = (PendingComplianceGroundEnum) Util.patch(pendingComplianceGroundEnum, d.pendingComplianceGroundEnum);
        pendingDeposits = Util.patch(pendingDeposits, d.pendingDeposits);
        premiumSupportPhoneNumber = (String) Util.patch(premiumSupportPhoneNumber, d.premiumSupportPhoneNumber);
        quizStage = Util.patch(quizStage, d.quizStage);
        quizStatus = (QuizStatusEnum) Util.patch(quizStatus, d.quizStatus);
        // Patching can replace the request with a different UserInfoRequest instance, which later
        // getChangeRequest and writeSelf calls then see.
        request = (UserInfoRequest) Util.patch(request, d.request);
        scoreLevel = (MarketsScoreLevelEnum) Util.patch(scoreLevel, d.scoreLevel);
        stateMachine = (StateMachineTO) Util.patch(stateMachine, d.stateMachine);
        totalDoneDepositsAmount = Util.patch(totalDoneDepositsAmount, d.totalDoneDepositsAmount);
        userData = (UserDataTO) Util.patch(userData, d.userData);
        userTimeZone = (TimeZoneTO) Util.patch(userTimeZone, d.userTimeZone);
        vipLevel = (String) Util.patch(vipLevel, d.vipLevel);
    }

    /**
     * Reads fields in exactly the order and under exactly the version gates that writeSelf uses.
     * Any field whose gate is above the stream's protocol version is not read and keeps its value
     * from the constructor. For example, a version-100 stream carries approvalBonusId (gate 82)
     * but not minDepositValue (gate 101) or partnerCompanyId (gate 109), so those two stay 0 and
     * -1.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 59 are rejected with InvalidObjectException before any byte is consumed,
        // matching the same check in writeSelf.
        if (version < 59) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        }
        // The superclass fields come first in the stream because writeSelf writes them first.
        super.readSelf(in);
        if (version >= 138)
            accountLevelState = (AccountLevelStateTO) in.readCustomSerializable();
        if (version >= 188)
            amlQuestionnaireStatus = in.readCompactInt();
        if (version >= 82)
            approvalBonusId = in.readCompactLong();
        if (version >= 152)
            bonusConfiguration = (MapTO) in.readCustomSerializable();
        // bonusMap is read whatever the version; request and stateMachine are the other fields
        // read unconditionally.
        bonusMap = (BonusMapTO) in.readCustomSerializable();
        if (version >= 89)
            bonusRequestTypeEnum = (BonusRequestTypeEnum) in.readCustomSerializable();
        if (version >= 82)
            bonusValue = in.readString();
        if (version >= 147)
            companyChangeTO = (CompanyChangeTO) in.readCustomSerializable();
        if (version >= 81)
            complianceStage = in.readCompactInt();
        if (version >= 130)
            complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum) in.readCustomSerializable();
        if (version >= 94)
            creditCardVerified = in.readBoolean();
        if (version >= 61)
            customerId = in.readString();
        if (version >= 70)
            depositEnabled = in.readBoolean();
        if (version >= 62)
            depositUrl = in.readString();
        if (version >= 130)
            eeaRegistrationCountry = in.readBoolean();
        if (version >= 131)
            electiveProfessionalEnabled = in.readBoolean();
        if (version >= 81)
            eligibleForBonus = in.readBoolean();
        if (version >= 61)
            firstDeposit = in.readBoolean();
        if (version >= 135)
            forcePasswordChange = in.readBoolean();
        if (version >= 91)
            fullRegistrationCompleted = in.readBoolean();
        // gracePeriodDuration (gate 184) comes before gracePeriodEnabled (gate 181) because the
        // order is alphabetical, not by version. A version-181 to 183 stream carries only the
        // boolean, while 184 and above carry both.
        if (version >= 184)
            gracePeriodDuration = in.readCompactInt();
        if (version >= 181)
            gracePeriodEnabled = in.readBoolean();
        if (version >= 153)
            iosBonusConfiguration = (MapTO) in.readCustomSerializable();
        // Both iOS maps share gate 153 and are read back-to-back, iosBonusConfiguration first, as
        // writeSelf writes them.
        if (version >= 153)
            iosCurrencyConfiguration = (MapTO) in.readCustomSerializable();
        if (version >= 210)
            isFillMandatoryQuestion = in.readBoolean();
        if (version >= 193)
            isGuestEntrance = in.readBoolean();
        if (version >= 87)
            isInBonusRestrictedCountries = in.readBoolean();
        if (version >= 80)
            marketsSignUpTO = (MarketsSignUpTO) in.readCustomSerializable();
        if (version >= 157)
            mediumScoreCautionAccepted = in.readBoolean();
        if (version >= 101)
            minDepositValue = in.readCompactLong();
        if (version >= 74)
            partialRegistrationRequired = in.readBoolean();
        if (version >= 109)
            partnerCompanyId = in.readCompactLong();
        if (version >= 138)
            partnerCompanyName = in.readString();
        if (version >= 78)
            pendingApprovalEnabled = in.readBoolean();
        if (version >= 71)
            pendingBonusTO = (PendingBonusTO) in.readCustomSerializable();
        if (version >= 130)
            pendingComplianceGroundEnum = (PendingComplianceGroundEnum) in.readCustomSerializable();
        if (version >= 77)
            pendingDeposits = in.readCompactLong();
        // poiCompletionNotification, at gate 237, carries one of the highest gates in this method,
        // so older streams leave it false.
        if (version >= 237)
            poiCompletionNotification = in.readBoolean();
        if (version >= 143)
            premiumSupportPhoneNumber = in.readString();
        if (version >= 94)
            proofOfIdVerified = in.readBoolean();
        if (version >= 94)
            proofOfResidenceVerified = in.readBoolean();
        if (version >= 95)
            quizStage = in.readCompactInt();
        if (version >= 95)
            quizStatus = (QuizStatusEnum) in.readCustomSerializable();
        if (version >= 94)
            registrationBonusTermsConditionsAgreed = in.readBoolean();
        // Read unconditionally, in alphabetical position between
        // registrationBonusTermsConditionsAgreed and scoreLevel.
        request = (UserInfoRequest) in.readCustomSerializable();
        if (version >= 91)
            scoreLevel = (MarketsScoreLevelEnum) in.readCustomSerializable();
        if (version >= 69)
            showDemoPopup = in.readBoolean();
        if (version >= 71)
            showMT4Popup = in.readBoolean();
        if (version >= 72)
            showPendingBonusIndicator = in.readBoolean();
        if (version >= 116)
            signatureRequired = in.readBoolean();
        if (version >= 94)
            smsVerificationCompleted = in.readBoolean();
        // Read unconditionally, so every supported stream carries a StateMachineTO at this
        // position.
        stateMachine = (StateMachineTO) in.readCustomSerializable();
        if (version >= 183)
            totalDoneDepositsAmount = in.readCompactLong();
        if (version >= 74)
            uploadDocumentsRequired = in.readBoolean();
        if (version >= 64)
            userData = (UserDataTO) in.readCustomSerializable();
        if (version >= 142)
            userTimeZone = (TimeZoneTO) in.readCustomSerializable();
        // vipLevel has the highest gate, 239; below it the field stays at its initializer value.
        if (version >= 239)
            vipLevel = in.readString();
    }

    /**
     * Null is replaced with AccountLevelStateTO.EMPTY instead of being stored, which keeps
     * setReadOnly's direct call on this field from meeting null.
     */
    public void setAccountLevelState(AccountLevelStateTO accountLevelState) {
        checkReadOnly();
        this.accountLevelState = accountLevelState != null ? accountLevelState : AccountLevelStateTO.EMPTY;
    }

    public void setAmlQuestionnaireStatus(int amlQuestionnaireStatus) {
        checkReadOnly();
        this.amlQuestionnaireStatus = amlQuestionnaireStatus;
    }

    public void setApprovalBonusId(long approvalBonusId) {
        checkReadOnly();
        this.approvalBonusId = approvalBonusId;
    }

    /**
     * Null becomes MapTO.EMPTY, the same fallback used by the two iOS configuration setters.
     */
    public void setBonusConfiguration(MapTO bonusConfiguration) {
        checkReadOnly();
        this.bonusConfiguration = bonusConfiguration != null ? bonusConfiguration: MapTO.EMPTY;
    }

    /**
     * Unlike the setters that substitute a default for null, this one passes the argument to
     * checkIfNull before storing it; the other setters with the same pattern are those for
     * bonusRequestTypeEnum, bonusValue, customerId, depositUrl, marketsSignUpTO, pendingBonus,
     * quizStatus, request, scoreLevel, stateMachine and userData.
     */
    public void setBonusMap(BonusMapTO bonusMap) {
        checkReadOnly();
        checkIfNull(bonusMap);
        this.bonusMap = bonusMap;
    }

    public void setBonusRequestTypeEnum(BonusRequestTypeEnum bonusRequestTypeEnum) {
        checkReadOnly();
        checkIfNull(bonusRequestTypeEnum);
        this.bonusRequestTypeEnum = bonusRequestTypeEnum;
    }

    public void setBonusValue(String bonusValue) {
        checkReadOnly();
        checkIfNull(bonusValue);
        this.bonusValue = bonusValue;
    }

    public void setCompanyChangeTO(CompanyChangeTO companyChangeTO) {
        checkReadOnly();
        this.companyChangeTO = companyChangeTO != null ? companyChangeTO : CompanyChangeTO.EMPTY;
    }

    public void setComplianceStage(int complianceStage) {
        checkReadOnly();
        this.complianceStage = complianceStage;
    }

    /**
     * Null falls back to UNDEFINED, the same value the field starts with.
     */
    public void setComplianceSuspendedGroundEnum(ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum) {
        checkReadOnly();
        this.complianceSuspendedGroundEnum = complianceSuspendedGroundEnum != null ? complianceSuspendedGroundEnum : ComplianceSuspendedGroundEnum.UNDEFINED;
    }

    public void setCustomerId(String customerId) {
        checkReadOnly();
        checkIfNull(customerId);
        this.customerId = customerId;
    }

    public void setDepositEnabled(boolean depositEnabled) {
        checkReadOnly();
        this.depositEnabled = depositEnabled;
    }

    public void setDepositUrl(String depositUrl) {
        checkReadOnly();
        checkIfNull(depositUrl);
        this.depositUrl = depositUrl;
    }

    public void setEeaRegistrationCountry(boolean eeaRegistrationCountry) {
        checkReadOnly();
        this.eeaRegistrationCountry = eeaRegistrationCountry;
    }

    public void setElectiveProfessionalEnabled(boolean electiveProfessionalEnabled) {
        checkReadOnly();
        this.electiveProfessionalEnabled = electiveProfessionalEnabled;
    }

    /**
     * Writes the field eligibleForBonus even though the setter's name and parameter use
     * "Eligable".
     */
    public void setEligableForBonus(boolean eligableForBonus) {
        checkReadOnly();
        this.eligibleForBonus = eligableForBonus;
    }

    public void setFirstDeposit(boolean firstDeposit) {
        checkReadOnly();
        this.firstDeposit = firstDeposit;
    }

    public void setForcePasswordChange(boolean forcePasswordChange) {
        checkReadOnly();
        this.forcePasswordChange = forcePasswordChange;
    }

    public void setFullRegistrationCompleted(boolean fullRegistrationCompleted) {
        checkReadOnly();
        this.fullRegistrationCompleted = fullRegistrationCompleted;
    }

    public void setGracePeriodDuration(int gracePeriodDuration) {
        checkReadOnly();
        this.gracePeriodDuration = gracePeriodDuration;
    }

    public void setGracePeriodEnabled(boolean gracePeriodEnabled) {
        checkReadOnly();
        this.gracePeriodEnabled = gracePeriodEnabled;
    }

    /**
     * Assigns the field named isGuestEntrance; setIsFillMandatoryQuestion below follows the same
     * pattern for isFillMandatoryQuestion.
     */
    public void setGuestEntrance(boolean guestEntrance) {
        checkReadOnly();
        isGuestEntrance = guestEntrance;
    }

    public void setIosBonusConfiguration(MapTO iosBonusConfiguration) {
        checkReadOnly();
        this.iosBonusConfiguration = iosBonusConfiguration != null ? iosBonusConfiguration: MapTO.EMPTY;
    }

    public void setIosCurrencyConfiguration(MapTO iosCurrencyConfiguration) {
        checkReadOnly();
        this.iosCurrencyConfiguration = iosCurrencyConfiguration != null ? iosCurrencyConfiguration: MapTO.EMPTY;
    }

    public void setIsCreditCardVerified(boolean creditCardVerified) {
        checkReadOnly();
        this.creditCardVerified = creditCardVerified;
    }

    public void setIsFillMandatoryQuestion(boolean fillMandatoryQuestion) {
        checkReadOnly();
        isFillMandatoryQuestion = fillMandatoryQuestion;
    }

    public void setIsInBonusRestrictedCountries(boolean isInBonusRestrictedCountries) {
        checkReadOnly();
        this.isInBonusRestrictedCountries = isInBonusRestrictedCountries;
    }

    public void setMarketsSignUpTO(MarketsSignUpTO marketsSignUpTO) {
        checkReadOnly();
        checkIfNull(marketsSignUpTO);
        this.marketsSignUpTO = marketsSignUpTO;
    }

    public void setMediumScoreCautionAccepted(boolean mediumScoreCautionAccepted) {
        checkReadOnly();
        this.mediumScoreCautionAccepted = mediumScoreCautionAccepted;
    }

    public void setMinDepositValue(long minDepositValue) {
        checkReadOnly();
        this.minDepositValue = minDepositValue;
    }

    public void setPartialRegistrationRequired(boolean partialRegistrationRequired) {
        checkReadOnly();
        this.partialRegistrationRequired = partialRegistrationRequired;
    }

    public void setPartnerCompanyId(long partnerCompanyId) {
        checkReadOnly();
        this.partnerCompanyId = partnerCompanyId;
    }

    /**
     * Boxed overload: a non-null Long is unboxed and forwarded to the primitive setter, so 42L
     * stores 42, and null stores -1, the field's initial value. The conditional expression has
     * type long, so the primitive overload is the one chosen and no recursion happens.
     */
    public void setPartnerCompanyId(Long partnerCompanyId) {
        checkReadOnly();
        setPartnerCompanyId(partnerCompanyId != null ? partnerCompanyId : -1);
    }

    /**
     * Null becomes the same empty-string value the field starts with; setPremiumSupportPhoneNumber
     * and setVipLevel do likewise.
     */
    public void setPartnerCompanyName(String partnerCompanyName) {
        checkReadOnly();
        this.partnerCompanyName = partnerCompanyName != null ? partnerCompanyName : "";
    }

    public void setPendingApprovalEnabled(boolean pendingApprovalEnabled) {
        checkReadOnly();
        this.pendingApprovalEnabled = pendingApprovalEnabled;
    }

    public void setPendingBonus(PendingBonusTO pendingBonusTO) {
        checkReadOnly();
        checkIfNull(pendingBonusTO);
        this.pendingBonusTO = pendingBonusTO;
    }

    /**
     * Null falls back to UNDEFINED, matching the initializer, so setReadOnly can call this field
     * directly.
     */
    public void setPendingComplianceGroundEnum(PendingComplianceGroundEnum pendingComplianceGroundEnum) {
        checkReadOnly();
        this.pendingComplianceGroundEnum = pendingComplianceGroundEnum != null ? pendingComplianceGroundEnum : PendingComplianceGroundEnum.UNDEFINED;
    }

    public void setPendingDeposits(long pendingDeposits) {
        checkReadOnly();
        this.pendingDeposits = pendingDeposits;
    }

    public void setPoiCompletionNotification(boolean poiCompletionNotification) {
        checkReadOnly();
        this.poiCompletionNotification = poiCompletionNotification;
    }

    public void setPremiumSupportPhoneNumber(String premiumSupportPhoneNumber) {
        checkReadOnly();
        this.premiumSupportPhoneNumber = premiumSupportPhoneNumber != null ? premiumSupportPhoneNumber : "";
    }

    public void setProofOfIdVerified(boolean proofOfIdVerified) {
        checkReadOnly();
        this.proofOfIdVerified = proofOfIdVerified;
    }

    public void setProofOfResidenceVerified(boolean proofOfResidenceVerified) {
        checkReadOnly();
        this.proofOfResidenceVerified = proofOfResidenceVerified;
    }

    public void setQuizStage(int quizStage) {
        checkReadOnly();
        this.quizStage = quizStage;
    }

    public void setQuizStatus(QuizStatusEnum quizStatus) {
        checkReadOnly();
        checkIfNull(quizStatus);
        this.quizStatus = quizStatus;
    }

    /**
     * When super.setReadOnly() returns false, the method returns false at once without touching
     * nested objects. Otherwise it calls setReadOnly on each of the 17 non-String reference fields
     * and returns true; Strings and primitives need no call. Every one of these fields must be
     * non-null at this point, since each call is made without a null check.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        accountLevelState.setReadOnly();
        bonusConfiguration.setReadOnly();
        bonusMap.setReadOnly();
        bonusRequestTypeEnum.setReadOnly();
        companyChangeTO.setReadOnly();
        complianceSuspendedGroundEnum.setReadOnly();
        iosBonusConfiguration.setReadOnly();
        iosCurrencyConfiguration.setReadOnly();
        marketsSignUpTO.setReadOnly();
        pendingBonusTO.setReadOnly();
        pendingComplianceGroundEnum.setReadOnly();
        quizStatus.setReadOnly();
        request.setReadOnly();
        scoreLevel.setReadOnly();
        stateMachine.setReadOnly();
        userData.setReadOnly();
        userTimeZone.setReadOnly();
        return true;
    }

    public void setRegistrationBonusTermsConditionsAgreed(boolean registrationBonusTermsConditionsAgreed) {
        checkReadOnly();
        this.registrationBonusTermsConditionsAgreed = registrationBonusTermsConditionsAgreed;
    }

    /**
     * The request is one of the fields passed to checkIfNull, and it is also the object that
     * changeRequest later replaces.
     */
    public void setRequest(UserInfoRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) {
        checkReadOnly();
        checkIfNull(scoreLevel);
        this.scoreLevel = scoreLevel;
    }

    public void setShowDemoPopup(boolean showDemoPopup) {
        checkReadOnly();
        this.showDemoPopup = showDemoPopup;
    }

    public void setShowMT4Popup(boolean showMT4Popup) {
        checkReadOnly();
        this.showMT4Popup = showMT4Popup;
    }

    public void setShowPendingBonusIndicator(boolean showPendingBonusIndicator) {
        checkReadOnly();
        this.showPendingBonusIndicator = showPendingBonusIndicator;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        checkReadOnly();
        this.signatureRequired = signatureRequired;
    }

    public void setSmsVerificationCompleted(boolean smsVerificationCompleted) {
        checkReadOnly();
        this.smsVerificationCompleted = smsVerificationCompleted;
    }

    public void setStateMachine(StateMachineTO stateMachine) {
        checkReadOnly();
        checkIfNull(stateMachine);
        this.stateMachine = stateMachine;
    }

    public void setTotalDoneDepositsAmount(long totalDoneDepositsAmount) {
        checkReadOnly();
        this.totalDoneDepositsAmount = totalDoneDepositsAmount;
    }

    public void setUploadDocumentsRequired(boolean uploadDocumentsRequired) {
        checkReadOnly();
        this.uploadDocumentsRequired = uploadDocumentsRequired;
    }

    public void setUserData(UserDataTO userData) {
        checkReadOnly();
        checkIfNull(userData);
        this.userData = userData;
    }

    /**
     * Null becomes TimeZoneTO.EMPTY, the same default the field starts with.
     */
    public void setUserTimeZone(TimeZoneTO userTimeZone) {
        checkReadOnly();
        this.userTimeZone = userTimeZone != null ? userTimeZone : TimeZoneTO.EMPTY;
    }

    public void setVipLevel(String vipLevel) {
        checkReadOnly();
        this.vipLevel = vipLevel != null ? vipLevel: "";
    }

    /**
     * A second accessor for showPendingBonusIndicator, without the "is" prefix used by the other
     * boolean getters.
     */
    public boolean showPendingBonusIndicator() {
        return showPendingBonusIndicator;
    }

    /**
     * Lists every field in the same alphabetical order as equals and hashCode, then appends
     * super.toString() last, unlike the other hooks, which handle the superclass first.
     */
    public String toString() {
        return "UserInfoResponse{" +
            "accountLevelState=" + accountLevelState +
            ", " + "amlQuestionnaireStatus=" + amlQuestionnaireStatus +
            ", " + "approvalBonusId=" + approvalBonusId +
            ", " + "bonusConfiguration=" + bonusConfiguration +
            ", " + "bonusMap=" + bonusMap +
            ", " + "bonusRequestTypeEnum=" + bonusRequestTypeEnum +
            ", " + "bonusValue=" + bonusValue +
            ", " + "companyChangeTO=" + companyChangeTO +
            ", " + "complianceStage=" + complianceStage +
            ", " + "complianceSuspendedGroundEnum=" + complianceSuspendedGroundEnum +
            ", " + "creditCardVerified=" + creditCardVerified +
            ", " + "customerId=" + customerId +
            ", " + "depositEnabled=" + depositEnabled +
            ", " + "depositUrl=" + depositUrl +
            ", " + "eeaRegistrationCountry=" + eeaRegistrationCountry +
            ", " + "electiveProfessionalEnabled=" + electiveProfessionalEnabled +
            ", " + "eligibleForBonus=" + eligibleForBonus +
            ", " + "firstDeposit=" + firstDeposit +
            ", " + "forcePasswordChange=" + forcePasswordChange +
            ", " + "fullRegistrationCompleted=" + fullRegistrationCompleted +
            ", " + "gracePeriodDuration=" + gracePeriodDuration +
            ", " + "gracePeriodEnabled=" + gracePeriodEnabled +
            ", " + "iosBonusConfiguration=" + iosBonusConfiguration +
            ", " + "iosCurrencyConfiguration=" + iosCurrencyConfiguration +
            ", " + "isFillMandatoryQuestion=" + isFillMandatoryQuestion +
            ", " + "isGuestEntrance=" + isGuestEntrance +
            ", " + "isInBonusRestrictedCountries=" + isInBonusRestrictedCountries +
            ", " + "marketsSignUpTO=" + marketsSignUpTO +
            ", " + "mediumScoreCautionAccepted=" + mediumScoreCautionAccepted +
            ", " + "minDepositValue=" + minDepositValue +
            ", " + "partialRegistrationRequired=" + partialRegistrationRequired +
            ", " + "partnerCompanyId=" + partnerCompanyId +
            ", " + "partnerCompanyName=" + partnerCompanyName +
            ", " + "pendingApprovalEnabled=" + pendingApprovalEnabled +
            ", " + "pendingBonusTO=" + pendingBonusTO +
            ", " + "pendingComplianceGroundEnum=" + pendingComplianceGroundEnum +
            ", " + "pendingDeposits=" + pendingDeposits +
            ", " + "poiCompletionNotification=" + poiCompletionNotification +
            ", " + "premiumSupportPhoneNumber=" + premiumSupportPhoneNumber +
            ", " + "proofOfIdVerified=" + proofOfIdVerified +
            ", " + "proofOfResidenceVerified=" + proofOfResidenceVerified +
            ", " + "quizStage=" + quizStage +
            ", " + "quizStatus=" + quizStatus +
            ", " + "registrationBonusTermsConditionsAgreed=" + registrationBonusTermsConditionsAgreed +
            ", " + "request=" + request +
            ", " + "scoreLevel=" + scoreLevel +
            ", " + "showDemoPopup=" + showDemoPopup +
            ", " + "showMT4Popup=" + showMT4Popup +
            ", " + "showPendingBonusIndicator=" + showPendingBonusIndicator +
            ", " + "signatureRequired=" + signatureRequired +
            ", " + "smsVerificationCompleted=" + smsVerificationCompleted +
            ", " + "stateMachine=" + stateMachine +
            ", " + "totalDoneDepositsAmount=" + totalDoneDepositsAmount +
            ", " + "uploadDocumentsRequired=" + uploadDocumentsRequired +
            ", " + "userData=" + userData +
            ", " + "userTimeZone=" + userTimeZone +
            ", " + "vipLevel=" + vipLevel +
            ", " + super.toString() +
            "}";
    }

    /**
     * Writes fields in the exact order and under the exact version gates that readSelf reads them;
     * the two methods must change together. Moving or re-gating one field shifts every later field
     * for a reader. For instance, writing gracePeriodEnabled before gracePeriodDuration would make
     * a version-184 reader take the boolean's bytes as the compact int.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Refuses versions below 59 with InvalidObjectException before any byte is written, so a
        // stream is never left half-written by this check.
        if (version < 59) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Superclass state goes first, and readSelf relies on that position.
        super.writeSelf(out);
        if (version >= 138) {
            out.writeCustomSerializable(accountLevelState);
        }
        if (version >= 188) {
            out.writeCompactInt(amlQuestionnaireStatus);
        }
        if (version >= 82) {
            out.writeCompactLong(approvalBonusId);
        }
        if (version >= 152) {
            out.writeCustomSerializable(bonusConfiguration);
        }
        // Written for every supported version; request and stateMachine are the other fields with
        // no gate.
        out.writeCustomSerializable(bonusMap);
        if (version >= 89) {
            out.writeCustomSerializable(bonusRequestTypeEnum);
        }
        if (version >= 82) {
            out.writeString(bonusValue);
        }
        if (version >= 147) {
            out.writeCustomSerializable(companyChangeTO);
        }
        if (version >= 81) {
            out.writeCompactInt(complianceStage);
        }
        if (version >= 130) {
            out.writeCustomSerializable(complianceSuspendedGroundEnum);
        }
        if (version >= 94) {
            out.writeBoolean(creditCardVerified);
        }
        if (version >= 61) {
            out.writeString(customerId);
        }
        if (version >= 70) {
            out.writeBoolean(depositEnabled);
        }
        if (version >= 62) {
            out.writeString(depositUrl);
        }
        if (version >= 130) {
            out.writeBoolean(eeaRegistrationCountry);
        }
        if (version >= 131) {
            out.writeBoolean(electiveProfessionalEnabled);
        }
        if (version >= 81) {
            out.writeBoolean(eligibleForBonus);
        }
        if (version >= 61) {
            out.writeBoolean(firstDeposit);
        }
        if (version >= 135) {
            out.writeBoolean(forcePasswordChange);
        }
        if (version >= 91) {
            out.writeBoolean(fullRegistrationCompleted);
        }
        // Gate 184 precedes gate 181 here because fields follow alphabetical order; readSelf uses
        // the same sequence.
        if (version >= 184) {
            out.writeCompactInt(gracePeriodDuration);
        }
        if (version >= 181) {
            out.writeBoolean(gracePeriodEnabled);
        }
        if (version >= 153) {
            out.writeCustomSerializable(iosBonusConfiguration);
        }
        if (version >= 153) {
            out.writeCustomSerializable(iosCurrencyConfiguration);
        }
        if (version >= 210) {
            out.writeBoolean(isFillMandatoryQuestion);
        }
        if (version >= 193) {
            out.writeBoolean(isGuestEntrance);
        }
        if (version >= 87) {
            out.writeBoolean(isInBonusRestrictedCountries);
        }
        if (version >= 80) {
            out.writeCustomSerializable(marketsSignUpTO);
        }
        if (version >= 157) {
            out.writeBoolean(mediumScoreCautionAccepted);
        }
        if (version >= 101) {
            out.writeCompactLong(minDepositValue);
        }
        if (version >= 74) {
            out.writeBoolean(partialRegistrationRequired);
        }
        if (version >= 109) {
            out.writeCompactLong(partnerCompanyId);
        }
        if (version >= 138) {
            out.writeString(partnerCompanyName);
        }
        if (version >= 78) {
            out.writeBoolean(pendingApprovalEnabled);
        }
        if (version >= 71) {
            out.writeCustomSerializable(pendingBonusTO);
        }
        if (version >= 130) {
            out.writeCustomSerializable(pendingComplianceGroundEnum);
        }
        if (version >= 77) {
            out.writeCompactLong(pendingDeposits);
        }
        if (version >= 237) {
            out.writeBoolean(poiCompletionNotification);
        }
        if (version >= 143) {
            out.writeString(premiumSupportPhoneNumber);
        }
        if (version >= 94) {
            out.writeBoolean(proofOfIdVerified);
        }
        if (version >= 94) {
            out.writeBoolean(proofOfResidenceVerified);
        }
        if (version >= 95) {
            out.writeCompactInt(quizStage);
        }
        if (version >= 95) {
            out.writeCustomSerializable(quizStatus);
        }
        if (version >= 94) {
            out.writeBoolean(registrationBonusTermsConditionsAgreed);
        }
        // The current request is written as it stands, including any replacement made by
        // changeRequest, diffImpl or patchImpl.
        out.writeCustomSerializable(request);
        if (version >= 91) {
            out.writeCustomSerializable(scoreLevel);
        }
        if (version >= 69) {
            out.writeBoolean(showDemoPopup);
        }
        if (version >= 71) {
            out.writeBoolean(showMT4Popup);
        }
        if (version >= 72) {
            out.writeBoolean(showPendingBonusIndicator);
        }
        if (version >= 116) {
            out.writeBoolean(signatureRequired);
        }
        if (version >= 94) {
            out.writeBoolean(smsVerificationCompleted);
        }
        // Unconditional, like bonusMap and request, so every supported stream carries a
        // StateMachineTO at this position.
        out.writeCustomSerializable(stateMachine);
        if (version >= 183) {
            out.writeCompactLong(totalDoneDepositsAmount);
        }
        if (version >= 74) {
            out.writeBoolean(uploadDocumentsRequired);
        }
        if (version >= 64) {
            out.writeCustomSerializable(userData);
        }
        if (version >= 142) {
            out.writeCustomSerializable(userTimeZone);
        }
        // Last field in the stream, with gate 239; a reader below that version stops after
        // userTimeZone.
        if (version >= 239) {
            out.writeString(vipLevel);
        }
    }
}
