package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.ads.AdSize;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;

/** An ad banner control, shown by an AdMobLayout. */
public abstract class WDChampPub extends Champ
{
	/** The banner sizes, from the smallest; calculerTailleBanniere gives an index in it. */
	private static final AdSize[] TAILLES = { AdSize.BANNER, AdSize.IAB_BANNER, AdSize.IAB_LEADERBOARD, AdSize.IAB_MRECT };

	/** The background painted under the banner (null: none). */
	Fond fond = null;
	/** The procedure called with an error number when no ad can be had (null: none). */
	WDCallback procErreur = null;
	private AdMobLayout banniere = null;

	/** The size of banner the control asks for: an index given by calculerTailleBanniere. */
	public abstract int getTailleBanniere();

	/** The largest banner size that fits a control of this size (the smallest one if none fits). */
	public int calculerTailleBanniere(int largeur, int hauteur)
	{
		for (int i = TAILLES.length - 1; i > 0; i--)
		{
			if (TAILLES[i].getWidth() <= largeur && TAILLES[i].getHeight() <= hauteur)
			{
				return i;
			}
		}
		return 0;
	}

	@Override
	protected View creerVue(Context context)
	{
		banniere = new AdMobLayout(this, context, TAILLES[getTailleBanniere()]);
		banniere.loadAd();
		return banniere;
	}

	@Override
	public void setCadreExterieur(int type, int couleurFond, int couleurBord, int couleurBordFonce, int arrondiX, int arrondiY)
	{
		int couleur = CouleurUtils.convertirCouleur(couleurFond);
		fond = couleur != CouleurUtils.COULEUR_DEFAUT ? new Fond(couleur) : null;
	}

	/** Runs a procedure with its parameters as the code of the pcode of this control. */
	void appelPCodeAvecParametres(int pcode, WDCallback procedure, WDObjet... parametres)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.initPCode(pcode, this);
		try
		{
			procedure.executerProcedureCallback(parametres, 0);
		}
		catch (ReflectiveOperationException | IllegalArgumentException e)
		{
			WDErreurManager.afficherErreur(e);
		}
		finally
		{
			contexte.finPCode();
		}
	}

	@Override
	public void release()
	{
		if (banniere != null)
		{
			banniere.destroyAd();
			banniere = null;
		}
		super.release();
	}

	/** A plain colour background. */
	static final class Fond
	{
		private final Paint peinture = new Paint();

		Fond(int couleur)
		{
			peinture.setColor(couleur);
		}

		/** Paints the view's area, or only the inside of contour when there is one. */
		void dessiner(Canvas canvas, View vue, Path contour)
		{
			if (contour != null)
			{
				canvas.drawPath(contour, peinture);
			}
			else
			{
				canvas.drawRect(0, 0, vue.getWidth(), vue.getHeight(), peinture);
			}
		}
	}
}
