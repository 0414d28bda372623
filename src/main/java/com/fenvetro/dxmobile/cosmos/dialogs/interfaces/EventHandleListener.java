/*
 * callback that reports whether a UI event of type T was processed, together with the event
 * itself.
 */
package com.fenvetro.dxmobile.cosmos.dialogs.interfaces;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;

public interface EventHandleListener<T extends UIEvent> {

    void onHandle(boolean processed, T event);

}
