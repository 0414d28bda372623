package com.fenvetro.dxmarket.client.ui.generic;

/**
 * A kind of indication: among several shown at once, the highest priority one is displayed.
 */
public interface IndicationType {

    int getMessageId();

    int getPriority();

    boolean isShowProgress();
}
