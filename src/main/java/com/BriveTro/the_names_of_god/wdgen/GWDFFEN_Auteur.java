/*
 * Builds an about-the-author window with the mobile UI framework. The outer window subclass
 * creates eight inner control objects in creerChamps. initialiserObjet then sets up the window's
 * own properties, and for each control calls that control's initialiserObjet and registers it by
 * name before ending with terminerInitialisation. Three controls override init to choose French or
 * English text from the shared language global on GWDPThe_Names_of_GOD. The close button shuts the
 * window and the link button opens a mail client. creerChamps must run before initialiserObjet,
 * because the latter dereferences every control field.
 */
package com.BriveTro.the_names_of_god.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Auteur extends WDFenetre
{
	/**
	 * Activity wrapper. It does not build a window of its own; it hands the framework the instance
	 * held on the project's static singleton, so the activity and the rest of the project work
	 * with the same window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected fr.pcsoft.wdjava.framework.ihm.WDFenetre getFenetre()
		{
			// Reads the singleton field on every call, so it returns whatever window the project
			// object holds at that moment.
			return GWDPThe_Names_of_GOD.ms_Project.mWD_FEN_Auteur;
		}
	}

	/**
	 * Only instantiates the controls; no property is set here. Every field below stays null until
	 * this runs, and initialiserObjet would fail on the first child call without it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_LIB_Auteur = new GWDLIB_Auteur();
		mWD_LIB_Contact = new GWDLIB_Contact();
		mWD_LIB_Eric_BROU1 = new GWDLIB_Eric_BROU1();
		mWD_LIB_Eric_BROU = new GWDLIB_Eric_BROU();
		mWD_LIB_225_08_60_ = new GWDLIB_225_08_60_();
		mWD_BTN_Lien = new GWDBTN_Lien();
		mWD_BTN_Fermer = new GWDBTN_Fermer();
		mWD_PUB_SansNom1 = new GWDPUB_SansNom1();
	}

	/**
	 * The window itself registers no listeners, so the activerEcoute call inside initialiserObjet
	 * has no effect for the window.
	 */
	@Override
	public void activerEcoute()
	{}

	/**
	 * Order matters: window properties first, then each child configured and added, then
	 * terminerInitialisation once everything is registered.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(2571650203028359763L);
		setChecksum("704069032");
		setNom("FEN_Auteur");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 321);
		setTitre("Auteur");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("C:\\Mes Projets Mobile\\The Names of GOD sans BDD\\Exe\\BibleArrierPlan1-5.jpg", 1, 0, 1);
		activerEcoute();

		// Each child is configured before ajouter attaches it. Two labels are registered under
		// names that differ from their field names, so any lookup by name must use the strings
		// passed here, not the field names.
		mWD_LIB_Auteur.initialiserObjet();
		ajouter("LIB_Auteur", mWD_LIB_Auteur);
		mWD_LIB_Contact.initialiserObjet();
		ajouter("LIB_Contact", mWD_LIB_Contact);
		mWD_LIB_Eric_BROU1.initialiserObjet();
		ajouter("LIB_Jean_MARTIN1", mWD_LIB_Eric_BROU1);
		mWD_LIB_Eric_BROU.initialiserObjet();
		ajouter("LIB_Jean_MARTIN", mWD_LIB_Eric_BROU);
		mWD_LIB_225_08_60_.initialiserObjet();
		ajouter("LIB_225_08_60_", mWD_LIB_225_08_60_);
		mWD_BTN_Lien.initialiserObjet();
		ajouter("BTN_Lien", mWD_BTN_Lien);
		mWD_BTN_Fermer.initialiserObjet();
		ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_PUB_SansNom1.initialiserObjet();
		ajouter("PUB_SansNom1", mWD_PUB_SansNom1);

		// Called only after all eight children are added, so finishing the window sees the
		// complete control set.
		terminerInitialisation();
	}

	/**
	 * These fixed flags make the window non-maximised, with no title bar and no action bar, but
	 * with a system bar and automatic scrolling.
	 */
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

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * Close button. Its label follows the language setting and a click closes the window.
	 */
	class GWDBTN_Fermer extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		/**
		 * Runs after initialiserObjet has set the French default, and replaces it. The test is an
		 * exact match against "fr", so any other language value gives the English label.
		 */
		@Override
		public void init()
		{
			super.init();
			// Switches on the framework's automatic non-fatal error handling before the try block,
			// the same pattern the click handler uses.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try
			{
				if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
					WDContexte.getMoiMeme().setLibelle("Fermer");
				else
					WDContexte.getMoiMeme().setLibelle("Close");
			}
			catch(WDErreurNonFatale e)
			{}
			catch(WDException erreur)
			{
				// Only exceptions that are not the non-fatal kind reach here, and they end the
				// program. Non-fatal errors are caught above and ignored.
				WDAPIVM.finProgramme();
			}

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to its enclosing window through the outer instance, so these inner
			// classes can only exist inside a GWDFFEN_Auteur.
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549739185979L);
			setChecksum("618233803");
			setNom("BTN_Fermer");
			setType(4);
			// French default shown until init runs and picks the label for the current language.
			setLibelle("Fermer");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(102, 235);
			setTailleInitiale(117, 34);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0x00000000, creerPolice("MS Shell Dlg", -11.0D, 0));
			setStyleLibelleSurvol(0x00808080, creerPolice("MS Shell Dlg", -11.0D, 0));
			setStyleLibelleEnfonce(0x00ffffff, creerPolice("MS Shell Dlg", -11.0D, 0));
			setStyleCadreRepos(2, 0xf2000000, 0xf4000000, 0, 4, 4);
			setStyleCadreSurvol(2, 0xf2000000, 0xf4000000, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, 0xf4000000, 0, 4, 4);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Registering the click listener is what makes the framework dispatch clicks to
		 * clicSurBoutonGauche. Controls with an empty activerEcoute get no click callbacks.
		 */
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs first, then the window close call, all inside the same
			// error-handling pattern as init.
			super.clicSurBoutonGauche();
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try
			{
				WDAPIFenetre.ferme(new WDChaineU(""));
			}
			catch(WDErreurNonFatale e)
			{}
			catch(WDException erreur)
			{
				WDAPIVM.finProgramme();
			}

		}
	}

	/**
	 * Public control references, assigned only in creerChamps and read by initialiserObjet.
	 */
	public GWDLIB_Auteur mWD_LIB_Auteur;
	public GWDLIB_Contact mWD_LIB_Contact;
	public GWDLIB_Eric_BROU1 mWD_LIB_Eric_BROU1;
	public GWDLIB_Eric_BROU mWD_LIB_Eric_BROU;
	public GWDLIB_225_08_60_ mWD_LIB_225_08_60_;
	public GWDBTN_Lien mWD_BTN_Lien;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDPUB_SansNom1 mWD_PUB_SansNom1;

	/**
	 * Banner control at the bottom of the window. It registers no listeners.
	 */
	class GWDPUB_SansNom1 extends fr.pcsoft.wdjava.framework.ihm.WDChampPub
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865682883662235L);
			setChecksum("618764498");
			setNom("PUB_SansNom1");
			setType(93);
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(0, 271);
			setTailleInitiale(320, 50);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setAncrage(5);
			setVisibleInitial(true);
			setPlan(0);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 500, 1000);
			setCadreExterieur(1, 0x00d0d0d0, 0xf1000000, 0xf3000000, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public int getTailleBanniere()
		{
			// The banner size is computed from the same 320 by 50 dimensions given to
			// setTailleInitiale, so changing one without the other leaves them out of step.
			return calculerTailleBanniere(320, 50);
		}

		@Override
		public void activerEcoute()
		{}
	}

	/**
	 * Link button whose click launches the associated application for a mailto URI.
	 */
	class GWDBTN_Lien extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549739054891L);
			setChecksum("618102715");
			setNom("BTN_Lien");
			setType(4);
			setLibelle("auteur@mail.example");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 194);
			setTailleInitiale(314, 26);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(true);
			setPresenceLibelle(true);
			setImage("", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0x00ff0000, creerPolice("Verdana", -9.0, 0));
			setStyleLibelleSurvol(0x00ff0000, creerPolice("Verdana", -9.0, 4));
			setStyleLibelleEnfonce(0x00ff0000, creerPolice("Verdana", -9.0, 4));
			setStyleCadreRepos(1, 0xffffffff, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreSurvol(1, 0xffffffff, 0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreEnfonce(1, 0xffffffff, 0xf2000000, 0xf3000000, 4, 4);
			setImageFondTroisImage();
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This call signals failure through the framework's global error flag, not by
			// throwing. That is why the flag is tested on the very next line and there is no try
			// block here.
			WDAPIDiversSTD.lanceAppliAssociee("mailto:auteur@mail.example");
			// The flag is global, so nothing else may run between the launch and this check;
			// otherwise it could report another call's result.
			if(WDObjet.ErreurDetectee.getBoolean())
			{
				// Shows the framework's description of the last error in an error dialog, and the
				// click then returns normally.
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}

		}
	}

	/**
	 * Static label holding the contact phone number. It has no init override, so its text is the
	 * same in both languages.
	 */
	class GWDLIB_225_08_60_ extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549738923819L);
			setChecksum("617971187");
			setNom("LIB_225_08_60_");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("(+225) 00 00 00 00");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(112, 32);
			setTailleInitiale(200, 29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x00ff0000, 0xffffffff, creerPolice("MS Shell Dlg", -11.0D, 2), 0);
			setCadreExterieur(1, 0xffffffff, 0x00e0e0e0, 0x00808080, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{}
	}

	/**
	 * Static label with the author's name. Like the phone label, it is not language-dependent.
	 */
	class GWDLIB_Eric_BROU extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549738792732L);
			setChecksum("617840100");
			setNom("LIB_Jean_MARTIN");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Jean MARTIN");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(116, 3);
			setTailleInitiale(185, 29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x00ff0000, 0xffffffff, creerPolice("MS Shell Dlg", -11.0D, 2), 0);
			setCadreExterieur(1, 0xffffffff, 0x00e0e0e0, 0x00808080, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{}
	}

	/**
	 * Label for the thank-you and contact request text. It is the only long label, and its text is
	 * replaced in init according to language.
	 */
	class GWDLIB_Eric_BROU1 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549738661660L);
			setChecksum("617709028");
			setNom("LIB_Jean_MARTIN1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			// French default. init sets the French text again when the language is "fr", so the
			// two copies must be edited together.
			setLibelle(
					"Merci d'utiliser cette application. Si elle vous plait, n'oubliez pas de m'encourager en m'accordant une bonne note en étoile sur google play. Pour toutes remarques veuillez m'envoyer un mail à :");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2, 64);
			setTailleInitiale(314, 138);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xf4000000, 0xffffffff, creerPolice("MS Shell Dlg", -9.0D, 2), 3);
			setCadreExterieur(1, 0xffffffff, 0x00e0e0e0, 0x00808080, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Same exact "fr" test as the close button, but with no error-handling wrapper around
			// it.
			if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
				WDContexte.getMoiMeme().setLibelle(
						"Merci d'utiliser cette application. Si elle vous plait, n'oubliez pas de m'encourager en m'accordant une bonne note en étoile sur google play. Pour toutes remarques veuillez m'envoyer un mail à :");
			else
				WDContexte.getMoiMeme().setLibelle(
						"Thank you for using this application. If you like it, remember to encourage me by giving me stars on google play. For any remarks please email me at:");
		}

		@Override
		public void activerEcoute()
		{}
	}

	/**
	 * "Contact:" caption. It has no init override, so it reads the same in both languages, unlike
	 * the author caption beside it.
	 */
	class GWDLIB_Contact extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549738530572L);
			setChecksum("617577940");
			setNom("LIB_Contact");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Contact:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(3, 31);
			setTailleInitiale(112, 29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xf4000000, 0xffffffff, creerPolice("MS Shell Dlg", -11.0D, 5), 3);
			setCadreExterieur(1, 0xffffffff, 0x00e0e0e0, 0x00808080, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{}
	}

	/**
	 * Caption label for the author name. It is translated in init.
	 */
	class GWDLIB_Auteur extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void init()
		{
			super.init();
			// Any value other than "fr" selects the English caption.
			if(GWDPThe_Names_of_GOD.vWD_gChoixDeLangue.opEgal("fr"))
				WDContexte.getMoiMeme().setLibelle("Auteur:");
			else
				WDContexte.getMoiMeme().setLibelle("Author:");
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			setQuid(2600865549738399469L);
			setChecksum("617446837");
			setNom("LIB_Auteur");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			// French default, overwritten by init for non-French settings.
			setLibelle("Auteur:");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(112, 29);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xf4000000, 0xffffffff, creerPolice("MS Shell Dlg", -11.0D, 5), 3);
			setCadreExterieur(1, 0xffffffff, 0x00e0e0e0, 0x00808080, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{}
	}


}
