package com.moengage.cards.core.internal.repository
