package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.geometry.Dimension;
import android.view.Window;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * A window. The project creates it once; each time it opens, its activity (the window class's
 * WDActiviteFenetre) builds the controls' views at their design positions and runs the init code
 * of the window, then of each control.
 */
@SuppressWarnings("deprecation")
public abstract class WDFenetre extends ConteneurChamps implements Controle, Fenetre
{
	/** Size of the window's content, as last laid out. */
	static final class Panel
	{
		int m_nLargeur, m_nHauteur;
	}

	Panel panel = null;
	boolean layoutEnCours = false;
	boolean ancrageEnAttente = false;
	int largeurContenu, hauteurContenu;

	private Activity activite = null;
	private boolean initialisee = false;
	private boolean fenetreCree = false;
	private String titre = "";
	private String imageFond = "";
	private String checksum = "";
	private int couleurFond = CouleurUtils.COULEUR_DEFAUT;
	private int largeur, hauteur;
	private WDMenuPrincipal menuPrincipal = null;

	/** Thickness of the border of a window shown as a dialog. */
	static int epaisseurBordure = 0;
	/** The window's size once set; its dialog when it opens as one; its size when maximised. */
	Dimension tailleFenetre = null;
	Dialog dialogue = null;
	int largeurMaximisee, hauteurMaximisee;

	/** Gives the window (its dialog's or its activity's) its maximised size. */
	void appliquerTailleMaximisee()
	{
		Window w = dialogue != null ? dialogue.getWindow() : (activite != null ? activite.getWindow() : null);
		if (w != null)
		{
			w.setLayout(largeurMaximisee, hauteurMaximisee);
		}
	}

	public WDFenetre()
	{
		creerChamps();
	}

	protected abstract void creerChamps();

	public abstract void initialiserObjet();

	public abstract String getNomGabarit();

	public abstract boolean isMaximisee();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isAvecBarreSysteme();

	public abstract boolean isAvecAscenseurAuto();

	public abstract boolean isAvecActionBar();

	public boolean isAvecActionBarExt()
	{
		return isAvecActionBar();
	}

	public void activerEcoute()
	{
	}

	/** Init code of the window. */
	public void init()
	{
	}

	@Override
	protected void executerPCode(int pcode)
	{
		if (pcode == PCODE_INIT)
		{
			init();
		}
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void terminerInitialisation()
	{
		initialisee = true;
	}

	/** Checks that the window can be used; a window is described once, the first time it is used. */
	public void verifierOuverte()
	{
		if (!initialisee)
		{
			initialiserObjet();
		}
	}

	/** Opens the window: starts its activity; a window already open is shown again from its start. */
	public void ouvrir()
	{
		verifierOuverte();
		fermer();
		try
		{
			WDProjet.getInstance().demarrerActivite(Class.forName(getClass().getName() + "$WDActiviteFenetre"));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Closes the window's activity, if it is open. */
	public void fermer()
	{
		if (activite != null)
		{
			activite.finish();
			activite = null;
			fenetreCree = false;
		}
	}

	public void ferme(boolean appelPCodeFermeture, boolean animation, WDObjet valeurRetour)
	{
		fermer();
	}

	public Activity getActivite()
	{
		return activite;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		menuPrincipal = menu;
	}

	public WDMenuPrincipal getMenuPrincipal()
	{
		return menuPrincipal;
	}

	public void activity_onCreate(Activity activity)
	{
		activite = activity;
		FenetreLayout layout = new FenetreLayout(this, activity);
		layout.setTag(this);
		activity.setTitle(titre);
		int idFond = Champ.getIdImage(imageFond);
		if (idFond != 0)
		{
			layout.setBackgroundResource(idFond);
		}
		else if (couleurFond != CouleurUtils.COULEUR_DEFAUT)
		{
			layout.setBackgroundColor(couleurFond);
		}
		panel = new Panel();
		panel.m_nLargeur = largeurContenu = largeur;
		panel.m_nHauteur = hauteurContenu = hauteur;
		for (ChampBase champ : champs.values())
		{
			if (champ instanceof Champ)
			{
				View vue = ((Champ) champ).construireVue(activity);
				layout.addView(vue, new AbsoluteLayout.LayoutParams(champ.largeur, champ.hauteur, champ.x, champ.y));
			}
		}
		// A window that is not maximised keeps its size, also in a ScrollView, which measures with no height limit; a maximised one takes the screen.
		android.view.ViewGroup.LayoutParams taille = isMaximisee() ? new android.view.ViewGroup.LayoutParams(-1, -1) : new android.view.ViewGroup.LayoutParams(largeur, hauteur);
		layout.setMinimumHeight(isMaximisee() ? 0 : hauteur);
		if (isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(activity);
			defilement.addView(layout, taille);
			activity.setContentView(defilement);
		}
		else
		{
			activity.setContentView(layout, taille);
		}
		fenetreCree = true;
		appelPCode(PCODE_INIT);
		for (ChampBase champ : champs.values())
		{
			champ.appelPCode(PCODE_INIT);
		}
	}

	public void activity_onStart(Activity activity)
	{
	}

	public void activity_onResume(Activity activity)
	{
	}

	public void activity_onPause(Activity activity)
	{
	}

	public void activity_onStop(Activity activity)
	{
	}

	public void activity_onNewIntent(Activity activity, Intent intent)
	{
	}

	public void activity_OnConfigurationChanged()
	{
	}

	/** Fills the activity's options menu with the main menu's visible options. */
	public void activity_onPrepareOptionsMenu(Activity activity, Menu menu)
	{
		if (menuPrincipal != null)
		{
			menuPrincipal.remplirMenu(menu);
		}
	}

	public void activity_onOptionsItemSelected(Activity activity, MenuItem item)
	{
		if (menuPrincipal != null)
		{
			menuPrincipal.selectionner(item.getItemId());
		}
	}

	/** The activity of this window is gone. */
	public void release(Activity activity)
	{
		if (activite == activity)
		{
			activite = null;
			fenetreCree = false;
		}
	}

	/** Moves the anchored controls after the window's size changed. */
	void appliquerAncrage(int deltaLargeur, int deltaHauteur)
	{
		for (ChampBase champ : champs.values())
		{
			champ.appliquerAncrage(deltaLargeur, deltaHauteur);
			if (champ instanceof Champ && ((Champ) champ).vue != null)
			{
				((Champ) champ).vue.setLayoutParams(new AbsoluteLayout.LayoutParams(champ.largeur, champ.hauteur, champ.x, champ.y));
			}
		}
	}

	boolean isAncrageActif()
	{
		for (ChampBase champ : champs.values())
		{
			if (champ.ancrage != 0)
			{
				return true;
			}
		}
		return false;
	}

	/** Gives the focus to the first control that takes it. */
	void focusInitial()
	{
		for (ChampBase champ : champs.values())
		{
			if (champ instanceof Champ && ((Champ) champ).vue != null && ((Champ) champ).vue.isFocusable())
			{
				champ.prendreFocus();
				return;
			}
		}
	}

	/** The cancel button, which the back key clicks; null when the window has none. */
	public ChampBouton getBoutonAbandon()
	{
		for (ChampBase champ : champs.values())
		{
			if (champ instanceof ChampBouton && ((ChampBouton) champ).abandon)
			{
				return (ChampBouton) champ;
			}
		}
		return null;
	}

	/** Runs the control whose shortcut letter is this key; no control of these windows has one. */
	public boolean traiterLettreAppel(KeyEvent event)
	{
		return false;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
		imageFond = image;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = CouleurUtils.convertirCouleur(couleur);
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public void setQuid(long quid)
	{
	}

	public void setType(int type)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNote(String note)
	{
	}

	public void setCouleur(int couleur)
	{
	}

	public void setPositionInitiale(int x, int y)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	@Override
	public String getNomFenetre()
	{
		return nom;
	}

	@Override
	public String getTitreFenetre()
	{
		return titre;
	}

	@Override
	public Object getUIComp()
	{
		return activite;
	}

	@Override
	public boolean isFenetreCree()
	{
		return fenetreCree;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public WDObjet getNomComplet()
	{
		return new WDChaine(nom);
	}

	@Override
	public Fenetre getFenetreMere()
	{
		return this;
	}

	@Override
	public Controle getPere()
	{
		return null;
	}

	@Override
	public Controle getMonParent()
	{
		return null;
	}

	@Override
	public WDObjet getMaSource()
	{
		return this;
	}

	@Override
	public boolean isSuperChamp()
	{
		return false;
	}

	@Override
	public boolean isReleased()
	{
		return false;
	}

	@Override
	public void prendreFocus()
	{
	}

	@Override
	public void sauverValeur()
	{
	}

	@Override
	public void setLibelle(String libelle)
	{
		setTitre(libelle);
	}

	@Override
	public String getString()
	{
		return nom;
	}
}
