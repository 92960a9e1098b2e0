package app.cache

/** The Cache table's queries; CacheDaoImpl runs each one through Room's coroutine executor. */
interface CacheDao {
    /**
     * Null when no row has the key.
     */
    suspend fun findByKey(key: String): CacheEntry?

    suspend fun insertAll(vararg entries: CacheEntry)

    suspend fun updateAll(vararg entries: CacheEntry)

    suspend fun delete(entry: CacheEntry)

    suspend fun clear()
}
