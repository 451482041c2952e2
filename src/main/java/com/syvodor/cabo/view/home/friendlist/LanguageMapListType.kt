/*
 * Captures the List<LanguageMap> generic type so Gson can deserialize language mapping lists.
 */
package com.syvodor.cabo.view.home.friendlist

import com.syvodor.cabo.data.entities.LanguageMap
import com.google.gson.reflect.TypeToken

class LanguageMapListType : TypeToken<List<LanguageMap>>()
