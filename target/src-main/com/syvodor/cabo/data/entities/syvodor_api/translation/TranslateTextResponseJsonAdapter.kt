package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslateTextResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslateTextResponse>() {
    /**
     * The order sets the indices that selectName returns, matched in fromJson as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("translations",
        "statusCode", "errorReason")

    private val listOfTranslationAdapter: JsonAdapter<List<Translation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Translation::class.java),
        emptySet(), "translations")

    /**
     * The boxed Integer type lets statusCode hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "errorReason")

    /**
     * Caches the constructor that fills in defaults. Two threads may both look it up on first use.
     */
    @Volatile
    private var constructorRef: Constructor<TranslateTextResponse>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): TranslateTextResponse {
        var translations: List<Translation>? = null
        var statusCode: Int? = null
        var errorReason: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    translations = listOfTranslationAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                    // Clearing bit 0 marks translations as present. statusCode uses bit 1 and
                    // errorReason bit 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errorReason = stringAdapter.fromJson(reader)
                    if (errorReason == null) {
                        throw Util.unexpectedNull("errorReason", "errorReason", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON, which take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return TranslateTextResponse(
                translations = translations!!,
                statusCode = statusCode,
                errorReason = errorReason!!)
        } else {
            // For example, JSON with only statusCode leaves mask0 at 0xfffffffd, so translations
            // becomes an empty list and errorReason an empty string.
            val localConstructor: Constructor<TranslateTextResponse>? = this.constructorRef
            return if (localConstructor == null) {
                // Parameter types follow the property order, then the Int mask and the marker.
                // Adding a property changes this list.
                val localConstructor1 = TranslateTextResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
                localConstructor1.newInstance(translations, statusCode, errorReason, mask0, null)
            } else {
                localConstructor.newInstance(translations, statusCode, errorReason, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: TranslateTextResponse?) {
        if (value_ == null) {
            // Null values are rejected here. Wrap the adapter with nullSafe() to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translations")
        listOfTranslationAdapter.toJson(writer, value_.translations)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("errorReason")
        stringAdapter.toJson(writer, value_.errorReason)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("TranslateTextResponse")
            append(')')
        }
}
