/*
 * Bundles the texts for a crypto deposit screen (amount, converted amount, QR content, address and
 * network), each with a click callback, and gives the bundle hand-written value equality. equals,
 * hashCode and toString all cover the same nine properties in the same order, so they must change
 * together.
 */
package ua.ralnorex.cosmos.ui.payment.entity

class CryptoTransferItem(
    var depositAmount: String,
    var depositAmountCopyOnClick: () -> Unit,

    // 换算金额
    var expectedAmont: String,
    var expectedAmontExpOnClick: () -> Unit,

    var qrCode: String,
    var depositAddress: String,
    var depositAddressCopyOnClick: () -> Unit,
    var network: String,
    var networkCopyOnClick: () -> Unit,
) {

    /**
     * Each callback is compared with its own equals, which for a plain Kotlin lambda is identity,
     * so two items rebuilt with fresh callbacks differ even when every text matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoTransferItem) return false

        if (depositAmount != other.depositAmount) return false
        if (depositAmountCopyOnClick != other.depositAmountCopyOnClick) return false
        if (expectedAmont != other.expectedAmont) return false
        if (expectedAmontExpOnClick != other.expectedAmontExpOnClick) return false
        if (qrCode != other.qrCode) return false
        if (depositAddress != other.depositAddress) return false
        if (depositAddressCopyOnClick != other.depositAddressCopyOnClick) return false
        if (network != other.network) return false
        if (networkCopyOnClick != other.networkCopyOnClick) return false

        return true
    }

    /**
     * Folds the nine property hashes with the usual multiplier of 31; because every property is a
     * var, changing one after storing the item in a hash set or map leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = depositAmount.hashCode()
        result = 31 * result + depositAmountCopyOnClick.hashCode()
        result = 31 * result + expectedAmont.hashCode()
        result = 31 * result + expectedAmontExpOnClick.hashCode()
        result = 31 * result + qrCode.hashCode()
        result = 31 * result + depositAddress.hashCode()
        result = 31 * result + depositAddressCopyOnClick.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + networkCopyOnClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "CryptoTransferItem(depositAmount=$depositAmount, depositAmountCopyOnClick=$depositAmountCopyOnClick, expectedAmont=$expectedAmont, expectedAmontExpOnClick=$expectedAmontExpOnClick, qrCode=$qrCode, depositAddress=$depositAddress, depositAddressCopyOnClick=$depositAddressCopyOnClick, network=$network, networkCopyOnClick=$networkCopyOnClick)"
    }
}
