/*
 * Turns language-change callbacks into a shared flow: onLanguageChange launches an emit on the
 * given scope, and each collector of flow receives Unit.
 */
package com.fenvetro.dxmarket.client.localization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LanguageChangeManager(
    private val externalMainImmediateScope: CoroutineScope
) : LanguageChangeStreamOwner, LanguageChangeAware {

    /**
     * With no replay or buffer, emit waits for current collectors, and a change is lost to anyone
     * not yet collecting.
     */
    private val _flow: MutableSharedFlow<Unit> = MutableSharedFlow()

    override val flow: Flow<Unit>
        get() = _flow.asSharedFlow()

    override fun onLanguageChange() {
        externalMainImmediateScope.launch {
            _flow.emit(Unit)
        }
    }
}
