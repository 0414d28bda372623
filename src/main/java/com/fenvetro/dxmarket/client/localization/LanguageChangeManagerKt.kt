/*
 * Runs a suspending block on each language-change emission; the ViewModel form collects in
 * viewModelScope, so collection stops when that scope is cancelled.
 */
package com.fenvetro.dxmarket.client.localization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.doOnLanguageChange(
    owner: LanguageChangeStreamOwner,
    block: suspend () -> Unit
): Job = viewModelScope.doOnLanguageChange(owner, block)

fun CoroutineScope.doOnLanguageChange(
    owner: LanguageChangeStreamOwner,
    block: suspend () -> Unit
): Job = launch {
    owner.flow.collect { block() }
}
