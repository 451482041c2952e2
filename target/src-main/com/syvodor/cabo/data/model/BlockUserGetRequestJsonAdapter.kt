package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockUserGetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockUserGetRequest>() {
    /**
     * The order here fixes what selectName returns below: 0 userID, 1 friendID, 2 status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "friendID", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userID")

    @Volatile
    private var constructorRef: Constructor<BlockUserGetRequest>? = null

    /**
     * Capacity 41 is 21 for the prefix, 19 for the name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BlockUserGetRequest").append(')') }

    override fun fromJson(reader: JsonReader): BlockUserGetRequest {
        var userID: String? = null
        var friendID: String? = null
        var status: String? = null
        // Every bit starts set. Each key found clears its bit, so a bit left set marks a parameter
        // the constructor's default must fill.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    friendID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, bits 0 to 2 are clear (-1 becomes 0xfffffff8), so the plain
        // constructor runs. An explicit JSON null still clears its bit, so that null is kept and
        // no default is used.
        if (mask0 == 0xfffffff8.toInt()) {
            return BlockUserGetRequest(
                userID = userID,
                friendID = friendID,
                status = status
            )
        } else {
            // Otherwise the defaults constructor takes the mask and fills each parameter whose bit
            // is still set. It is looked up once and cached, and a race only repeats the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            BlockUserGetRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                userID,
                friendID,
                status,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: BlockUserGetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userID)
        writer.name("friendID")
        nullableStringAdapter.toJson(writer, value_.friendID)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
