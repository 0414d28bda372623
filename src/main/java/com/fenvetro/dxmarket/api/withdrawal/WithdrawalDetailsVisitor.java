/*
 * Declares a visitor that turns each concrete withdrawal-method transfer object into an untyped
 * details value, with one prepareDetails overload per method type. Because these are overloads
 * rather than one method, Java picks the overload from the argument's compile-time type. A caller
 * must therefore hold a reference of the concrete type, such as WithdrawalMethodCryptoTO, to reach
 * the matching overload. Implementations decide what each overload returns.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodAstroPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodBitoloTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCryptoTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodEeizePayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodHappyPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodHelp2PayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMpesaTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodOtherTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPaymentAsiaTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUpiTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWowsPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodZotaPayTO;

/**
 * VO visitor for withdrawal methods data fields extraction.
 */
public interface WithdrawalDetailsVisitor {
    /**
     * Returns Object, so the interface fixes no shape for the details and callers must cast or
     * inspect whatever an implementation gives back.
     */
    Object prepareDetails(WithdrawalMethodAstroPayTO method);

    Object prepareDetails(WithdrawalMethodBitoloTO method);

    Object prepareDetails(WithdrawalMethodCreditCardTO method);

    Object prepareDetails(WithdrawalMethodCryptoTO method);

    Object prepareDetails(WithdrawalMethodEeizePayTO method);

    Object prepareDetails(WithdrawalMethodGlobepayTO method);

    Object prepareDetails(WithdrawalMethodHappyPayTO method);

    Object prepareDetails(WithdrawalMethodHelp2PayTO method);

    Object prepareDetails(WithdrawalMethodMoneybookersTO method);

    Object prepareDetails(WithdrawalMethodMpesaTO method);

    Object prepareDetails(WithdrawalMethodNetellerTO method);

    /**
     * WithdrawalMethodOtherTO gets its own overload like every other type; there are 21 overloads
     * in all, one per imported method class.
     */
    Object prepareDetails(WithdrawalMethodOtherTO method);

    Object prepareDetails(WithdrawalMethodPayPalTO method);

    Object prepareDetails(WithdrawalMethodPaymentAsiaTO method);

    Object prepareDetails(WithdrawalMethodSeaSolutionTO method);

    Object prepareDetails(WithdrawalMethodUnionPayTO method);

    Object prepareDetails(WithdrawalMethodUpiTO method);

    Object prepareDetails(WithdrawalMethodWebMoneyTO method);

    Object prepareDetails(WithdrawalMethodWireTransferTO method);

    Object prepareDetails(WithdrawalMethodWowsPayTO method);

    /**
     * These are abstract interface methods with no default body, so adding a method type here
     * means every implementing class needs a matching overload before it compiles again.
     */
    Object prepareDetails(WithdrawalMethodZotaPayTO method);
}
