/*
 * Runnable that also reports through isHeavy whether it counts as heavy.
 */
package com.fenvetro.dxmarket.client.net;

public interface WeightedRunnable extends Runnable {
    boolean isHeavy();
}
