/*
 * Callbacks for a tap and for flings in four directions, fired by CosmosGestureListener.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

public interface CosmosGestureCallbacks {

    void onClick();

    void onFlingUp();

    void onFlingDown();

    void onFlingRight();

    void onFlingLeft();
}
