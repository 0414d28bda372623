// Stand-in for the MoEngage SDK's data classes in com.moengage.core.model (AccountMeta, BaseData,
// AppBackgroundData, LogoutData).
package com.moengage.core.model

class AccountMeta(val appId: String) {
    override fun toString(): String = "AccountMeta(appId='$appId')"
}

open class BaseData(val accountMeta: AccountMeta)

class AppBackgroundData(accountMeta: AccountMeta) : BaseData(accountMeta) {
    override fun toString(): String = "AppBackgroundData(accountMeta=$accountMeta)"
}

class LogoutData(accountMeta: AccountMeta) : BaseData(accountMeta) {
    override fun toString(): String = "LogoutData(accountMeta=$accountMeta)"
}
