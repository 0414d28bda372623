/*
 * Loads build details once at creation: init fetches them from the repository in viewModelScope,
 * formats them and keeps the text in private MutableLiveData, exposed read-only through
 * getBuildInfo.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoResponse
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository

class BuildInfoViewModel(
    private val repository: UnauthorizedUserRepository,
) : ViewModel() {

    private val buildInfoText = MutableLiveData<String>()

    fun getBuildInfo(): LiveData<String> = buildInfoText

    init {
        viewModelScope.launch {
            // Setting value directly relies on viewModelScope running on the main thread by
            // default.
            buildInfoText.value =
                formatBuildInfo(repository.getBuildInfo())
        }
    }

    /**
     * A null response gives "Data unavailable"; otherwise run builds four newline-separated lines
     * from version and name.
     */
    private fun formatBuildInfo(buildInfo: BuildInfoResponse?): String =
        buildInfo?.run {
            "Gateway: ${version.mobileGateway}\n" +
                    "Dxcore: ${version.dxcore}\n" +
                    "Backend branch: $name\n" +
                    "MobileApi: ${version.mobileApi}"
        } ?: "Data unavailable"
}
