/*
 * Implements an older tab control that keeps panes in a raw LinkedList and adds each one to an
 * OngletTabHost view as a panel with its label. Selection changes reach this field through an
 * EcouteurChangementOnglet attached by activerEcouteurModification. Like WDOnglet, callers use
 * 1-based pane numbers, the updating flag marks code-driven selection, and container work goes to
 * a ConteneurManagerOngletOld. Style and image setters here mostly store or ignore their
 * arguments, and setEtat also syncs the tab widget's enabled state with the host's.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Composant IHM de gestion des onglets.
 */
public class WDOnglet_old extends ChampBase implements ChampOnglet
{
	public static final int	HAUTEUR_BARRE_BOUTON	= 65;

	private String					label									= "";

	/**
	 * Insertion order matches each pane's indice, so position i holds pane number i+1.
	 */
	private LinkedList			volets								= new LinkedList();
	private int							initialValue					= 0;

	private int							imageState						= 1;

	/**
	 * Set while ajouterVolet or setValeur change the current tab.
	 */
	boolean									updating							= false;
	protected WDConteneurManager	containerManager;
	private OngletTabHost				tabHost;

	/**
	 * Replaced by setStyleVoletActif and set to null by release; nothing in this class applies it
	 * to the view.
	 */
	TextStyler						style									= TextStyler.getDefaut();

	/**
	 * Same scheme as WDOnglet with other constants: index 0 for getNomType, index 1 for the
	 * out-of-range message in get.
	 */
	private static final String[] messageKeys={
		  decodeChars(scrambleChars("")),
		  decodeChars(scrambleChars(""))
		};

		private static char[] scrambleChars(String str)
		{
			char[] tableau=str.toCharArray();
			if(tableau.length==1)
			{
				// Only single-character inputs are flipped here; longer ones are returned
				// unchanged.
				tableau[0]^=0x6e;
			}
			return tableau;
		}
		private static String decodeChars(char[] tableau)
		{
			int lng=tableau.length;
			int cryptKey=0;
			for(int i=0;i<lng;i++)
			{
				int j=i%5;
				switch(j)
				{
					case  0:	cryptKey=0x13;	break;
					case  1:	cryptKey=0x1e;	break;
					case  2:	cryptKey=0x9;	break;
					case  3:	cryptKey=0x62;	break;
					default:	cryptKey=0x6e;	break;
				}
				// Each char is XORed in place with one of five constants chosen by position modulo
				// 5.
				tableau[i]^=cryptKey;
			}
			return(new String(tableau).intern());
		}
	/**
	 * Constructeur par défaut de la classe WDOnglet_old
	 */
	public WDOnglet_old()
	{
		containerManager=new ConteneurManagerOngletOld(this);
		tabHost=new OngletTabHostImpl(this,ActivityHolder.getActivity());
		// setup() runs here, before ajouterVolet can add any tab to the host.
		tabHost.setup();
	}

	@Override
	boolean isOngletRoot()
	{
		return true;
	}
	@Override
	protected void appliquerTransparent()
	{
	}

	@Override
	public void activerEcouteurModification()
	{
		// Positionner l'écouteur des changements d'onglets.
		tabHost.setOnTabChangedListener(new EcouteurChangementOnglet(this));
	}

	@Override
	public void ajouter(String pNomPCode,ObjetAPCode pPCode)
	{
		containerManager.ajouterObjetAPCode(pNomPCode,pPCode);
	}

	public void ajouterVolet(WDVoletOnglet pOnglet)
	{
		updating=true;
		try
		{
			// Ajout du volet d'onglet à la collection et l'ajout de la volet dans l'interface
			volets.add(pOnglet);
			// The pane goes into the list and the view together, so list position and tab position
			// stay equal.
			tabHost.ajouterOnglet(pOnglet.getPanel(),pOnglet._getLibelle());
			// Tenir à jour l'indice du volet.
			int nbElement=getNbVoletTotal();
			pOnglet.setIndice(nbElement-1);

			// Sélectionner le volet initial.
			if (nbElement==initialValue&&pOnglet.visible)
			{
				// E.g. initialValue=2: the second pane added, if visible, becomes the current tab,
				// index 1.
				tabHost.setCurrentTab(initialValue-1);
			}
			pOnglet.setEtat(pOnglet.etatInitial);
			if (!pOnglet.visible)
			{
				pOnglet.setVisible(false);
			}
		}
		finally
		{
			updating=false;
		}
	}

	@Override
	public void appliquerAncrage(int gauche,int haut,int droite,int bas)
	{
		containerManager.appliquerAncrage(gauche,haut,droite,bas);
	}
	@Override
	protected void appliquerCouleur(int couleurOeil)
	{
	}
	/**
	 * Background colour changes are ignored by this control.
	 */
	@Override
	protected void appliquerCouleurFond(int couleur)
	{
	}
	@Override
	protected void appliquerCouleurFondTransparent()
	{
		// Laisser la couleur de fond du conteneur.
	}

	final int getImageState()
	{
		return imageState;
	}

	/**
	 * Recherche l'indice du volet actuellement sélectionné.
	 * @return l'indice de la tabulation visible.
	 */
	int getSelectedIndex()
	{
		// 0-based tab index from the host.
		return tabHost.getCurrentTab();
	}

	@Override
	public void ecranVersFichier(String pIndent)
	{
		super.ecranVersFichier(pIndent);
		// Parcourir les volets d'onglets.
		containerManager.ecranVersFichier(pIndent);
	}

	@Override
	public void fichierVersEcran(String pIndent)
	{
		super.fichierVersEcran(pIndent);
		// Parcourir les volets d'onglets.
		containerManager.fichierVersEcran(pIndent);
	}

	@Override
	public void finInit()
	{
		containerManager.execPCodeFinInit();
		super.finInit();
	}

	@Override
	public WDObjet get(int pNumero)
	{
		WDVoletOnglet monVolet=null;

		if (pNumero>0&&pNumero<=getNbVoletTotal())
		{
			// Same 1-based bounds as WDOnglet.get; the raw list needs a cast.
			monVolet=(WDVoletOnglet)volets.get(pNumero-1);
		}
		else
		{
			WDErreurManager.throwMessage(WDMSG.formatMessage(messageKeys[1],""+pNumero,getNom().getString(),"",String.valueOf(getNbVoletTotal())));
		}
		return monVolet;
	}

	@Override
	public View getCompConteneur()
	{
		return tabHost;
	}

	@Override
	public View getCompPrincipal()
	{
		return tabHost;
	}

	@Override
	public ObjetAPCode getFils(String pNomPCode)
	{
		return containerManager.getObjAPCodeByName(pNomPCode,true);
	}
	@Override
	public ObjetAPCode getFilsDirect(String pNomPCode)
	{
		return containerManager.getObjAPCodeByName(pNomPCode,false);
	}

	@Override
	public WDEntier getImageEtat()
	{
		return new WDEntier(getImageState());
	}

	@Override
	public WDChaine getLibelle()
	{
		return new WDChaine(label);
	}

	@Override
	public Iterator getLstFils()
	{
		return containerManager.getIterateurObjet();
	}

	public int getNbVoletTotal()
	{
		return volets.size();
	}
	@Override
	public String getNomType()
	{
		return WDMSG.formatText(messageKeys[0]);
	}

	@Override
	public WDEntier getOccurrence()
	{
		// Total pane count, hidden panes included.
		return new WDEntier(volets.size());
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(getSelectedIndex()+1);
	}
	@Override
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(initialValue);
	}

	@Override
	public WDVoletOnglet getVoletFromChamp(Champ pChamp)
	{
		// Linear scan matching each pane's panel with the field's parent view; null if no pane
		// matches.
		Iterator itVolet=volets.iterator();
		while (itVolet.hasNext())
		{
			WDVoletOnglet volet=(WDVoletOnglet)itVolet.next();
			if (((ChampBase)pChamp).getCompConteneur().getParent()==volet.getPanel())
				return volet;
		}

		return null;
	}

	public final View getVoletUI(int pPos)
	{
		// 0-based position of the tab indicator in the host's tab widget.
		return tabHost.getTabWidget().getChildAt(pPos);
	}
	
	public WDOnglet_old getWDOngletThis()
	{
		return this;
	}

	@Override
	public void init()
	{
		containerManager.execPCodeInit();
		super.init();
	}

	@Override
	public void installerChamp(FenetreValidation pFenetreValidation)
	{
	}
	@Override
	protected boolean isChampFocusable()
	{
		return true;
	}
	@Override
	public boolean isConteneur()
	{
		return true;
	}
	@Override
	public boolean isOnglet()
	{
		return true;
	}

	@Override
	public void majOrdreNavigation(OrdreNavigation pNavigation)
	{
		containerManager.majOrdreNavigation(pNavigation);
	}

	@Override
	public void majPlan(int pDelta)
	{
		super.majPlan(pDelta);
		containerManager.majPlan(pDelta);
	}

	@Override
	public void parcourirChamp(FiltreChamp pFiltre,boolean pSousConteneur)
	{
		containerManager.parcourirChamp(pFiltre,pSousConteneur);
	}
	@Override
	public void parcourirObjetAPCode(FiltreChamp pFiltre,boolean pSousConteneur)
	{
		containerManager.parcourirChamp(pFiltre,pSousConteneur);
	}

	@Override
	protected void postInit()
	{
		containerManager.execPCodePostInit();
		super.postInit();
	}

	@Override
	public void raz(boolean pJokers)
	{
		super.raz(pJokers);
		containerManager.raz(pJokers);
	}

	@Override
	public void release()
	{
		super.release();
		tabHost=null;
		label=null;
		style=null;

		// Panes are released, then the list is cleared and dropped; the null checks skip this on a
		// second call.
		if (volets!=null)
		{
			WDVoletOnglet volet;
			for(Iterator iterator=volets.iterator();iterator.hasNext();)
			{
				volet=(WDVoletOnglet)iterator.next();
				volet.release();
			}
			volets.clear();
			volets=null;
		}
		if (containerManager!=null)
		{
			containerManager.release();
			containerManager=null;
		}

	}

	@Override
	public boolean restaurerValeur()
	{
		boolean bOk=super.restaurerValeur();
		// A successful restore fires PCode 17; children are restored in any case.
		if (bOk)
			appelPCode(17);

		// Restauration des valeurs des champs du conteneur
		containerManager.restaurerValeur();
		return bOk;
	}

	@Override
	public void sauverValeur()
	{
		super.sauverValeur();
		containerManager.sauverValeur();
	}

	@Override
	public void setEtat(int izEtat)
	{
		super.setEtat(izEtat);

		switch(izEtat)
		{
			case 0:
				etatCourant=izEtat;
				tabHost.setEnabled(true);
				break;

			case 1:
				etatCourant=izEtat;
				tabHost.setEnabled(false);
				break;

			case 4:
				etatCourant=izEtat;
				tabHost.setEnabled(false);
				break;
		}
		// Runs after the switch, so the tab widget follows the host's enabled flag, including the
		// unchanged flag for other states.
		tabHost.getTabWidget().setEnabled(tabHost.isEnabled());

		FiltreEtatOngletOld gestionnaireEtat=new FiltreEtatOngletOld(this,izEtat);
		// Passes the state to direct children only.
		parcourirChamp(gestionnaireEtat,false);
	}

	protected void setImage(String rszPath,boolean px)
	{
	}

	@Override
	public void setImageEtat(int nNumOccur)
	{
		imageState=Math.max(0,nNumOccur);
	}

	@Override
	public void setLibelle(String pszLibelle)
	{
		label=pszLibelle;

	}

	@Override
	protected void setPersistant(boolean pPersistant)
	{
		persistant=pPersistant;
	}
	@Override
	public void setPositionChamp(int xiPos,int yiPos,boolean bGestionAncrage)
	{
		int x=_getX();
		int y=_getY();
		super.setPositionChamp(xiPos,yiPos,bGestionAncrage);
		containerManager.modifPositionChamp(xiPos-x,yiPos-y,bGestionAncrage);
	}
	
	protected void setStyleVoletActif(int imageId,int titrePercent,TextStyler style,int couleurFondInt,int couleurBorduresInt,int indice)
	{
		// Only the text style is kept; the colours, image and index are not used.
		this.style=style;
	}

	protected void setStyleVoletInactif(int imageId,int titrePercent,TextStyler style,int couleurFondInt,int couleurBorduresInt,int indice)
	{
	}

	@Override
	public void setTailleChamp(int xiLargeur,int yiHauteur,boolean bGestionAncrage)
	{
		containerManager.modifTailleChamp(xiLargeur-_getLargeur(),yiHauteur-_getHauteur(),bGestionAncrage);
		super.setTailleChamp(xiLargeur,yiHauteur,bGestionAncrage);
	}

	@Override
	public void setValeur(int pNumero)
	{
		// The bound comes from the host's tab count rather than the list; out-of-range numbers are
		// ignored.
		if (pNumero>=1&&pNumero<=tabHost.getNbOnglets())
		{
			updating=true;	
				tabHost.setCurrentTab(pNumero-1);
			updating=false;
		}
	}
	@Override
	public void setValeur(WDObjet pValeur)
	{
		setValeur(pValeur.getInt());
	}
	@Override
	public void setValeurInitiale(int pNumero)
	{
		initialValue=pNumero;
		// Selects now if the pane already exists; otherwise ajouterVolet selects it when the count
		// reaches pNumero.
		setValeur(pNumero);
	}
	@Override
	public void setValeurInitiale(WDObjet pValeur)
	{
		setValeurInitiale(pValeur.getInt());
	}
}
