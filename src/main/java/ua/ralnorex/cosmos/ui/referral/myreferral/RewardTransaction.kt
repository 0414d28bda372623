/*
 * Reward transaction with value-style equality: equals, hashCode and toString all cover the same
 * five private fields.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

class RewardTransaction {
    private var id: Long = 0
    private var email: String = ""
    private var description: String = ""
    private var amount: Double = 0.0
    private var timestamp: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardTransaction) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (description != other.description) return false
        // compareTo is used rather than !=, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode treats them.
        if (amount.compareTo(other.amount) != 0) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual factor of 31, so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "RewardTransaction(id=$id, email=$email, description=$description, amount=$amount, timestamp=$timestamp)"
    }
}
