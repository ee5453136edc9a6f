/*
 * Groups small stateless helpers. Some map integer codes to fixed names. Some do scaled integer or
 * float arithmetic. Some append values to a StringBuilder in a fixed order. The rest build
 * one-entry Bundles and maps, a synchronized map, or a native-order FloatBuffer view. No helper
 * keeps state, and the builder-taking helpers change only the builder they are given.
 */
package ai.prinolix.background.utilities.overlayView.glview

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Collections

object GlViewHelpers {
    /**
     * Codes 1 to 9 map to names. Any other value, 0 included, throws NullPointerException instead
     * of returning a default.
     */
    fun alignmentName(value: Int): String =
        when (value) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }

    /**
     * Values outside 1 to 8 return the four-letter string "null", not a null reference.
     */
    fun dimensionName(value: Int): String =
        when (value) {
            1 -> "UNKNOWN"
            2 -> "HORIZONTAL_DIMENSION"
            3 -> "VERTICAL_DIMENSION"
            4 -> "LEFT"
            5 -> "RIGHT"
            6 -> "TOP"
            7 -> "BOTTOM"
            8 -> "BASELINE"
            else -> "null"
        }

    /**
     * Calls only factory.create(modelClass), so the extras are never passed on to the factory.
     */
    fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): ViewModel =
        factory.create(modelClass)

    /**
     * Multiplication happens before integer division, so truncation happens once:
     * scaleAndOffset(7, 3, 2, 1) = 21 / 2 + 1 = 11. A divisor of 0 throws ArithmeticException, and
     * large products wrap around.
     */
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int =
        value * multiplier / divisor + offset

    /**
     * A divisor of 0 gives Infinity or NaN here instead of throwing.
     */
    fun scaleAndOffsetFloat(value: Float, multiplier: Float, divisor: Float, offset: Float): Float =
        value * multiplier / divisor + offset

    @JvmStatic
    fun lengthPlusInt(text: String?, other: Int): Int = text.toString().length + other

    fun logWarning(capacity: Int, text: String?, number: Int, tag: String?) {
        // The capacity only presizes the builder; a null text is appended as "null".
        Log.w(tag, StringBuilder(capacity).append(text).append(number).toString())
    }

    /**
     * Appends to the caller's builder and returns the builder's whole content, not just the two
     * appended parts.
     */
    fun appendIntCharToString(builder: StringBuilder, number: Int, text: Char): String =
        builder.append(number).append(text).toString()

    fun appendStringChar(builder: StringBuilder, text: String?, char: Char): String =
        builder.append(text).append(char).toString()

    fun appendStringsTo(builder: StringBuilder, first: String?, second: String?, third: String?) {
        // Returns nothing, so the caller reads the result from the builder it passed in.
        builder.append(first).append(second).append(third)
    }

    fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    fun appendClassName(clazz: Class<*>, builder: StringBuilder, text: String?) {
        // Class.name is the binary name, so nested classes appear with a '$' separator.
        builder.append(clazz.name).append(text)
    }

    fun appendLongString(builder: StringBuilder, number: Long, text: String?): String =
        builder.append(number).append(text).toString()

    fun appendIntStringInt(builder: StringBuilder, first: Int, second: String?, third: Int, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    fun appendThreeStringsToString(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()

    /**
     * Appends four values in order. For example, (46, "Invalid index ", 5, ", size is ", 3) gives
     * "Invalid index 5, size is 3", which is the message getLong builds.
     */
    fun buildFiveParts(capacity: Int, first: String?, second: Int, third: String?, fourth: Int): String =
        StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()

    fun buildFourStrings(capacity: Int, first: String?, second: String?, third: String?): String =
        StringBuilder(capacity).append(first).append(second).append(third).toString()

    /**
     * The first argument seeds the builder and must be non-null; a null suffix is appended as
     * "null".
     */
    fun buildStringWithInt(text: String, number: Int, suffix: String?): String =
        StringBuilder(text).append(number).append(suffix).toString()

    fun buildStringWithTwoInts(first: String, second: Int, third: String?, fourth: Int): String =
        StringBuilder(first).append(second).append(third).append(fourth).toString()

    fun concatFourStrings(first: String, second: String?, third: String?, fourth: String?): String =
        StringBuilder(first).append(second).append(third).append(fourth).toString()

    fun concatFiveStrings(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    /**
     * Returns a new Bundle holding one string entry; both key and value may be null.
     */
    fun newStringBundle(key: String?, value: String?): Bundle =
        Bundle().apply { putString(key, value) }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending.
     */
    fun newBuilderFourStrings(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder =
        StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

    fun newBuilderIntString(first: String, second: Int, third: String?): StringBuilder =
        StringBuilder(first).append(second).append(third)

    fun newBuilderLongString(first: String, second: Long, third: String?): StringBuilder =
        StringBuilder(first).append(second).append(third)

    /**
     * HashMap accepts a null key and null value, so this accepts both.
     */
    fun newHashMapOf(key: String?, value: String?): HashMap<String?, String?> =
        HashMap<String?, String?>().apply { put(key, value) }

    /**
     * Each call wraps a fresh HashMap. Single operations lock on the wrapper, but iterating over
     * it still needs a manual lock on that wrapper.
     */
    fun newSynchronizedMap(): MutableMap<Any?, Any?> =
        Collections.synchronizedMap(HashMap())

    /**
     * Stores value under first and second under third. If first equals third, the later put
     * replaces the earlier one.
     */
    fun putTwoEntries(value: Int, map: androidx.collection.ArrayMap<String?, Int>, first: String?, second: Int, third: String?) {
        map.put(first, value)
        map.put(third, second)
    }

    fun sumOfFourInts(first: Int, second: Int, third: Int, fourth: Int): Int =
        androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(first) + second + third + fourth

    @JvmStatic
    fun toFloatBuffer(buffer: ByteBuffer): FloatBuffer =
        buffer.order(ByteOrder.nativeOrder()).asFloatBuffer()
}
