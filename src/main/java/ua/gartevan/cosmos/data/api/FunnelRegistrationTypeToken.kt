/*
 * Captures FunnelRegistrationModel as a Gson TypeToken, whose reflected type FunnelDataListener
 * passes to fromJson.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel

internal class FunnelRegistrationTypeToken : TypeToken<FunnelRegistrationModel?>()
