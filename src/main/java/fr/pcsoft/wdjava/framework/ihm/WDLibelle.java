/*
 * Shows a caption as a TextView, with its alignment and end ellipsis applied when the view is
 * built. Caption and value setters update the stored caption and, once a view exists, its text.
 * Repeated-zone rows get extra copies of the view without replacing the control's own.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A label: a caption shown as text; its value is its caption. */
public class WDLibelle extends Champ
{
	private TextView vueTexte = null;
	/**
	 * Alignment and ellipsis are read only in creerVue, so changing them later leaves views
	 * already built as they are.
	 */
	private int gravite = Gravity.LEFT | Gravity.TOP;
	private boolean ellipse = false;
	/** The caption's outer frame, and whether its text is drawn over it. */
	Drawable cadre = null;
	boolean bDessinerTexte = true;

	@Override
	protected View creerVue(Context context)
	{
		vueTexte = new TextView(context);
		vueTexte.setText(libelle);
		vueTexte.setGravity(gravite);
		if (ellipse)
		{
			vueTexte.setEllipsize(TextUtils.TruncateAt.END);
		}
		appliquerStyleTexte(vueTexte);
		return vueTexte;
	}

	@Override
	View creerVueLigne(Context context)
	{
		// creerVue overwrites vueTexte; restoring it keeps later caption changes on the control's
		// own view, not on the last row copy.
		TextView garde = vueTexte;
		try
		{
			return creerVue(context);
		}
		finally
		{
			vueTexte = garde;
		}
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		if (vueTexte != null)
		{
			vueTexte.setText(libelle);
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		setLibelle(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setLibelle(valeur.getString());
	}

	public void setCadrageHorizontal(int cadrage)
	{
		// Keeps the vertical bits and sets the horizontal ones: 1 centres, 2 right-aligns,
		// anything else left-aligns; LEFT|TOP with 2 becomes RIGHT|TOP.
		gravite = (gravite & Gravity.VERTICAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.RIGHT : Gravity.LEFT);
	}

	public void setCadrageVertical(int cadrage)
	{
		gravite = (gravite & Gravity.HORIZONTAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP);
	}

	public void setEllipse(int ellipse)
	{
		this.ellipse = ellipse != 0;
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}
}
