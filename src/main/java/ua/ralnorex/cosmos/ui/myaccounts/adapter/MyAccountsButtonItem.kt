/*
 * Row item that MyAccountsAdapter shows with the deposit layout. It holds an id, an optional icon,
 * credit data and background, the poiVerified flag, and three required navigation actions for
 * deposit, transfer and withdrawal. equals, hashCode and toString give it value semantics over all
 * eight fields.
 */
package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.ui.myaccounts.chart.CreditModel

/**
 * Only buttonId reaches the MyAccountsItem constructor. startIcon defaults to 0, and itemCredit
 * and backgroundRes default to null.
 */
class MyAccountsButtonItem constructor(buttonId: Int,
   startIcon: Int = 0,
   itemCredit: CreditModel? = null,
   poiVerified: Boolean,
   backgroundRes: BackgroundRes? = null,
   navActionDeposit: NavAction,
   navActionTransfer: NavAction,
   navActionWithdrawal: NavAction
) : MyAccountsItem(buttonId) {

   /**
    * The private copies of buttonId and startIcon are read only by equals, hashCode and toString.
    */
   private val buttonId: Int

   private val startIcon: Int

   val backgroundRes: BackgroundRes?
   val itemCredit: CreditModel?
   val navActionDeposit: NavAction
   val navActionTransfer: NavAction
   val navActionWithdrawal: NavAction
   val poiVerified: Boolean

   init {
      this.buttonId = buttonId
      this.startIcon = startIcon
      this.itemCredit = itemCredit
      this.poiVerified = poiVerified
      this.backgroundRes = backgroundRes
      this.navActionDeposit = navActionDeposit
      this.navActionTransfer = navActionTransfer
      this.navActionWithdrawal = navActionWithdrawal
   }

   override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (MyAccountsButtonItem::class.java != other?.javaClass) {
         return false
      } else {
         val item = other as MyAccountsButtonItem
         if (this.buttonId != item.buttonId) {
            return false
         } else if (this.startIcon != item.startIcon) {
            return false
         } else if (this.itemCredit != item.itemCredit) {
            return false
         } else if (this.poiVerified != item.poiVerified) {
            return false
         } else if (this.backgroundRes != item.backgroundRes) {
            return false
         } else if (this.navActionDeposit != item.navActionDeposit) {
            return false
         } else if (this.navActionTransfer != item.navActionTransfer) {
            return false
         } else {
            return this.navActionWithdrawal == item.navActionWithdrawal
         }
      }
   }

   override fun hashCode(): Int {
      // Folds result*31 + fieldHash over the eight fields in declaration order, using 0 for null.
      // Integer.hashCode(x) is x, and Boolean.hashCode gives 1231 for true or 1237 for false. For
      // example, buttonId 2 and startIcon 5 give 2*31+5 = 67 before itemCredit is folded in. The
      // three nav actions are non-null, so their hashCode is called directly.
      return ((((((((this.buttonId * 31 + Integer.hashCode(this.startIcon)) * 31 + (if (this.itemCredit != null) this.itemCredit.hashCode() else 0)) * 31 + java.lang.Boolean.hashCode(this.poiVerified)) * 31 + (if (this.backgroundRes != null) this.backgroundRes.hashCode() else 0)) * 31 + this.navActionDeposit.hashCode()) * 31 + this.navActionTransfer.hashCode()) * 31 + this.navActionWithdrawal.hashCode()))
   }

   override fun toString(): String {
      return "MyAccountsButtonItem(buttonId=" + this.buttonId + ", startIcon=" + this.startIcon + ", itemCredit=" + this.itemCredit + ", poiVerified=" + this.poiVerified + ", backgroundRes=" + this.backgroundRes + ", navActionDeposit=" + this.navActionDeposit + ", navActionTransfer=" + this.navActionTransfer + ", navActionWithdrawal=" + this.navActionWithdrawal + ")"
   }
}
