package app.cache

import app.dictionary.api.ItemType
import kotlinx.coroutines.CoroutineScope

/** The body cached under this key, or null. */
suspend fun String.fetchCache(): String? = CacheBuilder.instance.cacheDao.findByKey(this)?.value

/** Stores a body under its key; a key already cached gets the new body and time in its row. */
class InsertCacheJob(private val key: String, private val type: ItemType, private val value: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = CacheBuilder.instance.cacheDao
        val old = dao.findByKey(key)
        // One timestamp per store; an update moves createdAt to now.
        val now = System.currentTimeMillis()
        if (old == null) {
            dao.insertAll(CacheEntry(0, type.ordinal, key, value, now))
        } else {
            // Keeps the old row's id and type, so a second store replaces the row rather than
            // adding one; the type passed in is not used here.
            dao.updateAll(CacheEntry(old.id, old.type, key, value, now))
        }
    }
}

object CacheStore {
    /** The entry cached under the key, or null. */
    class FetchCacheJob(private val key: String) : suspend (CoroutineScope) -> CacheEntry? {
        /**
         * Returns the whole row: id, type and time as well as the body.
         */
        override suspend fun invoke(scope: CoroutineScope): CacheEntry? =
            CacheBuilder.instance.cacheDao.findByKey(key)
    }
}

/** Deletes every cached entry. */
class ClearAllCacheJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CacheBuilder.instance.cacheDao.clear()
}
