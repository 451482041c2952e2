/*
 * Converts the backend's error body between JSON and GenericError with Moshi, using an Int adapter
 * and a nullable String adapter obtained from the Moshi instance. fromJson starts from the same
 * defaults as the data class, 0 and null, and overwrites them with the fields it finds. It ignores
 * any other field. toJson always writes both fields.
 */
package com.syvodor.cabo.data.remote.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenericError>() {
    /**
     * selectName returns 0 for "code" and 1 for "message" because of this order, and the when in
     * fromJson relies on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(GenericError)"

    override fun fromJson(reader: JsonReader): GenericError {
        var code = 0
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit {"code":null} falls back to 0, the same as a missing code.
                0 -> code = intAdapter.fromJson(reader) ?: 0
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return GenericError(code, message)
    }

    override fun toJson(writer: JsonWriter, value_: GenericError?) {
        // This adapter never writes a JSON null for the object itself.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
