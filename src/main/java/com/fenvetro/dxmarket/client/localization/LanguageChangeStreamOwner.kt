package com.fenvetro.dxmarket.client.localization

import kotlinx.coroutines.flow.Flow

/**
 * When an alternative flow is required, make your class implement this interface.
 */
interface LanguageChangeStreamOwner {

    /**
     * This flow emits on the language change.
     *
     * @see LanguageChangeManager
     */
    val flow: Flow<Unit>
}
