/*
 * Wraps a banner page view and looks up its image view once, when built.
 */
package app.creation.banner

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evsavex.gpt.R

class CreationBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById<ImageView>(R.id.iv_banner_img)
}
