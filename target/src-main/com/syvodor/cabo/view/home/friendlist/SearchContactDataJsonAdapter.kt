package com.syvodor.cabo.view.home.friendlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SearchContactData].
 */
class SearchContactDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchContactData>() {
  /**
   * Name order sets the indices that selectName returns below: 0 searchText, 1 offset, 2 limit, 3
   * skipId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchText",
      "offset", "limit", "skipId")

  /**
   * One String adapter serves all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchText")

  override fun fromJson(reader: JsonReader): SearchContactData {
    var searchText: String? = null
    var offset: String? = null
    var limit: String? = null
    var skipId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, before the rest of the object is read.
        0 -> searchText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchText",
            "searchText", reader)
        1 -> offset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        2 -> limit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> skipId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipId", "skipId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing fields are checked only after the whole object is consumed, so the reader sits past
    // the object when the error is thrown.
    reader.endObject()
    return SearchContactData(
        searchText = searchText ?: throw Util.missingProperty("searchText", "searchText", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        skipId = skipId ?: throw Util.missingProperty("skipId", "skipId", reader)
    )
  }

  /**
   * Fields are written in declaration order. A null value throws unless the adapter is wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SearchContactData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchText")
    stringAdapter.toJson(writer, value.searchText)
    writer.name("offset")
    stringAdapter.toJson(writer, value.offset)
    writer.name("limit")
    stringAdapter.toJson(writer, value.limit)
    writer.name("skipId")
    stringAdapter.toJson(writer, value.skipId)
    writer.endObject()
  }

  /**
   * Capacity 39 is "GeneratedJsonAdapter(" (21) plus "SearchContactData" (17) plus ")" (1).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchContactData").append(')') }
}
