package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleBase;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.thread.MainThreadHelper;

/**
 * A repeated zone: rows of the same controls (the row controls), each row giving its own values to the
 * controls through the attributes. Its value is the 1-based index of the selected row.
 */
@SuppressWarnings("deprecation")
public class WDZoneRepetee extends AbstractListView
{
	/** Holds the views of a row's controls, each at its place in the row. */
	abstract static class AbstractRenderer extends WDLayout
	{
		AbstractRenderer(Context context)
		{
			super(context);
		}
	}

	/** A colour of the zone. */
	static final class Couleur
	{
		private final int couleur;

		Couleur(int couleur)
		{
			this.couleur = couleur;
		}

		int getCouleur()
		{
			return couleur;
		}
	}

	/** A drawing behind the rows, made for one control. */
	interface DessinFond
	{
		Object getProprietaire();

		void dessiner(Canvas canvas, int largeur, int hauteur);
	}

	/** Scrolling handled for a control. */
	public interface Defilement
	{
		Champ getChamp();
	}

	ModeleZoneRepetee modele = null;
	ModeleBase modeleLignes = null;
	ZoneRepeteeRenderer vueListe = null;
	ZoneRepeteeController celluleEdition = null;
	ZoneRepeteeController gestionnaireEdition = null;
	Defilement scroll = null;
	Couleur couleurFond = null;
	DessinFond dessinFond = null;
	ColorValue couleurFondPaire = null, couleurFondImpaire = null, couleurFondCourante = null;
	/** True from a row's selection until the touches queued meanwhile are gone. */
	boolean selectionEnCours = false;

	private final ArrayList<WDAttributZR> attributs = new ArrayList<WDAttributZR>();
	private final LinkedHashMap<String, Champ> champsLigne = new LinkedHashMap<String, Champ>();
	private int largeurLigne, hauteurLigne;
	private int orientation = 0, nbColonnes = 1;
	private int separateurHorizontal = 0, couleurSeparateur = 0;

	@Override
	protected View creerVue(Context context)
	{
		ZoneRepeteeGridView liste = new ZoneRepeteeGridView(this, context);
		liste.setNumColumns(nbColonnes);
		liste.setAdapter((ArrayAdapter<ElementRepete>) getModele().getModele());
		if (ecouteSelection)
		{
			liste.setOnItemClickListener(this);
			liste.setOnItemLongClickListener(this);
		}
		return liste;
	}

	ModeleZoneRepetee getModele()
	{
		if (modele == null)
		{
			modele = new ModeleZoneRepetee(this);
			modeleLignes = modele;
		}
		return modele;
	}

	/** The rows' adapter: each row is a cell holding the views of the row controls, showing the row's values. */
	ArrayAdapter<ElementRepete> creerModeleInterne()
	{
		return new ArrayAdapter<ElementRepete>(WDProjet.getInstance().getContexte(), 0)
		{
			@Override
			public View getView(int position, View vue, ViewGroup parent)
			{
				return creerCellule(position, parent.getContext());
			}
		};
	}

	private View creerCellule(int position, Context context)
	{
		ZoneRepeteeCellLayout cellule = new ZoneRepeteeCellLayout(this, context);
		cellule.setIndice(position);
		cellule.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, hauteurLigne));
		if (couleurFond != null)
		{
			cellule.setBackgroundColor(couleurFond.getCouleur());
		}
		affecterAttributVersPropChamp((ElementRepete) modele.get(position), null);
		ZoneRepeteeRenderer rendu = new ZoneRepeteeRenderer(this, context);
		for (Champ champ : champsLigne.values())
		{
			rendu.addView(champ.creerVueLigne(context), new AbsoluteLayout.LayoutParams(champ.largeur, champ.hauteur, champ.x, champ.y));
		}
		cellule.addView(rendu, new RelativeLayout.LayoutParams(largeurLigne, hauteurLigne));
		return cellule;
	}

	/** Gives the row's values to the controls of its attributes (only to champ when it is not null). */
	void affecterAttributVersPropChamp(ElementRepete ligne, Champ champ)
	{
		for (WDAttributZR attribut : attributs)
		{
			Champ associe = attribut.getChampAssocie();
			if (associe != null && (champ == null || champ == associe) && attribut.getProprieteAssocie() == EWDPropriete.PROP_VALEUR)
			{
				associe.setValeur(ligne.getValeurAttribut(attribut.getIndiceAttribut()));
			}
		}
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.setIndiceAttribut(attributs.size());
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, Champ champ)
	{
		champsLigne.put(nom, champ);
	}

	/** Gives each row control that no attribute shows an attribute of its own. */
	public void creerAttributAuto()
	{
		for (Champ champ : champsLigne.values())
		{
			boolean lie = false;
			for (WDAttributZR attribut : attributs)
			{
				lie |= attribut.getChampAssocie() == champ;
			}
			if (!lie)
			{
				WDAttributZR attribut = new WDAttributZR();
				attribut.setNom(champ._getNom());
				attribut.setChampAssocie(champ);
				ajouterAttributZR(attribut);
			}
		}
	}

	/** Adds a row; the values go to the attributes in order, an attribute without value takes its control's value. Returns the row's index. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		WDObjet[] ligne = new WDObjet[attributs.size()];
		for (int i = 0; i < ligne.length; i++)
		{
			ligne[i] = new WDChaine(i < valeurs.length ? valeurs[i].getString() : attributs.get(i).getChampAssocie().getString());
		}
		getModele().ajouter(new LigneZoneRepetee(ligne));
		return getNbElement();
	}

	public void supprimerTout()
	{
		getModele().vider();
		indexSelection = -1;
	}

	@Override
	public int getNbElement()
	{
		return modele == null ? 0 : modele.taille();
	}

	@Override
	public int getNbLigneVisible(boolean complete)
	{
		return complete ? hauteur / hauteurLigne : (hauteur + hauteurLigne - 1) / hauteurLigne;
	}

	int _getHauteurLigne()
	{
		return hauteurLigne;
	}

	boolean isHorizontale()
	{
		return orientation == 1;
	}

	boolean isEnEdition()
	{
		return gestionnaireEdition != null && gestionnaireEdition.getIndiceCelluleEnEdition() >= 0;
	}

	/** Index in the rows of the row shown at i; the rows are shown in their order. */
	int convertirIndiceVueVersModele(int i)
	{
		return i;
	}

	/** Touches queued while a selection runs are dropped, as are those the window does not take. */
	boolean gererEvenementTactile(MotionEvent evenement)
	{
		return selectionEnCours || isBloqueTouchEvent();
	}

	@Override
	protected void execPCodeSelectionLigne(int position)
	{
		selectionEnCours = true;
		try
		{
			super.execPCodeSelectionLigne(position);
		}
		finally
		{
			MainThreadHelper.postRunnable(new ResetFlagRunnable(this));
		}
	}

	void dessinerSeparateurs(Canvas canvas, int largeur, int hauteur)
	{
		if (separateurHorizontal > 0)
		{
			Paint peinture = new Paint();
			peinture.setColor(couleurSeparateur);
			peinture.setStrokeWidth(separateurHorizontal);
			canvas.drawLine(0, hauteur - 1, largeur, hauteur - 1, peinture);
		}
	}

	/** The zone's value is the selected row's index. */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(getElementSelectionne());
	}

	@Override
	public String getString()
	{
		return String.valueOf(getElementSelectionne());
	}

	@Override
	public void setValeur(String valeur)
	{
		indexSelection = new WDChaine(valeur).getInt();
	}

	/** Place and size of a row. */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	/** Orientation (1: horizontal), columns, and the size of a row. */
	public void setParamAffichage(int orientation, int nbColonnes, int largeur, int hauteur)
	{
		this.orientation = orientation;
		this.nbColonnes = nbColonnes;
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	public void setModeSelection(int mode)
	{
	}

	public void setScrollRapide(boolean rapide, Defilement defilement)
	{
		scroll = defilement;
	}

	public void setCouleurCellule(int fond, int fondImpaire, int selection, int bord)
	{
		int couleur = CouleurUtils.convertirCouleur(fond);
		couleurFond = couleur == CouleurUtils.COULEUR_DEFAUT ? null : new Couleur(couleur);
	}

	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur)
	{
		separateurHorizontal = epaisseur;
		couleurSeparateur = CouleurUtils.convertirCouleur(couleur);
	}

	public void setStyleSeparateurVerticaux(boolean presence, int couleur)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setSwipe(int mode)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	/** The break groups folded by a click on their header: break binding in the high half, header row index in the low. */
	private final HashSet<Long> rupturesEnroulees = new HashSet<Long>();

	/** The binding of a break: the rank of the attribute its rows are grouped by. */
	int getIndiceLiaisonRupture(GroupeRupture.Rupture rupture)
	{
		return rupture.attribut;
	}

	/** Folds the group of the break whose header row is at this index, or unfolds it, and redraws the rows. */
	void basculerEnroulementRupture(int liaison, int indiceLigne)
	{
		Long cle = ((long) liaison << 32) | indiceLigne;
		if (!rupturesEnroulees.remove(cle))
		{
			rupturesEnroulees.add(cle);
		}
		((ArrayAdapter<?>) getModele().getModele()).notifyDataSetChanged();
	}
}
