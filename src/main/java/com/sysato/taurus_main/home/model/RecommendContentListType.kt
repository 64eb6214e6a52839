/*
 * Gson type token for parsing recommend-module JSON into a RecommendContent list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.RecommendContent
import com.google.gson.reflect.TypeToken

class RecommendContentListType:TypeToken<MutableList<RecommendContent>>()
