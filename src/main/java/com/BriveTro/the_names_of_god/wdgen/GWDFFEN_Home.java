/*
 * Builds the home window: a title button that opens the main menu, a list of sixteen names with
 * their meanings, one button that reads the list aloud and one that stops speech, plus a main menu
 * for language, author window and exit. The shared global vWD_gChoixDeLangue on
 * GWDPThe_Names_of_GOD decides the language: "fr" picks French text and the French table, and any
 * other value picks English. Construction runs creerChamps to allocate the controls, then
 * initialiserObjet to configure and register them, then the init handlers fill labels and rows for
 * the current language. The language menu options write that global and then open the home window
 * again through ouvreFille. In every handler with a try block, non-fatal errors are swallowed and
 * any other WDException ends the program.
 */
package com.BriveTro.the_names_of_god.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIMenu;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.Police;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Home extends  WDFenetre
{
	/**
	 * Title button instance; it stays null until creerChamps runs, and initialiserObjet of the
	 * window dereferences it.
	 */
	public GWDBTN_Titre  mWD_BTN_Titre;
	/**
	 * Title button whose text follows the language global and whose left click opens the window's
	 * main menu.
	 */
	class GWDBTN_Titre  extends  WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
			setQuid(2546355173645905614L);
			setChecksum("813362808");
			setNom("BTN_Titre");
			setType(4);
			// This label is replaced by init, which writes the French or English title depending
			// on the language global.
			setLibelle("Les Noms de DIEU");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-13, -1);
			setTailleInitiale(337, 40);
			setPlan(0);
			setAncrage(8);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\menu.gif?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setStyleLibelleRepos(-167772160, creerPolice("Arial", -12.0, 1));
			setStyleLibelleSurvol(-167772160, creerPolice("Arial", -12.0, 1));
			setStyleLibelleEnfonce(-167772160, creerPolice("Arial", -12.0, 1));
			setStyleCadreRepos(2, -1, 0, 0, 4, 4);
			setStyleCadreSurvol(2, -1, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, -1, 0, 0, 4, 4);
			setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 1, 1);
			// The click listener is registered before terminerInitialisation completes the setup,
			// so clicks reach clicSurBoutonGauche.
			activerEcoute();
			terminerInitialisation();
		}
		public void  init()
		{
			super.init();
			// Turns on automatic non-fatal error handling for this handler; the inner catch then
			// drops WDErreurNonFatale, and the outer catch ends the program on any other
			// WDException.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try {
				try {
					// Only the exact value "fr" gives the French label; an empty, null-valued or
					// other code falls to the English branch.
					if (GWDPThe_Names_of_GOD .vWD_gChoixDeLangue.opEgal("fr")) {
						WDContexte.getMoiMeme().setLibelle("Les Noms de Dieu");
					}
					else {
						WDContexte.getMoiMeme().setLibelle("The Names of God");
					}
				}
				catch(WDErreurNonFatale e) {
					// non-fatal errors are ignored
				}
			}
			catch(WDException e) {
				WDAPIVM.finProgramme();
			}
		}
		public void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the main menu built from GWDM_Menu, the one registered with
			// ajouterMenuPrincipal.
			WDAPIMenu.ouvreMenuPrincipal();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Allocates the five control objects; this must precede initialiserObjet of the window, which
	 * calls initialiserObjet on each field and would fail on a null one.
	 */
	protected void creerChamps()
	{
		mWD_BTN_Titre  = new GWDBTN_Titre();
		mWD_ZR_ListeDeNom  = new GWDZR_ListeDeNom();
		mWD_BTN_BOUTON  = new GWDBTN_BOUTON();
		mWD_BTN_BOUTON1  = new GWDBTN_BOUTON1();
		mWD__Menu  = new GWDM_Menu();
	}

	public GWDZR_ListeDeNom  mWD_ZR_ListeDeNom;

	/**
	 * List of names in which each row shows a name label, a meaning label and a bullet image; rows
	 * come from tab-separated entries in the global tables, and selecting a row records it in a
	 * global and opens the definition window.
	 */
	class GWDZR_ListeDeNom  extends  WDZoneRepetee
	{
		/**
		 * Field initializers run in declaration order, so mWD_LIB_Nom is still null when this
		 * attribute object is created; reading it in initialiserObjet works because that is only
		 * reached from initialiserSousObjets, after every field of the zone is set.
		 */
		public GWDATT_Nom  mWD_ATT_Nom = new GWDATT_Nom();
		class GWDATT_Nom  extends  WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Nom");
				// Ties this attribute to the value property of the name label.
				setChampAssocie(mWD_LIB_Nom);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the enclosing zone's activerEcoute, which registers the row-selection
				// listener, not a listener of the attribute itself.
				GWDZR_ListeDeNom.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_Definition  mWD_ATT_Definition = new GWDATT_Definition();
		class GWDATT_Definition  extends  WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Definition");
				// Ties this attribute to the value property of the meaning label, the second
				// column of each row.
				setChampAssocie(mWD_LIB_Definition);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_ListeDeNom.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDLIB_Nom  mWD_LIB_Nom = new GWDLIB_Nom();
		/**
		 * Name label at the left of each row, spanning x from 2 to 175 inside the 313-pixel row.
		 */
		class GWDLIB_Nom  extends  WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setQuid(2571583124228586693L);
				setChecksum("699980631");
				setNom("LIB_Nom");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Nom");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(173, 30);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(12);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(500, 1000, 0, 1000);
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, 0xFFFFFFFF, creerPolice("MS Shell Dlg", -11.0, 1), 3);
				setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Empty on purpose of the code's structure: the labels register no listeners, so row
			 * clicks are handled by the zone's selection listener.
			 */
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Definition  mWD_LIB_Definition = new GWDLIB_Definition();
		/**
		 * Meaning label spanning x from 177 to 299, just right of the name label.
		 */
		class GWDLIB_Definition  extends  WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setQuid(2571583407697542180L);
				setChecksum("701094648");
				setNom("LIB_Definition");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Traduction");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(177, 2);
				setTailleInitiale(122, 29);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setAncrage(12);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(500, 1000, 500, 1000);
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, 0xFFFFFFFF, creerPolice("MS Shell Dlg", -11.0, 2), 3);
				setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}

		public GWDIMG_Puce  mWD_IMG_Puce = new GWDIMG_Puce();
		/**
		 * Bullet image at the right end of the row, x 301 to 311, with no listener of its own.
		 */
		class GWDIMG_Puce  extends  WDChampImage
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setQuid(2571583467827360546L);
				setChecksum("701373164");
				setNom("IMG_Puce");
				setType(8);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(301, 2);
				setTailleInitiale(10, 30);
				setValeurInitiale("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\suivant2.png");
				setPlan(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(2097162, 0, true, 100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
				setCadreExterieur(1, 0xFFFFFFFF, -251658240, -218103808, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}

		/**
		 * Attributes are configured and attached first, then the three row controls are configured
		 * and registered under their names, then creerAttributAuto runs; initialiserObjet calls
		 * this after its own settings and before terminerInitialisation.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_Definition.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Definition);
			mWD_LIB_Nom.initialiserObjet();
			ajouterChamp("LIB_Nom", mWD_LIB_Nom);
			mWD_LIB_Definition.initialiserObjet();
			ajouterChamp("LIB_Definition", mWD_LIB_Definition);
			mWD_IMG_Puce.initialiserObjet();
			ajouterChamp("IMG_Puce", mWD_IMG_Puce);
			creerAttributAuto();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
			// Row size 313 by 34 matches setParamAffichage below; all three row controls fit in
			// it, for example the bullet ends at 301 + 10 = 311 and the tallest control ends at 2
			// + 30 = 32.
			setRectCompPrincipal(0, 0, 313, 34);
			setQuid(2571582406951907327L);
			setChecksum("682851842");
			setNom("ZR_ListeDeNom");
			setType(30);
			setLibelle("Zone répétée");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 41);
			setTailleInitiale(316, 429);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setModeAscenseur(1, 1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 313, 34);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -6.0, 0), 4);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setStyleSeparateurVerticaux(true, 0);
			setStyleSeparateurHorizontaux(1, 0);
			setCouleurCellule(-1, -1, -176160768, -1);
			setDessinerLigneVide(false);
			activerEcoute();
			// Sub-objects are set up only after the zone's own properties and listener, and before
			// terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Stops any speech in progress, stores the zone's value in the global vWD_gIdDuNom, then
		 * opens the definition window from the shared project object as a child.
		 */
		public void  selectionLigne()
		{
			super.selectionLigne();
			WDAPISyntheseVocale.syntheseVocaleArrete();
			GWDPThe_Names_of_GOD.vWD_gIdDuNom.setValeur(this);
			WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD .ms_Project.mWD_FEN_DefinitionNom);
		}

		/**
		 * Rebuilds the rows from the table for the current language; removing all rows first keeps
		 * repeated runs from stacking duplicate rows.
		 */
		public void  init()
		{
			super.init();
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try {
				try {
					WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this);
					if (GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr")) {
						{
							// index is a WDEntier running from 1 to 16 inclusive (opInfEgal), so
							// tables are read at positions 1 to 16 and exactly sixteen rows are
							// added whatever the table holds.
							WDObjet index = new WDEntier ();
							for (index.setValeur(1); index.opInfEgal(16); index.opInc())
							{
								// Each table entry is split on the tab character: item 1 gives the
								// first row value and item 2 the second, so an entry "A", tab, "B"
								// yields a row with A and B.
								WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this, new WDObjet[] {
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomFrancais.get(index), 1, new WDChaineU("	")),
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomFrancais.get(index), 2, new WDChaineU("	"))});
							}
						}
					}
					else {
						{
							WDObjet index = new WDEntier ();
							for (index.setValeur(1); index.opInfEgal(16); index.opInc())
							{
								// Same split for the English table, with the same 1 to 16 range.
								WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this, new WDObjet[] {
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomEnglais.get(index), 1, new WDChaineU("	")),
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomEnglais.get(index), 2, new WDChaineU("	"))});
							}
						}
					}
				}
				catch(WDErreurNonFatale e) {
					// non-fatal errors are ignored
				}
			}
			catch(WDException e) {
				WDAPIVM.finProgramme();
			}
		}

		/**
		 * Registers the row-selection listener that triggers selectionLigne.
		 */
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

	}

	/**
	 * Speak button at the bottom-left: it sits at y 472 with height 36, so its lower edge 472 + 36
	 * = 508 meets the bottom of the 508-pixel window.
	 */
	public GWDBTN_BOUTON  mWD_BTN_BOUTON;
	class GWDBTN_BOUTON  extends  WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
			setQuid(2571660227606915572L);
			setChecksum("825430126");
			setNom("BTN_BOUTON");
			setType(4);
			setLibelle("Bouton");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 472);
			setTailleInitiale(58, 36);
			setPlan(0);
			setAncrage(1);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\son.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setStyleCadreSurvol(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setStyleCadreEnfonce(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Stops any current speech first, then initializes speech with settings chosen by language
		 * and sends sixteen texts built from the same table used for the list rows.
		 */
		public void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try {
				try {
					WDAPISyntheseVocale.syntheseVocaleArrete();
					if (GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr")) {
						WDAPISyntheseVocale.syntheseVocaleInitialise(12, 5);
						{
							WDObjet index = new WDEntier ();
							for (index.setValeur(1); index.opInfEgal(16); index.opInc())
							{
								// For an entry with name X and meaning Y the spoken text is "X .
								// Signification. Y"; false is passed as the second argument of
								// every call.
								WDAPISyntheseVocale.syntheseVocaleLitTexte(
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomFrancais.get(index), 1, new WDChaineU("	"))
										.opPlus(" . Signification. ")
										.opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomFrancais.get(index), 2, new WDChaineU("	")))
										.getString(), false);
							}
						}
					}
					else {
						// English branch uses different initialization arguments from the French
						// branch; the text pattern becomes "X . means. Y".
						WDAPISyntheseVocale.syntheseVocaleInitialise(9, 5);
						{
							WDObjet index = new WDEntier ();
							for (index.setValeur(1); index.opInfEgal(16); index.opInc())
							{
								WDAPISyntheseVocale.syntheseVocaleLitTexte(
										WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomEnglais.get(index), 1, new WDChaineU("	"))
										.opPlus(" . means. ")
										.opPlus(WDAPIChaine.extraitChaine(GWDPThe_Names_of_GOD .vWD_gTableDeNomEnglais.get(index), 2, new WDChaineU("	")))
										.getString(), false);
							}
						}
					}
				}
				catch(WDErreurNonFatale e) {
					// non-fatal errors are ignored
				}
			}
			catch(WDException e) {
				WDAPIVM.finProgramme();
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}

	/**
	 * Stop button at the bottom-right: x 260 plus width 58 gives 318, which lines up with the
	 * list's right edge at 2 + 316.
	 */
	public GWDBTN_BOUTON1  mWD_BTN_BOUTON1;
	class GWDBTN_BOUTON1  extends  WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
			setQuid(2571660614155634747L);
			setChecksum("827092751");
			setNom("BTN_BOUTON1");
			setType(4);
			setLibelle("Bouton");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(260, 472);
			setTailleInitiale(58, 36);
			setPlan(0);
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\sonCouper.png?E5", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xF4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setStyleCadreSurvol(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setStyleCadreEnfonce(1, 0xFFFFFFFF, 0xF2000000, 0xF3000000, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Only stops speech; it reads no table and changes no global.
		 */
		public void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try {
				try {
					WDAPISyntheseVocale.syntheseVocaleArrete();
				}
				catch(WDErreurNonFatale e) {
					// non-fatal errors are ignored
				}
			}
			catch(WDException e) {
				WDAPIVM.finProgramme();
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}

	public GWDM_Menu  mWD__Menu;
	/**
	 * Main menu with four options numbered 1 to 4: two language switches, an author entry and an
	 * exit entry.
	 */
	class GWDM_Menu  extends  WDMenuPrincipal
	{
		/**
		 * Options are built as field initializers with true, which each constructor passes to the
		 * base class together with a second true.
		 */
		public GWDMOPT_Francais  mWD_OPT_Francais = new GWDMOPT_Francais(true);
		class GWDMOPT_Francais  extends  WDOptionMenu
		{
			public GWDMOPT_Francais(boolean bEnSaisie)
			{
					super (bEnSaisie,true);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				// Links the option to its enclosing menu object.
				setConteneurMenu(GWDM_Menu .this);
				setQuid(2571691323016946390L);
				setNom("OPT_Français");
				setType(40001);
				setLibelle("Français");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\france1.png");
				setVisible(true);
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			/**
			 * Writes "fr" to the language global before stopping speech and opening the home
			 * window, so any init code run by that opening reads "fr".
			 */
			public void  selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
				try {
					try {
						GWDPThe_Names_of_GOD .vWD_gChoixDeLangue.setValeur("fr");
						WDAPISyntheseVocale.syntheseVocaleArrete();
						WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD .ms_Project.mWD_FEN_Home);
					}
					catch(WDErreurNonFatale e) {
						// non-fatal errors are ignored
					}
				}
				catch(WDException e) {
					WDAPIVM.finProgramme();
				}
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMOPT_English  mWD_OPT_English = new GWDMOPT_English(true);
		class GWDMOPT_English  extends  WDOptionMenu
		{
			public GWDMOPT_English(boolean bEnSaisie)
			{
					super (bEnSaisie,true);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu .this);
				setQuid(2571691357376823517L);
				setNom("OPT_English");
				setType(40001);
				setLibelle("English");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\English1.png");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void  selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
				try {
					try {
						// Writes "en"; the init handlers test only for "fr", so this value leads
						// to the English branches.
						GWDPThe_Names_of_GOD .vWD_gChoixDeLangue.setValeur("en");
						WDAPISyntheseVocale.syntheseVocaleArrete();
						WDAPIFenetre.ouvreFille(GWDPThe_Names_of_GOD .ms_Project.mWD_FEN_Home);
					}
					catch(WDErreurNonFatale e) {
						// non-fatal errors are ignored
					}
				}
				catch(WDException e) {
					WDAPIVM.finProgramme();
				}
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMOPT_Auteur  mWD_OPT_Auteur = new GWDMOPT_Auteur(true);
		class GWDMOPT_Auteur  extends  WDOptionMenu
		{
			public GWDMOPT_Auteur(boolean bEnSaisie)
			{
					super (bEnSaisie,true);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu .this);
				setQuid(2571648205853356944L);
				setNom("OPT_Auteur");
				setType(40001);
				setLibelle("Auteur");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\aide.png");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void  selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
				// Runs predefined action 3 with the author window's name; speech is not stopped
				// here.
				WDActionPredefinie.executeActionPredefinie(3, new WDObjet[] {new WDChaineU("FEN_Auteur")});
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMOPT_Quitter  mWD_OPT_Quitter = new GWDMOPT_Quitter(true);
		class GWDMOPT_Quitter  extends  WDOptionMenu
		{
			public GWDMOPT_Quitter(boolean bEnSaisie)
			{
					super (bEnSaisie,true);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu .this);
				setQuid(2571648240213169286L);
				setNom("OPT_Quitter");
				setType(40001);
				setLibelle("Quitter");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\allumer.png");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void  selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Runs predefined action 2 with a false flag and a confirmation question.
				WDActionPredefinie.executeActionPredefinie(2, new WDObjet[] {new WDBooleen(false), new WDChaineU("Confirmez-vous la sortie de l'application ?")});
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Options are configured and then added in the order French, English, Author, Exit,
		 * matching their setNumero values 1 to 4.
		 */
		public void initialiserSousObjets()
		{
			mWD_OPT_Francais.initialiserObjet();
			ajouterMenu(mWD_OPT_Francais);
			mWD_OPT_English.initialiserObjet();
			ajouterMenu(mWD_OPT_English);
			mWD_OPT_Auteur.initialiserObjet();
			ajouterMenu(mWD_OPT_Auteur);
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}
		/**
		 * Configures the menu, calls the window's activerEcoute, then builds the options; no
		 * terminerInitialisation call is made here.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Home.this.getWDFenetreThis());
			setQuid(2546340424565983031L);
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, Police.creerPolice("Segoe UI", -12.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, Police.creerPolice("Segoe UI", -12.0, 0));
			GWDFFEN_Home.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	/**
	 * Empty: the window has no listeners of its own; the menu still calls it during its setup.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Sets window properties, then for each control calls initialiserObjet before registering it
	 * by name, then the menu, then terminerInitialisation; creerChamps must already have run.
	 */
	public void initialiserObjet()
	{
		setQuid(2546340424565786407L);
		setChecksum("656332816");
		setNom("FEN_Home");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(14737632);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 508);
		// French title set at build time; the title bar is turned off by isAvecBarreDeTitre.
		setTitre("Les Noms de Dieu");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\Exe\\BibleArrierPlan1-4.jpg", 65544, 0, 1);
		activerEcoute();
		mWD_BTN_Titre.initialiserObjet();
		ajouter("BTN_Titre", mWD_BTN_Titre);
		mWD_ZR_ListeDeNom.initialiserObjet();
		ajouter("ZR_ListeDeNom", mWD_ZR_ListeDeNom);
		mWD_BTN_BOUTON.initialiserObjet();
		ajouter("BTN_BOUTON", mWD_BTN_BOUTON);
		mWD_BTN_BOUTON1.initialiserObjet();
		ajouter("BTN_BOUTON1", mWD_BTN_BOUTON1);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		terminerInitialisation();
	}

	/**
	 * Gives focus to the name list, then sets the Author and Exit labels by language; the French
	 * and English option labels are left unchanged in both cases.
	 */
	public void init()
	{
		super.init();
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try {
			try {
				WDAPIDivers.donneFocus(mWD_ZR_ListeDeNom);
				if (GWDPThe_Names_of_GOD .vWD_gChoixDeLangue.opEgal("fr")) {
					mWD__Menu.mWD_OPT_Auteur.setLibelle("Auteur");
					mWD__Menu.mWD_OPT_Quitter.setLibelle("Quitter");
				}
				else {
					mWD__Menu.mWD_OPT_Auteur.setLibelle("Author");
					mWD__Menu.mWD_OPT_Quitter.setLibelle("Close");
				}
			}
			catch(WDErreurNonFatale e) {
				// non-fatal errors are ignored
			}
		}
		catch(WDException e) {
			WDAPIVM.finProgramme();
		}
	}

	/**
	 * Fixed window traits: maximized, no title bar, system bar shown, no automatic scrollbar, no
	 * action bar.
	 */
	public boolean  isMaximisee()
	{
		return true;
	}
	public boolean  isAvecBarreDeTitre()
	{
		return false;
	}
	public boolean  isAvecBarreSysteme()
	{
		return true;
	}
	public boolean  isAvecAscenseurAuto()
	{
		return false;
	}
	public boolean  isAvecActionBar()
	{
		return false;
	}

	/**
	 * No template name is given for this window.
	 */
	public String getNomGabarit()
	{
		return "";
	}
	/**
	 * Activity wrapper that returns the home window held by the shared project object instead of
	 * creating a new window.
	 */
	public static class WDActiviteFenetre  extends  WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPThe_Names_of_GOD .ms_Project.mWD_FEN_Home;
		}
	}
}
