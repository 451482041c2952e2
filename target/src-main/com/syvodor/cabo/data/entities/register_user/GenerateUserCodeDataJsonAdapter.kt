package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateUserCodeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenerateUserCodeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screenName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "screenName")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("GenerateUserCodeData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GenerateUserCodeData {
        // This local is nullable only so the adapter can tell an absent key apart from a read
        // value.
        var screenName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws because screenName is non-null; a missing key is
                // allowed.
                0 -> screenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenName", "screenName", reader)
            }
        }
        reader.endObject()
        // The class has only a no-argument constructor, so the field is set afterwards. It keeps
        // its empty default when the key was absent.
        return GenerateUserCodeData().apply {
            this.screenName = screenName ?: this.screenName
        }
    }

    override fun toJson(writer: JsonWriter, value_: GenerateUserCodeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenName")
        stringAdapter.toJson(writer, value_.screenName)
        writer.endObject()
    }
}
