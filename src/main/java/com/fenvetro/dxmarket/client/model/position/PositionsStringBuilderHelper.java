/*
 * Supplies the text fragments used to describe position actions, such as partial close volumes,
 * buy and sell labels, and insurance closes.
 */
package com.fenvetro.dxmarket.client.model.position;

public interface PositionsStringBuilderHelper {
    String getOutOfMessage(String closeVolume, String positionVolume);

    String getBoughtMessage();

    String getSoldMessage();

    String getBuyMessage();

    String getSellMessage();

    String getInsuranceClosePositionMessage(String volume);
}
