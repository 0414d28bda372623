/*
 * Turns the reply text into a CryptosResponse by mapping its JSON fields with Gson.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.google.gson.Gson

class CryptosActionJsonParser : CustomJsonParser<CryptosResponse>() {

    override fun parse(content: String) = Gson().fromJson(content, CryptosResponse::class.java)
}
