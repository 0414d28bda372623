package com.fenvetro.dxmarket.client.application;

/**
 * The event fired to state listeners: the combined state before and after a change.
 */
class ApplicationStateTransition {
    private final int from;
    private final int to;

    public ApplicationStateTransition(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
