/*
 * Checks that MinLimitValidator refuses amounts below a set minimum with a message naming that
 * minimum, while amounts that break other amount rules keep the general amount message. The proxy
 * answers each error string request with the method name and its arguments, so the assertions show
 * which provider method was called and with what. A lone decimal point is also checked against
 * ClientSideAmountValidator.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.validator

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The amount check of the withdrawal form, with the minimum that the payment method sets. */
class MinLimitValidatorTest {

    /** Each message names the provider method that made it and its arguments. */
    private val errors = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(FieldValidationErrorStringProvider::class.java),
    ) { _, method, args -> method.name + (args?.joinToString(",", "(", ")") ?: "") } as FieldValidationErrorStringProvider

    @Test
    fun amountBelowTheMethodMinimumIsRefusedWithTheMinimumInTheMessage() {
        val validator = MinLimitValidator(errors).apply { setMinLimitAmount(10) }

        // 5 is below the minimum of 10, so the minimum message is expected.
        assertFalse(validator.validateValue("5"))
        assertEquals("getWithdrawalAmountMinLimitError(10)", validator.errorString)
        // The minimum itself passes, so the bound is inclusive.
        assertTrue(validator.validateValue("10"))
        assertTrue(validator.validateValue("12.5"))
    }

    @Test
    fun amountAboveTheMinimumThatBreaksTheAmountRulesKeepsTheAmountMessage() {
        val validator = MinLimitValidator(errors).apply { setMinLimitAmount(10) }

        // 12.345 is above the minimum, yet it is refused with the amount message, so the other
        // amount rules are checked apart from the minimum.
        assertFalse(validator.validateValue("12.345"))
        assertEquals("getAmountError(12.345)", validator.errorString)
        assertFalse(validator.validateValue("100000000"))
        assertEquals("getAmountError(100000000)", validator.errorString)
    }

    @Test
    fun aLoneDecimalPointIsRefusedWithTheAmountMessage() {
        val minLimit = MinLimitValidator(errors).apply { setMinLimitAmount(10) }
        val available = ClientSideAmountValidator(errors, AccountTO())

        assertFalse(minLimit.validateValue("."))
        assertEquals("getAmountError(.)", minLimit.errorString)
        assertFalse(available.validateValue("."))
        assertEquals("getAmountError(.)", available.errorString)
    }

    @Test
    fun withoutAMinimumOnlyThePositiveAmountRulesApply() {
        // No minimum is set here, yet 0 and .5 are still refused, so the positive-amount and
        // format rules hold without one.
        val validator = MinLimitValidator(errors)

        assertTrue(validator.validateValue("0.01"))
        assertFalse(validator.validateValue("0"))
        assertFalse(validator.validateValue(".5"))
    }
}
