package app.ui.link

import android.view.View

/** Told when a see-also link in a reason is tapped. */
interface LinkClickListener {
    /**
     * text is the one link tapped in the see-also list.
     */
    fun onLinkClick(view: View, text: String)
}
