/*
 * Reports a UPO deletion to a boolean function: false on transport failure, a missing body or
 * status ERROR, and true otherwise.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteUpoCallback(
    private val function: (Boolean) -> Unit,
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Jalvenex.debugInfo?.append("deleteUPO.onFailure, ")
        function(false)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Jalvenex.debugInfo?.append("deleteUPO.onResponse, ")
        // An explicit "ERROR" status or a missing body reports false.
        response.body()?.let { response ->
            try {
                // The comparison is exact, so any other status string reports true.
                if (response["status"].asString == "ERROR")
                    function(false)
                else function(true)
            } catch (ignored: Throwable) {
                function(true)
            }
        } ?: function(false)
    }
}
