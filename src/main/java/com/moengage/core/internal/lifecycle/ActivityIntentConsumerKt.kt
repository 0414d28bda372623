package com.moengage.core.internal.lifecycle
