/*
 * Holds one NextUpSection in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.NextUpSection

class HomeNextUp(val factory : NextUpSection)
