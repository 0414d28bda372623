/*
 * Wraps the given objects, in order, in a ListTO sized to their count.
 */
package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.mobtr.api.ListTO;

import java.util.Collections;

public class ListUtil {

    public static ListTO createListOf(Object... objects) {
        ListTO list = new ListTO(objects.length);
        Collections.addAll(list, objects);
        return list;
    }
}
