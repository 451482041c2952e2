/*
 * Moshi adapter that turns a JSON object with Message, Code and Data keys into BaseResponse and
 * back, with the payload adapter picked from the single type argument given at construction.
 * Reading matches names through an options table, fills three locals, and builds the object only
 * after the whole object is consumed.
 */
package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<BaseResponse<T>>() {
    init {
        // Exactly one type argument, for T, is accepted, and any other count fails construction
        // with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The name order here fixes the indices 0, 1 and 2 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code", "Data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "code")

    @Suppress("UNCHECKED_CAST")
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<Any>(types[0], setOf(),
            "data") as JsonAdapter<T>

    /**
     * 34 is the exact length of GeneratedJsonAdapter(BaseResponse): 21 plus 12 plus 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var message: String? = null
        var code: Int? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "Message", reader)
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "Code", reader)
                // An explicit null for Data throws, just like a null Message or Code.
                2 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "Data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null and throws missingProperty here.
        return BaseResponse<T>(
                message = message ?: throw Util.missingProperty("message",
                        "Message", reader),
                code = code ?: throw Util.missingProperty("code", "Code", reader),
                data = data ?: throw Util.missingProperty("data_", "Data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("Data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
