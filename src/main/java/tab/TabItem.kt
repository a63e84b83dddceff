package tab

/**
 * A tab's title and its icons for the selected and unselected states.
 */
interface TabItem {
    fun getTabTitle(): String
    fun getTabSelectedIcon(): Int
    fun getTabUnselectedIcon(): Int
}
