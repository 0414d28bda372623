package com.moengage.core.internal.model.network.config
