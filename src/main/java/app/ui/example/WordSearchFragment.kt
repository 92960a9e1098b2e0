/*
 * Shows a paged, filterable list of words in a LinearView, with part-of-speech tabs, a floating
 * search bar and an offline mode. Each load goes through loadWords, which first looks up a cache
 * entry keyed by page, part of speech and query, then falls back to the offline state when offline
 * mode is on, and otherwise requests the page over the network. Results come back through one
 * ExamplesCallback that fills the list, stores whether more pages exist and advances the page. Tab
 * selection, swipes, the search action, closing the search bar and the offline dialog all go
 * through reset, which returns to page 1 and clears the list before loading. The fragment is also
 * the LinearView's LoadListener: it maps item types and state codes to layouts and wires the
 * buttons on those state layouts.
 */
package app.ui.example

import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.cache.fetchCache
import app.core.HashAlgorithm
import app.dialog.OfflineDialog
import app.dictionary.api.AdItem
import app.dictionary.api.ItemType
import app.dictionary.api.Word
import app.dictionary.api.WordCallback
import app.extensions.showError
import app.extensions.toJson
import app.ui.link.ExamplesCallback
import app.ui.link.ItemChangeListener
import app.ui.link.LinkOpener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import kotlin.NotImplementedError
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.prilario.apps.englishcommonerrortutorial.R
import org.prilario.apps.englishcommonerrortutorial.widgets.SwipeableLayout
import org.torvavan.libs.linearview.Item
import org.torvavan.libs.linearview.LinearView
import org.torvavan.libs.linearview.LoadListener

/**
 * A simple [Fragment] subclass.
 */
class WordSearchFragment : Fragment(), LoadListener, ItemChangeListener {

  /**
   * Position of the current tab. TabSelectionListener writes it, onViewCreated reads it to
   * reselect that tab, and SwipeHandler reads it to find the neighbouring tabs.
   */
  var selectedTab = 0;
  var loadEnabled = true;
  /**
   * Set to false at the start of each load and to the server's answer in onLoaded. canLoadMore
   * returns it, so it reports false while a load is in flight.
   */
  var hasMore = false;
  /**
   * Next page to fetch. reset sets it to 1 and each onLoaded adds one, so after two loads from a
   * reset it is 3.
   */
  var page = 1;
  /**
   * Filter taken from the selected tab's tag. Empty means all types and leaves the type parameter
   * out of the request.
   */
  var partOfSpeech = "";


  /**
   * Maps the state codes used in this class to layouts: 500 is server error, 1001 is internet off
   * and 1002 is offline mode. showState wires the buttons inside the same layouts, and any other
   * code throws.
   */
  override fun getErrorLayout(code: Int): Int? {
    return when (code) {
      500 -> R.layout.item_server_err
      1002 -> R.layout.item_word_offline
      1001 -> R.layout.item_word_internet_off
      else -> {
        throw NotImplementedError("Set no layouts for code: $code!")
      }
    }
  }

  override fun getLoadMoreLayout(): Int? {
    return R.layout.item_load_more
  }

  override fun getEmptyLayout(): Int? {
    return R.layout.page_empty
  }

  /**
   * Only the WORD and ADS ordinals have layouts; bindItem handles the same two types.
   */
  override fun getItemLayout(type: Int): Int {
    return when (type) {
      ItemType.WORD.ordinal -> R.layout.item_word
      ItemType.ADS.ordinal -> R.layout.item_ad_holder
      else -> throw NotImplementedError("Set no layouts for type: $type!")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * LoadListener callback that reloads with the current page and filters instead of resetting
   * them.
   */
  override fun onReload() {
    loadWords();
  }

  /**
   * Picks the source in a fixed order: cached response, then offline state, then network. The
   * cache and offline paths call the callback directly, while the network path hands it to
   * WordCallback.
   */
  private fun loadWords() {
    // Cleared first so canLoadMore reports no further pages until this load finishes.
    hasMore = false;
    val callback = object : ExamplesCallback {

      override fun onError(err: ANError) {
        view?.findViewById<LinearView>(ViewIds.lv)?.let { linearView ->
          showError(err, linearView)
        }
      }

      // If rows are already on screen they stay, and a Snackbar offers to switch offline mode off.
      // If the list is empty, the whole page becomes the offline layout.
      override fun onOffline() {
        view?.findViewById<LinearView>(ViewIds.lv)?.let { lv ->
          lv.removeLoading();
          val count = lv.adapter().getItemCount();
          Log.d("ADP", count.toString());
          if (count == 0) {
            lv.showLayout(1002);
          } else {
            var snack = Snackbar.make(view as View, R.string.offline_state_is_enabled, Snackbar.LENGTH_LONG)
            snack.setAction(
              R.string.go_online
            ) {
              // The stored flag is cleared before reloading, so the reload skips the offline
              // branch and can reach the network when there is no cache entry.
              OfflineDialog.setOffline(context as Context, false);
              loadWords();
            }
            snack.show()
          }
        }

      }

      // page advances only after a successful load, so an error or offline result leaves the same
      // page to be tried on the next load.
      override fun onLoaded(words: List<Item>, hasMoreItems: Boolean) {
        view?.findViewById<LinearView>(ViewIds.lv)?.let { lv ->
          lv.setItems(words);
        }
        hasMore = hasMoreItems;
        page++;
      }
    }

    // a missing search field is read as the text "null"
    val query = view?.findViewById<AppCompatEditText>(ViewIds.search_text)?.text.toString()
    // The offline check needs a non-null context; the cast throws if the fragment has none.
    val context = context as Context;

    // The requested page is clamped to at least 1, while the cache key below is built from page
    // itself.
    var next_page = page;
    val itemsPerPage = 20;
    if (next_page < 1) {
      next_page = 1;
    }
    val type = partOfSpeech;
    // the cache key is the upper-case hex SHA-256 of "page:type:query"
    val bytes = MessageDigest.getInstance(HashAlgorithm.SHA256.algorithm)
      .digest((page.toString() + ":" + type + ":" + query).toByteArray(Charsets.UTF_8))
    val hex = StringBuilder(bytes.size * 2)
    for (b in bytes) {
      // High nibble first, masked after the shift so negative bytes map correctly. Byte -1 gives
      // (-1 shr 4) and 0x0f = 15, which is "F", and the low nibble is also "F".
      hex.append("0123456789ABCDEF"[b.toInt() shr 4 and 0x0f])
      hex.append("0123456789ABCDEF"[b.toInt() and 0x0f])
    }
    // A key is "words:" followed by 64 hex characters, because SHA-256 yields 32 bytes.
    val cacheKey = "words:" + hex.toString();
    // Blocks until the cache lookup returns, so the choice between cache, offline and network is
    // made synchronously.
    val response = runBlocking { cacheKey.fetchCache() }
    if (response != null) {
      val words = mutableListOf<Word>();
      val jsonResponse = toJson(response);
      var hasNext = false
      // optInt gives 0 when "e" is absent, so such a response is read as success. A nonzero value
      // yields an empty list with hasNext false.
      if (jsonResponse.optInt("e") == 0) {
        val data = jsonResponse.getJSONArray("d");
        for (i in 0 until data.length()) {
          val obj = data.optJSONObject(i);
          // Missing fields fall back to 0 from optLong and "" from optString rather than throwing.
          val id = obj.optLong("i")
          val word = obj.optString("w")
          val wordType = obj.optString("t")
          words.add(Word(id, word, wordType))
        }
        val meta = jsonResponse.optJSONObject("m");
        if (meta != null) {
          // A next marker that is present and not JSON null means another page exists. An absent
          // "m" or a null "nu" ends paging.
          hasNext = !meta.isNull("nu");
        }
      }
      callback.onLoaded(words, hasNext);
    } else if (OfflineDialog.isOffline(context)) {
      callback.onOffline();
    } else {
      // Drops any earlier request still running under the same tag that is set below, so the
      // newest search or tab is the one requested.
      AndroidNetworking.cancel("WORDS");
      val apiBase = String(Base64.decode("aHR0cDovL2VjZXQuYmF0aXguaXIvYXBpL3YxLw==", Base64.DEFAULT), Charsets.UTF_8)
      val url = apiBase + "words"
      val request = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url);
      // Matches the 20 items per page given to LinearView in onViewCreated.
      request.addQueryParameter("ipp", itemsPerPage.toString())
      request.addQueryParameter("page", next_page.toString())
      if ("" != type) {
        // Tab tags are already lower case with spaces, so this mapping leaves them unchanged. A
        // raw name such as "Phrasal-Verb" would become "phrasal verb".
        request.addQueryParameter("type", type.toLowerCase(Locale.ENGLISH).replace('-', ' '))
      }
      if ("" != query) request.addQueryParameter("q", query)
      request.setTag("WORDS")
      // WordCallback receives the cache key together with the callback.
      ANRequest<ANRequest<*>>(request).getAsJSONObject(WordCallback(cacheKey, callback))
    }
  }

  /**
   * Restarts from page 1 on an emptied list. Filter, search and offline-mode changes all come
   * through here.
   */
  private fun reset() {
    page = 1;
    view?.findViewById<LinearView>(ViewIds.lv)?.let {
      it.clearItems()
    }
    loadWords();
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return  inflater.inflate(R.layout.fragment_main, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.findViewById<LinearView>(ViewIds.lv).let { lv ->
      lv.setLoadListener(this)
      // 20 per page, matching the ipp request parameter in loadWords.
      lv.setItemsPerPage(20)
    }

    view.findViewById<AppCompatTextView>(ViewIds.show_search_bar).let { btn ->
      btn.setOnClickListener(ViewClickListener(0, this, view))
    }
    view.findViewById<AppCompatTextView>(ViewIds.show_head_bar).let { btn ->
      btn.setOnClickListener(ViewClickListener(1, this, view))
    }

    view.findViewById<AppCompatTextView>(ViewIds.search_text_clear).let { btn ->
      btn.setVisibility(View.INVISIBLE);
      btn.setOnClickListener(ClearTextListener(view));
    }
    view.findViewById<AppCompatEditText>(ViewIds.search_text).let { text ->
      text.onFocusChangeListener = SearchFocusListener(text)
    }
    view.findViewById<AppCompatEditText>(ViewIds.search_text).let { text ->
      text.setOnEditorActionListener(EditorActionListener())
    }
    view.findViewById<AppCompatEditText>(ViewIds.search_text).let { text ->
      text.addTextChangedListener(SearchTextWatcher(view))
    }
    view.findViewById<AppCompatTextView>(ViewIds.menu_more).let { btn ->
      btn.setOnClickListener {
        // The dialog gets a callback that calls reset, so changing the offline setting reloads
        // from page 1.
        OfflineDialog.show(fragmentManager as FragmentManager, this@WordSearchFragment, {
          this@WordSearchFragment.reset();
        });
      }
    }
    view.findViewById<SwipeableLayout>(ViewIds.sl).let { sl ->
      sl.setOnSwipeListener(SwipeHandler(this, view));
    }
    // Each tab's tag holds its filter string, lower-cased with hyphens turned into spaces. "all"
    // becomes empty, so no type is sent.
    context?.resources?.getStringArray(R.array.part_of_speech_full)?.let { tabs: Array<String> ->
      for (tab_name in tabs) {
        var tab = view.findViewById<TabLayout>(ViewIds.tab_parts).newTab();
        tab.setText(tab_name.toUpperCase(Locale.ENGLISH))
        var type = tab_name.toLowerCase(Locale.ENGLISH).replace('-', ' ');
        if ("all".equals(type)) {
          type = ""
        }
        tab.tag = type
        view.findViewById<TabLayout>(ViewIds.tab_parts).addTab(tab)
      }
      view.findViewById<TabLayout>(ViewIds.tab_parts).addOnTabSelectedListener(TabSelectionListener(this));
      // The listener is added after the tabs, so this select() is what starts loading. The first
      // added tab is already selected, so position 0 reaches onTabReselected, and any other
      // position reaches onTabSelected. Both call reset, which makes the first load.
      view.findViewById<TabLayout>(ViewIds.tab_parts).getTabAt(selectedTab)?.select();
    }
  }

  /*Floating search bar*/
  private fun animateSearchIn(v: View) {
    // Fades the search bar in over 300 ms. When the fade ends, FocusAfterAnimationListener focuses
    // the field, and SearchFocusListener then shows the keyboard.
    v.findViewById<LinearLayout>(ViewIds.ll_search)?.let { ll_search ->
      ll_search.alpha = 0F
      ll_search.visibility = View.VISIBLE
      val a = ll_search.animate()
      a.setDuration(300)
      ll_search.alpha = 1F
      a.setInterpolator(AccelerateInterpolator())
      a.setListener(FocusAfterAnimationListener(ll_search, v))
      a.start()
    }
  }

  /*Floating search bar*/
  private fun animateSearchOut(v: View) {
    // Closing the search drops the query and reloads the full list. clearFocus lets
    // SearchFocusListener hide the keyboard.
    v.findViewById<AppCompatEditText>(ViewIds.search_text)?.let { text ->
      text.clearFocus()
      if (text.length() > 0) {
        text.setText("")
      }
      reset()
    }
    // The bar becomes invisible only when the fade ends, through HideSearchAnimListener, which
    // also moves focus to the head bar.
    v.findViewById<LinearLayout>(ViewIds.ll_search)?.let { ll_search ->
      val animate = ll_search.animate()
      ll_search.alpha = 0F
      animate.setDuration(300)
      animate.setInterpolator(DecelerateInterpolator())
      animate.setListener(HideSearchAnimListener(ll_search, v))
      animate.start()
    }
  }

  class FocusAfterAnimationListener(
    ll_search: LinearLayout,
    v: View
  ) :
    Animator.AnimatorListener {
    private var view: View? = v;

    override fun onAnimationCancel(animation: Animator?) {

    }

    /**
     * Focuses the search field when the fade-in ends.
     */
    override fun onAnimationEnd(animation: Animator?) {
      view?.findViewById<AppCompatEditText>(ViewIds.search_text)?.let { field ->
        field.requestFocus()
      }
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
  }

  class HideSearchAnimListener(
    ll_search_: LinearLayout,
    v: View
  ) : Animator.AnimatorListener {
    private var ll_search: LinearLayout? = ll_search_;
    private var view: View? = v;

    override fun onAnimationCancel(animation: Animator?) {

    }

    /**
     * INVISIBLE keeps the bar's space in the layout. Moving focus to the head bar takes it away
     * from the search field.
     */
    override fun onAnimationEnd(animation: Animator?) {
      ll_search?.visibility = View.INVISIBLE
      view?.findViewById<LinearLayout>(ViewIds.ll_head)?.let { head ->
        head.requestFocus()
      }
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
    }
  }

  class SearchTextWatcher : TextWatcher {
    private var root: View? = null;

    constructor(view: View) {
      root = view;
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The visibility checks return early, so the clear button fades in only when the text goes
     * from empty to non-empty, and out only on the change back, not on every keystroke.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      root?.let { view ->
        if (view.findViewById<AppCompatEditText>(ViewIds.search_text)!!.length() > 0) {
          if (view.findViewById<AppCompatTextView>(ViewIds.search_text_clear)!!
              .getVisibility() == View.VISIBLE
          ) return;
          val clear_anim_obj = view.findViewById<AppCompatTextView>(ViewIds.search_text_clear)
          clear_anim_obj.setAlpha(0F)
          clear_anim_obj.setVisibility(View.VISIBLE)
          val anim = clear_anim_obj.animate()
          clear_anim_obj.setAlpha(1F)
          anim.setDuration(200)
          // A ViewPropertyAnimator keeps its listener between runs. Without clearing it, the hide
          // listener set in the other branch could make the button invisible at the end of this
          // fade-in.
          anim.setListener(null)
          anim.start()
        } else {
          if (view.findViewById<AppCompatTextView>(ViewIds.search_text_clear)!!
              .getVisibility() == View.INVISIBLE
          ) return
          val clear_anim_obj = view.findViewById<AppCompatTextView>(ViewIds.search_text_clear)
          val anim = clear_anim_obj.animate()
          clear_anim_obj.setAlpha(0F)
          anim.setDuration(200)
          // The button stays VISIBLE during the fade-out and turns INVISIBLE only in
          // ClearButtonAnimListener when the fade ends.
          anim.setListener(ClearButtonAnimListener(clear_anim_obj, this))
          anim.start()
        }
      }
    }

    class ClearButtonAnimListener(clear_anim_obj: AppCompatTextView, watcher: SearchTextWatcher) :
      Animator.AnimatorListener {
      private var clear_anim_obj: AppCompatTextView? = clear_anim_obj;
      private var watcher: SearchTextWatcher? = watcher;

      override fun onAnimationCancel(animation: Animator?) {

      }

      override fun onAnimationEnd(animation: Animator?) {
        // Finds the button through the watcher's root view.
        watcher?.root?.let { view ->
          view.findViewById<AppCompatTextView>(ViewIds.search_text_clear)
            .setVisibility(View.INVISIBLE)
        }
      }

      override fun onAnimationRepeat(animation: Animator?) {

      }

      override fun onAnimationStart(animation: Animator?) {
      }
    }

  }

  /**
   * Emptying the field makes SearchTextWatcher fade the clear button out; it does not reload the
   * list.
   */
  class ClearTextListener : View.OnClickListener {
    private var root: View;

    constructor(view: View) {
      root = view;
    }

    override fun onClick(v: View) {
      root.findViewById<AppCompatEditText>(ViewIds.search_text)!!.setText("");
    }
  }

  inner class SearchFocusListener : View.OnFocusChangeListener {
    private var search_field: View? = null;

    constructor(view: View) {
      search_field = view
    }

    /**
     * The keyboard follows focus: it hides when the search field loses focus and shows when the
     * field gains it. Any other view gets a show request.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
      if (v == null) {
        return
      }
      val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      if (v.id == search_field!!.id) {
        if (!hasFocus) {
          manager.hideSoftInputFromWindow(v.windowToken, 0);
        } else {
          manager.showSoftInput(v, 0);
        }
      } else {
        manager.showSoftInput(v, 0);
      }
    }
  }

  inner class EditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
      // Only the search action is consumed. Returning false for other actions leaves them to
      // default handling.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        this@WordSearchFragment.reset();
        val manager =
          activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view?.windowToken, 0);
        return true;
      }
      return false;
    }
  }

  /**
   * Mode 0 opens the search bar from show_search_bar and mode 1 closes it from show_head_bar;
   * target is the fragment's root view.
   */
  class ViewClickListener : View.OnClickListener {
    private var fragment: WordSearchFragment? = null;
    private var mode: Int;
    private var target: View? = null

    constructor(mode_: Int, fragment_: WordSearchFragment, target_: View) {
      mode = mode_
      fragment = fragment_
      target = target_
    }

    override fun onClick(v: View?) {
      when (mode) {
        0 -> fragment?.let { fragment ->
          fragment.animateSearchIn(target!!)
        }
        1 -> fragment?.let { fragment ->
          fragment.animateSearchOut(target!!)
        }
        else -> throw NullPointerException();
      }
    }
  }

  /**
   * The modes come from showState. 0 retries from the internet-off layout, 1 switches to offline
   * mode from it, 2 turns offline mode off from the offline layout, and 3 retries after a server
   * error.
   */
  class ButtonClickListener(mode_: Int, fragment_: WordSearchFragment) : View.OnClickListener {
    private var mode: Int;
    private var fragment: WordSearchFragment;

    init {
      mode = mode_;
      fragment = fragment_;
    }

    override fun onClick(v: View?) {
      when (mode) {
        0 -> {
          fragment.view?.findViewById<LinearView>(ViewIds.lv)?.let { lv -> lv.showLoading() }
          fragment.loadWords();
        }
        1 -> {
          OfflineDialog.setOffline(fragment.context as Context, true);
          fragment.view?.findViewById<LinearView>(ViewIds.lv)?.let { lv ->
            if (lv.adapter().getItemCount() == 0) {
              lv.showLayout(1002);
            } else {
              lv.showLoading();
              // The rows show again, and the reload adds the next page from the cache or tells
              // that offline mode is on.
              lv.updateFooter();
              fragment.loadWords();
            }
          }
        }
        2 -> {
          // The offline flag is cleared before loading so loadWords can reach the network.
          OfflineDialog.setOffline(fragment.context as Context, false);
          fragment.view?.findViewById<LinearView>(ViewIds.lv)?.let { lv -> lv.showLoading() }
          fragment.loadWords();
        }
        3 -> {
          fragment.view?.findViewById<LinearView>(ViewIds.lv)?.let { lv -> lv.showLoading() }
          fragment.loadWords();
        }
        else -> {
          throw NullPointerException()
        }
      }
    }
  }

  /* A selected or reselected tab filters the list by the tab's part of speech */
  class TabSelectionListener(fragment_: WordSearchFragment) : TabLayout.OnTabSelectedListener {
    private var fragment: WordSearchFragment = fragment_;

    override fun onTabSelected(tab: TabLayout.Tab) {
      // selectedTab and partOfSpeech are set before reset so the load uses the new filter.
      fragment.selectedTab = tab.position;
      fragment.partOfSpeech = tab.tag as String;
      fragment.reset();
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
      onTabSelected(tab);
    }
  }

  /* A swipe on the list moves to the next or the previous tab */
  class SwipeHandler(fragment_: WordSearchFragment, view_: View) : SwipeableLayout.OnSwipeListener {
    private var fragment: WordSearchFragment = fragment_;
    private var view: View = view_;

    override fun onSwipe(next: Boolean) {
      // A position out of range, such as -1 left of the first tab, gives null from getTabAt, so
      // the swipe does nothing. A valid select() goes through TabSelectionListener and reloads.
      val position = if (next) fragment.selectedTab + 1 else fragment.selectedTab - 1
      view.findViewById<TabLayout>(ViewIds.tab_parts).getTabAt(position)?.select();
    }
  }

  override fun bindItem(item: Item, v: View, position: Int) {
    val type = item.getType()
    if (type == ItemType.WORD.ordinal) {
      // Word rows get the fragment manager, the fragment itself and the dataSource set in create.
      Word.binder.bind(item as Word, v, fragmentManager as FragmentManager, this, dataSource, null);
    } else if (type == ItemType.ADS.ordinal) {
      AdItem.loader.loadAd(item as AdItem, v);
    } else {
      throw NotImplementedError("Set no layouts for type: ${partOfSpeech}!")
    }
  }

  /**
   * False while a load is in flight and after the last page.
   */
  override fun canLoadMore(): Boolean {
    return hasMore;
  }

  override fun getPreloadLayout(): Int? {
    return R.layout.page_preload
  }

  /**
   * The codes match getErrorLayout. Int.MIN_VALUE fills the empty-page text and Int.MIN_VALUE + 1
   * fills the preload text.
   */
  override fun showState(state: Int, v: View) {
    when (state) {
      Int.MIN_VALUE -> {
        val view_text_empty = v.findViewById<AppCompatTextView>(ViewIds.text_empty);
        view_text_empty.text = getString(R.string.text_empty, getString(R.string.words));
      }
      1001 -> {
        // Only the internet-off state removes the loading row before wiring its two buttons.
        view?.findViewById<LinearView>(ViewIds.lv)?.let { lv -> lv.removeLoading() }
        val button = v.findViewById<AppCompatTextView>(ViewIds.try_again);
        button.setOnClickListener(ButtonClickListener(0, this));
        val switch_btn = v.findViewById<AppCompatTextView>(ViewIds.go_offline);
        switch_btn.setOnClickListener(ButtonClickListener(1, this));
      }
      1002 -> {
        val button = v.findViewById<AppCompatTextView>(ViewIds.try_again);
        button.setOnClickListener(ButtonClickListener(2, this));
      }
      500 -> {
        val button = v.findViewById<AppCompatTextView>(ViewIds.try_again);
        button.setOnClickListener(ButtonClickListener(3, this));
      }
      Int.MIN_VALUE + 1 -> {
        val view_text_preload = v.findViewById<AppCompatTextView>(ViewIds.text_preload);
        view_text_preload.text = getString(R.string.text_preload, getString(R.string.words));
      }
    }
  }

  /**
   * A null word refreshes every row; a given word updates only its own row.
   */
  override fun onItemChanged(w: Word?) {
    if (w == null) {
      val lv: RecyclerView? = view?.findViewById<LinearView>(ViewIds.lv)?.recycler();
      lv?.getAdapter()?.notifyDataSetChanged();
    } else {
      view?.findViewById<LinearView>(ViewIds.lv)?.updateItem(w);
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // For request code 100, a granted permission reloads and a refused one shows the internet-off
    // layout.
    if (100 == requestCode) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        loadWords();
      } else {
        view?.findViewById<LinearView>(ViewIds.lv)?.let { lv ->
          lv.showLayout(1001)
        }
      }
    }
  }

  /**
   * Passed to every bound Word row; Factory.create sets it.
   */
  var dataSource: LinkOpener? = null

  companion object Factory {
    /**
     * Builds the fragment and sets dataSource before it is returned.
     */
    fun create(dataSource_: LinkOpener?): WordSearchFragment {
      val fragment = WordSearchFragment()
      fragment.dataSource = dataSource_
      return fragment
    }
  }
}
