/*
 * Holds one RecommendModel in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.RecommendModel

class HomeRecommend(val factory : RecommendModel)
