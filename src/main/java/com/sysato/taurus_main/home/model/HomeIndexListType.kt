/*
 * Gson type token for parsing challenge-module JSON into a HomeIndex list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.google.gson.reflect.TypeToken

class HomeIndexListType:TypeToken<MutableList<HomeIndex>>()
