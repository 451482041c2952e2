package com.syvodor.cabo.data.entities.image_upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUploadResponse>() {
    /**
     * Index order here must match the fromJson branches: 0 Code, 1 Data, 2 Message.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Code", "Data", "Message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ImageUploadResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ImageUploadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageUploadResponse {
        var code: Int? = null
        var data: String? = null
        var message: String? = null
        // Starts with every bit set; reading a key clears its bit (bit 0 Code, bit 1 Data, bit 2
        // Message).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv().toInt())
                }
                1 -> {
                    data = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv().toInt())
                }
                2 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv().toInt())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all three keys were seen, only the low three bits are cleared and the primary
        // constructor gets every value. A missing Data leaves 0xfffffffa instead.
        if (mask0 == 0xfffffff8.toInt()) {
            return ImageUploadResponse(code, data, message)
        }
        else {
            // Otherwise the default-argument constructor is looked up once and cached. The mask
            // tells it which parameters take their defaults.
            val localConstructor: Constructor<ImageUploadResponse>? = this.constructorRef
            val tmp: Constructor<ImageUploadResponse> =
                localConstructor ?: ImageUploadResponse::class.java.getDeclaredConstructor(Integer::class.java,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Two threads racing here only repeat the lookup, and @Volatile publishes the
                    // cached reference.
                    this.constructorRef = it
                }
            return tmp.newInstance(code, data, message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadResponse?) {
        // A null object throws, but null fields are still written under their keys.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Code")
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.name("Data")
        this.nullableStringAdapter.toJson(writer, value_.data)
        writer.name("Message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
