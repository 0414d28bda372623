/*
 * An immutable list row that pairs an integer type and icon with a title.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.model

data class AddPaymentMethodListModel(val type: Int,
                                     val icon: Int,
                                     val title: String
                                    )
