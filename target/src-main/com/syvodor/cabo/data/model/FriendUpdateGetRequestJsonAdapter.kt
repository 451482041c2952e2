package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 好友更新请求模型类的 Moshi 适配器。
 *
 * 该类使用注解来自动生成 JSON 序列化和反序列化代码，
 * 处理 FriendUpdateGetRequest 数据类的 JSON 转换。
 *
 * @property moshi Moshi 实例，用于创建适配器
 */
class FriendUpdateGetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FriendUpdateGetRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("friendID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "friendID")

    @Volatile
    private var constructorRef: Constructor<FriendUpdateGetRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FriendUpdateGetRequest)"

    /**
     * 从 JSON 读取器中解析 FriendUpdateGetRequest 对象。
     *
     * 此方法执行以下操作：
     * 1. 读取 JSON 对象的开始标记
     * 2. 遍历 JSON 中的字段
     * 3. 识别并提取 friendID 字段的值
     * 4. 如果所有字段都存在，使用主构造函数创建对象
     * 5. 如果有字段缺失，使用默认构造函数创建对象
     *
     * @param reader JSON 读取器，用于读取 JSON 数据
     * @return 解析后的 FriendUpdateGetRequest 对象
     */
    override fun fromJson(reader: JsonReader): FriendUpdateGetRequest {
        var friendID: String? = null
        // Each set bit marks a parameter that was not read and must take its default; bit 0 is
        // friendID.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    friendID = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is kept rather than
                    // replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // This equals -1 with only bit 0 cleared, meaning friendID was seen and the plain
        // constructor can be used.
        if (mask0 == 0xfffffffe.toInt()) {
            return FriendUpdateGetRequest(friendID)
        } else {
            // The defaults constructor takes the arguments, the mask and a marker. Two threads may
            // both look it up, but they store the same constructor.
            val localConstructor = constructorRef ?:
            FriendUpdateGetRequest::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
            return localConstructor.newInstance(friendID, mask0, null)
        }
    }

    /**
     * 将 FriendUpdateGetRequest 对象序列化为 JSON。
     *
     * 将对象的属性写入 JSON 输出流，创建包含 friendID 字段的 JSON 对象。
     *
     * @param writer JSON 写入器，用于输出 JSON 数据
     * @param value_ 要序列化的 FriendUpdateGetRequest 对象
     * @throws NullPointerException 如果 value_ 为 null
     */
    override fun toJson(writer: JsonWriter, value_: FriendUpdateGetRequest?) {
        // Null is rejected here, so nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendID")
        nullableStringAdapter.toJson(writer, value_.friendID)
        writer.endObject()
    }
}
