/*
 * Rebuilds the navigation arguments of the aggregated method list screen from a Bundle, reading a
 * deposit call parameter and an aggregate parameter under fixed keys. fromBundle checks that each
 * key is present, that the argument type is Parcelable or Serializable, and that the stored value
 * is not null. A missing, null or unsupported argument ends in an exception, so a partial object
 * is never returned.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

data class AggregatedMethodListFragmentArgs(
    val depositCallParam: RequestDepositCallParam2,
    val aggregateParam: RequestAggregateParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregatedMethodListFragmentArgs {
            // The class loader is set before any get call so that the custom Parcelable values
            // stored in the bundle can be unparcelled.
            bundle.classLoader = AggregatedMethodListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("depositCallParam")) {
                throw IllegalArgumentException("Required argument \"depositCallParam\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java) && !Serializable::class.java.isAssignableFrom(
                    RequestDepositCallParam2::class.java
                )
            ) {
                throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Constructor arguments are evaluated in order, so a present but null
                // depositCallParam throws before the aggregateParam key is even checked.
                val aggregatedMethodListFragmentArgs = AggregatedMethodListFragmentArgs(
                        bundle.get("depositCallParam") as RequestDepositCallParam2? ?: throw IllegalArgumentException("Argument \"depositCallParam\" is marked as non-null but was passed a null value."),
                        if (!bundle.containsKey("aggregateParam")) {
                            throw IllegalArgumentException("Required argument \"aggregateParam\" is missing and does not have an android:defaultValue")
                        } else if (Parcelable::class.java.isAssignableFrom(RequestAggregateParam::class.java) || Serializable::class.java.isAssignableFrom(
                                RequestAggregateParam::class.java
                            )
                        ) {
                            // A key stored with a null value still passes containsKey, so this
                            // elvis throw is the only thing that enforces a non-null
                            // aggregateParam.
                            bundle.get("aggregateParam") as RequestAggregateParam? ?: throw IllegalArgumentException("Argument \"aggregateParam\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(RequestAggregateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                )
                return aggregatedMethodListFragmentArgs
            }
        }
    }
}
