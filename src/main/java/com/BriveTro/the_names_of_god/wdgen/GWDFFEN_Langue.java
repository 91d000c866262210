/*
 * Builds a small language-choice window holding two image buttons, one for French and one for
 * English. creerChamps creates the button objects; initialiserObjet then sets up the window,
 * initializes each button, registers it under its name, and ends with terminerInitialisation. Each
 * button is an inner class, so it can attach itself to this window through GWDFFEN_Langue.this. A
 * click stores a language code in the project-wide variable vWD_gChoixDeLangue and opens the home
 * window as a child window. The nested activity class takes its window from the project's static
 * instance rather than creating one.
 */
package com.BriveTro.the_names_of_god.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFFEN_Langue extends WDFenetre
{

/**
 * Left empty, so calling it for the window registers no listener; only the buttons' overrides
 * register click listeners.
 */
@Override
public void activerEcoute() {}


public GWDBTN_Fr mWD_BTN_Fr;

public GWDBTN_En mWD_BTN_En;

@Override
protected void creerChamps()
{
	// initialiserObjet calls methods on these fields, so it would throw a NullPointerException if
	// they had not been assigned here first.
	mWD_BTN_Fr=new GWDBTN_Fr();
	mWD_BTN_En=new GWDBTN_En();

}

public GWDFFEN_Langue()
{
	super();

}

@Override
public void initialiserObjet()
{

	setQuid(2571681569084570823L);
	setChecksum("");
	setNom("FEN_Langue");
	setType(1);
	setMenuContextuelSysteme();
	setNote("");
	setCouleur(0);
	setCouleurFond(-234881024);
	setPositionInitiale(0, 0);
	setTailleInitiale(215, 147);
	setTitre("Langue");
	setTailleMin(-1, -1);
	setTailleMax(20000,20000);
	setVisibleInitial(true);
	setPersistant(true);
	setGFI(true);
	setAnimationFenetre(0);
	setImageFond("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\Exe\\BibleArrierPlan1-5.jpg", 1, 0,1);


	// This calls the empty window-level override above, so it has no effect here.
	activerEcoute();
	
	// Each button is initialized before it is registered by name; its own initialiserObjet
	// attaches it to this window with setFenetre.
	mWD_BTN_Fr.initialiserObjet();
	ajouter("BTN_Fr",mWD_BTN_Fr);
	mWD_BTN_En.initialiserObjet();
	ajouter("BTN_En",mWD_BTN_En);
	
	// This runs only after both buttons have been added, so the window finishes its setup with all
	// its controls in place.
	terminerInitialisation();

}

@Override
public String getNomGabarit()
{
	return "";
}

@Override
public boolean isMaximisee()
{
	return false;
}

@Override
public boolean isAvecBarreDeTitre()
{
	return false;
}

@Override
public boolean isAvecBarreSysteme()
{
	return true;
}

@Override
public boolean isAvecAscenseurAuto()
{
	return true;
}

@Override
public boolean isAvecActionBar()
{
	return false;
}
	public static class WDActiviteFenetre extends WDActivite
	{

		@Override
		protected WDFenetre getFenetre()
		{
			// The window comes from the project's shared instance, so the activity and the rest of
			// the project work on the same window object.
			return GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_Langue;
		}
	}
		class GWDBTN_Fr extends WDBouton {

		public GWDBTN_Fr()
		{
			super();

		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Langue.this.getWDFenetreThis());
			setQuid(2571681637806290971L);
			setChecksum("");
			setNom("BTN_Fr");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Together with the size 88x66, this puts the French button's right edge at 15+88=103,
			// which leaves a 12-unit gap before the English button at x=115.
			setPositionInitiale(15, 34);
			setTailleInitiale(88, 66);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\france.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("", -11.0, 0));
			setStyleCadreRepos(1, -1, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(1, -1, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(1, -1, -234881024, -218103808, 4, 4);
			setImageFond("",1, 0,2,1);

			// This calls the override below, which registers the click listener that leads to
			// clicSurBoutonGauche.
			activerEcoute();

			terminerInitialisation();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try
			{
				{
					// The code is stored before the home window opens, so it is already set when
					// that window appears.
					GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.setValeur("fr");

					WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_Home);

				}
			}
			catch(WDErreurNonFatale e)
			{
				// Une erreur non fatale s'est propagée (déjà traité)
			}
			catch(WDException e)
			{
				// Any WDException that is not non-fatal ends the whole program instead of leaving
				// the window open.
				WDAPIVM.finProgramme();

			}

		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}	class GWDBTN_En extends WDBouton {

		public GWDBTN_En()
		{
			super();

		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// This button mirrors the French one except for its name, its id, its x position
			// (115), its altitude and tab number (2), its image and the code it stores.
			setFenetre(GWDFFEN_Langue.this.getWDFenetreThis());
			setQuid(2571681783836721082L);
			setChecksum("");
			setNom("BTN_En");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(115, 34);
			setTailleInitiale(88, 66);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\ameri.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("", -11.0, 0));
			setStyleCadreRepos(1, -1, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(1, -1, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(1, -1, -234881024, -218103808, 4, 4);
			setImageFond("",1, 0,2,1);

			activerEcoute();

			terminerInitialisation();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try
			{
				{
					// Here the stored code is "en"; the rest of the flow matches the French
					// handler, including ending the program on a WDException.
					GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.setValeur("en");

					WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_Home);

				}
			}
			catch(WDErreurNonFatale e)
			{
				// Une erreur non fatale s'est propagée (déjà traité)
			}
			catch(WDException e)
			{
				WDAPIVM.finProgramme();

			}

		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}
}
