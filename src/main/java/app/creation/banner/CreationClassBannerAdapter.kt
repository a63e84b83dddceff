/*
 * Shows banner pages that each hold a list of creation classes. Each page's data is a JSON string
 * that is decoded into CreationClassBean items and shown through a ClassAdapter in the holder's
 * RecyclerView. Each bind creates a new ClassAdapter and click listener, which replace any set on
 * a reused holder.
 */
package app.creation.banner

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.ui.main.adapter.ClassAdapter
import com.evsavex.gpt.ui.search.activity.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class CreationClassBannerAdapter(data: List<String>) :
    BannerAdapter<String, CreationClassHolder>(data) {

    override fun onBindView(holder: CreationClassHolder, data: String, position: Int, size: Int) {
        // Each banner page holds a JSON list of creation classes
        val list = GsonUtils.fromJson<List<CreationClassBean>>(
            data,
            GsonUtils.getListType(CreationClassBean::class.java)
        )

        val classAdapter = ClassAdapter(list.toMutableList())
        holder.recyclerView.adapter = classAdapter
        // Tapping an item passes its position i on, and openSearch reads the item back from
        // classAdapter.
        classAdapter.setOnItemClickListener { adapter, view, i ->
            openSearch(classAdapter, adapter, view, i)
        }
    }

    private fun openSearch(
        classAdapter: ClassAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        // The adapter keeps no Context, so the top activity is used to start the search.
        val topActivity = ActivityUtils.getTopActivity()
        SearchActivity.start(topActivity, classAdapter.getItem(i))
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CreationClassHolder {
        val view = BannerUtils.getView(parent, R.layout.item_creation_class)
        return CreationClassHolder(view)
    }
}
