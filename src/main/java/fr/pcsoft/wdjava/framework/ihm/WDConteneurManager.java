package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The objects with code (controls) that a container control holds, by name: it passes the container's init steps,
 * persistence, reset, moves, resizes and anchoring on to them.
 */
class WDConteneurManager
{
	protected ChampBase conteneur;
	private final LinkedHashMap<String, ObjetAPCode> objets = new LinkedHashMap<String, ObjetAPCode>();
	private final ConteneurObserver observateur = new ConteneurListener(this);

	WDConteneurManager(ChampBase conteneur)
	{
		this.conteneur = conteneur;
	}

	void ajouterObjetAPCode(String nom, ObjetAPCode objet)
	{
		objets.put(nom.toUpperCase(Locale.ROOT), objet);
	}

	/** The object of this name; with sousConteneur also one held by a container held here. */
	ObjetAPCode getObjAPCodeByName(String nom, boolean sousConteneur)
	{
		ObjetAPCode objet = objets.get(nom.toUpperCase(Locale.ROOT));
		if (objet == null && sousConteneur)
		{
			for (ChampBase champ : champs())
			{
				if (champ.isConteneur() && (objet = champ.getFils(nom)) != null)
				{
					break;
				}
			}
		}
		return objet;
	}

	Iterator<ObjetAPCode> getIterateurObjet()
	{
		return objets.values().iterator();
	}

	private ArrayList<ChampBase> champs()
	{
		ArrayList<ChampBase> champs = new ArrayList<ChampBase>();
		for (ObjetAPCode objet : objets.values())
		{
			if (objet instanceof ChampBase)
			{
				champs.add((ChampBase) objet);
			}
		}
		return champs;
	}

	/** Whether a held control is in use now (all are; a tab control's are those of the shown pane). */
	boolean isActif(ChampBase champ)
	{
		return true;
	}

	void parcourirChamp(FiltreChamp filtre, boolean sousConteneur)
	{
		for (ChampBase champ : champs())
		{
			filtre.filtrer(champ);
			if (sousConteneur && champ.isConteneur())
			{
				champ.parcourirChamp(filtre, true);
			}
		}
	}

	void execPCodeInit()
	{
		for (ObjetAPCode objet : objets.values())
		{
			objet.appelPCode(ObjetAPCode.PCODE_INIT);
		}
	}

	void execPCodePostInit()
	{
		for (ChampBase champ : champs())
		{
			champ.postInit();
		}
	}

	void execPCodeFinInit()
	{
		for (ChampBase champ : champs())
		{
			champ.finInit();
		}
	}

	void ecranVersFichier(String indent)
	{
		for (ChampBase champ : champs())
		{
			champ.ecranVersFichier(indent);
		}
	}

	void fichierVersEcran(String indent)
	{
		for (ChampBase champ : champs())
		{
			champ.fichierVersEcran(indent);
		}
	}

	void sauverValeur()
	{
		for (ChampBase champ : champs())
		{
			observateur.saveValue(champ);
		}
	}

	void restaurerValeur()
	{
		for (ChampBase champ : champs())
		{
			champ.restaurerValeur();
		}
	}

	void raz(boolean jokers)
	{
		for (ChampBase champ : champs())
		{
			champ.raz(jokers);
		}
	}

	void majPlan(int delta)
	{
		for (ChampBase champ : champs())
		{
			champ.majPlan(delta);
		}
	}

	void majOrdreNavigation(OrdreNavigation navigation)
	{
		for (ChampBase champ : champs())
		{
			if (isActif(champ))
			{
				champ.majOrdreNavigation(navigation);
			}
		}
	}

	/** The held controls move with the container (their places are in the window). */
	void modifPositionChamp(int dx, int dy, boolean gestionAncrage)
	{
		for (ChampBase champ : champs())
		{
			champ.setPositionChamp(champ._getX() + dx, champ._getY() + dy, gestionAncrage);
		}
	}

	/** A resize of the container changes the held controls by their anchoring. */
	void modifTailleChamp(int dLargeur, int dHauteur, boolean gestionAncrage)
	{
		if (gestionAncrage)
		{
			appliquerAncrage(0, 0, dLargeur, dHauteur);
		}
	}

	void appliquerAncrage(int gauche, int haut, int droite, int bas)
	{
		for (ChampBase champ : champs())
		{
			champ.appliquerAncrage(gauche, haut, droite, bas);
		}
	}

	void release()
	{
		objets.clear();
		conteneur = null;
	}
}
