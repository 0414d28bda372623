/*
 * Supplies the text of each form validation message, so validators can report errors without
 * holding the strings themselves. Some messages take parameters that the implementation puts into
 * the text.
 */
package com.fenvetro.dxmobile.markets.model.validation;

/**
 * An implementation must return a message for each check, typically from localized resources.
 */
public interface FieldValidationErrorStringProvider {

    String getEmailError();
    String getEmailSizeError();
    String getPhoneError();
    String getZipCodeError();
    String getDefaultSizeError();
    /**
     * The min and max are the allowed length bounds to mention in the message.
     */
    String getCustomSizeError(int min, int max);
    String getAcceptRisksError();
    String getAcceptTermsError();
    String getReasonOfRegistrationError();
    String getWithdrawalAmountError();
    /**
     * The minimum limit arrives already formatted as a string for display.
     */
    String getWithdrawalAmountMinLimitError(String minLimit);
    String getWithdrawalSizeError();
    String getNewPasswordError(int minPasswordLength, int maxPasswordLength);
    String getConfirmPasswordError();
    String getAmountError(String orderDynamicParamDisplayValue);
    /**
     * The parameter is the name of the empty field, used to point the user to it.
     */
    String getEmptyValueError(String registrationFieldDynamicParamName);
    String getEmptySpinnerValueError(String registrationFieldDynamicParamName);
    String getWithdrawalEmptyValueError(String dynamicParamName);
    String getNatureOfTransactionsError();
    String getIndustryError();
    String getIncomeSourceError();
    String getFieldOfEducationError();
    String getEmptyCardListError();
	String getPromoCodeTextSizeError(int min, int max);
	String getRiskWarningTypeStatementError();
	String getCommentError();
	String getTooLongPasswordError();
	String getTooShortPasswordError();
	String getAddressError();
	String getChineseError();
	String getCityError();
	String getItalianFiscalCodeError();
	String getTINCodeError();
	/**
	 * The bounds are the allowed password lengths, as with getNewPasswordError.
	 */
	String getPasswordError(int passwordMinLength, int passwordMaxLength);
}
