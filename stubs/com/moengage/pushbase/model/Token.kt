// Stand-in for the MoEngage SDK's com.moengage.pushbase.model.Token: a push token.
package com.moengage.pushbase.model

class Token(val token: String) {
    override fun toString(): String = "Token(token='$token')"
}
