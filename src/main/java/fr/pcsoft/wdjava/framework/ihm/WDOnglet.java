/*
 * Implements a tab control field whose panes live in a ModeleDonneesOnglet list, and that same
 * list is handed to the TabContainer view built in the constructor. ajouterVolet appends and
 * numbers each pane and may select the initial one; terminerInitialisation then builds the view
 * layout and recounts the visible panes. Callers see 1-based pane numbers, while the model and the
 * view use 0-based indices. The updating flag mutes onSelectionVolet while code changes the
 * selection. Child lookup, init phases, persistence, anchoring and traversal are passed on to
 * containerManager.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.view.ViewParent;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.DeviceUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.laf.style.StyleOnglet;
import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;
import fr.pcsoft.wdjava.framework.ihm.pager.FlipperTabContainer;
import fr.pcsoft.wdjava.framework.ihm.pager.PagerTabContainer;
import fr.pcsoft.wdjava.framework.ihm.pager.TabContainer;
import fr.pcsoft.wdjava.framework.ihm.pager.VoletSelectionListener;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;
import fr.pcsoft.wdjava.framework.ihm.utils.DimensionUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public class WDOnglet extends ChampBase implements ChampOnglet,VoletSelectionListener
{
	/**
	 * Only stored and returned through setLibelle/getLibelle; nothing here pushes it to the view.
	 */
	private String						label			= "";
	/**
	 * 1-based number of the pane to select once enough panes exist; 0 never matches in
	 * ajouterVolet because the count is at least 1 after an add.
	 */
	private int								initialValue	= 0;

	private int								imageState		= 1;

	/**
	 * True while code itself changes the selection, so onSelectionVolet skips the event, the
	 * parent call and setModifie.
	 */
	private boolean						updating	= false;

	protected WDConteneurManager	containerManager;
	
	/**
	 * Shared with tabHost through setModel, so the view reads the same pane list; set to null by
	 * release.
	 */
	private ModeleDonneesOnglet modele=null;
	private TabContainer tabHost=null;
	
	/**
	 * Built at class load by running each value through scrambleChars then decodeChars; index 0
	 * feeds getNomType and index 1 the out-of-range message in get.
	 */
	private static final String[] messageKeys={
		decodeChars(scrambleChars("")),decodeChars(scrambleChars(""))
	};
	/**
	 * A pane's list position equals the indice that ajouterVolet gives it, so model index and pane
	 * number differ by one.
	 */
	public static class ModeleDonneesOnglet extends ArrayList<WDVoletOnglet>
	{
		/**
		 * Cached count that stays stale until notifyDataSetChanged recounts it.
		 */
		private int nbVoletsVisibles=0;
		public ModeleDonneesOnglet()
		{			
			
		}
		public final int getNbVolets()
		{
			return this.size();
		}
		public final int getNbVoletsVisibles()
		{
			return nbVoletsVisibles;
		}
		/**
		 * Maps a position among visible panes only to the pane's model index, or -1 past the last
		 * visible pane; e.g. with [visible, hidden, visible], view 1 is reached at i=2 and gives
		 * 2.
		 */
		public final int convertIndexViewToModel(int idx)
		{
			int nb=getNbVolets();
			WDVoletOnglet volet=null;
			int indice=-1;
			for(int i=0;i<nb;i++)
			{
				volet=get(i);
				if (volet._isVisible())
					indice++;
				if (indice==idx)
					return volet.getIndiceVolet();
			}
			return -1;
		}
		/**
		 * Inverse mapping: counts visible panes up to the one whose indice is idx; with [visible,
		 * hidden, visible], model 2 gives view 1 and hidden model 1 gives -1.
		 */
		public int convertIndexModelToView(int idx)
		{
			int nb=getNbVolets();
			WDVoletOnglet volet=null;
			int indice=-1;
			for(int i=0;i<nb;i++)
			{
				volet=get(i);
				if (volet._isVisible())
				{
					indice++;
					if (idx==volet.getIndiceVolet())
						return indice;
				}
			}
			return -1;
		}
		/**
		 * Must run after pane visibility changes, since getNbVoletsVisibles returns only this
		 * recount.
		 */
		public final void notifyDataSetChanged()
		{
			nbVoletsVisibles=0;
			int nb=getNbVolets();
			for(int i=0;i<nb;i++)
				if (get(i)._isVisible())
					nbVoletsVisibles++;
		}
		/**
		 * Releases each pane but leaves them in the list.
		 */
		public void release()
		{
			if (!isEmpty())
			{
				for(WDVoletOnglet volet:this)
					volet.release();
			}
		}
		/**
		 * Matches a field to the pane whose panel is the direct parent of the field's container
		 * view, so a field nested deeper returns null; pChamp must be a ChampBase.
		 */
		public WDVoletOnglet getVoletFromChamp(Champ pChamp)
		{
	    View viewChamp=((ChampBase)pChamp).getCompConteneur();
	    ViewParent parent=viewChamp.getParent();
	    WDVoletOnglet wdVolet=null;
	    int nb=getNbVolets();
	    for(int i=0;i<nb;i++)
	    {
	    	wdVolet=get(i);
	      if (parent==wdVolet.getPanel())
	      {
	        return wdVolet;
	      }
	    }
			return null;
	  }		
	}
	  
	/**
	 * Flips a single-character input with one constant and returns longer inputs untouched.
	 */
	private static char[] scrambleChars(String str)
	{
		char[] tableau=str.toCharArray();
		if (tableau.length==1)
		{
			tableau[0]^=0x6f;
		}
		return tableau;
	}

	/**
	 * XORs each char in place with one of five constants picked by position modulo 5, then interns
	 * the resulting String.
	 */
	private static String decodeChars(char[] tableau)
	{
		int lng=tableau.length;
		int cryptKey=0;
		for (int i = 0; i < lng; i++)
		{
			int j=i%5;
			switch(j)
			{
				case  0:	cryptKey=0x60;	break;
				case  1:	cryptKey=0x32;	break;
				case  2:	cryptKey=0x6b;	break;
				case  3:	cryptKey=0x68;	break;
				default:	cryptKey=0x6f;	break;
			}
			tableau[i]^=cryptKey;
		}
		return(new String(tableau).intern());
	}
	/**
	 * Constructeur par défaut de la classe WDOnglet
	 */
	public WDOnglet()
	{
		// The model must exist before initTabHost, because initTabHost passes it to setModel.
		containerManager=new ConteneurManagerOnglet(this);
		modele=new ModeleDonneesOnglet();
		initTabHost();
	}

	public WDOnglet getWDOngletThis()
	{
		return this;
	}



	/**
	 * Crée le composant d'affichage des onglets selon les capacités de l'appareil.
	 */
	private final void initTabHost()
	{
		// Uses the pager container when DeviceUtils reports support, otherwise the flipper one;
		// both take the activity from ActivityHolder, which must already be set.
		if (DeviceUtils.isSecondClassAvailable())
			tabHost=new PagerTabContainer(ActivityHolder.getActivity());
		else
			tabHost=new FlipperTabContainer(ActivityHolder.getActivity());
		tabHost.setModel(modele);
	}
  @Override
  public boolean isConteneur()
  {
    return true;
  }

	public int getNbVoletTotal()
	{
		return modele.getNbVolets();
	}

	@Override
	public WDVoletOnglet getVoletFromChamp(Champ pChamp)
	{
		return modele.getVoletFromChamp(pChamp);
	}
	
  @Override
  protected void appliquerTransparent()
  {
  }

	/**
	 * Until this is called, selection changes never reach onSelectionVolet.
	 */
	@Override
	public void activerEcouteurModification()
	{
		// Positionner l'écouteur des changements d'onglets.
		tabHost.addListener(this);
	}

	@Override
	public void ajouter(String pNomPCode,ObjetAPCode pPCode)
	{
		containerManager.ajouterObjetAPCode(pNomPCode,pPCode);
	}

	/**
	 * Appends a pane, numbers it 0-based by arrival order, applies its initial state, and selects
	 * it if it is the initial pane.
	 */
	public void ajouterVolet(WDVoletOnglet pOnglet)
	{
		updating=true;
		try
		{
			// Ajout du volet d'onglet au modèle
			modele.add(pOnglet);
			// Tenir à jour l'indice du volet.
			int nbElement=getNbVoletTotal();
			pOnglet.setIndice(nbElement-1);
	
			// Sélectionner le volet initial.
			if (nbElement==initialValue&&pOnglet.visible)
			{
				// E.g. initialValue=3: the third pane added, if visible, is selected with
				// selectTab(2,false); if it is hidden, nothing is selected here.
				tabHost.selectTab(initialValue-1,false);
			}
			// Applies the pane's initial state and hides it if needed while updating is still
			// true, so no selection event leaks out.
			pOnglet.setEtat(pOnglet.etatInitial);
			if (!pOnglet.visible)
			{
				pOnglet.setVisible(false);
			}
		}
		finally
		{
			// Reset in finally so an exception while adding cannot leave selection events muted
			// for good.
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
		// 0-based index taken from the view.
		return tabHost.getSelectedIndex();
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
		// Children run their end-of-init code before this field's own, and the same order is used
		// in init and postInit.
		containerManager.execPCodeFinInit();
		super.finInit();
	}

	@Override
	public WDObjet get(int pNumero)
	{
		WDVoletOnglet monVolet=null;

		// 1-based: with 3 panes, get(3) returns modele.get(2), and get(0) or get(4) reports the
		// number, field name and total through WDErreurManager; null is returned if that call
		// returns.
		if (pNumero>0&&pNumero<=getNbVoletTotal())
		{
			monVolet=modele.get(pNumero-1);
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
		// The tab container serves as both the container view and the main view.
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

	public final ModeleDonneesOnglet getModele()
	{
		return modele;
	}
	@Override
	public String getNomType()
	{
		// Type name comes from messageKeys[0].
		return WDMSG.formatText(messageKeys[0]);
	}

	@Override
	public WDEntier getOccurrence()
	{
		// Counts every pane, hidden ones included.
		return new WDEntier(getNbVoletTotal());
	}

	@Override
	public WDObjet getValeur()
	{
		// Converts the 0-based view selection to the 1-based value callers use.
		return new WDEntier(getSelectedIndex()+1);
	}
	@Override
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(initialValue);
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
	public boolean isOnglet()
	{
		return true;
	}

	@Override
	boolean isOngletRoot()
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
	
	/**
	 * Runs only for selections not made by code: fires PCode 17 on this field, then on the parent
	 * container if any, and marks the field modified.
	 */
	@Override
	public void onSelectionVolet(int idxVolet)
	{
		if (!updating)
		{
			appelPCode(17);
			if (conteneurParent!=null)
			{
				((ObjetAPCode)conteneurParent).appelPCode(17);
			}
			setModifie(true);
		}
	}

	@Override
	public void parcourirChamp(FiltreChamp pFiltre,boolean pSousConteneur)
	{
		containerManager.parcourirChamp(pFiltre,pSousConteneur);
	}
	@Override
	public void parcourirObjetAPCode(FiltreChamp pFiltre,boolean pSousConteneur)
	{
		// Uses the same traversal as parcourirChamp.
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

	/**
	 * The listener is removed before the view is released so no selection event reaches a field
	 * being torn down; the null checks skip those steps on a second call.
	 */
	@Override
	public void release()
	{
		super.release();
		if (tabHost!=null)
		{
		  tabHost.removeListener(this);
			tabHost.release();
			tabHost=null;
		}
		label=null;
		if (modele!=null)
		{
			modele.release();
			modele=null;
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
		// A successful restore fires PCode 17 as a selection change would; the children are
		// restored whether or not bOk is true.
		boolean bOk=super.restaurerValeur();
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

		// 0 enables the tabs, while 1 and 4 disable them; other states keep enablement and leave
		// etatCourant to super.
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

		// Passes the new state to direct children only (false).
		FiltreEtatOnglet gestionnaireEtat=new FiltreEtatOnglet(this,izEtat);
		parcourirChamp(gestionnaireEtat,false);
	}

	protected void setImage(String rszPath,boolean px)
	{
	  // The path is used as the container's title.
	  tabHost.setTitle(rszPath);
	}

	@Override
	public void setImageEtat(int nNumOccur)
	{
		// Negative values clamp to 0, e.g. -2 becomes 0.
		imageState=Math.max(0,nNumOccur);
	}

	@Override
	public void setLibelle(String pszLibelle)
	{
		label=pszLibelle;

	}

  protected final void setParamTabs(int largeurTabEnCm,int modeTabs,int emplacementTabs)
  {
    // The width is given in centimetres and converted to pixels for the view.
    tabHost.setWidthHint(DimensionUtils.convertirEnPixels(largeurTabEnCm));
    tabHost.setTabMode(modeTabs);
    tabHost.setTabPosition(emplacementTabs);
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
  
	protected final void setScrollAuDoigt(boolean autoriserParDefaut)
	{
		tabHost.setScrollEnabled(autoriserParDefaut);
	}

	protected void setStyleVoletActif(	int couleurFond,
																		int couleurBordure,
																		TextStyler style,
																		int imageId,
																		int modeAffichage,
																		int indice)
	{
    StyleOnglet newStyle = 				new StyleOnglet(style,														
    																			CouleurUtils.convertirCouleur(couleurFond), 
        														CouleurUtils.convertirCouleur(couleurBordure));
		// Only the selected-tab style also sets the icon position, through applyTabFlags.
		tabHost.setSelectedStyle(newStyle);
		applyTabFlags(modeAffichage);
	}

	// Positionne les options d'affichage des onglets selon le mode demandé
	private final void applyTabFlags(int modeAffichage)
	{
		// Modes 1, 2 and 3 each map to their own icon-position constant; any other mode, 0
		// included, takes the default branch.
		switch(modeAffichage)
		{
			case 1:
	      tabHost.setIconPosition(32768);
				break;

			case 2:
	      tabHost.setIconPosition(4096);
				break;

			case 3:
        tabHost.setIconPosition(8192);
				break;

			default:
				tabHost.setIconPosition(16384);
				break;
		}
	}

	protected void setStyleVoletInactif(	int couleurFond,
																				int couleurBordure,
																				TextStyler style,
																				int imageId,
																				int modeAffichage,
																				int indice)
	{
		StyleOnglet newStyle = 																				
		new StyleOnglet(style,														
				CouleurUtils.convertirCouleur(couleurFond), 
        CouleurUtils.convertirCouleur(couleurBordure));
		// Unlike the active style, this leaves the icon position as it is.
		tabHost.setUnselectedStyle(newStyle);
	}

	@Override
	public void setTailleChamp(int xiLargeur,int yiHauteur,boolean bGestionAncrage)
	{
		// Deltas are taken before super changes the size, because after it _getLargeur would
		// return the new value and the delta would be 0; e.g. a width of 200 going to 260 passes
		// +60 to the children.
		containerManager.modifTailleChamp(xiLargeur-_getLargeur(),yiHauteur-_getHauteur(),bGestionAncrage);
		super.setTailleChamp(xiLargeur,yiHauteur,bGestionAncrage);
	}

	@Override
	public void setValeur(int pNumero)
	{
		// Out-of-range numbers are ignored silently, unlike get; e.g. setValeur(2) with 3 panes
		// selects index 1 with events muted.
		if (pNumero>=1&&pNumero<=getNbVoletTotal())
		{
			updating=true;
			try
			{
			  tabHost.selectTab(pNumero-1,false);
			}
			finally
			{
				updating=false;
			}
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
		// If no panes exist yet, setValeur ignores the number, and ajouterVolet selects that pane
		// later when the count reaches it.
		initialValue=pNumero;
		setValeur(pNumero);
	}

	@Override
	public void setValeurInitiale(WDObjet pValeur)
	{
		setValeurInitiale(pValeur.getInt());
	}

	@Override
	public void terminerInitialisation()
	{
	  // Layout is built first and then the visible count is refreshed from the current pane
	  // visibility.
	  tabHost.buildLayout();
	  modele.notifyDataSetChanged();
	}
}
