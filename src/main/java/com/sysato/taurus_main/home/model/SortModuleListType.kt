/*
 * Gson type token for parsing sortModules JSON into a SortModule list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.SortModule
import com.google.gson.reflect.TypeToken

class SortModuleListType:TypeToken<MutableList<SortModule>>()
