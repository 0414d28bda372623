/*
 * Inserts new listeners at the head, so the newest is asked first during dispatch.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

import java.lang.ref.WeakReference;

public class FiloUIEventPerformer extends FifoUIEventPerformer {

	@Override
	public void addListener(UIEventListener listener) {
		getListenerQueue().addFirst(new WeakReference<>(listener));
	}
}
