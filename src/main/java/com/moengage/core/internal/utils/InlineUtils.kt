package com.moengage.core.internal.utils
