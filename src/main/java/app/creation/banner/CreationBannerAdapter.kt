/*
 * Provides banner pages that each show one BannerBean's image. onCreateHolder inflates
 * item_creation_banner into a CreationBannerHolder, and onBindView then loads the bean's img into
 * that holder's image view.
 */
package app.creation.banner

import android.view.ViewGroup
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import app.common.ImageLoader

class CreationBannerAdapter(data: List<BannerBean>) :
    BannerAdapter<BannerBean, CreationBannerHolder>(data) {

    override fun onBindView(
        holder: CreationBannerHolder,
        data: BannerBean,
        position: Int,
        size: Int,
    ) {
        // The image is loaded again each time a page is bound, so a reused holder shows the new
        // bean's image.
        ImageLoader.loadImage(holder.imageView, data.img)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CreationBannerHolder {
        val view = BannerUtils.getView(parent, R.layout.item_creation_banner)
        return CreationBannerHolder(view)
    }
}
