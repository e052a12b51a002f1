package de.selvivo.android.app.presentation.search

import androidx.fragment.app.Fragment

/**
 * One tab of the search pager: its icon, the fragment it shows and its title.
 */
class SearchTab(val iconRes: Int, val fragment: Fragment, val title: String)
