/*
 * Shows a bottom sheet listing the words that go with one given word. Factory.show stores the
 * trimmed word and two listeners, then shows the sheet. onViewCreated registers the fragment as
 * the LinearView's LoadListener and calls loadWords when the INTERNET permission is granted.
 * loadWords tries the cache first, keyed by a hash of the word. After a cache miss it shows the
 * offline page if offline mode is on, and otherwise sends a network request. LinearView asks this
 * fragment for the layout of each row type and state code. showState binds the retry and offline
 * buttons on those pages, and row changes update the list before going to changeListener.
 */
package app.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.cache.fetchCache
import app.dictionary.api.ItemType
import app.dictionary.api.Word
import app.dictionary.api.WordQueryCallback
import app.extensions.showError
import app.extensions.toJson
import app.core.HashAlgorithm
import app.ui.link.DismissCallback
import app.ui.link.ExamplesCallback
import app.ui.link.ItemChangeListener
import app.ui.link.LinkOpener
import app.ui.ids.ViewIds
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.runBlocking
import org.prilario.apps.englishcommonerrortutorial.R
import org.torvavan.libs.linearview.Item
import org.torvavan.libs.linearview.LinearView
import org.torvavan.libs.linearview.LoadListener
import java.security.MessageDigest

class SeeAlsoFragment : BottomSheetDialogFragment(), LoadListener, ItemChangeListener,
    DismissCallback {

    companion object Factory {

        fun show(
            manager: FragmentManager,
            word: String,
            itemChangeListener: ItemChangeListener,
            clickListener: LinkOpener?
        ): SeeAlsoFragment {
            // The fields are set before show() so that they are in place when onViewCreated and
            // loadWords run.
            return SeeAlsoFragment()
                .also { bottomSheet ->
                    bottomSheet.word = word.trim()
                    bottomSheet.changeListener = itemChangeListener
                    bottomSheet.clickListener = clickListener
                    bottomSheet.show(manager, "SEE_ALSO")
                }
        }
    }

    /**
     * Set only by Factory.show and read in loadWords, so the fragment must be created through
     * Factory.show.
     */
    private lateinit var word: String
    private var changeListener: ItemChangeListener? = null
    private var clickListener: LinkOpener? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only WORD rows are supported, and any other type throws. Every item handed to the list must
     * therefore be a Word.
     */
    override fun getItemLayout(type: Int): Int {
        if (type != ItemType.WORD.ordinal)
            throw NotImplementedError("Set no layouts for type: $type!")
        return R.layout.item_word
    }

    /**
     * 500 is a server error, 1001 means the internet is off, and 1002 means offline mode. Any
     * other code throws, so showState and the callbacks must use only these three.
     */
    override fun getErrorLayout(code: Int): Int? {
        return when (code) {
            500 -> R.layout.item_server_err
            1001 -> R.layout.item_word_internet_off
            1002 -> R.layout.item_word_offline
            else -> throw NotImplementedError("Set no layouts for code: $code!")
        }
    }

    override fun getLoadMoreLayout(): Int? {
        return R.layout.item_load_more
    }

    override fun onReload() {

    }

    override fun getPreloadLayout(): Int? {
        return R.layout.page_preload
    }

    override fun getEmptyLayout(): Int? {
        return R.layout.page_empty
    }

    /**
     * Always false. The hasNext value passed to onLoaded is also ignored by the callback in
     * loadWords.
     */
    override fun canLoadMore(): Boolean {
        return false
    }

    /**
     * Int.MIN_VALUE and Int.MIN_VALUE + 1 bind the empty and preload pages. The other codes match
     * the layouts chosen in getErrorLayout(code).
     */
    override fun showState(state: Int, view: View) {
        // Int.MIN_VALUE fills the empty page and Int.MIN_VALUE + 1 fills the preload page, each
        // naming "words". Codes 500, 1001 and 1002 bind the buttons on the matching error layouts.
        when (state) {
            Int.MIN_VALUE -> view.findViewById<AppCompatTextView>(ViewIds.text_empty).text =
                getString(R.string.text_empty, getString(R.string.words))
            Int.MIN_VALUE + 1 -> view.findViewById<AppCompatTextView>(ViewIds.text_preload).text =
                getString(R.string.text_preload, getString(R.string.words))
            // Retry shows the loading row again and repeats the whole cache-then-network path.
            500 -> view.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener {
                this.view?.findViewById<LinearView>(ViewIds.lv)?.showLoading()
                loadWords()
            }
            1001 -> {
                // The loading row is removed first, so only the error page with its two buttons
                // stays visible.
                this.view?.findViewById<LinearView>(ViewIds.lv)?.removeLoading()
                view.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener {
                    this.view?.findViewById<LinearView>(ViewIds.lv)?.showLoading()
                    loadWords()
                }
                view.findViewById<AppCompatTextView>(ViewIds.go_offline).setOnClickListener {
                    // Offline mode is switched on and the list reloaded, which shows the cached
                    // words or else the offline page.
                    OfflineDialog.setOffline(context as Context, true)
                    this.view?.findViewById<LinearView>(ViewIds.lv)?.showLoading()
                    loadWords()
                }
            }
            // Turning offline mode off before reloading lets a cache miss go to the network
            // instead of coming straight back here.
            1002 -> view.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener {
                OfflineDialog.setOffline(context as Context, false)
                this.view?.findViewById<LinearView>(ViewIds.lv)?.showLoading()
                loadWords()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bs_see_also, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener has to be registered before any load, because LinearView asks it for
        // layouts once items or states arrive.
        view.findViewById<LinearView>(ViewIds.lv).setLoadListener(this)
        // Words load only when the permission is not denied. On denial this method requests it
        // with code 100 and loads nothing.
        if (PackageManager.PERMISSION_DENIED == ContextCompat
                .checkSelfPermission(context as Context, Manifest.permission.INTERNET)
        ) {
            ActivityCompat.requestPermissions(
                activity as Activity,
                arrayOf(Manifest.permission.INTERNET),
                100
            )
        } else
            loadWords()
    }

    private fun loadWords() {
        // The cast fails if the fragment is not attached, so loadWords must run while it is
        // attached.
        val context = context as Context
        val word = this.word
        // Each callback looks up the LinearView through view?, so a callback that arrives after
        // the view is destroyed does nothing.
        val callback = object : ExamplesCallback {

            override fun onError(error: ANError) {
                view?.findViewById<LinearView>(ViewIds.lv)?.let { showError(error, it) }
            }

            override fun onOffline() {
                view?.findViewById<LinearView>(ViewIds.lv)?.removeLoading()
                view?.findViewById<LinearView>(ViewIds.lv)?.showLayout(1002)
            }

            override fun onLoaded(items: List<Item>, hasNext: Boolean) {
                view?.findViewById<LinearView>(ViewIds.lv)?.setItems(items)
            }
        }
        //CACHE
        // the cache key holds the upper-case hex SHA-256 of the word
        val digest = MessageDigest.getInstance(HashAlgorithm.SHA256.algorithm)
            .digest(word.toByteArray(Charsets.UTF_8))
        // Each byte becomes two characters, high nibble first. The mask keeps negative bytes in
        // range: byte -1 gives toInt() -1, shr 4 gives -1, and 0xf gives 15, which is 'F'. So 0xFF
        // becomes "FF", and a 32-byte digest becomes 64 characters.
        val hex = StringBuilder(digest.size * 2)
        for (byte in digest) {
            hex.append("0123456789ABCDEF"[byte.toInt() shr 4 and 0xf])
            hex.append("0123456789ABCDEF"[byte.toInt() and 0xf])
        }
        val cacheKey = "words:list:$hex"
        // runBlocking holds the calling thread, the main thread for every caller here, until the
        // cache read returns.
        val body = runBlocking {
            cacheKey.fetchCache()
        }
        if (body != null) {
            var hasNext = false
            // optInt returns 0 when "e" is missing, so a body without "e" is parsed as well. A
            // non-zero "e" sends an empty list. In each row, "i", "w" and "t" are read as id,
            // title and type, and a missing field becomes 0 or "".
            val json = toJson(body)
            val items = ArrayList<Item>()
            if (json.optInt("e") == 0) {
                val data = json.getJSONArray("d")
                for (i in 0 until data.length()) {
                    val item = data.optJSONObject(i)
                    val id = item.optLong("i")
                    val title = item.optString("w")
                    val type = item.optString("t")
                    items.add(Word(id, title, type))
                }
                // hasNext turns true only when "m" exists and its "nu" is present and not null.
                json.optJSONObject("m")?.let { meta ->
                    hasNext = !meta.isNull("nu")
                }
            }
            // A cache hit is delivered at once, even with offline mode on, because the cache is
            // checked before the offline flag.
            callback.onLoaded(items, hasNext)

        } else if (OfflineDialog.isOffline(context))
            callback.onOffline()
        else {
            // Any earlier request tagged "WORDS" is cancelled, so a retry leaves only one request
            // in flight. The tag is set on the new request below.
            AndroidNetworking.cancel("WORDS")
            // The base URL is decoded from Base64 and "words/{word}" is appended. The
            // addPathParameter call below fills {word}.
            val url = String(
                Base64.decode("aHR0cDovL2VjZXQuYmF0aXguaXIvYXBpL3YxLw==", Base64.DEFAULT),
                Charsets.UTF_8
            ) + "words/{word}"
            val request = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
            request.addPathParameter("word", word)
            request.setTag("WORDS")
            // WordQueryCallback receives both the cache key and the list callback.
            ANRequest<ANRequest<*>>(request).getAsJSONObject(WordQueryCallback(cacheKey, callback))
        }
    }

    /**
     * The cast fails for any item that is not a Word, which matches getItemLayout accepting only
     * WORD rows.
     */
    override fun bindItem(item: Item, view: View, position: Int) {
        val word = item as Word
        // The fragment is passed in two places, as it implements ItemChangeListener and
        // DismissCallback as well as LoadListener.
        Word.binder.bind(
            word,
            view,
            fragmentManager as FragmentManager,
            this,
            clickListener,
            this
        )
    }

    /**
     * A null item refreshes every row, and a non-null one updates just that row. In both cases the
     * change then goes on to changeListener, after the list here is updated.
     */
    override fun onItemChanged(item: Word?) {
        if (item == null)
            view?.findViewById<LinearView>(ViewIds.lv)?.recycler()?.adapter?.notifyDataSetChanged()
        else
            view?.findViewById<LinearView>(ViewIds.lv)?.updateItem(item)
        changeListener?.onItemChanged(item)
    }

}
