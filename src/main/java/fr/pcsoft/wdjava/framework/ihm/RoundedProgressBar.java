/*
 * Paints a gray rounded rectangle at alpha 80 out of 255 over the whole view before the standard
 * ProgressBar drawing. The corner radius is 5 dp, converted to pixels on each draw.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

/**
 * Barre de progression dessinée sur un fond arrondi semi-transparent.
 */
class RoundedProgressBar extends ProgressBar {

	final VueCalendrier calendrier;

	private Paint backgroundPaint = new Paint();
	private RectF m_rcBounds;

	RoundedProgressBar(VueCalendrier _calendrier_, Context _context_, AttributeSet _attr_, int _defStyle_) {
		super(_context_, _attr_, _defStyle_);
		calendrier = _calendrier_;

		backgroundPaint.setColor(Color.GRAY);
		backgroundPaint.setAlpha(80);
		backgroundPaint.setStyle(Paint.Style.FILL);
		m_rcBounds = new RectF();
	}

	@Override
	protected synchronized void onDraw(Canvas _canvas_) {
		// One rectangle is reused and reset on each draw, so it follows the current size without
		// allocating.
		m_rcBounds.set(0, 0, getWidth(), getHeight());
		float round = BitmapUtils.dpToPx(5);
		_canvas_.drawRoundRect(m_rcBounds, round, round, backgroundPaint);
		super.onDraw(_canvas_);
	}
}
