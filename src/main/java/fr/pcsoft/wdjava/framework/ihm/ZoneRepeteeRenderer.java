/*
 * Draws one cell of a repeating zone in this order: background colour, background drawing, the
 * view's content, then separators.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;

class ZoneRepeteeRenderer extends WDZoneRepetee.AbstractRenderer {
	final WDZoneRepetee	zoneRepetee;

	public ZoneRepeteeRenderer(WDZoneRepetee wdzonerepetee,Context context) {
		super(context);
		zoneRepetee = wdzonerepetee;
	}

	private void dessinerCellule(Canvas canvas, int position, boolean enfonce) {
        // Fill colour is skipped when none is set, when it is 0, or when the cell is pressed.
        if(zoneRepetee.couleurFond != null && zoneRepetee.couleurFond.getCouleur() != 0 && !enfonce)
            canvas.drawColor(zoneRepetee.couleurFond.getCouleur());
        // The background drawing is painted only when this zone owns it.
        if(zoneRepetee.dessinFond != null && zoneRepetee.dessinFond.getProprietaire() == zoneRepetee)
            zoneRepetee.dessinFond.dessiner(canvas, getWidth(), getHeight());
        // The edit field is hidden only when the cell being drawn is the model row under edit; the
        // view index is converted first.
        if(!zoneRepetee.isEnEdition() 
                || zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.gestionnaireEdition.getIndiceCelluleEnEdition()) != position)
        {
            draw(canvas);
        } else  
        {
            // Le champ en édition est masqué pendant le dessin de la cellule
            zoneRepetee.gestionnaireEdition.getChampEdition().appliquerVisibilite(false);
            try { 
                draw(canvas);
            } finally { 
                // In finally, so the edit field becomes visible again even if drawing throws.
                zoneRepetee.gestionnaireEdition.getChampEdition().appliquerVisibilite(true);
            }
            
        }
        zoneRepetee.dessinerSeparateurs(canvas, getWidth(), getHeight());
	}

	/**
	 * Static entry point so code outside this class can reach the private drawing method.
	 */
	static void dessinerCellule(ZoneRepeteeRenderer renderer, Canvas canvas, int position, boolean enfonce) {
		renderer.dessinerCellule(canvas, position, enfonce);
	}

}
