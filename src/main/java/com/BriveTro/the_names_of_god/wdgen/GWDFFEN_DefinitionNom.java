/*
 * Shows the detail of one divine name: a title button with the name, an HTML panel with its
 * translation and Bible sections, and buttons to go back home, read the entry aloud and stop the
 * reading. Every text comes from one tab-separated record, picked by the global index vWD_gIdDuNom
 * in the French or English global table; the table is chosen by whether the global language value
 * equals "fr". Construction runs creerChamps to build the controls and the menu, then
 * initialiserObjet to configure each one and register it with the window, and the init handlers
 * then fill the texts. The menu switches the language, opens the author window or quits, and its
 * language options set the global value and then open this window through the project instance.
 */
package com.BriveTro.the_names_of_god.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIMenu;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.Police;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Window class whose control fields have no initializers, so they stay null until creerChamps
 * assigns them; initialiserObjet depends on that having happened first.
 */
public class GWDFFEN_DefinitionNom extends WDFenetre
{
	// = = = = Définition des champs = = = =
	public  GWDBTN_Titre mWD_BTN_Titre;
	/**
	 * Panel that receives the keyboard focus in the window's init and holds the formatted details
	 * of the current name.
	 */
	public  GWDHTM_Detail mWD_HTM_Detail;
	public  GWDBTN_SansNom3 mWD_BTN_SansNom3;
	public  GWDBTN_BOUTON mWD_BTN_BOUTON;
	public  GWDBTN_BOUTON1 mWD_BTN_BOUTON1;

	// = = = = Définition des menus = = = =
	public  GWDM_Menu mWD__Menu;

	/**
	 * Activity class whose getFenetre returns the window instance held by the project object, the
	 * same instance the language options open, rather than creating a new one.
	 */
	public static class WDActiviteFenetre  extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_DefinitionNom;
		}
	}

	/**
	* Constructeur de la classe.
	*/
	public GWDFFEN_DefinitionNom()	{
		super();
	}


	// = = = = Champs = = = =
	@Override
	protected void creerChamps() {
		// Only construction happens here; the position, style and event setup of every control
		// waits for initialiserObjet.
		mWD_BTN_Titre = new GWDBTN_Titre();
		mWD_HTM_Detail = new GWDHTM_Detail();
		mWD_BTN_SansNom3 = new GWDBTN_SansNom3();
		mWD_BTN_BOUTON = new GWDBTN_BOUTON();
		mWD_BTN_BOUTON1 = new GWDBTN_BOUTON1();
		// Building the menu object also builds its four option objects, because they are field
		// initializers of GWDM_Menu.
		mWD__Menu = new GWDM_Menu();
	}

	// = = = = Initialiser Objet = = = =
	@Override
	public void initialiserObjet() {
		setQuid(2546380376755204318l);
		setChecksum("1059972637");
		setNom("FEN_DefinitionNom");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0x000000);
		setCouleurFond(0xe0e0e0);
		setPositionInitiale(0,0);
		// Worked numbers for the layout: the window is 320 by 508, the HTML panel covers y 37 to
		// 470, and the bottom buttons cover y 472 to 508, so the controls reach the bottom edge.
		setTailleInitiale(320, 508);
		setTitre("Les Noms de Dieu");
		setTailleMin(-1,-1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\Exe\\BibleArrierPlan1-4.jpg",65544,0,1);

		// The window's own activerEcoute is empty, so this call registers no listener at window
		// level.
		activerEcoute();

		// Each control is initialized before ajouter registers it, and the name string passed to
		// ajouter matches the one that control gives to setNom.
		mWD_BTN_Titre.initialiserObjet();
		ajouter("BTN_Titre", mWD_BTN_Titre);
		mWD_HTM_Detail.initialiserObjet();
		ajouter("HTM_Detail", mWD_HTM_Detail);
		mWD_BTN_SansNom3.initialiserObjet();
		ajouter("BTN_SansNom3", mWD_BTN_SansNom3);
		mWD_BTN_BOUTON.initialiserObjet();
		ajouter("BTN_BOUTON", mWD_BTN_BOUTON);
		mWD_BTN_BOUTON1.initialiserObjet();
		ajouter("BTN_BOUTON1", mWD_BTN_BOUTON1);
		// The menu is attached with ajouterMenuPrincipal instead of ajouter, and its
		// initialiserObjet sets up its four options before it is attached.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// terminerInitialisation comes last, after every control and the menu are registered.
		terminerInitialisation();
	}

	@Override
	public void activerEcoute() {
	}

	// = = = = Propriétés = = = =
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public String getNomGabarit()
	{
		return "";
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
		return false;
	}
	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	// = = = = Evênements = = = =
	@Override
	public void init() {
		// The inherited init runs before the handler's own steps.
		super.init();
// Error pattern used by the handlers: automatic non-fatal error handling is switched on, a
// WDErreurNonFatale thrown in the try is caught and ignored, and any other WDException ends the
// program through finProgramme.
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	WDAPIDivers.donneFocus(mWD_HTM_Detail);
	// Only a value equal to "fr" selects French; every other value, including the "en" set by the
	// English option, gives the English labels.
	if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
	{
		// Only the Auteur and OPT_Quitter labels change with the language; the two language
		// options keep their fixed labels "Français" and "English".
		this.mWD__Menu.mWD_Auteur.setLibelle("Auteur");
		this.mWD__Menu.mWD_OPT_Quitter.setLibelle("Quitter");
	}
	else
	{
		this.mWD__Menu.mWD_Auteur.setLibelle("Author");
		this.mWD__Menu.mWD_OPT_Quitter.setLibelle("Close");		}
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
	}

	/**
	 * Title button that displays field 1 of the current record and opens the main menu when
	 * clicked.
	 */
	class GWDBTN_Titre extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2546380376755400926l);
			setChecksum("1054771060");
			setNom("BTN_Titre");
			setType(4);
			setLibelle("Les Noms de DIEU");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// The button starts at x -13 with width 337, so it spans x -13 to 324 and overhangs
			// both sides of the 320-wide window; at y -1 with height 40 it also reaches y 39, over
			// the panel's top at 37.
			setPositionInitiale(-13,-1);
			setTailleInitiale(337, 40);
			setPlan(0);
			setAncrage(8);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\menu.gif?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setStyleLibelleRepos(0xf6000000, creerPolice("Arial", -12.0, 1));
			setStyleLibelleSurvol(0xf6000000, creerPolice("Arial", -12.0, 1));
			setStyleLibelleEnfonce(0xf6000000, creerPolice("Arial", -12.0, 1));
			setStyleCadreRepos(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 8, 8);
			setImageFond("",1,0,1,1);

			activerEcoute();

			terminerInitialisation();
		}

		// = = = = Evênements = = = =
		@Override
		public void init()
		{
			super.init();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
	{
		// extraitChaine with position 1 and a tab separator takes the first tab-separated field of
		// the record stored at index vWD_gIdDuNom; for a record "A\tB\tC" it would give "A".
		setValeur(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 1, new WDChaineU("\t")));
	}
	else
	{
		setValeur(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 1, new WDChaineU("\t")));
	}
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	// The title button is the only control here that opens the main menu, so the language, author
	// and quit options are reached through it.
	WDAPIMenu.ouvreMenuPrincipal();
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void activerEcoute() {
			// The click listener is registered here so that clicSurBoutonGauche is called; the
			// HTML panel has no click handler and leaves its activerEcoute empty.
			activerEcouteurClic();
		}
	}

	/**
	 * HTML panel whose content is rebuilt in init from fields 3 to 8 of the current record.
	 */
	class GWDHTM_Detail extends fr.pcsoft.wdjava.framework.ihm.WDChampHTML
	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2546380514198842471l);
			setChecksum("1059267829");
			setNom("HTM_Detail");
			setType(23);
			setLibelle("HTML");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0,37);
			// Placed at y 37 with height 433, the panel ends at y 470, two pixels above the bottom
			// buttons at y 472.
			setTailleInitiale(320, 433);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setSecuriteHTML(true);
			setParamZoom(true);
			setPresenceLibelle(false);
			setStyleLibelle(0x0, creerPolice("MS Shell Dlg", -6.0, 0), 0);
			setCadreExterieur(1, -1, 0xf7000001, 0xbfbfbf, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		// = = = = Evênements = = = =
		@Override
		public void init()
		{
			super.init();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
	{
		// Builds one body: field 3 centred in its own paragraph, then fields 4 to 8, each after an
		// underlined bold heading and separated by double line breaks; field 5 follows its heading
		// on the same line, while the others start after a br.
		setValeur(new WDChaineU("<body>\r\n\r\n<p style=\"text-align: center;\">").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 3, new WDChaineU("\t"))).opPlus("</p>\r\n<p style=\"text-align: justify;\">\r\n<strong><span style=\"text-decoration: underline;\">Occurrence(s) dans la Bible:</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 4, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Variante(s) orthographique(s):</span> </strong>").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 5, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Septante(Bible hébraïque en grecque):</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 6, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Signification :</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 7, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Autre(s) référence(s) Biblique(s) :</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 8, new WDChaineU("\t"))).opPlus("</p>\r\n\r\n</Body>"));
	}
	else
	{
		// Same structure and field order as the French branch, with English headings and the
		// English table; both branches must be changed together if a field position moves.
		setValeur(new WDChaineU("<body>\r\n\r\n<p style=\"text-align: center;\">").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 3, new WDChaineU("\t"))).opPlus("</p>\r\n<p style=\"text-align: justify;\">\r\n<strong><span style=\"text-decoration: underline;\">Use in the Bible:</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 4, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Variant spellings:</span> </strong>").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 5, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">In the Septuagint:</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 6, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Meaning and Derivation:</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 7, new WDChaineU("\t"))).opPlus("<br /><br />\r\n<strong><span style=\"text-decoration: underline;\">Further references :</span></strong>\r\n<br />").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 8, new WDChaineU("\t"))).opPlus("</p>\r\n\r\n</Body>"));
	}
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Back button that stops the speech and opens the home window.
	 */
	class GWDBTN_SansNom3 extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2571609645820802212l);
			setChecksum("869149981");
			setNom("BTN_SansNom3");
			setType(4);
			setLibelle("Bouton");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Worked numbers: at x 2 with width 36 the button covers x 2 to 38 and y 472 to 508,
			// the bottom-left corner.
			setPositionInitiale(2,472);
			setTailleInitiale(36, 36);
			setPlan(0);
			setAncrage(1);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\retour.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0x0, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0x808080, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xffffff, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(1, -1, 0xf4000000, 0x0, 4, 4);
			setStyleCadreSurvol(1, -1, 0xf4000000, 0x0, 4, 4);
			setStyleCadreEnfonce(1, -1, 0xf4000000, 0x0, 4, 4);
			setImageFond("",1,0,2,1);

			activerEcoute();

			terminerInitialisation();
		}

		// = = = = Evênements = = = =
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	// Speech is stopped before FEN_Home is opened, so any reading started by BTN_BOUTON is halted
	// on the way out.
	WDAPISyntheseVocale.syntheseVocaleArrete();
	WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_Home);
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Read-aloud button that speaks the same record the panel shows.
	 */
	class GWDBTN_BOUTON extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2571663358646601905l);
			setChecksum("833958404");
			setNom("BTN_BOUTON");
			setType(4);
			setLibelle("Bouton");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Worked numbers: x 132 plus width 58 ends at 190, so the middle at 161 sits one pixel
			// from the window's centre at 160.
			setPositionInitiale(132,473);
			setTailleInitiale(58, 36);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(3);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\son.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreSurvol(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreEnfonce(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setImageFond("",1,0,2,1);

			activerEcoute();

			terminerInitialisation();
		}

		// = = = = Evênements = = = =
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
// The spoken text is field 1, then fields 3 to 8, each after a spoken lead-in such as "Se traduit
// par." or "means."; in fields 4, 7 and 8 every ":" is replaced by " verset " in French or " verse
// " in English, so "Gen 1:1" is read as "Gen 1 verse 1". Each branch initializes the engine with a
// different first argument, and getString turns the joined value into the Java string passed to
// syntheseVocaleLitTexte.
try {
	// A reading still in progress is stopped first, before the engine is initialized and a new
	// reading starts.
	WDAPISyntheseVocale.syntheseVocaleArrete();
	//'==== Synthèse Vocale lecture en chaine Français ou Anglais ====
	
	if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
	{
		//'lit en chaîne en français
	WDAPISyntheseVocale.syntheseVocaleInitialise(12, 5);WDAPISyntheseVocale.syntheseVocaleLitTexte(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 1, new WDChaineU("\t")).opPlus(". "+"Se traduit par. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 3, new WDChaineU("\t"))).opPlus(". "+"Occurrence dans la Bible. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 4, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verset "))).opPlus(". "+"Variante orthographique. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 5, new WDChaineU("\t"))).opPlus(". "+"Dans la Septante, (Bible hébraïque en grecque), il est traduit par. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 6, new WDChaineU("\t"))).opPlus(". "+"Signification du nom. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 7, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verset "))).opPlus(" "+"Autres référence Biblique du nom. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 8, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verset "))).getString(),false);
	}
	else
	{
		//'lit en chaîne en anglais
	WDAPISyntheseVocale.syntheseVocaleInitialise(9, 5);WDAPISyntheseVocale.syntheseVocaleLitTexte(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 1, new WDChaineU("\t")).opPlus(". "+"means. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 3, new WDChaineU("\t"))).opPlus(". "+"Use in the Bible. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 4, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verse "))).opPlus(". "+"Variant spellings. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 5, new WDChaineU("\t"))).opPlus(". "+"in the Septuagint. ").opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 6, new WDChaineU("\t"))).opPlus(". "+"Meaning and Derivation. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 7, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verse "))).opPlus(". "+"Further references of this name in the Old Testament. ").opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais.get(GWDPThe_Names_of_GOD.vWD_gIdDuNom), 8, new WDChaineU("\t")), new WDChaineU(":"), new WDChaineU(" verse "))).getString(),false);
	}
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Stop button whose only action is to halt the speech.
	 */
	class GWDBTN_BOUTON1 extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2571663358646732977l);
			setChecksum("834089476");
			setNom("BTN_BOUTON1");
			setType(4);
			setLibelle("Bouton");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// Worked numbers: x 260 plus width 58 ends at 318, two pixels from the right edge,
			// which mirrors the back button's two-pixel margin on the left.
			setPositionInitiale(260,472);
			setTailleInitiale(58, 36);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\sonCouper.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreSurvol(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreEnfonce(1, -1, 0xf2000000, 0xf3000000, 4, 4);
			setImageFond("",1,0,2,1);

			activerEcoute();

			terminerInitialisation();
		}

		// = = = = Evênements = = = =
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	// Only the speech is affected; the window's texts stay as they are.
	WDAPISyntheseVocale.syntheseVocaleArrete();
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	// = = = = Définition des menus = = = =
	class GWDM_Menu extends WDMenuPrincipal
	{
		// = = = = Options de Menu = = = =
		public  GWDMOPT_Francais mWD_OPT_Francais = new GWDMOPT_Francais(true);
		/**
		 * All four options are passed true at construction and configured later, in
		 * initialiserSousObjets.
		 */
		public  GWDMOPT_English mWD_OPT_English = new GWDMOPT_English(true);
		public  GWDMAuteur mWD_Auteur = new GWDMAuteur(true);
		public  GWDMOPT_Quitter mWD_OPT_Quitter = new GWDMOPT_Quitter(true);

		/**
		 * Options are added in the order Français, English, Auteur, Quitter, while setNumero gives
		 * them 3, 4, 1 and 2.
		 */
		@Override
		public void initialiserSousObjets() {
			mWD_OPT_Francais.initialiserObjet();
			ajouterMenu(mWD_OPT_Francais);
			mWD_OPT_English.initialiserObjet();
			ajouterMenu(mWD_OPT_English);
			mWD_Auteur.initialiserObjet();
			ajouterMenu(mWD_Auteur);
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}

		// = = = = Initialiser Objet = = = =
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
			setQuid(2546380376759726302l);
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(0xff000001,0xff000001, Police.creerPolice("Segoe UI", -12.0, 0));
			setStyleOptionSurvol(0xff000001,0xff000001, Police.creerPolice("Segoe UI", -12.0, 0));

			// This calls the enclosing window's activerEcoute, which is empty, not a listener of
			// the menu.
			GWDFFEN_DefinitionNom.this.activerEcoute();

			// The options are initialized only after the menu has its window, name and styles set.
			initialiserSousObjets();
		}

		/**
		 * Menu option that switches the application to French.
		 */
		class GWDMOPT_Francais extends WDOptionMenu
		{
			public GWDMOPT_Francais( boolean actionPredefinie ) {
				super(actionPredefinie,true);
			}

			// = = = = Initialiser Objet = = = =
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
				// Each option is tied both to the window and to this menu through
				// setConteneurMenu.
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2571692272211559223l);
				setNom("OPT_Français");
				setType(40001);
				setLibelle("Français");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\france1.png");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);

				activerEcoute();
			}

			// = = = = Evênements = = = =
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	// The global value is changed first; texts already shown do not follow it, because the title,
	// panel and menu labels are filled only in init handlers, and the window is then opened
	// through the project instance.
	GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.setValeur("fr");
	// Any reading in the old language is stopped before the window is opened again.
	WDAPISyntheseVocale.syntheseVocaleArrete();
	WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_DefinitionNom);
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that switches the application to English.
		 */
		class GWDMOPT_English extends WDOptionMenu
		{
			public GWDMOPT_English( boolean actionPredefinie ) {
				super(actionPredefinie,true);
			}

			// = = = = Initialiser Objet = = = =
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2571692315161372568l);
				setNom("OPT_English");
				setType(40001);
				setLibelle("English");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\English1.png");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);

				activerEcoute();
			}

			// = = = = Evênements = = = =
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
try {
	// Any value other than "fr" selects the English table and labels, so only the difference from
	// "fr" decides the language here.
	GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.setValeur("en");
	WDAPISyntheseVocale.syntheseVocaleArrete();
	WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_DefinitionNom);
}
catch(WDErreurNonFatale err)
{
}
catch(WDException e)
{
	WDAPIVM.finProgramme();
}
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that opens the author window.
		 */
		class GWDMAuteur extends WDOptionMenu
		{
			public GWDMAuteur( boolean actionPredefinie ) {
				super(actionPredefinie,true);
			}

			// = = = = Initialiser Objet = = = =
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2546380376759791838l);
				setNom("Auteur");
				setType(40001);
				setLibelle("Auteur");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\aide.png");
				setVisible(true);
				setCochee(false);
				// Number 1 even though this option is added third.
				setNumero(1);
				setAffichageDansActionBar(false);

				activerEcoute();
			}

			// = = = = Evênements = = = =
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
				// Runs predefined action 3 with the window name "FEN_Auteur" as its only argument;
				// unlike the other handlers this call is not inside a try, so no WDException is
				// caught here.
				WDActionPredefinie.executeActionPredefinie(3, new WDObjet[]{new WDChaineU("FEN_Auteur")});
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that asks whether to leave the application.
		 */
		class GWDMOPT_Quitter extends WDOptionMenu
		{
			public GWDMOPT_Quitter( boolean actionPredefinie ) {
				super(actionPredefinie,true);
			}

			// = = = = Initialiser Objet = = = =
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_DefinitionNom.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2571647157867723673l);
				setNom("OPT_Quitter");
				setType(40001);
				setLibelle("Quitter");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\allumer.png");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);

				activerEcoute();
			}

			// = = = = Evênements = = = =
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
				// Runs predefined action 2 with false and a confirmation question; the question is
				// in French whatever the language value, and this handler does not switch on
				// non-fatal error handling.
				WDActionPredefinie.executeActionPredefinie(2, new WDObjet[]{new WDBooleen(false), new WDChaineU("Confirmez-vous la sortie de l'application ?")});
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}
		}

	}

}
