/*
 * Holds one TrendingModel in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.TrendingModel

class HomeTrending(val factory : TrendingModel)
