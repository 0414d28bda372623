package com.fenvetro.dxmarket.client.ui.generic.action;

import com.fenvetro.mobtr.model.LiveObject;

/**
 * A UI action that works through one live object.
 */
public interface LOAction<T extends LiveObject> extends UIAction {
    T getLO();
}
