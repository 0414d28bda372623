package com.moengage.core.internal.integrations
