/*
 * Sorts many unrelated element types with one Comparator, choosing the ordering by sortMode. Each
 * mode casts both arguments to the type it expects, so a list must hold only that type; a mismatch
 * throws ClassCastException. View modes 1, 5 and 15 route through compareViews, which switches on
 * sortMode again. Byte-sequence modes 9 to 12 compare in unsigned lexicographic order, and the
 * string fallback covers every mode outside 0 to 23.
 */
package ai.prinolix.background.utilities

import android.os.Message
import android.view.View
import androidx.core.view.ViewCompat
import androidx.media2.exoplayer.external.Format
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.ads.zzawy
import com.google.android.gms.internal.ads.zzguy
import com.google.android.gms.internal.ads.zzgve
import com.google.android.gms.internal.measurement.zzhu
import com.google.android.gms.internal.measurement.zzia
import com.google.android.gms.internal.play_billing.zzba
import com.google.android.gms.internal.vision.zzht
import com.google.android.gms.internal.vision.zzhy
import com.google.android.gms.phenotype.zzi
import java.io.File
import java.lang.reflect.Method
import kotlin.math.min
import kotlin.reflect.KCallable
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

// The ordering applied depends on sortMode.
class MultiComparator(var sortMode: Int): Comparator<Any?> {

    /**
     * With no arguments the ordering is mode 2.
     */
    constructor() : this(2)

    /**
     * Only sortMode is kept; extra is not stored.
     */
    constructor(sortMode: Int, extra: Int) : this(sortMode)

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (sortMode) {
            0 -> {
                // Newest file first: modification times 100 and 200 give 1, so the older o1 sorts
                // later, and equal times give 0.
                if ((o1 as File).lastModified() < (o2 as File).lastModified()) {
                    1
                } else if ((o1 as File).lastModified() <= (o2 as File).lastModified()) {
                    0
                } else {
                    -1
                }
            }
            1 -> compareViews(o1 as View, o2 as View)
            // Descending by e_3, computed as o2 minus o1: values 30 and 10 give -20, so 30 comes
            // first.
            2 -> (o2 as Format).e_3 - (o1 as Format).e_3
            3 -> (o2 as androidx.palette.graphics.a).b() - (o1 as androidx.palette.graphics.a).b()
            // Ascending by b, unlike modes 2 and 3.
            4 ->  (o1 as androidx.viewpager.widget.c)
                .b - (o2 as androidx.viewpager.widget.c).b
            5 -> compareViews(o1 as View, o2 as View)
            6 -> (o1 as Scope).scopeUri.compareTo((o2 as Scope).scopeUri)
            // Shorter arrays sort first.
            7 -> (o1 as ByteArray).size - (o2 as ByteArray).size
            8 ->  {
                // Ascending by c, then by a; with equal c, a values 3 and 7 give -1.
                var result =
                    (o1 as zzawy).c - (o2 as zzawy).c
                if (result == 0) {
                    val first = (o1 as zzawy).a
                    val second = (o2 as zzawy).a
                    result = if (first < second) -1
                    else if (first == second) 0 else 1
                }
                result
            }
            9 -> {
                // Unsigned byte order: masking with 255 turns byte -1 into 255, so it sorts after
                // 127. Once either sequence runs out, the zzd() values of the two objects decide.
                val first = o1 as zzgve
                val second = o2 as zzgve
                val bytes1: zzguy = first.zzs_3()
                val bytes2: zzguy = second.zzs_3()
                while (bytes1.hasNext() && bytes2.hasNext()) {
                    val result: Int =
                        (bytes1.zza().toInt() and 255).compareTo(bytes2.zza().toInt() and 255)
                    if (result != 0) return result
                }
                first.zzd().compareTo(second.zzd())
            }
            10 -> {
                // Same unsigned byte walk as mode 9, with zzb() as the fallback.
                val first = o1 as zzhu
                val second = o2 as zzhu
                val bytes1 = first.iterator() as zzia
                val bytes2 = second.iterator() as zzia
                while (bytes1.hasNext() && bytes2.hasNext()) {
                    val result: Int =
                        (bytes1.zza().toInt() and 255).compareTo(bytes2.zza().toInt() and 255)
                    if (result != 0) return result
                }
                first.zzb().compareTo(second.zzb())
            }
            11 -> {

                // Walks by index up to the shorter zzd() length. On an equal prefix the shorter
                // one wins, so [1, 2] sorts before [1, 2, 0].
                val size: Int = (o1 as zzba).zzd()
                val size2 = (o2 as zzba).zzd()
                var index1 = 0
                var index2 = 0
                while (index1 < size && index2 < size2) {
                    val result = ((o1 as zzba).f(index1++).toInt() and 255)
                        .compareTo((o2 as zzba).f(index2++).toInt() and 255)
                    if (result != 0) return result
                }
                (o1 as zzba).zzd().compareTo((o2 as zzba).zzd())
            }
            12 -> {
                // Same unsigned walk, falling back to zza() of the outer objects.
                val first = o1 as zzht
                val second = o2 as zzht
                val bytes1 = first.iterator() as zzhy
                val bytes2 = second.iterator() as zzhy
                while (bytes1.hasNext() && bytes2.hasNext()) {
                    val result: Int =
                        (bytes1.zza().toInt() and 255).compareTo(bytes2.zza().toInt() and 255)
                    if (result != 0) return result
                }
                first.zza().compareTo(second.zza())
            }
            13 -> {
                // Ascending by zzah; equal values fall back to name order.
                val v1 = (o1 as zzi).zzah
                val v2 = (o2 as zzi).zzah
                if (v1 == v2) {
                    return o1.name.compareTo(o2.name)
                } else {
                    return v1 - v2
                }
            }
            // Ascending by entry value; each value must be a non-null Int.
            14 -> ((o1 as MutableMap.MutableEntry<*, *>).value as Int)
                .compareTo((o2 as MutableMap.MutableEntry<*, *>).value as Int)
            15 -> compareViews(o1 as View, o2 as View)
            16 -> (o1 as com.google.firebase.database.snapshot.c)
                .a(o2 as com.google.firebase.database.snapshot.c)
            // Earlier delivery time first.
            17 -> compareValues((o1 as Message).`when`, (o2 as Message).`when`)
            // Natural order; o1 must implement Comparable for the type of o2.
            18 -> (o1 as Comparable<Any?>).compareTo(o2 as Comparable<*>)
            19 -> ((o1 as MutableMap.MutableEntry<*, *>).value as Long)
                .compareTo((o2 as MutableMap.MutableEntry<*, *>).value as Long)
            // Modes 20 to 23 sort by name, and 22 and 23 use the fully qualified class name.
            20 -> compareValues((o1 as Method).name, (o2 as Method).name)
            21 -> compareValues((o1 as KCallable<*>).name, (o2 as KCallable<*>).name)
            22 -> compareValues(
                DescriptorUtilsKt.getFqNameSafe(o1 as ClassDescriptor).asString(),
                DescriptorUtilsKt.getFqNameSafe(o2 as ClassDescriptor).asString()
            )
            23 -> compareValues(
                DescriptorUtilsKt.getFqNameSafe(o1 as ClassDescriptor).asString(),
                DescriptorUtilsKt.getFqNameSafe(o2 as ClassDescriptor).asString()
            )
            else -> {
                // Compares from index 4 onward and ignores the first four characters: "img_a"
                // versus "doc_b" meets 'a' and 'b' at index 4 and gives -1.
                val s1: String = o1 as String
                val s2: String = o2 as String
                // The range is empty when either string has four or fewer characters, which leaves
                // only the length check.
                val range: IntRange = 4 until min(
                    s1.length,
                    s2.length
                )

                for (i in range) {
                    if (s1[i] != s2[i]) {
                        return if (s1[i].compareTo(s2[i]) < 0) -1 else 1
                    }
                    continue
                }

                // With an equal tail the shorter string comes first, and two strings that differ
                // only in their first four characters compare as 0.
                if (s1.length == s2.length) {
                    0
                } else if (s1.length < s2.length) {
                    -1
                } else {
                    1
                }
            }
        }
    }

    /**
     * Switches on sortMode again, so only modes 1 and 5 get their special rule. The fallback,
     * reached from mode 15, sorts by top edge with upper views first.
     */
    fun compareViews(v1: View, v2: View): Int {
        return when ( sortMode ) {
            1 -> {
                val value1 = ViewCompat.getZ(v1)
                val value2 = ViewCompat.getZ(v2)
                // Descending by z, so larger values come first.
                if (value1 > value2) -1 else if (value1 < value2) 1 else 0
            }
            // Views whose layout-param flag a is false come before those where it is true; equal
            // flags sort ascending by e.
            5 -> return if ((v1.layoutParams as androidx.viewpager.widget.d).a !=
                (v2.layoutParams as androidx.viewpager.widget.d).a
            ) {
                if ((v1.layoutParams as androidx.viewpager.widget.d).a) 1 else -1
            } else {
                (v1.layoutParams as androidx.viewpager.widget.d).e -
                        (v2.layoutParams as androidx.viewpager.widget.d).e
            }
            else -> v1.top - v2.top
        }
    }

}
