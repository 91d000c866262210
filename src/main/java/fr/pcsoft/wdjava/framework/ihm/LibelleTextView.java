/*
 * TextView for a label that draws the label's outer frame, then the text only when enabled.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * TextView associée au libellé.<br>
 *
 */
class LibelleTextView extends TextView
{
	final WDLibelle libelle;
	LibelleTextView(WDLibelle libelle , Context context) {
		super(context);
		this.libelle = libelle;
	}
	@Override
	public  int getExtendedPaddingTop() {
		// Moves the text up two pixels from the default top padding.
		return super.getExtendedPaddingTop() - 2;
	}

	@Override
	protected  void onDraw(Canvas canvas) {
		// The frame is drawn first, so the text is painted over it.
		this.libelle.dessinerCadreExterieur(canvas,this.libelle.cadre);
		if( this.libelle.bDessinerTexte ){
			super.onDraw(canvas);
		}
	}
}
