/*
 * Gson type token for parsing the banners JSON into a HomeBanner list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.HomeBanner
import com.google.gson.reflect.TypeToken

class HomeBannerListType :TypeToken<MutableList<HomeBanner>>()
