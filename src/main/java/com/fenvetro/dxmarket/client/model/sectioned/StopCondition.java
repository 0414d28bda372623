package com.fenvetro.dxmarket.client.model.sectioned;

/**
 * Called once per item; returning true ends traversal and selects that item.
 */
public interface StopCondition {
    /**
     * Returns true if algorithm should stop.
     *
     * @return true if algorithm should stop.
     */
    boolean visit(Object section, Object obj);
}
