package com.moengage.campaigns.core.model
