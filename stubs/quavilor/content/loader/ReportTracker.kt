package quavilor.content.loader

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stand-in for the news/video content SDK behind the content module (not served by a registry):
 * the known content types give a flag, and loading a flag gives a plain placeholder page.
 */
object ReportTracker {
    private val types = setOf("news", "video")

    class Flag(val type: String)

    fun getConfig(type: String): Flag? = if (type in types) Flag(type) else null

    fun load(activity: AppCompatActivity, flag: Flag, preload: Boolean): Flow<Fragment?> = flow {
        emit(ContentFragment().apply { arguments = Bundle().apply { putString("type", flag.type) } })
    }

    class ContentFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                text = requireArguments().getString("type")
            }
    }
}
