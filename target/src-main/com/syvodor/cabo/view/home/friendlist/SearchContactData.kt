package com.syvodor.cabo.view.home.friendlist

import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through SearchContactDataJsonAdapter. Offset and limit are
 * strings, so they go out quoted.
 */
@JsonClass(generateAdapter = true)
class SearchContactData(
        val searchText: String,
        val offset: String,
        val limit: String,
        val skipId: String
)
