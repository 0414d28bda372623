package com.fenvetro.dxmarket.client.ui.generic;

import com.ralmetro.android.R;

/**
 * Each type has a priority, whether progress is shown and a message resource.
 */
public enum DefaultIndicationTypes implements IndicationType {

    /**
     * Default indication.
     */
    DEFAULT(1, true, R.string.jF),
    /**
     * Same message and progress as DEFAULT; only the priority differs.
     */
    DEFAULT_P2(2, true, R.string.jF),

    /**
     * Search in progress.
     */
    SEARCH_LOADING(1, true, R.string.V20),

    /**
     * Proposed order in progress.
     */
    ORDER_ISSUE_LOADING(2, true, R.string.jF),

    /**
     * Position close in progress.
     */
    POSITION_CLOSE_LOADING(2, true, R.string.jF),

    /**
     * Order cancel in progress.
     */
    ORDER_CANCEL_LOADING(2, true, R.string.jF),

    /**
     * All positions close in progress.
     */
    ALL_POSITION_CLOSE_LOADING(2, true, R.string.jF),

    /**
     * No connection error.
     */
    NO_CONNECTION_ERROR(50, false, R.string.eM),

    /**
     * Not found error.
     */
    NOT_FOUND_ERROR(2, false, R.string.bX),

    /**
     * Indicate that we don't have any recent searches.
     */
    RECENT_SEARCHES_EMPTY(2, false, R.string.aX),

    /**
     * Indicate that we don't have selected symbol
     */
    SELECT_SYMBOL(99, false, R.string.A30),

    AWAITING_INDICATORS(2, true, R.string.F5);

    private final int messageId;

    private final int priority;

    private final boolean progress;

    /**
     * Argument order is priority, progress, messageId, unlike the field order.
     */
    private DefaultIndicationTypes(int priority, boolean progress, int messageId) {
        this.priority = priority;
        this.progress = progress;
        this.messageId = messageId;
    }

    @Override
    public int getMessageId() {
        return messageId;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isShowProgress() {
        return progress;
    }
}
