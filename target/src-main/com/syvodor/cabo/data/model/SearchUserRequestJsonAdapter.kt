package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screenName", "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "screenName")

    @Volatile
    private var constructorRef: Constructor<SearchUserRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchUserRequest)"

    override fun fromJson(reader: JsonReader): SearchUserRequest {
        var screenName: String? = null
        var phoneNumber: String? = null
        // Bit 0 is screenName and bit 1 is phoneNumber. A set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    screenName = nullableStringAdapter.fromJson(reader)
                    // Repeated keys overwrite the earlier value, and the bit stays cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. If only screenName is read, the mask is
        // 0xfffffffe and the defaults constructor fills in phoneNumber.
        if (mask0 == 0xfffffffc.toInt()) {
            return SearchUserRequest(
                screenName = screenName,
                phoneNumber = phoneNumber
            )
        } else {
            // The constructor is cached after the first partial object and reused by later calls.
            val localConstructor = constructorRef ?:
            SearchUserRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
            // The mask must line up with the argument order screenName, phoneNumber.
            return localConstructor.newInstance(screenName,
                phoneNumber,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenName")
        nullableStringAdapter.toJson(writer, value_.screenName)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
