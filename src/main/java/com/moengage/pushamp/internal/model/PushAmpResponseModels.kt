package com.moengage.pushamp.internal.model
