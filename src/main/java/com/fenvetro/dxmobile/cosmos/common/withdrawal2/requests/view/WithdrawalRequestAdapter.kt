/*
 * Paged list adapter for withdrawal request rows, built on the single delegate from
 * getItemDelegate.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

class WithdrawalRequestAdapter : PagedListAdapter(getItemDelegate())
