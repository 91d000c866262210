package fr.pcsoft.wdjava.framework.ihm.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class MultiTouchZoomImageView
		extends ZoomableImageView
{
	/** Scale detector */
	protected ScaleGestureDetector	scaleDetector = null;

	/**
	 *
	 */
	public MultiTouchZoomImageView(Context context)
	{
		super(context);
	}

	/**
	 * Gère le nombre de pointeurs actifs lors d'un événement tactile
	 * @param event	Évenement tactile
	 * @return Nombre de points tactiles
	 */
	@Override
	protected int getPointerCount(MotionEvent event)
	{
		return event.getPointerCount();
	}

	/**
	 * Gère le changement d'échelle
	 * @param scale Échelle
	 */
	@Override
	protected void onScaleChanged(float scale)
	{
		super.onScaleChanged(scale);
		if (!isScaling()) {
			currentScale = scale;
		}
	}

	/**
	 *
	 */
	@Override
	public void setMode(TouchMode mode)
	{
		super.setMode(mode);
		if (mode == TouchMode.MULTITOUCH) {
			ensureScaleDetector();
		}
	}

	/**
	 *
	 */
	@Override
	public void initGestureDetector()
	{
		// Gesture detector
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(this.getContext(),new GestureHandler(this),null,true);
		}
	}

	/**
	 *
	 * @param event Image event
	 */
	@Override
	protected final boolean isActionUp(MotionEvent event)
	{
		return (event.getAction() & MotionEvent.ACTION_MASK)== MotionEvent.ACTION_UP;
	}

	/**
	 * Reset
	 */
	@Override
	public void reset()
	{
		super.reset();
		scaleDetector = null;
	}

	/**
	 * Permet de savoir si l'on est en train de scaler au moment du gestureEvent
	 * @return
	 */
	@Override
	protected boolean isScaling()
	{
		return (scaleDetector != null) && scaleDetector.isInProgress();
	}

	/**
	 * Override
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (scaleDetector != null) {
			scaleDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 *
	 *
	 */
	public final void ensureScaleDetector()
	{
		// Scale detector
		if (scaleDetector == null) {
			scaleDetector = new ScaleGestureDetector(this.getContext(),new ScaleListener(MultiTouchZoomImageView.this));
		}
	}
}
