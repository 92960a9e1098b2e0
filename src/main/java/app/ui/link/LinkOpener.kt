package app.ui.link

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Opens a screen in place of the current one. */
interface LinkOpener {
    /**
     * tag is what findFragmentByTag later looks the screen up by.
     */
    fun showFragment(manager: FragmentManager, fragment: Fragment, tag: String)
}
