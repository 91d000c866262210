/*
 * A button control that builds an Android Button from the caption, alignment, text style and
 * background image stored beforehand. A click, if listened to, runs pcode PCODE_CLIC, which
 * reaches clicSurBoutonGauche through executerPCode after the base pcodes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;

/** A button: its caption, its image of states, and its click code. */
public class WDBouton extends ChampBouton
{
	Button vueBouton = null;
	ConteneurChamps conteneur = null;
	boolean interrupteur = false;
	boolean enfonce = false;
	boolean garderFocus = false;
	int styleImage = 0;
	private String image = "";
	private boolean ecouteClic = false;
	private int alignement = Gravity.CENTER;

	public WDBouton()
	{
	}

	@Override
	protected View creerVue(Context context)
	{
		vueBouton = new Button(context);
		// Without presenceLibelle the button shows an empty text, not the stored caption.
		vueBouton.setText(presenceLibelle ? libelle : "");
		vueBouton.setGravity(alignement);
		vueBouton.setPadding(0, 0, 0, 0);
		appliquerStyleTexte(vueBouton);
		int idImage = getIdImage(image);
		// An id of 0 means no image resource, so the default background stays.
		if (idImage != 0)
		{
			vueBouton.setBackgroundResource(idImage);
		}
		// The listener is set only if activerEcouteurClic ran before the view was built; a later
		// call does not reach an existing view.
		if (ecouteClic)
		{
			vueBouton.setOnClickListener(new BoutonClickListener(this));
		}
		return vueBouton;
	}

	@Override
	public void setFenetre(WDFenetre fenetre)
	{
		super.setFenetre(fenetre);
		// The window is also kept as this button's container.
		conteneur = fenetre;
	}

	@Override
	protected void executerPCode(int pcode)
	{
		super.executerPCode(pcode);
		if (pcode == PCODE_CLIC)
		{
			clicSurBoutonGauche();
		}
	}

	/** Click code of the button. */
	public void clicSurBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** True while the window does not take touches. */
	boolean isBloqueTouchEvent()
	{
		return fenetre != null && !fenetre.isFenetreCree();
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		if (vueBouton != null)
		{
			// Before creerVue there is no view; the caption that super stores is used when the
			// view is built.
			vueBouton.setText(presenceLibelle ? libelle : "");
		}
	}

	/** The value of a button is its caption. */
	@Override
	public void setValeur(String valeur)
	{
		setLibelle(valeur);
	}

	public void setImage(String image, int mode, int etats)
	{
		this.image = image;
		// The image is read only in creerVue, so setting it afterwards does not change the shown
		// background.
		styleImage = etats;
	}

	public void setLibelleHAlign(int align)
	{
		// Keeps the vertical bits and replaces the horizontal ones: 0 gives left, 2 right,
		// anything else centre, so CENTER with 0 becomes CENTER_VERTICAL | LEFT.
		alignement = (alignement & Gravity.VERTICAL_GRAVITY_MASK) | (align == 0 ? Gravity.LEFT : align == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
	}

	public void setLibelleVAlign(int align)
	{
		// Same rule for the vertical bits: 0 top, 2 bottom, anything else centre.
		alignement = (alignement & Gravity.HORIZONTAL_GRAVITY_MASK) | (align == 0 ? Gravity.TOP : align == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
	}

	public void setStyleLibelleRepos(int couleur, Police police)
	{
		couleurTexte = CouleurUtils.convertirCouleur(couleur);
		this.police = police;
	}

	public void setStyleLibelleSurvol(int couleur, Police police)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, Police police)
	{
	}

	public void setStyleCadreRepos(int type, int epaisseur, int couleurFond, int couleurBord, int arrondiX, int arrondiY)
	{
	}

	public void setStyleCadreSurvol(int type, int epaisseur, int couleurFond, int couleurBord, int arrondiX, int arrondiY)
	{
	}

	public void setStyleCadreEnfonce(int type, int epaisseur, int couleurFond, int couleurBord, int arrondiX, int arrondiY)
	{
	}

	public void setImageEtat(int etats)
	{
	}

	public void setImageFondEtat(int etats)
	{
	}

	public void setImageFond(String image, int mode, int x, int y, int etats)
	{
	}

	public void setImageFond9Images(int[] modes, int gauche, int haut, int droite, int bas)
	{
	}

	public void setImageFondTroisImage()
	{
	}

	public void setTypeBouton(int type)
	{
		// Type 2 makes this a cancel button; any other type clears the flag.
		abandon = type == 2;
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
		interrupteur = onOff;
	}
}
