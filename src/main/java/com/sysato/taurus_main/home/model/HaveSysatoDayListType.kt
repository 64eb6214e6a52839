/*
 * Gson type token for parsing sysato-day JSON into a HaveSysatoDay list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.HaveSysatoDay
import com.google.gson.reflect.TypeToken

class HaveSysatoDayListType:TypeToken<MutableList<HaveSysatoDay>>()
