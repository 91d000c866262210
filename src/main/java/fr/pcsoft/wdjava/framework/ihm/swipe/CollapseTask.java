/*
 * Animates a swiped row's removal by shrinking its layout height by 10 dp per step, rescheduling
 * itself every 5 ms on the list's handler until the height reaches zero. start marks the task
 * running and posts the first step. finish puts back the list selector saved by the controller,
 * cancels pending steps and calls onPostSwipe. It then restores the row's captured height and
 * makes it visible again so the recycled view is reusable. The running flag makes finish act only
 * once.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

final class CollapseTask implements Runnable {
    final DragSwipeController controller;
    private int height;
    private View view;
    private int position;
    private boolean running;

    CollapseTask(DragSwipeController controller, View view, int position) {
        this.controller = controller;
        this.position = -1;
        this.height = 0;
        this.running = false;
        this.view = view;
        this.position = position;
        // The height captured here is the one finish restores, not the shrunken value.
        this.height = view.getHeight();
    }

    public void finish() {
        if (this.running) {
            try {
                if (this.controller.savedSelector != null) {
                    this.controller.listView.setSelector(this.controller.savedSelector);
                    this.controller.savedSelector = null;
                }
                this.controller.listView.removeCallbacks(this);
                if (this.controller.swipeListener != null) {
                    this.controller.swipeListener.onPostSwipe(this.position);
                }
            } finally {
                this.running = false;
                // Skipped after detachView or once the list is detached, so a released row is left
                // untouched.
                if (this.view != null && this.controller.listView.getParent() != null) {
                    ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                    layoutParams.height = this.height;
                    this.view.setLayoutParams(layoutParams);
                    this.view.setVisibility(0);
                }
            }
        }
    }

    public final void detachView() {
        this.view = null;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public void start() {
        this.running = true;
        this.controller.listView.getHandler().post(this);
    }

    @Override
    public void run() {
        // The last item is not shrunk; it finishes at once.
        if (this.position == this.controller.listView.getCount() - 1) {
            finish();
        } else if (this.view != null && this.view.getParent() != null) {
            // Example: a 100 px row with 10 dp = 20 px goes 80, 60, 40, 20, 0, then finish.
            int max = Math.max(0, this.view.getHeight() - BitmapUtils.dpToPx(10));
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.height = max;
            this.view.setLayoutParams(layoutParams);
            if (max > 0) {
                this.controller.listView.getHandler().postDelayed(this, 5);
            } else {
                finish();
            }
        }
    }
}
