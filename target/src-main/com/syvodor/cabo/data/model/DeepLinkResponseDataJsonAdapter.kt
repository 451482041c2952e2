package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeepLinkResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLinkResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isActive")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "isActive")

    /**
     * Capacity 42 is 21 for the prefix, 20 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DeepLinkResponseData").append(')') }

    override fun fromJson(reader: JsonReader): DeepLinkResponseData {
        var isActive: String? = null
        // The flag separates an absent key from an explicit null, since isActive is null in both
        // cases.
        var isActiveSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isActive = nullableStringAdapter.fromJson(reader)
                    isActiveSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key present in the JSON replaces the class's "1", and an explicit null replaces
        // it with null.
        return DeepLinkResponseData().apply {
            if (isActiveSet) this.isActive = isActive
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeepLinkResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isActive")
        nullableStringAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
