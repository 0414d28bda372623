/*
 * Supplies localized words for composing order descriptions, such as side captions, points and lot
 * units, and linking phrases for OCO pairs and contingent orders. getOrderTypeString takes an
 * ORDER_TYPE_STRING_* code from 1 to 10; these codes are their own numbering, with 5 meaning limit
 * here.
 */
package com.fenvetro.dxmarket.client.model.order;

public interface OrderStringBuilderHelper {
    String getParentString();
    String getOrderTypeString(int orderType);
    String getBuyCapital();
    String getSellCapital();
    String getPointsString();
    String getLotString();
    String getAndString();
    String getOcoPairString();
    String getContingentOrderString();
    String getContingentOrdersString();
    String getWithProtectionString();

    int ORDER_TYPE_STRING_MARKET = 1;
    int ORDER_TYPE_STRING_STOP = 2;
    int ORDER_TYPE_STRING_STOP_BID = 3;
    int ORDER_TYPE_STRING_STOP_ASK = 4;
    int ORDER_TYPE_STRING_LIMIT = 5;
    int ORDER_TYPE_STRING_TRAIL_STOP = 6;
    int ORDER_TYPE_STRING_STOP_LOSS = 7;
    int ORDER_TYPE_STRING_TRAIL_STOP_LOSS = 8;
    int ORDER_TYPE_STRING_TAKE_PROFIT = 9;
    int ORDER_TYPE_STRING_POSITION = 10;
}
