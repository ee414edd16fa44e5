package quavilor.video

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.client.main.ui.toast.ToastHelper
import app.guide.data.GuideStore
import app.main.common.callback.ValueConsumer
import cn.lfandroidhhj.gmctsalloy.R
import quavilor.news.scale.NewsScaleViewModel

/**
 * The video tab's page: the content SDK's video page in its container, under a text-size button
 * that opens the display settings and that the text-scale guides point at.
 */
@Route(path = "/quavilor/fragment/video")
class VideoFragment : Fragment() {

    private val viewModel: NewsScaleViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NewsScaleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(R.layout.quavilor_fragment_video, container, false)

    override fun onViewCreated(view: View, state: Bundle?) {
        val host = requireActivity() as AppCompatActivity
        val textSize = ViewCompat.requireViewById<View>(view, R.id.quavilor_text_size)
        textSize.setOnClickListener { startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS)) }
        viewModel.loadData(host, "video", ValueConsumer { result ->
            val page = result.data
            // The load is tied to the activity, so it can end after this page's view is gone.
            if (this.view == null) return@ValueConsumer
            if (page != null) {
                childFragmentManager.beginTransaction().replace(R.id.quavilor_video_container, page).commit()
            } else {
                ToastHelper.INSTANCE.showToast(result.message, host, false)
            }
        })
        if (viewModel.isGuideEnabled()) {
            val store = GuideStore.Companion().getInstance()
            if (store.firstGuideTime == 0L) {
                viewModel.showTargetGuide(host, textSize)
            } else if (store.fontGuideTime == 0L) {
                store.fontGuideTime = System.currentTimeMillis()
                viewModel.showSimpleGuide(host, textSize)
            }
        }
    }
}
