package ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDetailResponse

class BonusHistoryAction(
    param: BonusHistoryParam,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<List<BonusDetailResponse>>(context, listener) {

    init {
        // The code names no separate bonus-history path; the history is requested on the bonuses
        // path that BonusAction uses.
        addPath("/dxmobile/bonusesProgressCall")

        // Same body as BonusAction: an empty JSON object when there is no account code.
        addBody(if (TextUtils.isEmpty(param.accountCode)) GsonUtils.toJson(Any())
            else Gson().toJson(mapOf("accountCode" to param.accountCode)))

        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<List<BonusDetailResponse>> {
        return object : CustomJsonParser<List<BonusDetailResponse>>() {
            override fun parse(content: String): List<BonusDetailResponse>? =
                Gson().fromJson(content, object : TypeToken<List<BonusDetailResponse>>() {}.type)
        }
    }
}
