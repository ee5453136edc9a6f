package retrofit2.converter.scalars

import kotlin.reflect.jvm.internal.impl.load.kotlin.p
import kotlin.reflect.jvm.internal.impl.load.kotlin.w
import retrofit2.Converter

object a : Converter<Any?, Any> {
  @JvmField
  val b = w.g("text/plain; charset=UTF-8")

  /**
   * Any value, including null, is sent as its toString() text with a UTF-8 plain-text type.
   */
  override fun convert(value: Any?) = p.j(value.toString(), b)
}
