package app.common

object TabIcons {

    val iconResIds: List<Int>
        get() = run {
            val icons = ArrayList<Int>()
            icons.add(R.drawable.home)
            icons.add(R.drawable.discovery)
            icons.add(R.drawable.follow)
            icons.add(R.drawable.message)
            icons.add(R.drawable.vod)
            icons.add(R.drawable.myself)
            icons
        }
}
