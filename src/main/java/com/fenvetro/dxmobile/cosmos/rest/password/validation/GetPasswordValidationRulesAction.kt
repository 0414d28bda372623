/*
 * Requests password validation rules from a REST path and decodes the JSON reply into
 * PasswordValidationRulesModel. The init block adds the path and then assigns parser from
 * prepareDefaultParser.
 */
package com.fenvetro.dxmobile.cosmos.rest.password.validation

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class GetPasswordValidationRulesAction(context: AtomicRequestContext, listener: LiveObjectListener) :
    BaseRestAction<PasswordValidationRulesModel>(context, listener) {

    init {
        addPath("/dxmobile/passwordValidationRulesCall")
        // prepareDefaultParser is an override, so it runs here during construction; the object it
        // returns reads no fields of this class.
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser() = object : CustomJsonParser<PasswordValidationRulesModel>() {
        // A fresh Gson is built on each call; the result is nullable because Gson returns null for
        // empty content.
        override fun parse(content: String): PasswordValidationRulesModel? {
            val gson = Gson()
            return gson.fromJson(content, PasswordValidationRulesModel::class.java)
        }
    }

}
