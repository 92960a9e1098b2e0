package app.ui.wordlist

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheBuilder
import app.dialog.OfflineDialog
import app.dictionary.api.Word
import app.ui.ids.ViewIds
import com.google.android.material.R as M
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prilario.apps.englishcommonerrortutorial.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.torvavan.libs.linearview.LinearView
import server.DictionaryServer
import testing.Served
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The word list screen through MainActivity against the dictionary stand-in. */
@RunWith(RobolectricTestRunner::class)
class WordListTest {
    private lateinit var server: DictionaryServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = Served.start()
    }

    @After
    fun stop() = server.stop()

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun lv() = activity.findViewById<LinearView>(ViewIds.lv)
    private fun words() = lv().adapter().items.filterIsInstance<Word>()
    private fun titles() = words().map { it.title }
    private fun requests() = server.requests().filter { "/words?" in it }.map { it.substringAfter("?") }
    private fun awaitWords(n: Int) = Served.await { words().size == n && lv().recycler().isAttachedToWindow }
    private fun page(id: Int) = Served.await { lv().findViewById<View>(id) != null }
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun rows() = CacheBuilder.instance.openHelper.writableDatabase
        .query("SELECT COUNT(*) FROM Cache").use { it.moveToFirst(); it.getInt(0) }

    private fun dialog(tag: String): View {
        Served.await { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun scrollToEnd() = lv().recycler().scrollBy(0, 100_000)

    private fun swipe(fromX: Float, toX: Float) {
        val sl = activity.findViewById<View>(ViewIds.sl)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            sl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        }
    }

    @Test
    fun listsThePagesWhileTheAnswerNamesANextOne() {
        launch()
        awaitWords(20)
        assertEquals(listOf("ipp=20&page=1"), requests())
        assertEquals("accept", titles()[0])
        Served.await { text(ViewIds.word_title) == "accept" }

        scrollToEnd()
        assertFalse(lv().adapter().items.last() is Word)
        awaitWords(40)
        scrollToEnd()
        awaitWords(56)
        assertEquals("whom", titles().last())
        scrollToEnd()
        assertTrue(lv().adapter().items.last() is Word)
        assertEquals(listOf(1, 2, 3).map { "ipp=20&page=$it" }, requests())
    }

    @Test
    fun aTabOrASwipeReloadsWithItsTypeAndAnEmptyAnswerShowsTheEmptyPage() {
        launch()
        awaitWords(20)
        val tabs = activity.findViewById<TabLayout>(ViewIds.tab_parts)
        tabs.getTabAt(6)!!.view.performClick()
        awaitWords(4)
        assertEquals("ipp=20&page=1&type=phrasal verb", requests().last())
        assertEquals(listOf("could of", "give up", "look forward to", "make up"), titles())

        swipe(300f, 20f)
        assertEquals(6, tabs.selectedTabPosition)
        swipe(20f, 300f)
        awaitWords(7)
        assertEquals(5, tabs.selectedTabPosition)
        assertEquals("ipp=20&page=1&type=preposition", requests().last())
        swipe(20f, 300f)
        awaitWords(10)
        assertEquals("ipp=20&page=1&type=adverb", requests().last())
        swipe(300f, 20f)
        awaitWords(7)

        activity.findViewById<AppCompatEditText>(ViewIds.search_text).setText("zzz")
        tabs.getTabAt(0)!!.select()
        page(ViewIds.text_empty)
        assertEquals("ipp=20&page=1&q=zzz", requests().last())
        assertEquals("No words found", text(ViewIds.text_empty))
    }

    @Test
    fun theKeyboardSearchSendsQAndHidingTheBarClearsIt() {
        launch()
        awaitWords(20)
        click(ViewIds.show_search_bar)
        Served.await { activity.findViewById<View>(ViewIds.ll_search).isShown }
        val search = activity.findViewById<AppCompatEditText>(ViewIds.search_text)
        search.setText("ff")
        Served.await { activity.findViewById<View>(ViewIds.search_text_clear).isShown }
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitWords(2)
        assertEquals(listOf("affect", "effect"), titles())
        assertEquals("ipp=20&page=1&q=ff", requests().last())

        click(ViewIds.show_head_bar)
        Served.await { !activity.findViewById<View>(ViewIds.ll_search).isShown }
        awaitWords(20)
        assertEquals("", search.text.toString())
        assertEquals(listOf("ipp=20&page=1", "ipp=20&page=1&q=ff"), requests())
    }

    @Test
    fun aCachedPageShowsWithNoRequest() {
        launch()
        awaitWords(20)
        assertEquals(1, rows())
        launch()
        awaitWords(20)
        assertEquals(1, requests().size)
    }

    @Test
    fun offlineShowsTheOfflinePageOrWithRowsASnackbar() {
        OfflineDialog.setOffline(RuntimeEnvironment.getApplication(), true)
        launch()
        page(ViewIds.try_again)
        assertEquals("Go online", text(ViewIds.try_again))
        assertTrue(requests().isEmpty())
        click(ViewIds.try_again)
        awaitWords(20)

        OfflineDialog.setOffline(activity, true)
        scrollToEnd()
        Served.await { activity.findViewById<View>(M.id.snackbar_action) != null }
        assertEquals("Offline mode is enabled", text(M.id.snackbar_text))
        assertEquals(20, lv().adapter().itemCount)
        click(M.id.snackbar_action)
        assertFalse(OfflineDialog.isOffline(activity))
        awaitWords(40)
    }

    @Test
    fun aServerErrorOrARefusedConnectionShowsItsPageAndTryAgainRecovers() {
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        Served.proxyTo(failing.address.port)
        launch()
        page(ViewIds.try_again)
        assertNull(lv().findViewById<View>(ViewIds.go_offline))
        failing.stop(0)
        Served.proxyTo(server.port())
        click(ViewIds.try_again)
        awaitWords(20)

        Served.proxyTo(ServerSocket(0).use { it.localPort })
        activity.findViewById<TabLayout>(ViewIds.tab_parts).getTabAt(1)!!.select()
        page(ViewIds.go_offline)
        Served.proxyTo(server.port())
        click(ViewIds.try_again)
        awaitWords(9)
        assertEquals("ipp=20&page=1&type=noun", requests().last())
    }

    @Test
    fun theMenuSwitchesOfflineAndClearsTheCacheThenReloads() {
        launch()
        awaitWords(20)
        click(ViewIds.menu_more)
        val sheet = dialog("OFFLINE")
        val switch = sheet.findViewById<SwitchCompat>(ViewIds.mbs_offline_s)
        switch.performClick()
        assertTrue(OfflineDialog.isOffline(activity))
        switch.performClick()
        assertFalse(OfflineDialog.isOffline(activity))

        sheet.findViewById<View>(ViewIds.mbs_clear_cache).performClick()
        val ask = dialog("MESSAGE_BOX")
        assertEquals("Wipe all cached words and examples?", ask.findViewById<TextView>(ViewIds.dialog_msg).text.toString())
        assertEquals(1, rows())
        ask.findViewById<View>(ViewIds.dialog_yes).performClick()
        assertEquals(0, rows())
        awaitWords(20)
        assertEquals(2, requests().size)
        assertEquals("Cached data wiped", dialog("MESSAGE_BOX").findViewById<TextView>(ViewIds.dialog_msg).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("OFFLINE"))
    }

    @Test
    fun goingOfflineFromTheInternetOffPageShowsTheRowsAndASnackbar() {
        launch()
        awaitWords(20)
        Served.proxyTo(ServerSocket(0).use { it.localPort })
        scrollToEnd()
        page(ViewIds.go_offline)
        click(ViewIds.go_offline)
        Served.await { activity.findViewById<View>(M.id.snackbar_text) != null }
        assertEquals(20, lv().adapter().itemCount)
        assertTrue(lv().getChildAt(0) is RecyclerView)
    }
}
