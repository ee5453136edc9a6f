/*
 * Implements a base class's abstract members in two ways: n supplies SQL text and bind fills the
 * recent_table UPDATE, while g through m, e and f read and change an ArrayMap or ArraySet held in
 * target. The constructors taking a database pass it to the base; the database-only one leaves
 * target null and kind 0, so n yields the UPDATE. Each collection method casts target according to
 * kind, so the map-only methods g and m throw for any kind but 0.
 */
package ai.prinolix.custom.data.database.room

import ai.prinolix.custom.data.database.entity.RecentEntity
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * [kind] selects the variant: as a statement, 0 updates a recent entry, 1 deletes one by idx
 * and any other value deletes a SystemIdInfo row; as a collection view, 0 wraps a map held in
 * [target] and any other value a set.
 */
class StatementAdapter : androidx.appcompat.view.menu.d {

    private var target: Any? = null
    private val kind: Int

    constructor(target: Any?, database: RoomDatabase, kind: Int) : super(database) {
        this.kind = kind
        this.target = target
    }

    constructor(database: RoomDatabase) : super(database) {
        kind = 0
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun n(): String =
        when (kind) {
            0 -> "UPDATE OR ABORT `recent_table` SET `idx` = ?,`source_type` = ?,`feature_identifier` = ?,`thumb` = ?,`image` = ?,`is_premium` = ?,`time_stamp` = ? WHERE `idx` = ? AND `source_type` = ? AND `feature_identifier` = ?"
            1 -> "DELETE FROM recent_table WHERE idx = ?"
            else -> "DELETE FROM SystemIdInfo where work_spec_id=?"
        }

    /**
     * Fills the ten placeholders of the kind 0 UPDATE: 1 to 7 take the new column values, with
     * isPremium stored as 1 or 0, and 8 to 10 repeat idx, sourceType and featureIdentifier for the
     * WHERE clause, so the row is matched by its own key. A non-RecentEntity argument makes the
     * cast throw.
     */
    fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        entity as RecentEntity
        statement.bindString(1, entity.idx)
        statement.bindString(2, entity.sourceType)
        statement.bindString(3, entity.featureIdentifier)
        statement.bindString(4, entity.thumb)
        statement.bindString(5, entity.image)
        val _tmp: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.timeStamp)
        statement.bindString(8, entity.idx)
        statement.bindString(9, entity.sourceType)
        statement.bindString(10, entity.featureIdentifier)
    }

    override fun g(): androidx.collection.ArrayMap<Any?, Any?> =
        when (kind) {
            // Returns the wrapped map itself, so changes through it show in target.
            0 -> target as androidx.collection.ArrayMap<Any?, Any?>
            else -> throw UnsupportedOperationException("not a map")
        }

    override fun h(): Int =
        when (kind) {
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).size
            else -> (target as androidx.collection.ArraySet<Any?>).size
        }

    override fun i(key: Any?): Int =
        when (kind) {
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).indexOfKey(key)
            else -> (target as androidx.collection.ArraySet<Any?>).indexOf(key)
        }

    override fun j(element: Any?): Int =
        when (kind) {
            // For a map this is a linear search through the values; in a set, keys and elements
            // coincide, so i and j both use indexOf.
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).values.indexOf(element)
            else -> (target as androidx.collection.ArraySet<Any?>).indexOf(element)
        }

    override fun k(key: Any?, element: Any?) {
        when (kind) {
            // For a set only key is added and element is ignored.
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).put(key, element)
            else -> (target as androidx.collection.ArraySet<Any?>).add(key)
        }
    }

    override fun l(position: Int) {
        when (kind) {
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).removeAt(position)
            else -> (target as androidx.collection.ArraySet<Any?>).removeAt(position)
        }
    }

    override fun m(index: Int, element: Any?): Any? =
        when (kind) {
            // setValueAt returns the value it replaced.
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).setValueAt(index, element)
            else -> throw UnsupportedOperationException("not a map")
        }

    override fun e() {
        when (kind) {
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).clear()
            else -> (target as androidx.collection.ArraySet<Any?>).clear()
        }
    }

    override fun f(index: Int, offset: Int): Any? =
        when (kind) {
            // Offset 0 selects the key at index and any other offset the value; for a map {a=1} at
            // index 0, offset 0 gives a and offset 1 gives 1. A set holds one value per slot, so
            // it ignores offset.
            0 -> (target as androidx.collection.ArrayMap<Any?, Any?>).let { if (offset == 0) it.keyAt(index) else it.valueAt(index) }
            else -> (target as androidx.collection.ArraySet<Any?>).valueAt(index)
        }
}
