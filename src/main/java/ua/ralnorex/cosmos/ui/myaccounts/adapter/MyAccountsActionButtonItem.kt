/*
 * List item carrying an id, an optional background and three optional navigation actions for
 * trade, transfer and withdrawal. It writes its own value semantics: equals, hashCode and toString
 * all cover the same five fields, so two items built from equal values compare equal and hash
 * alike.
 */
package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes

class MyAccountsActionButtonItem constructor(itemId: Int,
   bgItem: BackgroundRes?,
   navActionTrade: NavAction?,
   navActionTransfer: NavAction?,
   navActionWithdrawal: NavAction?) : MyAccountsItem(itemId, bgItem) {

   /**
    * itemId and bgItem are also passed to MyAccountsItem; these private copies are the ones that
    * equals, hashCode and toString read.
    */
   private val itemId: Int
   private val bgItem: BackgroundRes?

   val navActionTrade: NavAction?
   val navActionTransfer: NavAction?
   val navActionWithdrawal: NavAction?

   init {
      this.itemId = itemId
      this.bgItem = bgItem
      this.navActionTrade = navActionTrade
      this.navActionTransfer = navActionTransfer
      this.navActionWithdrawal = navActionWithdrawal
   }

   override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (MyAccountsActionButtonItem::class.java != other?.javaClass) {
         return false
      } else {
         val item = other as MyAccountsActionButtonItem
         if (this.itemId != item.itemId) {
            return false
         } else if (this.bgItem != item.bgItem) {
            return false
         } else if (this.navActionTrade != item.navActionTrade) {
            return false
         } else if (this.navActionTransfer != item.navActionTransfer) {
            return false
         } else {
            return this.navActionWithdrawal == item.navActionWithdrawal
         }
      }
   }

   /**
    * Each field is folded in as result*31 + hash, with 0 for null. For example, itemId 1 with
    * every other field null gives 31^4 = 923521.
    */
   override fun hashCode(): Int {
      var result: Int = this.itemId
      result = (result * 31 + (if (this.bgItem != null) this.bgItem.hashCode() else 0)) * 31
      var fieldHash: Int
      if (this.navActionTrade != null) {
         fieldHash = this.navActionTrade.hashCode()
      } else {
         fieldHash = 0
      }

      result = (result + fieldHash) * 31
      if (this.navActionTransfer != null) {
         fieldHash = this.navActionTransfer.hashCode()
      } else {
         fieldHash = 0
      }

      result = (result + fieldHash) * 31
      val withdrawalHash: Int
      if (this.navActionWithdrawal != null) {
         withdrawalHash = this.navActionWithdrawal.hashCode()
      } else {
         withdrawalHash = 0
      }

      return result + withdrawalHash
   }

   /**
    * Lists all five fields in declaration order.
    */
   override fun toString(): String {
      return "MyAccountsActionButtonItem(itemId=" + this.itemId + ", bgItem=" + this.bgItem + ", navActionTrade=" + this.navActionTrade + ", navActionTransfer=" + this.navActionTransfer + ", navActionWithdrawal=" + this.navActionWithdrawal + ")"
   }
}
