/*
 * Handles a JSON reply for examples by caching its raw text first, then parsing it and handing the
 * examples to the listener. Failures are forwarded unchanged.
 */
package app.dictionary.api

import app.cache.InsertCacheJob
import app.ui.link.ExamplesCallback
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

class ExampleCallback(private val key: String, private val listener: ExamplesCallback) :
    JSONObjectRequestListener {
    override fun onResponse(json: JSONObject?) {
        val text = json.toString()
        // Cache the raw response under its key
        runBlocking(EmptyCoroutineContext, InsertCacheJob(key, ItemType.EXAMPLE, text))

        // Parse data
        val examples = ExampleJsonParser.INSTANCE.parseExamples(json as JSONObject)

        // The next-page flag is always false for examples.
        listener.onLoaded(examples, false)
    }

    override fun onError(error: ANError?) {
        listener.onError(error as ANError)
    }

}
