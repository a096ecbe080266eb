package app.time

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Gson adapter for [Date] as ISO-8601 text. Dates are written in UTC with milliseconds
 * (2020-03-01T12:30:00.000Z); reading takes them with or without milliseconds, and with 'Z' or a
 * numeric offset.
 */
class DateTypeAdapter : TypeAdapter<Date>() {

  override fun write(out: JsonWriter, value: Date?) {
    if (value == null) {
      out.nullValue()
    } else {
      out.value(format(WRITE_PATTERN).format(value))
    }
  }

  override fun read(reader: JsonReader): Date? {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull()
      return null
    }
    val text = reader.nextString()
    READ_PATTERNS.forEach { pattern ->
      try {
        return format(pattern).parse(text)
      } catch (e: ParseException) {
        // try the next pattern
      }
    }
    throw JsonParseException("Unparseable date: \"$text\"")
  }

  private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
    isLenient = false
  }

  companion object {
    private const val WRITE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val READ_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")
  }
}
