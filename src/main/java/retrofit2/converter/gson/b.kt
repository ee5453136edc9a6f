/*
 * Converts a value to a JSON request body: the type adapter writes through a Gson JsonWriter and a
 * UTF-8 writer into a memory buffer, whose bytes then get the JSON media type.
 */
package retrofit2.converter.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class b<T> constructor(
  @JvmField val a: Gson,
  @JvmField val b: TypeAdapter<T>
) : Converter<T, RequestBody> {

  override fun convert(value: T): RequestBody {
    val buffer = Buffer()
    val writer = OutputStreamWriter(buffer.outputStream(), d)
    val jsonWriter = a.newJsonWriter(writer)
    this.b.write(jsonWriter, value)
    // Closing flushes the character writer into the buffer, so reading the bytes before this could
    // miss buffered output.
    jsonWriter.close()
    return buffer.readByteString(buffer.size).toRequestBody(c)
  }

  companion object {
    @JvmField
    val c = "application/json; charset=UTF-8".toMediaType()

    @JvmField
    val d: Charset = Charset.forName("UTF-8")
  }
}
