/*
 * Adapts a title and two integer icon values to the TabItem interface; each getter returns its
 * mutable property unchanged.
 */
package com.evsavex.gpt.logic.model

import tab.TabItem

data class TabBean(var title: String,var selectedIcon: Int,var unselectedIcon: Int) :
    TabItem {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectedIcon
    }
}
