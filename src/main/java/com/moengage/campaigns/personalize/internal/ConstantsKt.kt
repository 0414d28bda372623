package com.moengage.campaigns.personalize.internal
