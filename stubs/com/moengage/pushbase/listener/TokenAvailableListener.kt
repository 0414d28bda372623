// Stand-in for the MoEngage SDK's com.moengage.pushbase.listener.TokenAvailableListener.
package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

fun interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
