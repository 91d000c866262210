/*
 * Image view showing the bitmap snapshot of the touched row in a floating window.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

class DragImageView extends ImageView {
    final DragSwipeController controller;

    DragImageView(DragSwipeController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While swiping, it clips off whatever has slid past the row's original horizontal span.
        // Example: moved 30 px right on a 400 px view, only 0..370 is drawn.
        if (this.controller.dragMode == 2) {
            if (this.controller.dragParams.x > this.controller.windowStartX) {
                canvas.clipRect(0, 0, getWidth() - (this.controller.dragParams.x - this.controller.windowStartX), getHeight());
            } else if (this.controller.dragParams.x < this.controller.windowStartX) {
                canvas.clipRect(this.controller.windowStartX - this.controller.dragParams.x, 0, getWidth(), getHeight());
            }
        }
        super.onDraw(canvas);
    }
}
