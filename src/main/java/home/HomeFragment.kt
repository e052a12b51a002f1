/*
 * Home screen fragment that shows a user header (name, username, avatar) above a list of menu
 * rows, and launches a screen for each tapped row. onCreateView inflates the binding and injects
 * the lateinit fields from the application component, so they are set before onViewCreated reads
 * them. onViewCreated then builds the menu list, binds a MenuAdapter with this fragment as its
 * click listener, and fills the header. Taps come back through onItemClick, which maps the item
 * type to an activity.
 */
package home

import de.selvivo.android.R

class HomeFragment : androidx.fragment.app.Fragment(), MenuAdapter.MenuItemClickListener {
    /**
     * These four fields are set by inject in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: de.selvivo.android.SelvivoApplication
    lateinit var preferences: app.prefs.AppSharedPreferences
    lateinit var imageWrapper: app.image.ImageLoader
    lateinit var moduleMediator: de.selvivo.android.app.modules.module_mediators.ActivityMediator
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: app.ui.binding.RecyclerAvatarBinding? = null

    /**
     * Types 1 to 8 each open an activity, and any other type does nothing. The list built in
     * onViewCreated holds only types 1 to 5. Each branch returns silently when the fragment has no
     * context.
     */
    override fun onItemClick(data: model.MenuItem) {
        when (data.type) {
            1 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.module.qbank.QbankActivity::class.java))
            }
            2 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity::class.java))
            }
            3 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity::class.java))
            }
            4 -> {
                // Without a free trial the bookmarks screen is not opened; instead, a bundle built
                // from "free_trial_on_demand_view_state" and 0 is handed to
                // moduleMediator.onConfigChanged.
                if (!preferences.hasFreeTrial()) {
                    val bundleIntBundle = app.bridge.BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 0)
                    moduleMediator.onConfigChanged(bundleIntBundle)
                    return
                }
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.module.bookmarks.BookmarksActivity::class.java))
            }
            5 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.app.presentation.home.notes.NotesActivity::class.java))
            }
            6 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity::class.java))
            }
            7 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.app.presentation.conceptpages.ConceptPageActivity::class.java))
            }
            8 -> {
                val context = context ?: return
                context.startActivity(android.content.Intent(getContext(), de.selvivo.android.module.qbank.PrivoVanActivity::class.java))
            }
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, viewGroup: android.view.ViewGroup?, bundle: android.os.Bundle?): android.view.View {
        // The binding is stored so that onViewCreated and onDestroyView can reach the views.
        binding = app.ui.binding.RecyclerAvatarBinding.inflate(inflater, viewGroup)
        setHasOptionsMenu(true)
        (context?.applicationContext as de.selvivo.android.SelvivoApplication).appComponent.inject(this)
        // The injection above must run before onViewCreated, which uses application, preferences
        // and imageWrapper. The cast throws if the context is null or the application context is
        // not a SelvivoApplication.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment lives
        // on; later binding?. reads then do nothing.
        binding = null
    }

    override fun onViewCreated(view: android.view.View, bundle: android.os.Bundle?) {
        super.onViewCreated(view, bundle)
        val context = context
        val items = ArrayList<model.MenuItem>()
        // The courses row is added only when profileTabPosition is -1. At -1 the list has five
        // rows; otherwise it has four, starting with type 2.
        if (de.selvivo.android.module.home.HomeMedActivity.profileTabPosition == -1) {
            items.add(model.MenuItem(1, R.string.my_courses, R.drawable.ic_my_courses))
        }
        items.add(model.MenuItem(2, R.string.learning_path_background, R.drawable.ic_learning_path))
        items.add(model.MenuItem(3, R.string.spaced_repetition_title, R.drawable.srs_small))
        items.add(model.MenuItem(4, R.string.on_demand_bookmarks, R.drawable.ic_ondemand))
        items.add(model.MenuItem(5, R.string.notes, R.drawable.note_tab_icon))
        // Passing this makes onItemClick the handler for every row tap.
        val menuAdapter = MenuAdapter(context, items, this)
        if (binding?.list != null) {
            binding?.list?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(getContext())
        }
        binding?.list?.adapter = menuAdapter
        if (binding?.subtitle != null) {
            binding?.subtitle?.text =
                if (android.text.TextUtils.isEmpty(application.currentUser?.firstName))
                    application.currentUser?.name
                else application.currentUser?.firstName
        }
        if (binding?.title != null) {
            binding?.title?.text = application.currentUser?.username
        }
        // The avatar URL comes from preferences, not from the user object.
        imageWrapper.loadImage(binding?.avatar, preferences.getUserImageUrl())

        // Type 0 makes the badge open the settings screen through ActionClickListener.
        binding?.badge?.setOnClickListener(ActionClickListener(this, 0))
        binding?.icon?.visibility = android.view.View.GONE
    }
}
