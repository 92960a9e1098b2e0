/*
 * Handles a JSON reply for a word query by caching the raw text with type WORD_QUERY. The entries
 * in "d" then become Word objects, and the "m" metadata sets the next-page flag before the
 * listener is called.
 */
package app.dictionary.api

import app.cache.InsertCacheJob
import app.ui.link.ExamplesCallback
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

class WordQueryCallback(private val key: String, private val listener: ExamplesCallback) :
    JSONObjectRequestListener {
    override fun onResponse(json: JSONObject?) {
        val text = json.toString()
        // Cache the raw response under its key
        runBlocking(EmptyCoroutineContext, InsertCacheJob(key, ItemType.WORD_QUERY, text))

        // Parse data
        var hasNextPage = false
        val response = json as JSONObject
        val words = ArrayList<Word>()

        // Entries are read only when "e" is 0, which also covers a missing "e". Any other value
        // yields an empty list and no next page.
        if (response.optInt("e") == 0) {
            val data = response.getJSONArray("d")
            val arrLen = data.length()
            for (i in 0 until arrLen) {
                val obj = data.optJSONObject(i)
                // The opt getters return defaults for missing fields rather than throwing.
                val id = obj.optLong("i")
                val word = obj.optString("w")
                val type = obj.optString("t")

                words.add(Word(id, word, type))
            }

            val meta = response.optJSONObject("m")
            if (meta != null) {
                // The flag is true only when "nu" is present and non-null.
                hasNextPage = !meta.isNull("nu")
            }
        }

        listener.onLoaded(words, hasNextPage)
    }

    override fun onError(error: ANError?) {
        listener.onError(error as ANError)
    }

}
