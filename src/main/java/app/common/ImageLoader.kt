package app.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageLoader {
    /**
     * - 默认 DiskCacheStrategy.ALL
     */
    companion object {

        fun loadImage(view: ImageView, path: String) {
            val requestOptions: RequestOptions = RequestOptions().d()
                    .U(R.drawable.img_default)
                    .j(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(path)
                .apply(requestOptions)
                .into(view)
        }

        fun loadUrl(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .U(R.drawable.img_default)
                    .j(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .d()
                .apply(requestOptions)
                .into(view)
        }

        fun loadResource(view: ImageView, url: Int) {
            val requestOptions: RequestOptions = RequestOptions()
                    .U(R.drawable.img_default)
                    .j(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .e()
                .apply(requestOptions)
                .into(view)
        }

        fun loadAvatar(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .U(R.drawable.user_default_avatar)
                    .j(R.drawable.user_default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .d()
                .apply(requestOptions)
                .into(view)
        }

        fun loadCover(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .U(R.drawable.img_default_cover)
                    .j(R.drawable.img_default_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .d()
                .apply(requestOptions)
                .into(view)
        }
    }
}
