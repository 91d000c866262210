/*
 * Root layout of a WDFenetre that detects size changes on each layout pass. It stores the new size
 * on the window's panel and runs the window's resize code with temporisation off, queuing
 * re-anchoring for after the pass when anchoring is active. A maximised window with automatic
 * scrollbars can measure larger than its spec to fit its content. A forward focus request goes to
 * the window's initial focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.base.Temporisation;

class FenetreLayout extends WDLayout {

	final WDFenetre fenetre;

	FenetreLayout(WDFenetre _fenetre_, Context _context_) {
		super(_context_);
		fenetre = _fenetre_;
	}

	@Override
	protected void onLayout(boolean _bChanged_, int _nLeft_, int _nTop_, int _nRight_, int _nBottom_) {
		int nNewWidth = _nRight_ - _nLeft_;
		int nNewHeight = _nBottom_ - _nTop_;

		int nDeltaLigne = 0;
		int nDeltaColonne = 0;

		fenetre.layoutEnCours = true;

		if (fenetre.panel != null) {
			// Both deltas stay 0 without a panel, so the resize block only runs when a panel
			// exists. Example: panel 320 wide and new width 480 give nDeltaLigne 160.
			nDeltaLigne = nNewWidth - fenetre.panel.m_nLargeur;
		}
		if (fenetre.panel != null) {
			nDeltaColonne = nNewHeight - fenetre.panel.m_nHauteur;
		}

		// S'il y a eu une modification de taille
		if (nDeltaLigne != 0 || nDeltaColonne != 0) {
			// Si l'ancrage est actif : repositionner les zones ancrées après le layout
			if (fenetre.isAncrageActif()) {
				fenetre.ancrageEnAttente = true;
				// Posting defers re-anchoring until this pass ends; ancrageEnAttente marks it as
				// queued.
				post(new AncrageRunnable(this, nDeltaLigne, nDeltaColonne));
			}

			// Redimension de la fenêtre
			fenetre.panel.m_nLargeur = nNewWidth;
			fenetre.panel.m_nHauteur = nNewHeight;

			// Désactiver la temporisation pendant l'appel des traitements
			boolean bFlagTemporisationActive = Temporisation.ms_bTemporisationActive;
			// Restored in finally, so an exception in the resize code cannot leave temporisation
			// disabled.
			Temporisation.ms_bTemporisationActive = false;
			try {
				fenetre.appelPCode(13);
				fenetre.appelPCode(5);
			} finally {
				Temporisation.ms_bTemporisationActive = bFlagTemporisationActive;
			}
		}

		super.onLayout(_bChanged_, _nLeft_, _nTop_, _nRight_, _nBottom_);
	}

	@Override
	protected void onMeasure(int _nWidthMeasureSpec_, int _nHeightMeasureSpec_) {
		if (fenetre.isMaximisee()) {
			measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			if (fenetre.isAvecAscenseurAuto()) {
				int nWidth, nHeight;
				// Example: a spec width of 480 with a content width of 600 measures 600, leaving
				// room to scroll.
				nWidth = Math.max(MeasureSpec.getSize(_nWidthMeasureSpec_), fenetre.largeurContenu);
				nHeight = Math.max(MeasureSpec.getSize(_nHeightMeasureSpec_), fenetre.hauteurContenu);
				setMeasuredDimension(nWidth, nHeight);
			} else {
				setMeasuredDimension(MeasureSpec.getSize(_nWidthMeasureSpec_), MeasureSpec.getSize(_nHeightMeasureSpec_));
			}
		} else {
			super.onMeasure(_nWidthMeasureSpec_, _nHeightMeasureSpec_);
		}
	}

	/**
	 * Demande le focus initial dans la fenêtre.
	 * */
	@Override
	protected boolean onRequestFocusInDescendants(int _nDirection_, Rect _previouslyFocusedRect_) {
		boolean bRet = false;
		// Si sens avant -> focus initial
		if ((_nDirection_ & View.FOCUS_FORWARD) != 0) {
			fenetre.focusInitial();
			bRet = true;
		} else {
			bRet = super.onRequestFocusInDescendants(_nDirection_, _previouslyFocusedRect_);
		}
		return bRet;
	}
}
