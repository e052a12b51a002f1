package model

/**
 * An entry of the home menu: what it opens ([type]), its title and its icon.
 */
class MenuItem(val type: Int, val titleRes: Int, val iconRes: Int)
