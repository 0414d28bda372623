/*
 * Forwards each emitted account task, null included, to headerTaskLiveData through postValue, then
 * rebuilds the account list, so every emission triggers a rebuild.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import kotlinx.coroutines.flow.FlowCollector
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

internal class MyAccountsTaskCollector(private val viewModel: MyAccountsViewModel) : FlowCollector<AccountTaskModel?> {
    override suspend fun emit(value: AccountTaskModel?) {
        updateTask(value)
    }

    suspend fun updateTask(model: AccountTaskModel?) {
        this.viewModel.headerTaskLiveData.postValue(model)
        this.viewModel.buildAccountList()
    }
}
