/*
 * Runs after a swipe is released past half the list width. It publishes the swipe direction, asks
 * the listener, and either collapses the row or slides it back.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.gesture.ScrollConstants;

class SwipeDispatchTask implements Runnable {
    final DragSwipeController controller;
    final int direction;
    final View row;

    SwipeDispatchTask(DragSwipeController controller, int direction, View row) {
        this.controller = controller;
        this.direction = direction;
        this.row = row;
    }

    @Override
    public void run() {
        // The direction is 1 when released right of the start and 2 when released left, as chosen
        // by the controller.
        ScrollConstants.Direction.setValeur(this.direction);
        // With no listener the swipe counts as accepted, but collapsing still requires
        // collapseOnSwipe.
        if ((this.controller.swipeListener != null ? this.controller.swipeListener.onSwipe(this.controller.swipePosition) : true) && this.controller.collapseOnSwipe) {
            this.controller.collapseTask = new CollapseTask(this.controller, this.row, this.controller.swipePosition);
            this.controller.collapseTask.start();
            // The overlay is removed right away, and the row itself shrinks.
            this.controller.resetDrag();
            return;
        }
        this.controller.slideBackTask = new SlideBackTask(this.controller, this.row);
        this.controller.slideBackTask.start();
    }
}
