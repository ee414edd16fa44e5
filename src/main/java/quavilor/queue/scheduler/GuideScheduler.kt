package quavilor.queue.scheduler

import quavilor.queue.task.GuideTask
import java.util.PriorityQueue

/**
 * Runs guide tasks one at a time, lowest id first; a task that returns false stays queued and is
 * tried again at the next enqueue.
 */
class GuideScheduler {
    private val queue = PriorityQueue<GuideTask>(compareBy { it.id })
    private var running = false

    fun enqueue(task: GuideTask) {
        queue.add(task)
        if (running) return
        running = true
        try {
            while (queue.isNotEmpty()) {
                if (!queue.peek()!!.run()) break
                queue.poll()
            }
        } finally {
            running = false
        }
    }

    companion object {
        private val shared by lazy { GuideScheduler() }

        fun getInstance(): GuideScheduler = shared
    }
}
