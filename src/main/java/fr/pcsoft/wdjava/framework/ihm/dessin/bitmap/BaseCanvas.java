package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

import android.graphics.Canvas;

/** Surface de dessin : le Canvas Android sur lequel on dessine. */
public class BaseCanvas
{
	protected Canvas canvas;

	public BaseCanvas(Canvas canvas)
	{
		this.canvas = canvas;
	}

	public final Canvas getCanvas()
	{
		return canvas;
	}

	public void recycle()
	{
		canvas = null;
	}
}
