/*
 * Holds one BannerModel in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.BannerModel

class HomeWhatIsNew (val factory: BannerModel)
