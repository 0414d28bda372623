package com.moengage.campaigns.core.internal.ulink
