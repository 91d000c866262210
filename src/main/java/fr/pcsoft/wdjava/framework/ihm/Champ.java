package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.graphics.Canvas;
import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** A control shown by an Android view, built when its window's activity is created. */
public abstract class Champ extends ChampBase
{
	protected View vue = null;
	protected int couleurFond = CouleurUtils.COULEUR_DEFAUT;
	protected int couleurTexte = CouleurUtils.COULEUR_DEFAUT;
	protected Police police = null;

	/** Draws the outer frame of the control (its drawable over the whole view), if it has one. */
	void dessinerCadreExterieur(Canvas canvas, Drawable cadre)
	{
		if (cadre != null)
		{
			Rect zone = canvas.getClipBounds();
			cadre.setBounds(0, 0, Math.max(zone.right, vue != null ? vue.getWidth() : 0), Math.max(zone.bottom, vue != null ? vue.getHeight() : 0));
			cadre.draw(canvas);
		}
	}

	protected abstract View creerVue(Context context);

	/** Builds the view, or rebuilds it when the window opens again. */
	View construireVue(Context context)
	{
		vue = creerVue(context);
		vue.setTag(this);
		appliquerVisibilite(visibleInitial);
		if (couleurFond != CouleurUtils.COULEUR_DEFAUT)
		{
			vue.setBackgroundColor(couleurFond);
		}
		vue.setEnabled(etatCourant == 0);
		return vue;
	}

	/** A view of this control for a row of a repeated zone; the control keeps its own view. */
	View creerVueLigne(Context context)
	{
		return creerVue(context);
	}

	public View getCompPrincipal()
	{
		return vue;
	}

	public View getCompConteneur()
	{
		return vue;
	}

	public void appliquerVisibilite(boolean visible)
	{
		if (vue != null)
		{
			vue.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/** Applies the caption's colour and font to a text view. */
	protected void appliquerStyleTexte(TextView texte)
	{
		if (couleurTexte != CouleurUtils.COULEUR_DEFAUT)
		{
			texte.setTextColor(couleurTexte);
		}
		if (police != null)
		{
			police.appliquer(texte);
		}
	}

	public Police creerPolice(String nom, double taille, int style)
	{
		return Police.creerPolice(nom, taille, style);
	}

	/** The drawable of an image of the project, or 0. */
	public static int getIdImage(String chemin)
	{
		return chemin.isEmpty() ? 0 : WDProjet.getInstance().getIdRessource(chemin);
	}

	public void setCadreExterieur(int type, int couleurFond, int couleurBord, int couleurBordFonce, int arrondiX, int arrondiY)
	{
		this.couleurFond = CouleurUtils.convertirCouleur(couleurFond);
	}

	public void setStyleLibelle(int couleur, Police police, int type)
	{
		couleurTexte = CouleurUtils.convertirCouleur(couleur);
		this.police = police;
	}

	public void setStyleLibelle(int couleur, int couleurFond, Police police, int type)
	{
		setStyleLibelle(couleur, police, type);
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(valeur);
	}

	public boolean isChampEditableDansZR()
	{
		return false;
	}

	public Champ clonerChampPourZR()
	{
		return null;
	}

	public void creerMenuContextuel(ContextMenu menu)
	{
	}

	@Override
	public void prendreFocus()
	{
		if (vue != null)
		{
			vue.setFocusableInTouchMode(true);
			vue.requestFocus();
		}
	}
}
