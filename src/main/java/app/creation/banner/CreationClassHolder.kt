/*
 * Wraps a banner page view and finds the RecyclerView that lists a page's classes.
 */
package app.creation.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsavex.gpt.R

class CreationClassHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_creation_class)
}
