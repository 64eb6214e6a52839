/*
 * Gson type token for parsing the weeklyTarget JSON into a single WeeklyTarget.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.WeeklyTarget
import com.google.gson.reflect.TypeToken

class WeeklyTargetType : TypeToken<WeeklyTarget>()
