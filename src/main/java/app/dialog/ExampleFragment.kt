/*
 * Shows a dialog holding one sample entry built only from string resources. onCreateView inflates
 * the item_example layout, and onViewCreated then colours its frame and fills it through
 * ExampleItem.binder, the same binder a list row would use.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dictionary.api.ExampleItem
import app.dictionary.api.Reason
import org.prilario.apps.englishcommonerrortutorial.R

class ExampleFragment : DialogFragment() {

    companion object Factory {

        fun show(
            manager: FragmentManager
        ) {
            // The "TUTORIAL" tag lets the FragmentManager find this dialog again. Each call adds a
            // new instance, so calling twice shows two dialogs.
            ExampleFragment().show(manager, "TUTORIAL")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_example, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The background is set here in code, so the frame around item_example's white card has
        // the primary colour.
        view.setBackgroundColor(ContextCompat.getColor(context as Context, R.color.colorPrimary))
        // Id 0 and every text come from resources, not from stored data, so the sample reads the
        // same on every opening.
        val example = ExampleItem(
                0,
                getString(R.string.example_wrong),
                getString(R.string.example_right),
                getString(R.string.example_dubious),
                Reason(
                    getString(R.string.example_description),
                    getString(R.string.example_Related_words)
                )
            )
        // The third argument is passed as null, since this single sample has nothing else to hand
        // to the binder.
        ExampleItem.binder.bind(example, view, null)
    }
}
