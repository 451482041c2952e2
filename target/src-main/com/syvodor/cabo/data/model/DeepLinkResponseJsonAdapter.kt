package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * ADAPTER
 */
class DeepLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLinkResponse>() {
    /**
     * Index 0, 1 and 2 in these options select the when branches in fromJson. The key match is
     * case-sensitive, so "message" would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code", "Data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableDeepLinkResponseDataAdapter: JsonAdapter<DeepLinkResponseData?> =
        moshi.adapter(DeepLinkResponseData::class.java, emptySet(), "data")

    /**
     * The constructor is looked up once and cached. Two concurrent lookups only repeat the same
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<DeepLinkResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeepLinkResponse").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeepLinkResponse = with(reader) {
        beginObject()
        var message: String? = null
        var code: Int? = null
        var data: DeepLinkResponseData? = null
        // Every bit starts set. Reading Message, Code or Data clears bit 0, 1 or 2. A bit still
        // set marks a parameter that takes its default.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) { -1 -> {
                /** Unknown name, skip it.*/
                    skipName()
                    skipValue()
                }
                /** Found name, parse value*/
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    data = nullableDeepLinkResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so all three keys appeared and the plain
        // constructor needs no defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            /** All parameters with defaults are set, invoke the constructor directly */
            return DeepLinkResponse(
                message = message,
                code = code,
                data = data
            )
        }
        /** Reflectively invoke the synthetic defaults constructor */
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<DeepLinkResponse> = this@DeepLinkResponseJsonAdapter.constructorRef ?:
            DeepLinkResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                DeepLinkResponseData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this@DeepLinkResponseJsonAdapter.constructorRef = it }
        // With only "Code" present, mask0 is 0xfffffffd. Message and Data then take their
        // defaults. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            message,
            code,
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DeepLinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // These key names match the options, so written output reads back through fromJson.
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("Code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("Data")
        nullableDeepLinkResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

}
