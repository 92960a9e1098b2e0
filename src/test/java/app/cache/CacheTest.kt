/*
 * Robolectric tests of the cache through the same singleton database App builds, with the jobs
 * called directly inside runBlocking. They check that a key round-trips and is updated in place,
 * that delete and clear work, and that Room's schema check accepts the real table but rejects one
 * without its key index.
 */
package app.cache

import app.cache.CacheStore.FetchCacheJob
import app.dictionary.api.ItemType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.EmptyCoroutineContext

/** The cache through App's own database, which App.onCreate builds. */
@RunWith(RobolectricTestRunner::class)
class CacheTest {
    /**
     * Each job is itself a suspend function of CoroutineScope, so runBlocking can run it as its
     * block.
     */
    private fun store(key: String, value: String) =
        runBlocking(EmptyCoroutineContext, InsertCacheJob(key, ItemType.WORD, value))

    private fun fetch(key: String) = runBlocking(EmptyCoroutineContext, FetchCacheJob(key))

    /**
     * Counts rows with raw SQL, going around the DAO, to show an update left no duplicate.
     */
    private fun rows() = CacheBuilder.instance.openHelper.writableDatabase
        .query("SELECT COUNT(*) FROM Cache").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Closing first releases the file, so initialize opens it again as App would.
     */
    private fun reopen() {
        CacheBuilder.instance.close()
        CacheBuilder.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedBodyComesBackAndTheSameKeyReplacesIt() {
        store("words:1", "{\"e\":0}")
        assertEquals("{\"e\":0}", runBlocking { "words:1".fetchCache() })
        val first = fetch("words:1")!!
        assertEquals(ItemType.WORD.ordinal, first.type)

        store("words:1", "{\"e\":1}")
        val second = fetch("words:1")!!
        assertEquals("{\"e\":1}", second.value)
        // Same id: the second store updated the row it found by key instead of inserting another.
        assertEquals(first.id, second.id)
        // Greater or equal rather than greater, since both stores can fall in the same
        // millisecond.
        assertTrue(second.createdAt >= first.createdAt)
        assertEquals(1, rows())

        assertNull(runBlocking { "words:2".fetchCache() })
        assertNull(fetch("words:2"))
    }

    @Test
    fun deleteRemovesOneEntryAndClearAllCacheJobEmptiesTheTable() {
        store("a", "1")
        store("b", "2")
        runBlocking { CacheBuilder.instance.cacheDao.delete(fetch("a")!!) }
        assertNull(fetch("a"))
        assertEquals("2", runBlocking { "b".fetchCache() })

        runBlocking(EmptyCoroutineContext, ClearAllCacheJob())
        assertEquals(0, rows())
    }

    @Test
    fun schemaCheckPassesOnOpenAndRejectsAChangedTable() {
        store("a", "1")
        // Without the identity row Room validates the live table when it opens the file.
        CacheBuilder.instance.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        reopen()
        assertEquals("1", runBlocking { "a".fetchCache() })

        CacheBuilder.instance.openHelper.writableDatabase.apply {
            execSQL("DROP TABLE room_master_table")
            // Without this index the live table no longer matches the entity, so the first query
            // after reopening fails Room's validation.
            execSQL("DROP INDEX index_Cache_key")
        }
        reopen()
        val error = assertThrows(IllegalStateException::class.java) { fetch("a") }
        assertTrue(error.message!!.contains("invalid schema"))
    }
}
