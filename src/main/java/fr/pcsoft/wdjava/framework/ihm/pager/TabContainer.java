package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.laf.style.StyleSheet;

import java.util.LinkedList;

/**
 * Classe abstraite représentant un onglet.
 * <p>
 * Elle assure les attributs suivants :
 * <ul>
 * <li>les styles des onglets sélectionnés et non sélectionnés.</li>
 * <li>l'utilisation du défilement au doigt.</li>
 * <li>la position des onglets (haut, bas, gauche, droite)</li>
 * <li>le mode des onglets (classique, Android ou sans onglets)</li>
 * <li>la position de l'icône</li>
 * </ul>
 * </p>
 * <p>
 * Toutes les propriétés sont stockées sous forme d'indicateurs binaires dans l'attribut <code>styleFlags</code> afin de
 * limiter l'encombrement mémoire d'un grand nombre d'objets pouvant utiliser cette classe pour contenir des boolénéens
 * </p>
 *
 */
public abstract class TabContainer extends LinearLayout
{
	/**
	 * Position en haut;
	 */
	public static final int FLAG_POSITION_TAB_TOP = 0x0100;
	/**
	 * Position en bas;
	 */
	public static final int FLAG_POSITION_TAB_BOTTOM = 0x0200;
	/**
	 * Position à gauche
	 */
	public static final int FLAG_POSITION_TAB_LEFT = 0x0400;
	
	/**
	 * Position à droite	
	 */
	public static final int FLAG_POSITION_TAB_RIGHT = 0x0800;
	
	protected static final int MASK_TAB_POSITION = FLAG_POSITION_TAB_BOTTOM|FLAG_POSITION_TAB_LEFT|FLAG_POSITION_TAB_RIGHT|TabContainer.FLAG_POSITION_TAB_TOP;
	
	/**
	 * Position icône en haut	
	 */
	public static final int FLAG_POSITION_ICON_TOP = 0x1000;
	/**
	 * Position icône en bas	
	 */
	public static final int FLAG_POSITION_ICON_BOTTOM = 0x2000;
	/**
	 * Position icône à gauche
	 */
	public static final int FLAG_POSITION_ICON_LEFT = 0x4000;
	/**
	 * Position icône à droite
	 */
	public static final int FLAG_POSITION_ICON_RIGHT = 0x8000;

	protected static final int MASK_ICON_POSITION = FLAG_POSITION_ICON_BOTTOM|FLAG_POSITION_ICON_LEFT|FLAG_POSITION_ICON_RIGHT|TabContainer.FLAG_POSITION_ICON_TOP;

	/**
	 * Défilement activé
	 */
	public static final int FLAG_SCROLL_AU_DOIGT = 0x0001;

	/**
	 * Onglets non affichés
	 */
	public static final int FLAG_MODE_TAB_NONE = 0x0010;
	/**
	 * Mode classique
	 */
	public static final int FLAG_MODE_TAB_CLASSIC = 0x0020;
	/**
	 * Mode Android
	 */
	public static final int FLAG_MODE_TAB_ANDROID = 0x0040;

	protected static final int MASK_TAB_MODE = 0x00f0;


	/**
	 * Chaînes encodées
	 */
	private final static String[] ENCODED_STRINGS = {decodeChars(prepareChars("")),
																	  decodeChars(prepareChars("")),
																	  decodeChars(prepareChars(""))};

	private final static int DEFAULT_WIDTH_HINT = 65;


	/**
	 * Liste des observeurs
	 */
	protected LinkedList<VoletSelectionListener> listeners;
	/**
	 * Modèle de données des onglets
	 */
	protected WDOnglet.ModeleDonneesOnglet modeleDonnees = null;

	/**
	 * Style des volets sélectionnés
	 */
	protected StyleSheet styleVoletSelectionne = null;
	/**
	 * Style des volets non sélectionnés
	 */
	protected StyleSheet styleVoletNonSelectionne = null;
	/**
	 * Indicateurs binaires des propriétés
	 */
	protected int styleFlags = FLAG_MODE_TAB_CLASSIC|FLAG_POSITION_TAB_TOP|FLAG_POSITION_ICON_TOP;
	/**
	 * Hauteur (en pixels) imposée à la barre d'onglets
	 */
	protected int widthHint = DEFAULT_WIDTH_HINT;
	/**
	 * Propriété privé du Conteneur
	 */
	private String proprieteTitreOnglet = "";

	/**
	 * Sélectionne le volet d'indice donné
	 * @param index Index du volet à sélectionner
	 * @param smoothScroll <code>true</code> pour une transition animée
	 */
	public abstract void selectTab(int index, boolean smoothScroll);

	/**
	 * Point d'entrée pour construire les layouts du conteneur
	 */
	public abstract void buildLayout();

	/**
	 * Principal constructeur de la classe 
	 *
	 * @param context Contexte de l'application
	 */
	TabContainer(Context context)
	{
		super(context);
		// Mode vertical pour les tabHost
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Permet la modification du modèle utilisé par le conteneur
	 *
	 * @param modele Nouveau modèle.
	 */
	public final void setModel(WDOnglet.ModeleDonneesOnglet modele)
	{
		this.modeleDonnees = modele;
	}


	/**
	 * Retourne une référence sur le modèle contenant les informations sur les volets du conteneur.
	 * <p/>
	 * <p>Permet par exemple de déclencher l'actualisation des données du conteneur avec la méthode notifyDataSetChanged()
	 * </p>
	 *
	 * @return Le modèle de gestion des volets ou nul si aucun modèle n'est associé.
	 */
	public final WDOnglet.ModeleDonneesOnglet getModel()
	{
		return modeleDonnees;
	}

	/**
	 * Permet la mise à jour du titre d'un volet spécifique.
	 *
	 * @param titre Nouveau titre.
	 * @param indiceVolet Indice du volet dont le titre doit être mis à jour.
	 */
	public void setTabText(String titre,
						   int indiceVolet)
	{
        final TabStrip tabs=findTabStrip();
		if(tabs!=null) {
			tabs.getTabView(indiceVolet).setText(titre);
		}
	}

	/**
	 * Permet l'application de la propriété image des volets
	 *
	 * @param onglet Volet dont on permet de spécifier l'image à utiliser
	 */
	public final void setTabIcon(final WDVoletOnglet onglet)
	{
        final TabStrip tabs=findTabStrip();
		if(tabs!=null) {
			tabs.setTabIcon(onglet.getDrawable(),onglet.getIndiceVolet());
		}
	}

	/**
	 * Permet la gestion dynamique de la visibilité d'un volet.
	 * Sélectionne automatiquement le volet le plus proche si on désactive celui en cours
	 *
	 * @param visible Nouvel état de visibilité du volet.
	 * @param indiceVolet Indice du volet dont on modifie la visibilité.
	 */
	public void setTabVisible(boolean visible,
							  int indiceVolet)
	{
		// On change automatiquement l'onglet
		if(!visible&&getSelectedIndex()==indiceVolet) {
			selectNearestVisibleTab(indiceVolet);
		}

		// On notifie le modèle du changement
		getModel().notifyDataSetChanged();

		// On affiche ou cache le titre du volet
		final TabStrip tabs=findTabStrip();
		if(tabs!=null) {
			tabs.getTabView(indiceVolet).setVisibility(visible?View.VISIBLE:View.GONE);
		}
	}

	/**
	 * Sélectionne le volet visible le plus proche d'un volet caché
	 *
	 * @param indiceOngletCache Indice de l'onglet nouvellement caché
	 */
	public void selectNearestVisibleTab(int indiceOngletCache)
	{
		final int nbVolets = getModel().getNbVolets();

		// On recherche avant
		for(int i = indiceOngletCache - 1;i >= 0;i--) {
			if(modeleDonnees.get(i)._isVisible()) {
				selectTab(i,false);
				return;
			}
		}

		// On recherche après
		for(int i = indiceOngletCache + 1;i < nbVolets;i++) {
			if(modeleDonnees.get(i)._isVisible()) {
				selectTab(i,false);
				return;
			}
		}
	}

	/**
	 * Applique le style des volets non sélectionnés
	 *
	 * @param styleNonSelection Style des volets non sélectionnés.
	 */
	public final void setUnselectedStyle(final StyleSheet styleNonSelection)
	{
		styleVoletNonSelectionne = styleNonSelection;
	}

	/**
	 * Retourne le feuille de style utilisée pour les volets non sélectionnés
	 *
	 * @return Feuille de style ou peut être nulle si aucun style n'a été spécifié
	 */
	public final StyleSheet getUnselectedStyle()
	{
		return styleVoletNonSelectionne;
	}

	/**
	 * Applique le style du volet sélectionné
	 *
	 * @param styleSelection Style des volets sélectionnés.
	 */
	public final void setSelectedStyle(final StyleSheet styleSelection)
	{
		styleVoletSelectionne = styleSelection;
	}

	/**
	 * Retourne le feuille de style utilisée pour les volets sélectionnés
	 *
	 * @return Feuille de style ou peut être nulle si aucun style n'a été spécifié
	 */
	public final StyleSheet getSelectedStyle()
	{
		return styleVoletSelectionne;
	}

	/**
	 * Ajoute un écouteur de changement de volets. Plusieurs observeurs peuvent être inscrits en même temps.
	 *
	 * @param ecouteur Observeur à ajouter.
	 */
	public final void addListener(VoletSelectionListener ecouteur)
	{
		if(listeners==null) {
			listeners=new LinkedList<VoletSelectionListener>();
		}
		listeners.add(ecouteur);
	}

	/**
	 * Supprime un écouteur de changement de volets.
	 *
	 * @param ecouteur Observeur à supprimer.
	 */
	public final void removeListener(VoletSelectionListener ecouteur)
	{
		DebugLog.logMessage(listeners!=null&&listeners.remove(ecouteur),ENCODED_STRINGS[0]);
	}

	/**
	 * Retourne l'indice du volet actuellement affiché.
	 *
	 * @return Indice du volet affiché (À partir de 0).
	 */
	public abstract int getSelectedIndex();

	/**
	 * Indique si le défilement au doigt est activé ou désactivé.
	 *
	 * @param actif <code>true</code> pour l'activer, <code>false</code> pour le désactiver.
	 */
	public final void setScrollEnabled(final boolean actif)
	{
		if(actif) {
			styleFlags|=FLAG_SCROLL_AU_DOIGT;
		} else {
			styleFlags&=~FLAG_SCROLL_AU_DOIGT;
		}
	}

	/**
	 * Permet de caractériser l'aspect de l'onglet
	 *
	 * @param mode 0 : classique, 1 : Android, 2 : sans onglets
	 */
	public void setTabMode(int mode)
	{
		switch(mode) {
			case 1: // Mode Android
				mode=FLAG_MODE_TAB_ANDROID;
				break;
			case 2: // On notifie que les volets n'ont pas d'onglets
				mode=FLAG_MODE_TAB_NONE;
				break;
			case 0: // Mode classique
				mode=FLAG_MODE_TAB_CLASSIC;
				break;
			default:
				DebugLog.logInfo(ENCODED_STRINGS[1]);
				return;
		}

		styleFlags=(styleFlags&~MASK_TAB_MODE)|mode;
	}

	/**
	 * Permet de caractériser la position de l'image de l'onglet
	 *
	 * @param position position de l'icone
	 */
	public final void setIconPosition(int position)
	{
		switch(position) {
			case FLAG_POSITION_ICON_BOTTOM:
			case FLAG_POSITION_ICON_LEFT:
			case FLAG_POSITION_ICON_RIGHT:
			case FLAG_POSITION_ICON_TOP:
				styleFlags=(styleFlags&~MASK_ICON_POSITION)|position;
				break;
			default:
				DebugLog.logInfo(ENCODED_STRINGS[2]);
				return;
		}
	}

	/**
	 * Permet de modifier la position des onglets
	 *
	 * @param position Haut|bas|gauche|droite
	 */
	public final void setTabPosition(int position)
	{
		switch(position) {
			case 0:
				position=FLAG_POSITION_TAB_TOP;
				break;
			case 2:
				position=FLAG_POSITION_TAB_LEFT;
				break;
			case 3:
				position=FLAG_POSITION_TAB_RIGHT;
				break;
			case 1:
				position=FLAG_POSITION_TAB_BOTTOM;
				break;
			default:
				DebugLog.logInfo(ENCODED_STRINGS[2]);
				return;
		}
		styleFlags=(styleFlags&~MASK_TAB_POSITION)|position;
	}

	/**
	 * Permet de définir la hauteur (en pixels) de la barre d'onglets
	 *
	 * @param widthHint Nouvelle taille.
	 */
	public final void setWidthHint(final int widthHint)
	{
		this.widthHint=widthHint;
	}

	/**
	 * Libére les ressources du composant
	 */
	public void release()
	{
		// On libère le TabStrip
        final TabStrip tabs=findTabStrip();
		if(tabs!=null) {
			tabs.release();
		}
		// On purge les attibuts utilisés
		modeleDonnees=null;
		if(listeners!=null) {
			listeners.clear();
			listeners=null;
		}
		if(styleVoletSelectionne!=null) {
			styleVoletSelectionne.release();
			styleVoletSelectionne=null;
		}
		if(styleVoletNonSelectionne!=null) {
			styleVoletNonSelectionne.release();
			styleVoletNonSelectionne=null;
		}
		removeAllViews();
	}

	/**
	 * Contient la valeur de la propriété titre ou libellé associé à l'ensemble des onglets
	 *
	 * @return Titre
	 */
	public final String getTitle()
	{
		return proprieteTitreOnglet;
	}

	public final void setTitle(String titre)
	{
		proprieteTitreOnglet=titre;
	}

	/**
	 * Permet la récupération de la position des onglets
	 *
	 * @return Haut,bas, gauche ou droite
	 */
	public final int getTabPosition()
	{
		return styleFlags&MASK_TAB_POSITION;
	}

	/**
	 * Permet la récupération du mode des onglets
	 *
	 * @return Classique, Android ou sans onglets
	 */
	public final int getTabMode()
	{
		return styleFlags&MASK_TAB_MODE;
	}

	/**
	 * Permet la récupération de la position de l'image de l'onglet
	 *
	 * @return Position de l'icone
	 */
	public final int getIconPosition()
	{
		return styleFlags&MASK_ICON_POSITION;
	}

	/**
	 * Indique la hauteur (en pixels) de la barre d'onglets
	 * Initilisé avec la valeur par défaut (DEFAULT_WIDTH_HINT)
	 *
	 * @return Hauteur en pixels
	 */
	public final int getWidthHint()
	{
		return widthHint;
	}

	/**
	 * Recherche et retourne la barre d'onglets associée au conteneur
	 * @return Barre d'onglets ou nul si non trouvée
	 */
	private final TabStrip findTabStrip()
	{
        final int nbVues=getChildCount();
        TabStrip chem;
        View vue;
		for(int i=0;i<nbVues;i++) {
            vue=getChildAt(i);
			if(vue!=null&&vue instanceof TabStrip) {
				chem=(TabStrip) vue;
				return chem;
			}
		}
		return null;
	}

   private static String decodeChars(final char[] chars)
    {
        final int totalChars=chars.length;
        for(int i=0;totalChars>i;++i)
        {
            switch(i%5)
            {
                case 0:
                    chars[i]^=0x5c;
                    break;
                case 1:
                    chars[i]^=0x1b;
                    break;
                case 2:
                    chars[i]^=0x2f;
                    break;
                case 3:
                    chars[i]^=0x7b;
                    break;
                default:
                    chars[i]^=0x72;
                    break;
            }
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(final String str)
    {
        final char[] chars=str.toCharArray();
        if(chars.length==1) {
            chars[0]^=0x72;
        }
        return chars;
    }

}
