/*
 * Holds one CollectionSection in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.CollectionSection

class HomeCollection(val factory : CollectionSection)
