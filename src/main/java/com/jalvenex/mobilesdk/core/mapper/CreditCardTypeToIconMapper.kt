/*
 * Declares a mapper from a CreditCardUtils card type to an Int, with no body of its own.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.jalvenex.mobilesdk.core.CreditCardUtils

class CreditCardTypeToIconMapper : Mapper<CreditCardUtils.CardType, Int>
