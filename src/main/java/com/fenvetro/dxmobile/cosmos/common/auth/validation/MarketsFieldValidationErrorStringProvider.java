/*
 * Supplies localized validation messages for the form containers and validators, with one method
 * per kind of error. Most methods pass a string resource through ErrorMessageProviderKt.errorText,
 * or through errorTextWithArgument when the message needs a value. They then hand the result to
 * the injected LocalizationManager's getText, sometimes with the same values as extra arguments.
 * The promo code message instead formats its resource directly through the Context, and the risk
 * warning statement message is an empty string.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.ralmetro.android.R;

import java.util.Arrays;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;

public class MarketsFieldValidationErrorStringProvider implements FieldValidationErrorStringProvider {
    /**
     * Koin resolves the LocalizationManager lazily on the first getValue call. The field
     * initializer below forces that during construction, so the manager must be registered with
     * Koin before this class is created.
     */
    private final Lazy<LocalizationManager> localizationManager = KoinJavaComponent.inject(LocalizationManager.class);
    /**
     * Initialized after localizationManager because Java runs field initializers in declaration
     * order; swapping the two lines would dereference a null field. The context is captured once
     * and reused by the message methods.
     */
    private final Context context = localizationManager.getValue().getContext();

    @Override
    public String getAcceptRisksError() {
        // errorText receives the captured context and the resource id, and its result goes through
        // the manager's getText. The other plain messages follow the same path with their own
        // resource.
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.t60));
    }

    @Override
    public String getAcceptTermsError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.q60));
    }

    @Override
    public String getAddressError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.c60));
    }

    @Override
    public String getAmountError(String minAmount) {
        // minAmount is passed only to errorTextWithArgument, not also to getText as
        // getEmptyValueError does.
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.Sl0, minAmount));
    }

    @Override
    public String getChineseError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.Tl0));
    }

    @Override
    public String getCityError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.d60));
    }

    @Override
    public String getCommentError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.Ul0));
    }

    @Override
    public String getConfirmPasswordError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.e60));
    }

    @Override
    public String getCustomSizeError(int minSize, int maxSize) {
        // Arrays.toString joins both limits into one bracketed string, which goes to
        // errorTextWithArgument; for example, minSize 6 and maxSize 20 give "[6, 20]". The
        // separate values go to getText as its arguments. getNewPasswordError and getPasswordError
        // follow the same scheme with their own resources.
        final String[] values = {Integer.toString(minSize), Integer.toString(maxSize)};
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.ig0, Arrays.toString(values)),
                values);
    }

    @Override
    public String getDefaultSizeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.m60));
    }

    @Override
    public String getEmailError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.CC));
    }

    @Override
    public String getEmailSizeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.f60));
    }

    @Override
    public String getEmptyCardListError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.Vl0));
    }

    @Override
    public String getEmptySpinnerValueError(String fieldName) {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.h60));
    }

    @Override
    public String getEmptyValueError(String fieldName) {
        // fieldName is passed twice: once into errorTextWithArgument and again to getText as its
        // argument.
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.jg0, fieldName),
                fieldName);
    }

    @Override
    public String getFieldOfEducationError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.i60));
    }

    @Override
    public String getIncomeSourceError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.j60));
    }

    @Override
    public String getIndustryError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.k60));
    }

    @Override
    public String getItalianFiscalCodeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.g50));
    }

    @Override
    public String getNatureOfTransactionsError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.n60));
    }

    @Override
    public String getNewPasswordError(int minSize, int maxSize) {
        final String[] values = {Integer.toString(minSize), Integer.toString(maxSize)};
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.o60, Arrays.toString(values)),
                values);
    }

    @Override
    public String getPasswordError(int minSize, int maxSize) {
        final String[] values = {Integer.toString(minSize), Integer.toString(maxSize)};
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.p60, Arrays.toString(values)),
                values);
    }

    @Override
    public String getPhoneError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.DC));
    }

    @Override
    public String getPromoCodeTextSizeError(int minLimit, int maxLimit) {
        // Bypasses errorText and getText and formats the resource directly through the manager's
        // Context, with minLimit and maxLimit as format arguments.
        return localizationManager.getValue().getContext().getString(R.string.r60, minLimit, maxLimit);
    }

    @Override
    public String getReasonOfRegistrationError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.s60));
    }

    @Override
    public String getRiskWarningTypeStatementError() {
        // Always an empty string, so a caller that shows it displays no text.
        return "";
    }

    @Override
    public String getTINCodeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.h50));
    }

    @Override
    public String getTooLongPasswordError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.l60));
    }

    @Override
    public String getTooShortPasswordError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.u60));
    }

    @Override
    public String getWithdrawalAmountError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.ml0));
    }

    @Override
    public String getWithdrawalAmountMinLimitError(String amount) {
        // Calls errorText without the amount, then gives amount to getText as its argument.
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.qn0),
                amount);
    }

    @Override
    public String getWithdrawalEmptyValueError(String fieldName) {
        // Uses the same two-step argument passing as getEmptyValueError, with its own resource.
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorTextWithArgument(context, R.string.g60, fieldName),
                fieldName);
    }

    @Override
    public String getWithdrawalSizeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.Zl0));
    }

    @Override
    public String getZipCodeError() {
        return localizationManager.getValue().getText(
                ErrorMessageProviderKt.errorText(context, R.string.v60));
    }
}
