package com.moengage.cards.ui.internal.repository

import com.moengage.cards.ui.internal.repository.local.LocalRepository
import com.moengage.core.internal.model.SdkInstance

/**
 * This class handles all the operations of the repository.
 * Currently delegates all operations to the local source of the library.
 */
internal class CardUiRepository(
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository by localRepository
