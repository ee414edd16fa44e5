/*
 * Shows two kinds of queued on-screen guide for a target view, and loads a fragment by type. Each
 * show method enqueues a GuideTask with GuideScheduler. When the task runs, GuideOverlay attaches
 * to the target inside viewModelScope and GuideFactory builds the guide, whose callbacks log
 * clicks, start and stop a finger animation, and in one case record the first-guide time.
 * shownGuide is the only shared state: each new guide dismisses the previous one, and onCleared
 * dismisses the last one. loadData wraps loadDataSync, which turns a type's config and the first
 * page of its flow into a LoadResult.
 */
package quavilor.news.scale

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.module.quavilor.manager.QuavilorGuide
import quavilor.base.anim.FingerAnimator
import quavilor.base.viewmodel.BaseViewModel
import quavilor.common.result.LoadResult
import app.main.common.callback.ValueConsumer
import quavilor.content.config.ConfigRepository
import quavilor.content.loader.ReportTracker
import app.main.widget.guide.Guide
import app.guide.ui.GuideFactory
import app.guide.data.GuideStore
import app.guide.data.GuideTracker
import quavilor.queue.overlay.GuideOverlay
import quavilor.queue.scheduler.GuideScheduler
import quavilor.queue.task.GuideTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

class NewsScaleViewModel : BaseViewModel() {

    /**
     * Holds only the most recently built guide; every show path dismisses the old one before
     * replacing it.
     */
    private var shownGuide: Guide? = null

    val guide: QuavilorGuide by lazy { QuavilorGuide(); }

    override fun onCleared() {
        super.onCleared()
        shownGuide?.dismiss()
    }

    /**
     * Returns true only when a config exists, it has a guide switch, and isDisabled() is false; a
     * missing config or switch makes the comparison null == false, so the result is false.
     */
    fun isGuideEnabled(): Boolean {
        val config = ConfigRepository.getConfig()
        return config?.getGuideSwitch()?.isDisabled() == false
    }

    fun showTargetGuide(activity: AppCompatActivity, targetView: View) {
        GuideScheduler.getInstance().enqueue(GuideTask(4) {
            GuideOverlay.attach(viewModelScope, targetView) {
                // This is local to each guide, so the stop callback stops the animation this same
                // guide started and not one left over from an earlier guide.
                var animator: BaseAnimator? = null
                shownGuide?.dismiss()
                shownGuide = GuideFactory.INSTANCE.showGuide(activity, targetView,
                    View.OnClickListener {
                        GuideStore.Companion().getInstance().setFirstGuideTime(System.currentTimeMillis())
                        targetView.performClick()
                        GuideTracker.INSTANCE.trackShadeSizeClick()
                    },
                    View.OnClickListener { GuideTracker.INSTANCE.trackShadeBlankClick() },
                    View.OnClickListener {
                        GuideStore.Companion().getInstance().setFirstGuideTime(System.currentTimeMillis())
                        // Unlike the size click, the button click dismisses the guide itself
                        // instead of forwarding a click to the target view.
                        shownGuide?.dismiss()
                        GuideTracker.INSTANCE.trackShadeButtonClick()
                    },
                    ValueConsumer<Boolean> {
                        // The upcast lets Kotlin skip AppCompatActivity's supertypes, whose nested
                        // types the AAR class files do not list.
                        animator = FingerAnimator.start(targetView, (activity as LifecycleOwner).lifecycle)
                        GuideTracker.INSTANCE.trackShadePageShow()
                    },
                    ValueConsumer<Boolean> { animator?.stop() })
            }
            true
        })
    }

    fun showSimpleGuide(activity: AppCompatActivity, targetView: View) {
        GuideScheduler.getInstance().enqueue(GuideTask(5) {
            GuideOverlay.attach(viewModelScope, targetView) {
                var animator: BaseAnimator? = null
                var job: Job? = null
                shownGuide?.dismiss()
                shownGuide = GuideFactory.INSTANCE.showSimpleGuide(activity, targetView,
                    View.OnClickListener {
                        targetView.performClick()
                        GuideTracker.INSTANCE.trackPopSizeClick(guide.getFontSize().toString())
                    },
                    ValueConsumer<Boolean> {
                        // The animation is tied to the activity's lifecycle, and the last callback
                        // stops it when the guide goes away.
                        animator = FingerAnimator.start(targetView, (activity as LifecycleOwner).lifecycle)
                        // Dismiss the guide automatically after five seconds.
                        job = viewModelScope.launch {
                            delay(5000L)
                            shownGuide?.dismiss()
                        }
                    },
                    ValueConsumer<Boolean> {
                        animator?.stop()
                        // Cancelling the timer matters: if it fired later, it would dismiss
                        // whatever guide shownGuide then holds, possibly a newer one.
                        job?.cancel()
                    })
            }
            true
        })
    }

    fun loadData(activity: AppCompatActivity, type: String, consumer: ValueConsumer<LoadResult<Fragment>>) {
        // Runs in the activity's lifecycleScope, so the load is cancelled with the activity and
        // consumer is not called after that.
        activity.lifecycleScope.launch {
            val result = loadDataSync(activity, type)
            consumer.accept(result)
        }
    }


    suspend fun loadDataSync(activity: AppCompatActivity, type: String): LoadResult<Fragment> {
        val result: LoadResult<Fragment>? = run {
            // A type with no config ends the run block early with an error result, before anything
            // is loaded.
            val flag = ReportTracker.getConfig(type)
                ?: return@run LoadResult.error(message = "加载失败")
            val pages = ReportTracker.load(activity, flag, false)
            // Only collecting the first page sits inside the try. An error thrown while collecting
            // becomes an error result, and an empty flow gives the same error as a missing config.
            try {
                val fragment = pages.firstOrNull()
                if (fragment != null) {
                    LoadResult.success(fragment)
                } else {
                    LoadResult.error(message = "加载失败")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                LoadResult.error(message = "加载异常")
            }
        }
        return result ?: LoadResult.error(message = "未知错误")
    }
}
