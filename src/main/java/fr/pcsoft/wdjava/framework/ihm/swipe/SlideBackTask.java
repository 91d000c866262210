/*
 * Slides the floating swipe image back toward its starting x by 10 dp every 5 ms, then ends the
 * swipe. finish makes the hidden row visible again, snaps the image home, posts the selector
 * restore and resets the controller's drag state.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.thread.UiThread;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

final class SlideBackTask implements Runnable {
    final DragSwipeController controller;
    private View view;
    private boolean running;

    SlideBackTask(DragSwipeController controller, View view) {
        this.controller = controller;
        this.running = false;
        this.view = view;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public void start() {
        this.running = true;
        if (this.controller.dragView != null) {
            // moveDragView leaves alpha alone while this task is running, so the image stays
            // opaque during the slide.
            this.controller.dragView.setAlpha(255);
            this.controller.listView.getHandler().post(this);
        }
    }

    public void finish() {
        if (this.running) {
            this.running = false;
            this.controller.listView.removeCallbacks(this);
            if (!(this.controller.dragView == null || this.controller.dragView.getParent() == null)) {
                // Passing grabOffsetX as the touch x gives an offset of zero, placing the image
                // exactly at windowStartX.
                this.controller.moveDragView(this.controller.grabOffsetX, 0);
            }
            if (this.view != null) {
                this.view.setVisibility(0);
            }
            UiThread.post(new SelectorRestoreTask(this));
            this.controller.resetDrag();
        }
    }

    public final void detachView() {
        this.view = null;
    }

    @Override
    public void run() {
        if (!(this.controller.dragView == null || this.controller.dragView.getParent() == null)) {
            int min;
            int x = this.controller.dragParams.x;
            // Each step moves 10 dp toward windowStartX without overshooting. Example: start 0, x
            // −25, step 10 gives −15, then −5, then 0, which finishes.
            if (x < this.controller.windowStartX) {
                min = Math.min(this.controller.windowStartX, x + BitmapUtils.dpToPx(10));
                if (min >= this.controller.windowStartX) {
                    finish();
                    return;
                }
            } else {
                min = Math.max(this.controller.windowStartX, x - BitmapUtils.dpToPx(10));
                if (min <= this.controller.windowStartX) {
                    finish();
                    return;
                }
            }
            // moveDragView expects a touch x, so the absolute target is converted back by adding
            // grabOffsetX and removing windowStartX.
            this.controller.moveDragView((this.controller.grabOffsetX + min) - this.controller.windowStartX, 0);
            this.controller.dragView.invalidate();
            this.controller.listView.getHandler().postDelayed(this, 5);
        }
    }
}
