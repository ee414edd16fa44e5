package quavilor.queue.task

/** A guide waiting its turn: ids order the queue; run returns true once the guide was handled. */
class GuideTask(val id: Int, val run: () -> Boolean)
