package com.syvodor.cabo.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadDetailsReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreadDetailsReport>() {
  /**
   * Index n here must match branch n below and mask bit 1 shl n. Reordering these names without
   * updating both shifts fields into the wrong slots.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "groupEntityID",
      "groupName", "groupImage", "reportedUserEntityID", "reportedUserName", "reportedTime",
      "reportedMessageId", "reportedMessageText", "reportedByUserEntityID", "reportedByUserName",
      "currentUserId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupEntityID")

  @Volatile
  private var constructorRef: Constructor<ThreadDetailsReport>? = null

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(ThreadDetailsReport)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ThreadDetailsReport").append(')') }

  override fun fromJson(reader: JsonReader): ThreadDetailsReport {
    // This starts at 0L rather than null because the defaults constructor takes a primitive long
    // and cannot receive null. When "id" is absent, bit 0 stays set and this placeholder is
    // ignored.
    var id: Long? = 0L
    var groupEntityID: String? = null
    var groupName: String? = null
    var groupImage: String? = null
    var reportedUserEntityID: String? = null
    var reportedUserName: String? = null
    var reportedTime: String? = null
    var reportedMessageId: String? = null
    var reportedMessageText: String? = null
    var reportedByUserEntityID: String? = null
    var reportedByUserName: String? = null
    var currentUserId: String? = null
    // Each set bit marks a parameter not present in the JSON; cleared bits mark values read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to a default. Only an absent key
          // leaves its mask bit set.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          groupEntityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupEntityID", "groupEntityID", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "groupName", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          groupImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupImage",
              "groupImage", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          reportedUserEntityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedUserEntityID", "reportedUserEntityID", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          reportedUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedUserName", "reportedUserName", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          reportedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedTime",
              "reportedTime", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          reportedMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedMessageId", "reportedMessageId", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          reportedMessageText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedMessageText",
              "reportedMessageText", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          reportedByUserEntityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedByUserEntityID", "reportedByUserEntityID", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          reportedByUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedByUserName", "reportedByUserName", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          currentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUserId",
              "currentUserId", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
      }
    }
    reader.endObject()
    // All twelve low bits are cleared only when every property was read, e.g. all twelve keys
    // present leaves 0xfffff000. Only then can the plain constructor run, so the !! calls cannot
    // fail here.
    if (mask0 == 0xfffff000.toInt()) {
      return ThreadDetailsReport(id!!, groupEntityID!!, groupName!!, groupImage!!, reportedUserEntityID!!, reportedUserName!!, reportedTime!!, reportedMessageId!!, reportedMessageText!!, reportedByUserEntityID!!, reportedByUserName!!, currentUserId!!)
    } else {
      // Missing values are filled in by the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is long, then eleven Strings, then the Int mask, then the marker
        // type. It must stay in step with the property types.
        localConstructor =
            ThreadDetailsReport::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(id, groupEntityID, groupName, groupImage,
          reportedUserEntityID, reportedUserName, reportedTime, reportedMessageId,
          reportedMessageText, reportedByUserEntityID, reportedByUserName, currentUserId,
          mask0, null)
    }
  }

  /**
   * A null value throws here. Nullable values are written through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ThreadDetailsReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve fields are always written, in the same order as the options.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("groupEntityID")
    stringAdapter.toJson(writer, value_.groupEntityID)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("groupImage")
    stringAdapter.toJson(writer, value_.groupImage)
    writer.name("reportedUserEntityID")
    stringAdapter.toJson(writer, value_.reportedUserEntityID)
    writer.name("reportedUserName")
    stringAdapter.toJson(writer, value_.reportedUserName)
    writer.name("reportedTime")
    stringAdapter.toJson(writer, value_.reportedTime)
    writer.name("reportedMessageId")
    stringAdapter.toJson(writer, value_.reportedMessageId)
    writer.name("reportedMessageText")
    stringAdapter.toJson(writer, value_.reportedMessageText)
    writer.name("reportedByUserEntityID")
    stringAdapter.toJson(writer, value_.reportedByUserEntityID)
    writer.name("reportedByUserName")
    stringAdapter.toJson(writer, value_.reportedByUserName)
    writer.name("currentUserId")
    stringAdapter.toJson(writer, value_.currentUserId)
    writer.endObject()
  }
}
