/*
 * Bottom-sheet menu with an offline switch, whose state is one boolean under a fixed key in
 * private shared preferences, and a clear-cache row that hands the question to MessageDialog with
 * a ClearCacheCallback carrying this sheet. The companion's isOffline and setOffline are also
 * called from other screens, so that key and file are state the screens share. show stores
 * onCacheCleared on the new sheet and then shows it.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.prilario.apps.englishcommonerrortutorial.R

/**
 * The more menu: the offline mode switch, kept in shared preferences, and "clear cache", which
 * asks first and then tells [onCacheCleared].
 */
class OfflineDialog : BottomSheetDialogFragment() {

    companion object {
        private const val PREFERENCES = "settings"
        private const val OFFLINE = "offline"

        fun setOffline(context: Context, on: Boolean) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(OFFLINE, on)
                .apply()
        }

        fun isOffline(context: Context): Boolean {
            // A value never written reads as false, so the app starts in online mode.
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(OFFLINE, false)
        }

        fun show(
            manager: FragmentManager,
            fragment: Fragment,
            onCacheCleared: (() -> Unit)?
        ): OfflineDialog {
            return OfflineDialog()
                .also { bottomSheet ->
                    bottomSheet.onCacheCleared = onCacheCleared
                    // The callback is assigned in the also block before show, so it is already set
                    // when the sheet's views are created.
                    bottomSheet.show(manager, "OFFLINE")
                }
        }
    }

    @JvmField
    var onCacheCleared: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bs_offline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<SwitchCompat>(ViewIds.mbs_offline_s).let { switch ->
            switch.isChecked = isOffline(context as Context)
            // The listener is attached after isChecked is set, so restoring the saved state does
            // not write the same value back.
            switch.setOnCheckedChangeListener { _, on -> setOffline(context as Context, on) }
        }
        view.findViewById<AppCompatTextView>(ViewIds.mbs_clear_cache).setOnClickListener {
            // MessageDialog's static field: in a call's qualifier Kotlin would read its nested class
            val dialogs = MessageDialog.Companion
            dialogs.show(
                parentFragmentManager, 0, R.string.clear_cache_question, R.string.yes, R.string.no,
                ClearCacheCallback(parentFragmentManager, this)
            )
        }
    }
}
