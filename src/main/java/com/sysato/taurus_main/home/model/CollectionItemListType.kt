/*
 * Gson type token for parsing unsubscribed-subject JSON into a CollectionItem list.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.entity.CollectionItem
import com.google.gson.reflect.TypeToken

class CollectionItemListType :TypeToken<MutableList<CollectionItem>>()
