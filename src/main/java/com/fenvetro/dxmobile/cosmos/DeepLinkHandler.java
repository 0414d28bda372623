/*
 * Receives a Bundle of deep-link data for the implementer to inspect.
 */
package com.fenvetro.dxmobile.cosmos;

import android.os.Bundle;

public interface DeepLinkHandler {

    void checkDeepLinkBundle(Bundle deepLinkBundle);
}
