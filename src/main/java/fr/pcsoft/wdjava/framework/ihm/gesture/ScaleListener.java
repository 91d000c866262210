/*
 * Turns pinch events from a ScaleGestureDetector into zoom steps on a MultiTouchZoomImageView: the
 * view's scale is multiplied by the pinch factor, clamped and applied about the focus point.
 */
package fr.pcsoft.wdjava.framework.ihm.gesture;

import android.view.ScaleGestureDetector;

class ScaleListener
		extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	/** Instance de l'image view */
	final MultiTouchZoomImageView	view;

	/**
	 *
	 * @param mview
	 */
	ScaleListener(MultiTouchZoomImageView mview)
	{
		view = mview;
	}

	/**
	 *
	 * @return
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		try {
			if (view.getDrawable() == null) {
				return false;
			}
			if (view.mode == TouchMode.MULTITOUCH) {
				// let user scale from base upto max
				final float deltaScale = detector.getScaleFactor();
				float mScale = view.currentScale* deltaScale;
				// Example: currentScale 1.0 times factor 1.5 gives 1.5, clamped to a maxScale of
				// 1.2.
				mScale = Math.min(view.maxScale,Math.max(mScale, view.minScale));
				view.zoomAbout(mScale, detector.getFocusX(), detector.getFocusY());

				view.currentScale = mScale;
				view.invalidate();
			}
			return true;
		}
		finally {
			// Runs even when there is no drawable, so the callback always gets the finger span.
			if (view.zoomCallback != null) {
				view.zoomCallback.onScale((int) detector.getCurrentSpan());
			}
		}
	}
}
