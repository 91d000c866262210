package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;

/**
 * Gère une ligne et la cellule associée dans une zone répétée.
 */
class ZoneRepeteeCellLayout extends RelativeLayout {

	final WDZoneRepetee zoneRepetee;

	/** L'indice de ligne lié à cette cellule. */
	protected int position = -1;
	
	/**
	 * Constructeur
	 * @param _context_ context attaché au group
	 */
	public ZoneRepeteeCellLayout(WDZoneRepetee _zoneRepetee_, Context _context_) {
		super(_context_);
		zoneRepetee = _zoneRepetee_;
		setBackgroundDrawable(null);
		initContentGroup(_context_);
	}

	/**
	 * Si le contenu de la cellule est encapsulé dans un groupe, retourne ce groupe. Sinon, retourne this.
	 * @return Le groupe du contenu de cellule, this si c'est de la vue actuelle
	 */
	protected ViewGroup getContentGroup() {
		ViewGroup oRet = this;
		if (getChildCount() != 0) {
			View oView = getChildAt(0);
			if (oView == zoneRepetee.vueListe || oView == zoneRepetee.celluleEdition) {
				oRet = this;
			} else {
				oRet = (ViewGroup) getChildAt(0);
			}
		}
		return oRet;
	}

	/**
	 * Création du contenu de la cellule (group ou vue).
	 * @param _context_ Context
	 * @return this ou nouveau ViewGroup placé en bas de la cellule
	 */
	protected ViewGroup createContentGroup(Context _context_) {
		ViewGroup oRet = this;
		boolean bNeedScroll = false;
		if (zoneRepetee.scroll != null) {
			bNeedScroll = zoneRepetee.scroll.getChamp() == zoneRepetee;
		}

		if (bNeedScroll) {
			oRet = new ContenuLigneLayout(this, _context_);
			RelativeLayout.LayoutParams oParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			oParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			oRet.setLayoutParams(oParam);
			addView(oRet);
		}
		return oRet;
	}

	/** Applique les propriétés d'une ligne (couleur de fond et attributs). */
	public final void refreshRow(int _indice_) {
		if (_indice_ >= 0) {
			LigneZoneRepetee oRow = (LigneZoneRepetee) zoneRepetee.modeleLignes.getLigne(_indice_);
			if (oRow == null) {
				DebugLog.logInfo(encodedString);
				return;
			}

			ColorValue couleurFond = (ColorValue) oRow.getInfoStyle(3);
			if (couleurFond == null) {
				if (_indice_ % 2 == 0) {
					couleurFond = zoneRepetee.couleurFondPaire;
				} else {
					couleurFond = zoneRepetee.couleurFondImpaire;
				}
			}
			zoneRepetee.couleurFondCourante = couleurFond;

			zoneRepetee.affecterAttributVersPropChamp(oRow, null);
		}
	}

	/**
	 * Dessine la sélection et le focus sur la cellule
	 * @param canvas
	 */
	protected void drawSelection(Canvas canvas) {
		ZoneRepeteeRenderer.dessinerCellule(zoneRepetee.vueListe, canvas, position, isPressed() || isSelected());
	}

	/**
	 * Modifie l'indice associé à cette cellule
	 * @param _indice_ Indice de ligne
	 */
	public final void setIndice(int _indice_) {
		position = _indice_;
		// Arrêter l'édition si elle concerne une autre ligne
		if (zoneRepetee.isEnEdition()) {
			if (zoneRepetee.celluleEdition.getParent() == getContentGroup()) {
				if (zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.celluleEdition.getIndiceCelluleEnEdition()) != _indice_) {
					zoneRepetee.celluleEdition.stopEdition();
				}
			}
		}
	}

	/**
	 * Configure le composant
	 * @param _context_ Contexte Android
	 */
	protected void initContentGroup(Context _context_) {
		ViewGroup oGroupVue = createContentGroup(_context_);
		oGroupVue.setFocusable(true);
		oGroupVue.setFocusableInTouchMode(true);
		oGroupVue.setMinimumHeight(zoneRepetee._getHauteurLigne());
	}

	@Override
	public boolean hasFocusable() {
		return false;
	}

	/** Applique les propriétés à une ligne */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		refreshRow(position);
		if (getContentGroup() == this) { // Le contenu est affiché directement
			drawSelection(canvas);
		}
		super.dispatchDraw(canvas);
	}

	/** Pas de mode 'pressé' de la ligne */
	@Override
	protected void dispatchSetPressed(boolean pressed) {
	}

	private static final String encodedString = ZoneRepeteeCellLayout.decrypt(ZoneRepeteeCellLayout.toChars(""));

	private static char[] toChars(String str) {
		char[] data = str.toCharArray();
		if (data.length == 1) {
			data[0] = (char)(data[0] ^ 7);
		}
		return data;
	}
			
	private static String decrypt(char[] data) {
		for (int s = 0, c=data.length; c > s; s++) {
			switch (s % 5) {
				case 0:
					data[s] = (char)(data[s] ^ 2);
					break;

				case 1:
					data[s] = (char)(data[s] ^ 12);
					break;

				case 2:
					data[s] = (char)(data[s] ^ 51);
					break;

				case 3:
					data[s] = (char)(data[s] ^ 88);
					break;

				default:
					data[s] = (char)(data[s] ^ 7);
					break;
			}
		}
		return new String(data).intern();
	}
}
