/*
 * Holds one NewReleasesSection in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.NewReleasesSection

class HomeNewReleases(val factory : NewReleasesSection)
