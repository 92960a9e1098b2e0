package app.cache

import android.content.Context
import androidx.room.Room
import org.prilario.apps.englishcommonerrortutorial.db.AppDatabase

/** Holds the app's cache database, built by App when it starts. */
class CacheBuilder {
    companion object {
        lateinit var instance: AppDatabase

        /**
         * Must run before any cache job reads instance, or the lateinit read throws.
         */
        fun initialize(context: Context) {
            instance = Room.databaseBuilder(context, AppDatabase::class.java, "cache.db").build()
        }
    }
}
