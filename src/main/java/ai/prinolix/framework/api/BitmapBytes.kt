package ai.prinolix.framework.api

/*
    Raw image bytes returned by the inference API
 */
data class BitmapBytes(val bytes: ByteArray)
