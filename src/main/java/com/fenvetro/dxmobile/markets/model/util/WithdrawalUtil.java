/*
 * Maps a withdrawal method enum value to a new, empty transfer object of the matching subtype,
 * which a caller then fills in for that method. The checks run one after another and the first
 * match wins.
 */
package com.fenvetro.dxmobile.markets.model.util;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCryptoTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUpiTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;

public class WithdrawalUtil {
    /**
     * Each call returns a fresh instance, so callers never share a transfer object between
     * requests.
     */
    public static AbstractWithdrawalMethodTO createWithdrawalTO(WithdrawalMethodEnum method) {
        // A null method throws NullPointerException here, because equals is called on it.
        if (method.equals(WithdrawalMethodEnum.CREDIT_CARD))
            return new WithdrawalMethodCreditCardTO();
        if (method.equals(WithdrawalMethodEnum.PAY_PAL))
            return new WithdrawalMethodPayPalTO();
        if (method.equals(WithdrawalMethodEnum.MONEY_BOOKERS))
            return new WithdrawalMethodMoneybookersTO();
        if (method.equals(WithdrawalMethodEnum.NETELLER))
            return new WithdrawalMethodNetellerTO();
        if (method.equals(WithdrawalMethodEnum.WEB_MONEY))
            return new WithdrawalMethodWebMoneyTO();
        if (method.equals(WithdrawalMethodEnum.WIRE_TRANSFER))
            return new WithdrawalMethodWireTransferTO();
        if (method.equals(WithdrawalMethodEnum.GLOBEPAY))
            return new WithdrawalMethodGlobepayTO();
        if (method.equals(WithdrawalMethodEnum.SEA_SOLUTION))
            return new WithdrawalMethodSeaSolutionTO();
        // The crypto and UPI branches use braces, but they work the same way as the checks above.
        if(method.equals(WithdrawalMethodEnum.CRYPTO)){
            return new WithdrawalMethodCryptoTO();
        }
        if(method.equals(WithdrawalMethodEnum.UPI)){
            return new WithdrawalMethodUpiTO();
        }
        // Any value not matched above, including UnionPay, falls through to here, so a newly added
        // enum value silently gets a UnionPay object unless it is given its own branch.
        return new WithdrawalMethodUnionPayTO();
    }
}
