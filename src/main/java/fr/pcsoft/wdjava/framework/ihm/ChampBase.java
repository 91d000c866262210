package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.Collections;
import java.util.Iterator;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * A control of a window: its name, its place and size in the window's design units, its state
 * and the anchoring that moves it when the window's size changes.
 */
public abstract class ChampBase extends WDObjetAPCodeExtended implements Controle
{
	protected WDFenetre fenetre = null;
	protected ConteneurChamps conteneurParent = null;
	protected String libelle = "";
	protected int x, y, largeur, hauteur;
	protected int etatInitial = 0;
	protected int etatCourant = 0;
	protected boolean visibleInitial = true;
	protected boolean persistant = false;
	protected boolean presenceLibelle = true;
	protected int ancrage = 0;
	protected int[] tauxAncrage = { 0, 0, 0, 0 };
	private boolean released = false;
	private boolean modifie = false;

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	/** Init code of the control, run once its window is built. */
	public void init()
	{
	}

	public void terminerInitialisation()
	{
		etatCourant = etatInitial;
	}

	@Override
	protected void executerPCode(int pcode)
	{
		if (pcode == PCODE_INIT)
		{
			init();
		}
	}

	public void activerEcoute()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public WDChaine getNom()
	{
		return new WDChaine(nom);
	}

	@Override
	public WDObjet getNomComplet()
	{
		return new WDChaine(fenetre != null ? fenetre._getNom() + "." + nom : nom);
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public WDChaine getLibelle()
	{
		return new WDChaine(libelle);
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public int _getX()
	{
		return x;
	}

	public int _getY()
	{
		return y;
	}

	public int _getLargeur()
	{
		return largeur;
	}

	public int _getHauteur()
	{
		return hauteur;
	}

	public void setEtatInitial(int etat)
	{
		etatInitial = etat;
	}

	public int _getEtat()
	{
		return etatCourant;
	}

	public void setVisibleInitial(boolean visible)
	{
		visibleInitial = visible;
	}

	protected void setPersistant(boolean persistant)
	{
		this.persistant = persistant;
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	public void setAncrage(int ancrage)
	{
		this.ancrage = ancrage;
	}

	/** Per mille of the window's change taken by the width, the height, x and y. */
	public void setTauxAncrage(int largeur, int hauteur, int x, int y)
	{
		tauxAncrage = new int[] { largeur, hauteur, x, y };
	}

	/** Applies the anchoring (8: width, 2: height, 4: x, 1: y) for a change of the window's size. */
	void appliquerAncrage(int deltaLargeur, int deltaHauteur)
	{
		largeur += (ancrage & 8) != 0 ? deltaLargeur * tauxAncrage[0] / 1000 : 0;
		hauteur += (ancrage & 2) != 0 ? deltaHauteur * tauxAncrage[1] / 1000 : 0;
		x += (ancrage & 4) != 0 ? deltaLargeur * tauxAncrage[2] / 1000 : 0;
		y += (ancrage & 1) != 0 ? deltaHauteur * tauxAncrage[3] / 1000 : 0;
	}

	public void setModifie(boolean modifie)
	{
		this.modifie = modifie;
	}

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setNote(String note)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setNumTab(int numTab)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	@Override
	public Fenetre getFenetreMere()
	{
		return fenetre;
	}

	@Override
	public Controle getPere()
	{
		return conteneurParent instanceof Controle ? (Controle) conteneurParent : fenetre;
	}

	@Override
	public Controle getMonParent()
	{
		return getPere();
	}

	@Override
	public WDObjet getMaSource()
	{
		return this;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	@Override
	public boolean isSuperChamp()
	{
		return false;
	}

	@Override
	public boolean isReleased()
	{
		return released;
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
	public String getString()
	{
		return libelle;
	}

	@Override
	public void release()
	{
		released = true;
	}

	public WDEntier getEtat()
	{
		return new WDEntier(etatCourant);
	}

	public WDEntier getEtatInitial()
	{
		return new WDEntier(etatInitial);
	}

	/** Sets the state (0 active, else greyed or inactive): only an active control's view takes input. */
	public void setEtat(int etat)
	{
		etatCourant = etat;
		if (getCompPrincipal() != null)
		{
			getCompPrincipal().setEnabled(etat == 0);
		}
	}

	public WDBooleen getVisible()
	{
		return new WDBooleen(getCompPrincipal() != null ? getCompPrincipal().getVisibility() == View.VISIBLE : visibleInitial);
	}

	public WDBooleen getVisibleInitial()
	{
		return new WDBooleen(visibleInitial);
	}

	public WDChaine getImage()
	{
		return new WDChaine("");
	}

	public void setImage(String image)
	{
	}

	public WDEntier getImageEtat()
	{
		return new WDEntier(1);
	}

	public void setImageEtat(int etats)
	{
	}

	/** Rank of the control in an array of controls. */
	public void setIndice(int indice)
	{
	}

	public WDEntier getOccurrence()
	{
		return new WDEntier(1);
	}

	public WDObjet getValeurInitiale()
	{
		return getValeur();
	}

	public void setValeurInitiale(int valeur)
	{
		setValeur(valeur);
	}

	public void setValeurInitiale(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/** The view of the control, and the one that holds it in its parent; none for a control without a view. */
	public View getCompPrincipal()
	{
		return null;
	}

	public View getCompConteneur()
	{
		return null;
	}

	public void setPositionChamp(int x, int y, boolean gestionAncrage)
	{
		this.x = x;
		this.y = y;
		majLayout();
	}

	public void setTailleChamp(int largeur, int hauteur, boolean gestionAncrage)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		majLayout();
	}

	/** Applies the anchoring for a move of the four sides of the container: its size changed by right - left, bottom - top. */
	public void appliquerAncrage(int gauche, int haut, int droite, int bas)
	{
		appliquerAncrage(droite - gauche, bas - haut);
		majLayout();
	}

	/** Places the view again at the control's place and size in an absolute layout. */
	void majLayout()
	{
		View vue = getCompConteneur();
		if (vue != null && vue.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)
		{
			vue.setLayoutParams(new AbsoluteLayout.LayoutParams(largeur, hauteur, x, y));
		}
	}

	/** Adds the control to the navigation (tab key) order when it takes the focus. */
	public void majOrdreNavigation(OrdreNavigation navigation)
	{
		if (isChampFocusable())
		{
			navigation.ajouter(this);
		}
	}

	protected boolean isChampFocusable()
	{
		return getCompPrincipal() != null && getCompPrincipal().isFocusable();
	}

	protected boolean isEvaluable()
	{
		return true;
	}

	// What a control holding others (a tab control) or a pane does more; a plain control holds none.
	public boolean isConteneur()
	{
		return false;
	}

	public boolean isOnglet()
	{
		return false;
	}

	boolean isOngletRoot()
	{
		return false;
	}

	public boolean isVoletOnglet()
	{
		return false;
	}

	public void ajouter(String nom, ObjetAPCode objet)
	{
	}

	public ObjetAPCode getFils(String nom)
	{
		return null;
	}

	public ObjetAPCode getFilsDirect(String nom)
	{
		return null;
	}

	public Iterator getLstFils()
	{
		return Collections.emptyIterator();
	}

	public void parcourirChamp(FiltreChamp filtre, boolean sousConteneur)
	{
	}

	public void parcourirObjetAPCode(FiltreChamp filtre, boolean sousConteneur)
	{
	}

	// Steps and hooks that a control with more to do overrides.
	public void activerEcouteurModification()
	{
	}

	public void finInit()
	{
	}

	protected void postInit()
	{
	}

	public void installerChamp(FenetreValidation validation)
	{
	}

	public void majPlan(int delta)
	{
	}

	public void raz(boolean jokers)
	{
	}

	/** Puts back the value kept by sauverValeur; true when it did. */
	public boolean restaurerValeur()
	{
		return false;
	}

	/** Writes the value to the persistence store, and reads it back. */
	public void ecranVersFichier(String indent)
	{
	}

	public void fichierVersEcran(String indent)
	{
	}

	protected void appliquerCouleur(int couleur)
	{
	}

	protected void appliquerCouleurFond(int couleur)
	{
	}

	protected void appliquerCouleurFondTransparent()
	{
	}

	protected void appliquerTransparent()
	{
	}
}
