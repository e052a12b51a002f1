/*
 * Builds one option card (an icon, three texts and a button) from resource ids passed as fragment
 * arguments. OptionCardFactory packs the ids into a Bundle, and onCreateView later reads them back
 * from it. The click listener is kept in a field and attached to the button only while the view is
 * created, so setClickListener must be called before onCreateView runs to have any effect.
 */
package app.privovan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.OptionCardBinding

class OptionCardFragment : Fragment() {
    /**
     * Not saved with the fragment's state, so an instance that is recreated has no listener until
     * its host sets it again.
     */
    private var clickListener: View.OnClickListener? = null

    lateinit var binding: OptionCardBinding

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OptionCardBinding.inflate(inflater, container)

        val arguments: Bundle? = arguments

        // With no arguments, the views keep whatever the layout file sets.
        if (arguments != null) {
            // getInt yields 0 for a key that is absent from the bundle.
            val image = arguments.getInt(ARG_IMAGE)
            val title = arguments.getInt(ARG_TITLE)
            val subtitle = arguments.getInt(ARG_SUB_TITLE)
            val description = arguments.getInt(ARG_DESCRIPTION)
            val buttonText = arguments.getInt(ARG_BUTTON_TEXT)

            binding.iconImage.setImageResource(image)
            binding.valueText.setText(title)
            binding.secondaryText.setText(subtitle)
            binding.primaryText.setText(description)

            binding.button.apply {
                setText(buttonText)
                // A null listener leaves the button with no click handler.
                setOnClickListener(clickListener)
            }
        }

        return binding.rootCard
    }

    /**
     * This is the only place the ARG_ keys are written, and both sides must use the same keys.
     */
    object OptionCardFactory {
        fun newInstance(
            image: Int,
            title: Int,
            subtitle: Int,
            description: Int,
            buttonText: Int,
        ): OptionCardFragment {
            val fragment = OptionCardFragment()

            val args = Bundle()
            args.putInt(ARG_IMAGE, image)
            args.putInt(ARG_TITLE, title)
            args.putInt(ARG_SUB_TITLE, subtitle)
            args.putInt(ARG_DESCRIPTION, description)
            args.putInt(ARG_BUTTON_TEXT, buttonText)
            fragment.arguments = args

            return fragment
        }
    }

    companion object {
        private val ARG_IMAGE = "IMAGE"
        private val ARG_TITLE = "TITLE"
        private val ARG_SUB_TITLE = "SUB_TITLE"
        private val ARG_DESCRIPTION = "DESCRIPTION"
        private val ARG_BUTTON_TEXT = "BUTTON_TEXT"
    }
}
