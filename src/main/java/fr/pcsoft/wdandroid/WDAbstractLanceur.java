package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * The launcher activity: it prepares the project (init), shows the project's splash screen while
 * the resources load and the project's init code runs (c, at least one second), then opens the
 * first window (run) and finishes.
 */
public abstract class WDAbstractLanceur extends Activity
{
	/** Prepares the project. */
	public abstract void init();

	/** Opens the first window. */
	public abstract void run();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityHolder.setActivity(this);
		init();
		WDProjet projet = WDProjet.getInstance();
		projet.setContexte(this);
		IWDSplashScreen splash = getSplashScreen(projet);
		if (splash != null)
		{
			afficherSplashScreen(splash);
			new LancementAsynchrone(this).execute();
		}
		else
		{
			new LancementDirect(this).run();
		}
	}

	/** The project's splash screen, found by its class name under the project's package. */
	private static IWDSplashScreen getSplashScreen(WDProjet projet)
	{
		try
		{
			return (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").newInstance();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private void afficherSplashScreen(IWDSplashScreen splash)
	{
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		if (splash.getIdImageFond() != 0)
		{
			layout.setBackgroundResource(splash.getIdImageFond());
		}
		else if (splash.getFondDegrade() != null)
		{
			layout.setBackground(splash.getFondDegrade().creerDrawable());
		}
		else
		{
			layout.setBackgroundColor(couleur(splash.getCouleurFond(), Color.WHITE));
		}
		if (splash.getIdLogo() != 0)
		{
			ImageView logo = new ImageView(this);
			logo.setImageResource(splash.getIdLogo());
			layout.addView(logo);
		}
		int couleurTexte = couleur(splash.getCouleurLibelle(), Color.BLACK);
		for (int id : new int[] { splash.getIdNomApplication(), splash.getIdInfoVersion(), splash.getIdMessageChargement() })
		{
			if (id != 0)
			{
				TextView texte = new TextView(this);
				texte.setText(id);
				texte.setTextColor(couleurTexte);
				texte.setGravity(Gravity.CENTER);
				layout.addView(texte);
			}
		}
		if (splash.isAvecAnimationChargement())
		{
			layout.addView(new ProgressBar(this));
		}
		setContentView(layout);
	}

	/** A generated colour, 0 meaning the given default. */
	private static int couleur(int couleur, int defaut)
	{
		int c = CouleurUtils.convertirCouleur(couleur);
		return couleur == 0 || c == CouleurUtils.COULEUR_DEFAUT ? defaut : c;
	}
}
