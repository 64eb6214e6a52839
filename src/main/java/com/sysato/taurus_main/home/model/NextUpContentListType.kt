/*
 * Gson type token for parsing next-up JSON into a NextUpContent list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.NextUpContent
import com.google.gson.reflect.TypeToken

class NextUpContentListType:TypeToken<MutableList<NextUpContent>>()
