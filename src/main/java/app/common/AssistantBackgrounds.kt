/*
 * Supplies the six assistant background images as resource ids in a fixed order. The getter builds
 * a new list on every read, so a caller that changes the list changes only its own copy.
 */
package app.common

import com.evsavex.gpt.R

object AssistantBackgrounds {

    val iconResIds: List<Int>
        get() = run {
            val icons = ArrayList<Int>()
            icons.add(R.mipmap.ic_assistant_bg_one)
            icons.add(R.mipmap.ic_assistant_bg_two)
            icons.add(R.mipmap.ic_assistant_bg_three)
            icons.add(R.mipmap.ic_assistant_bg_four)
            icons.add(R.mipmap.ic_assistant_bg_five)
            icons.add(R.mipmap.ic_assistant_bg_six)
            icons
        }
}
