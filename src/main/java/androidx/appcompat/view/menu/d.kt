package androidx.appcompat.view.menu

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The shrinker's merge of Room's SharedSQLiteStatement and androidx.collection's MapCollections.
 * Built with a database, [n] gives the SQL and [acquire]/[release] hand out one reused statement
 * (Room's own SharedSQLiteStatement does the work); built without one, the hooks [e]..[m] back a
 * map or set view.
 */
abstract class d {

    /** The database of the statement; null for a collection view. */
    @JvmField
    val a: RoomDatabase?

    private val statement: SharedSQLiteStatement?

    constructor(database: RoomDatabase) {
        a = database
        // Room calls createQuery when it compiles the statement, so n() must be ready by the first
        // acquire.
        statement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String = n()
        }
    }

    constructor() {
        // A collection view has no statement: acquire and release throw on it.
        a = null
        statement = null
    }

    /** The SQL of the shared statement (createQuery). */
    abstract fun n(): String

    /**
     * The !! throws here on an instance built without a database.
     */
    fun acquire(): SupportSQLiteStatement = statement!!.acquire()

    fun release(statement: SupportSQLiteStatement) {
        // Hand back only a statement that acquire gave out.
        this.statement!!.release(statement)
    }

    /** colClear */
    abstract fun e()

    /** colGetEntry: offset 0 is the key, 1 the value. */
    abstract fun f(index: Int, offset: Int): Any?

    /** colGetMap */
    abstract fun g(): Map<Any?, Any?>

    /** colGetSize */
    abstract fun h(): Int

    /** colIndexOfKey */
    abstract fun i(key: Any?): Int

    /** colIndexOfValue */
    abstract fun j(element: Any?): Int

    /** colPut */
    abstract fun k(key: Any?, element: Any?)

    /** colRemoveAt */
    abstract fun l(position: Int)

    /** colSetValueAt */
    abstract fun m(index: Int, element: Any?): Any?
}
