/*
 * Holds list indexes where ads should be inserted; AdFeedPresenter pops one from the head after
 * each ad load and clears them all on refresh.
 */
package ads.feed;

import java.util.LinkedList;

public final class PositionQueue {
    public final LinkedList<Integer> queue = new LinkedList();

    public final int popPosition() {
        // -1 is returned when the queue is empty or the pop throws, and callers treat it as having
        // no position.
        int position = -1;
        if (!this.queue.isEmpty()) {
            try {
                Object head = this.queue.pop();
                position = ((Number) head).intValue();
            } catch (Exception e) {
                // falls back to -1
            }
        }

        return position;
    }

    public final void clearPositions() {
        this.queue.clear();
    }
}
