package retrofit2.converter.gson

import androidx.datastore.core.t
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlin.reflect.jvm.internal.impl.load.kotlin.w
import okhttp3.m0
import okio.Buffer
import retrofit2.Converter

class b<T> constructor(
  @JvmField val a: Gson,
  @JvmField val b: TypeAdapter<T>
) : Converter<T, m0> {

  override fun convert(value: T): m0 {
    val buffer = Buffer()
    // Output is encoded as UTF-8 to match the charset declared in the content type.
    val writer = OutputStreamWriter(t(buffer), d)
    val jsonWriter = a.newJsonWriter(writer)
    this.b.write(jsonWriter, value)
    // Closing the JSON writer flushes the buffered characters into the buffer; reading the bytes
    // before this would miss the tail.
    jsonWriter.close()
    return m0(c, buffer.readByteString(buffer.size), 1)
  }

  companion object {
    @JvmField
    val c = w.g("application/json; charset=UTF-8")

    @JvmField
    val d: Charset = Charset.forName("UTF-8")
  }
}
