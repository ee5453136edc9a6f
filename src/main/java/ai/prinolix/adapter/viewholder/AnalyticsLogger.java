/*
 * Helpers for analytics events, string building and debug logging, all static and holding no
 * state. trackEvent wraps its three values in a CustomEvent and hands it to the given tracker.
 * logEvent, track and logScreenEvent forward to trackEvent unchanged. The string helpers either
 * build a fresh StringBuilder or append onto a builder the caller passes in. The null-check
 * helpers return only for null and throw ClassCastException for anything else, and log, consume
 * and commitCallback forward to one of them.
 */
package ai.prinolix.adapter.viewholder;

import ai.prinolix.analytics.AnalyticsTracker;
import ai.prinolix.analytics.CustomEvent;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public abstract class AnalyticsLogger {
    /**
     * Builds the event from the arguments in their given order and logs it at once; a null tracker
     * throws NullPointerException at the logEvent call.
     */
    public static void trackEvent(String sourceEvent, String eventName, int sdmStorageTask, AnalyticsTracker analyticsTracker) {
        CustomEvent eventParams = new CustomEvent(sourceEvent, eventName, sdmStorageTask);
        analyticsTracker.logEvent(eventParams);
    }

    /**
     * Returns normally only when the latch is null; any non-null latch throws ClassCastException,
     * whatever its count.
     */
    public static void requireNullLatch(CountDownLatch latch) {
        if (latch == null) {
            return;
        }
        throw new ClassCastException();
    }

    /**
     * Unlike the helpers seeded through new StringBuilder(String), + turns a null operand into
     * "null", so concatStrings(null, "x") gives "nullx".
     */
    public static String concatStrings(String base, String addition) {
        return base + addition;
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Example: position 5, base 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float position, float base, float scale, float offset) {
        return (position - base) * scale + offset;
    }

    /**
     * Int arithmetic wraps on overflow with no error, so a large hash times scale can come out
     * negative.
     */
    public static int hashScale(String str, int base, int scale) {
        return (str.hashCode() + base) * scale;
    }

    /**
     * Index counts back from the size: with 5 elements, index 1 reads get(4), the last one, while
     * index 0 asks for get(5) and throws IndexOutOfBoundsException, as does any index above the
     * size.
     */
    public static Object getFromEnd(ArrayList list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * The exclusive end is end + base: str "abcdef" with start 1, end 2 and base 2 gives
     * subSequence(1, 4), which is "bcd"; it throws if start passes that end or the end passes the
     * length.
     */
    public static String substringRange(int end, int base, String str, int start) {
        CharSequence sub = str.subSequence(start, end + base);
        return sub.toString();
    }

    public static String buildIntStringInt(int initialIndex, String middle, int getIndex) {
        return new StringBuilder().append(initialIndex).append(middle).append(getIndex).toString();
    }

    /**
     * new StringBuilder(base) throws NullPointerException for a null base, as do the other helpers
     * that seed the builder with their first argument.
     */
    public static String appendInt(String base, int number) {
        return new StringBuilder(base).append(number).toString();
    }

    public static String concatMixed(String prefix, int number, String middle, int index, String suffix) {
        return new StringBuilder(prefix).append(number).append(middle).append(index).append(suffix).toString();
    }

    public static String appendLong(String base, long number) {
        return new StringBuilder(base).append(number).toString();
    }

    public static String appendUri(String base, Uri uri) {
        return new StringBuilder(base).append(uri).toString();
    }

    public static String appendFragment(String str, Fragment fragment, String other) {
        return new StringBuilder(str).append(fragment).append(other).toString();
    }

    public static String appendObject(String base, Object obj) {
        return new StringBuilder(base).append(obj).toString();
    }

    public static String appendString(String base, String suffix) {
        return new StringBuilder(base).append(suffix).toString();
    }

    public static String joinThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends into the caller's builder, so the text stays there after the call and repeated calls
     * accumulate; the returned string covers the whole builder, including what it held before.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectAndChar(StringBuilder builder, Object obj, char c) {
        builder.append(obj);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        return builder.toString();
    }

    /**
     * A boolean appends as "true" or "false": a builder holding "x=" with true and ';' returns
     * "x=true;".
     */
    public static String appendBoolAndChar(StringBuilder builder, boolean flag, char c) {
        builder.append(flag);
        builder.append(c);
        return builder.toString();
    }

    public static String appendBoolAndString(StringBuilder builder, boolean flag, String end) {
        builder.append(flag);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Starts empty and then appends, so a null str gives "null" rather than an exception, unlike
     * newBuilderTriple and newBuilderQuad.
     */
    public static StringBuilder newBuilderFrom(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderMixed(String str, int number, String middle, int index, String end) {
        return new StringBuilder(str).append(number).append(middle).append(index).append(end);
    }

    public static StringBuilder newBuilderPair(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderTriple(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    public static StringBuilder newBuilderQuad(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5);
    }

    public static void requireNullObject(Object obj) {
        if (obj == null) {
            return;
        }
        throw new ClassCastException();
    }

    /**
     * The tag is the last parameter, and the message is baseMessage followed by number: ("count=",
     * 4, "T") logs "count=4" under tag "T".
     */
    public static void logDebugWithNumber(String baseMessage, int number, String tag) {
        StringBuilder message = new StringBuilder(baseMessage).append(number);
        Log.d(tag, message.toString());
    }

    // The names below are the ones callers use; each hands its arguments to the helper above.

    public static void logEvent(String sourceEvent, String eventName, int sdmStorageTask, AnalyticsTracker analyticsTracker) {
        trackEvent(sourceEvent, eventName, sdmStorageTask, analyticsTracker);
    }

    public static void track(String sourceEvent, String eventName, int sdmStorageTask, AnalyticsTracker analyticsTracker) {
        trackEvent(sourceEvent, eventName, sdmStorageTask, analyticsTracker);
    }

    public static void logScreenEvent(String sourceEvent, String eventName, int sdmStorageTask, AnalyticsTracker analyticsTracker) {
        trackEvent(sourceEvent, eventName, sdmStorageTask, analyticsTracker);
    }

    public static String buildMessage(String base, Object obj) {
        return appendObject(base, obj);
    }

    public static String concat(String base, Object obj) {
        return appendObject(base, obj);
    }

    public static StringBuilder stringBuilderOf(String str) {
        return newBuilderFrom(str);
    }

    public static void debug(String baseMessage, int number, String tag) {
        logDebugWithNumber(baseMessage, number, tag);
    }

    /**
     * Logs nothing: a null argument returns, and any other value throws ClassCastException as in
     * requireNullObject; consume and commitCallback behave the same way.
     */
    public static void log(Object obj) {
        requireNullObject(obj);
    }

    public static void consume(Object obj) {
        requireNullObject(obj);
    }

    public static void commitCallback(Object obj) {
        requireNullObject(obj);
    }
}
