package ua.ralnorex.cosmos.manager

import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersResponse

/**Auxilliary class to parse BannersResponse*/
class BannersResponseTypeToken : TypeToken<BannersResponse>()
