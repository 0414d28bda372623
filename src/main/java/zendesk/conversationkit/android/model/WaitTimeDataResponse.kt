/*
 * Decodes a JSON body whose WaitTimeData object sits under the "data" key.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaitTimeDataResponse(
    @SerialName("data")
    val waitTimeData: WaitTimeData
)
