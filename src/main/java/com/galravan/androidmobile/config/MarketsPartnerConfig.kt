/*
 * Partner configuration whose API settings use the partner path "markets".
 */
package com.galravan.androidmobile.config

import ua.ralnorex.cosmos.common.config.ApiConfig
import ua.ralnorex.cosmos.common.config.PartnerConfig

class MarketsPartnerConfig : PartnerConfig(api = ApiConfig(partnerPath = "markets"))
