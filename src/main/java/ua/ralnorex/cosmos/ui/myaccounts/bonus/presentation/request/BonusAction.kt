/*
 * Builds the REST call for bonus progress. The init block sets the endpoint path, then a JSON
 * body, then a parser that reads the response as a list.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.request

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDto

class BonusAction(
    param: BonusParam,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<List<BonusDto>>(context, listener) {

    init {
        addPath("/dxmobile/bonusesProgressCall")

        // A null or empty account code sends an empty JSON object; any other value sends
        // {"accountCode": value}.
        addBody(if (TextUtils.isEmpty(param.accountCode)) GsonUtils.toJson(Any())
            else Gson().toJson(mapOf("accountCode" to param.accountCode)))

        // The parser is assigned last, after the path and body are in place.
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<List<BonusDto>> {
        return object : CustomJsonParser<List<BonusDto>>() {
            override fun parse(content: String): List<BonusDto>? = Gson().fromJson(content, List::class.java) as List<BonusDto>?
        }
    }

    companion object
}
