/*
 * Layout that paints its frame's outer border beneath its children, since the border is drawn
 * before super.dispatchDraw.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;

class FrameBorderLayout extends WDLayout {

	final ChampAvecCadre frame;

	FrameBorderLayout(ChampAvecCadre _frame_, Context _context_) {
		super(_context_);
		frame = _frame_;
	}

	@Override
	protected void dispatchDraw(Canvas _canvas_) {
		frame.dessinerCadreExterieur(_canvas_, frame.cadreExterieur);
		super.dispatchDraw(_canvas_);
	}
}
