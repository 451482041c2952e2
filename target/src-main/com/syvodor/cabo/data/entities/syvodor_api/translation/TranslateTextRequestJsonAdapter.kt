package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslateTextRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslateTextRequest>() {
    /**
     * Key order here fixes the indexes matched in fromJson and the mask bits, so keep them
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textToTranslate",
            "languageCodes", "userId", "includeBackTranslation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "textToTranslate")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "languageCodes")

    /**
     * A boxed Boolean adapter, so JSON null is read as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "includeBackTranslation")

    @Volatile
    private var constructorRef: Constructor<TranslateTextRequest>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TranslateTextRequest").append(')') }

    override fun fromJson(reader: JsonReader): TranslateTextRequest {
        var textToTranslate: String? = null
        var languageCodes: List<String>? = null
        var userId: String? = null
        // Starts null, not false; the constructor's default supplies false only when the key is
        // absent.
        var includeBackTranslation: Boolean? = null
        // All bits start set; each key read clears its bit, so set bits mark parameters left to
        // their declared defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textToTranslate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    languageCodes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    includeBackTranslation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present clears the low four bits, giving 0xfffffff0.
        if (mask0 == 0xfffffff0.toInt()) {
            return TranslateTextRequest(
                textToTranslate,
                languageCodes,
                userId,
                includeBackTranslation,
            )
        } else {
            // The reflective lookup runs only when a key was missing; the result is cached for
            // later calls.
            val localConstructor = this.constructorRef ?: TranslateTextRequest::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            // With only textToTranslate and userId present, the mask is 0xfffffffa, so
            // languageCodes becomes null and includeBackTranslation becomes false.
            return localConstructor.newInstance(textToTranslate, languageCodes, userId,
                includeBackTranslation, mask0, null)
        }
    }

    /**
     * A null request throws instead of writing null; wrap the adapter in nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: TranslateTextRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textToTranslate")
        nullableStringAdapter.toJson(writer, value_.textToTranslate)
        writer.name("languageCodes")
        nullableListOfStringAdapter.toJson(writer, value_.languageCodes)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("includeBackTranslation")
        nullableBooleanAdapter.toJson(writer, value_.includeBackTranslation)
        writer.endObject()
    }
}
