// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (the library isn't served by
// the Maven registry): the choice made in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
