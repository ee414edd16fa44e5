/*
 * From construction on, observes the given fragment's lifecycle and logs each event with the
 * fragment's class name through the module's debug logger.
 */
package lib.app.core.base.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import lib.app.core.common.log.AppLogger

/** Registers itself on a fragment's lifecycle and logs its events. */
class FragmentLifecycleBinder(private val fragment: Fragment) : LifecycleEventObserver {

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // For example, "TabFragment ON_RESUME".
        AppLogger.get().d("${fragment.javaClass.simpleName} $event")
    }
}
