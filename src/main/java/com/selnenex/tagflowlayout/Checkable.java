package com.selnenex.tagflowlayout;

/**
 * A view with a checked state, telling one internal listener of each change with the view itself.
 */
public interface Checkable<T> {

    boolean isChecked();

    void setChecked(boolean checked);

    void toggle();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

    interface OnCheckedChangeListener<T> {
        void onCheckedChanged(T view, boolean isChecked);
    }
}
