/*
 * Turns a Retrofit response into a Result of image bytes, and builds the JPEG form-data parts used
 * for upload. The mapping looks only at the raw HTTP status code, and it reads the body only when
 * the status is 200.
 */
package ai.prinolix.framework.api

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Response

fun Response<*>.toResult(): Result<BitmapBytes> {
    val response = this.raw().code
    return when (response) {
        200 -> {
            val body = this.body() as ResponseBody
            Result.success(BitmapBytes(body.bytes()))
        }

        // Codes 400 and 415 become IllegalArgumentException. Code 500 and every other code become
        // IllegalStateException with the raw message, so 404 gives "Unknown error: [404]: "
        // followed by that message.
        400 -> Result.failure(IllegalArgumentException("No image provided"))
        415 -> Result.failure(IllegalArgumentException("Invalid image extension"))
        500 -> Result.failure(IllegalStateException("Internal server error: ${this.raw().message}"))
        else -> Result.failure(IllegalStateException("Unknown error: [${this.raw().code}]: ${this.raw().message}"))
    }
}

// Builds a form-data part that sends the file as a JPEG under the given parameter name
fun createImagePart(file: File, parameterName: String): MultipartBody.Part {
    val mediaType = "image/jpeg".toMediaTypeOrNull()
    val fileName = file.name + ".jpg"
    val requestBody = file.asRequestBody(mediaType)
    return MultipartBody.Part.createFormData(parameterName, fileName, requestBody)
}
