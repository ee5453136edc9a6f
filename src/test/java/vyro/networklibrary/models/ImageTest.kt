package vyro.networklibrary.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ImageTest {
    @Test
    fun adjustmentFieldsAreReadFromTheirOwnKeys() {
        // Only these two keys are given, so every other Image field needs a default.
        val image = Json.decodeFromString(Image.serializer(), """{"adapter_selected":true,"drawable_id_adjust":7}""")

        assertTrue(image.adapterSelected)
        assertEquals(7, image.drawbleIdAdjust)
    }
}
