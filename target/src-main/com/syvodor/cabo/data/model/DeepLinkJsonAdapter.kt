package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deepLink")

    @Volatile
    private var constructorRef: Constructor<DeepLink>? = null

    /**
     * Capacity 30 is 21 for the prefix, 8 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("DeepLink").append(')') }

    override fun fromJson(reader: JsonReader): DeepLink {
        var deepLink: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // deepLink is non-null, so an explicit JSON null throws here and never falls
                    // back to the default.
                    deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
                                    "deepLink", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one field, a present key leaves 0xfffffffe. The cast holds because a null value
        // already threw above.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeepLink(
                deepLink = deepLink as String
            )
        } else {
            // A missing key keeps bit 0 set, and the defaults constructor supplies "" for it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            DeepLink::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                deepLink,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }
}
