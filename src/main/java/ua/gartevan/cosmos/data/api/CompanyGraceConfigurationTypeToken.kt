/*
 * Captures CompanyGraceConfigurationResponse as a TypeToken for Gson deserialization of the grace
 * configuration response.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse

class CompanyGraceConfigurationTypeToken : TypeToken<CompanyGraceConfigurationResponse>()
