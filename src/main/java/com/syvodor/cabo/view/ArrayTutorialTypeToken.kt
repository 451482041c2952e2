/*
 * Gives Gson the full List<LanguageMap> type, which erasure would otherwise lose.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.LanguageMap
import com.google.gson.reflect.TypeToken

class ArrayTutorialTypeToken : TypeToken<List<LanguageMap>>()
