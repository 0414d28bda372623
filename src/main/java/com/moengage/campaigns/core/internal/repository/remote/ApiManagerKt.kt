package com.moengage.campaigns.core.internal.repository.remote
