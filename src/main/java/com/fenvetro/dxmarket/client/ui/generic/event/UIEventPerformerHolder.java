/*
 * Gives access to a UIEventPerformer for objects that own one.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public interface UIEventPerformerHolder {

	UIEventPerformer getPerformer();
}
