package ai.prinolix.framework.api

import java.io.File

import kotlin.reflect.jvm.internal.impl.load.kotlin.n
import kotlin.reflect.jvm.internal.impl.load.kotlin.p
import kotlin.reflect.jvm.internal.impl.load.kotlin.w

import okhttp3.f0
import okhttp3.m0
import okhttp3.t0
import okhttp3.y

import retrofit2.x0

fun x0<*>.toResult(): Result<BitmapBytes> {
    val response = this.a.d
    return when (response) {
        200 -> {
            val body = this.b as t0
            Result.success(BitmapBytes(body.e()))
        }

        400 -> Result.failure(IllegalArgumentException("No image provided"))
        415 -> Result.failure(IllegalArgumentException("Invalid image extension"))
        500 -> Result.failure(IllegalStateException("Internal server error: ${this.a.c}"))
        else -> Result.failure(IllegalStateException("Unknown error: [${this.a.d}]: ${this.a.c}"))
    }
}

// Builds a form-data part that sends the file as a JPEG under the given parameter name
fun createImagePart(file: File, parameterName: String): f0 {
    val mediaType = w.g("image/jpeg")
    val fileName = file.name + ".jpg"
    val requestBody = m0(mediaType, file, 0)
    val disposition = StringBuilder().apply {
        append("form-data; name=")
        n.a(this, parameterName)
        append("; filename=")
        n.a(this, fileName)
    }.toString()
    val namesAndValues = ArrayList<String>(20)
    w.b("Content-Disposition")
    namesAndValues.add("Content-Disposition")
    namesAndValues.add(disposition.trim())
    val headers = y(namesAndValues.toTypedArray())
    return p.i(headers, requestBody)
}
