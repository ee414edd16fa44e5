/*
 * Shows one tab's wallpaper names in a three-column grid. create puts a key and the tab text in
 * the arguments, and onCreateView reads that text and asks the activity's MagicCameraViewModel for
 * the tab's items. The grid is empty unless handleWallpaperData has already received the tabs.
 */
package lib.app.core.magic.view.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.app.core.common.viewmodel.MagicCameraViewModel
import lib.app.core.magic.R

/** One wallpaper tab of the camera home: the tab's wallpapers in a grid. */
class TabFragment : Fragment() {
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so every tab in it shares the one that holds
        // the loaded tabs.
        val viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MagicCameraViewModel::class.java)
        // The items are read once, when the view is made; a later handleWallpaperData call reaches
        // the grid only when the view is rebuilt.
        val items = viewModel.wallpapersOf(requireArguments().getString(ARG_TAB).orEmpty())
        return RecyclerView(requireContext()).also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.magic_item_wallpaper, items.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.wallpaper_name, item)
                }
            }
            list = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be freed and makes scrollToTop do nothing until
        // a new view exists.
        list = null
    }

    fun scrollToTop() {
        list?.scrollToPosition(0)
    }

    companion object {
        const val ARG_KEY = "key"
        const val ARG_TAB = "tab_text"

        fun create(key: String, tabText: String): TabFragment = TabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, key)
                putString(ARG_TAB, tabText)
            }
        }
    }
}
