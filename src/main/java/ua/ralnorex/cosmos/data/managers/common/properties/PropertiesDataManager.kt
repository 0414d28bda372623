package ua.ralnorex.cosmos.data.managers.common.properties

import androidx.lifecycle.LiveData

interface PropertiesDataManager {

    fun getProperty(key: String): String?

    fun isAuthorized(): Boolean

    /**
     * Values are Empty, Progress or Complete, so callers must check the type of each value.
     */
    fun getProperties(): LiveData<Data<*, *>>
}
