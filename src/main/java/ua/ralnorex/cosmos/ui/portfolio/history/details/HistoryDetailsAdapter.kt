/*
 * RecyclerView adapter that renders history detail rows through header and single-line delegates.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class HistoryDetailsAdapter : ListDelegationAdapter<List<HistoryDetailsRowModel>>(getHeaderDelegate(), getSingleLineDelegate())
