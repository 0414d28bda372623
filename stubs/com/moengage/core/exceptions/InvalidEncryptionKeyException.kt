// Stand-in for the MoEngage SDK's com.moengage.core.exceptions.InvalidEncryptionKeyException.
package com.moengage.core.exceptions

class InvalidEncryptionKeyException(message: String) : Exception(message)
