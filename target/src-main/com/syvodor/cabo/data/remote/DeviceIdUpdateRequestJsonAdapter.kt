package com.syvodor.cabo.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceIdUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceIdUpdateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userid", "deviceToken"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "userid"
    )

    @Volatile
    private var constructorRef: Constructor<DeviceIdUpdateRequest>? = null

    /**
     * Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DeviceIdUpdateRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceIdUpdateRequest {
        var userid: String? = null
        var deviceToken: String? = null
        // Every bit starts set, and reading a key clears its bit, so a bit still set marks a
        // property left to its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 clear, so both keys were present and no defaults are needed.
        if (mask0 == -4) {
            return DeviceIdUpdateRequest(
                userid = userid,
                deviceToken = deviceToken
            )
        } else {
            // The defaults constructor takes both values, the mask and a marker. It is cached
            // after the first lookup.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: DeviceIdUpdateRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return constructorRef.newInstance(
                userid,
                deviceToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceIdUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.name("deviceToken")
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.endObject()
    }
}
