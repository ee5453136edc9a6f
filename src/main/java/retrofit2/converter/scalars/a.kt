/*
 * Turns any value into a text/plain UTF-8 request body through its toString result.
 */
package retrofit2.converter.scalars

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

object a : Converter<Any?, Any> {
  @JvmField
  val b = "text/plain; charset=UTF-8".toMediaType()

  /**
   * A null value becomes the text null.
   */
  override fun convert(value: Any?) = value.toString().toRequestBody(b)
}
