package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Translation>() {
    /**
     * The order sets indices 0 to 5 as matched in fromJson. Reordering names without the branches
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("translatedText",
        "targetLanguageCode", "sourceLanguageCode", "targetLanguage", "backTranslatedText",
        "backTranslatedLanguageList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "translatedText")

    private val listOfNullableStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "backTranslatedLanguageList")

    /**
     * Caches the constructor that fills in defaults. Concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Translation>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Translation {
        var translatedText: String? = null
        var targetLanguageCode: String? = null
        var sourceLanguageCode: String? = null
        var targetLanguage: String? = null
        var backTranslatedText: String? = null
        var backTranslatedLanguageList: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    translatedText = nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit, from 0 for translatedText up to 5 for
                    // backTranslatedLanguageList. An explicit null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    targetLanguageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sourceLanguageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    targetLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    backTranslatedText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    backTranslatedLanguageList = listOfNullableStringAdapter.fromJson(reader)
                    // This is the only non-nullable property, so JSON null fails parsing instead
                    // of taking the empty default.
                    if (backTranslatedLanguageList == null) {
                        throw Util.unexpectedNull("backTranslatedLanguageList",
                            "backTranslatedLanguageList", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON, which take their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            return Translation(
                translatedText = translatedText,
                targetLanguageCode = targetLanguageCode,
                sourceLanguageCode = sourceLanguageCode,
                targetLanguage = targetLanguage,
                backTranslatedText = backTranslatedText,
                backTranslatedLanguageList = backTranslatedLanguageList!!)
        } else {
            // For example, JSON with only translatedText leaves mask0 at 0xfffffffe. The other
            // strings stay null and the list becomes an empty ArrayList.
            val localConstructor: Constructor<Translation>? = this.constructorRef
            return if (localConstructor == null) {
                // Five String types and List follow the property order, then the Int mask and the
                // marker.
                val localConstructor1 = Translation::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
                localConstructor1.newInstance(translatedText, targetLanguageCode, sourceLanguageCode,
                    targetLanguage, backTranslatedText, backTranslatedLanguageList, mask0, null)
            } else {
                localConstructor.newInstance(translatedText, targetLanguageCode, sourceLanguageCode,
                    targetLanguage, backTranslatedText, backTranslatedLanguageList, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Translation?) {
        // Null values are rejected. Wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translatedText")
        nullableStringAdapter.toJson(writer, value_.translatedText)
        writer.name("targetLanguageCode")
        nullableStringAdapter.toJson(writer, value_.targetLanguageCode)
        writer.name("sourceLanguageCode")
        nullableStringAdapter.toJson(writer, value_.sourceLanguageCode)
        writer.name("targetLanguage")
        nullableStringAdapter.toJson(writer, value_.targetLanguage)
        writer.name("backTranslatedText")
        nullableStringAdapter.toJson(writer, value_.backTranslatedText)
        writer.name("backTranslatedLanguageList")
        listOfNullableStringAdapter.toJson(writer, value_.backTranslatedLanguageList)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("Translation")
            append(')')
        }
}
