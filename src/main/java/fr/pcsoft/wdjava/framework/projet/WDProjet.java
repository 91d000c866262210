package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The project: its windows by name, its global variables, the images it ships paired with their
 * drawable ids, and what the generated subclass tells about the platform. One instance runs.
 */
public abstract class WDProjet
{
	/** Pcode of the project's initialisation code. */
	public static final int PCODE_INIT = 0;

	public static final boolean OS_WINDOWS = false;

	private static WDProjet instance = null;

	/** The local service the project is bound to, if any. */
	public fr.pcsoft.wdjava.framework.service.WDServiceLocal localService = null;

	private String nom = "";
	private int langueCourante = 1;
	private String[] nomsCollectionProcedure = {};
	private Context contexte = null;
	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<String, WDFenetre>();
	private final HashMap<String, WDObjet> variablesGlobales = new HashMap<String, WDObjet>();
	private final HashMap<String, Integer> fichiersAssocies = new HashMap<String, Integer>();
	private final ArrayList<ProjectListener> ecouteurs = new ArrayList<ProjectListener>();

	public WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getVersionApplication();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract String getIdentifiantAdMob();

	public abstract int getInfoPlateforme(EWDInfoPlateforme pInfo);

	public abstract String getUniteTailleFichier();

	public void initialiserProjet(String nomProjet, String typeProjet, String[] repResultat)
	{
		nom = nomProjet;
	}

	public String getNom()
	{
		return nom;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueParDefaut)
	{
		langueCourante = langueParDefaut;
	}

	public int getLangueCourante()
	{
		return langueCourante;
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		nomsCollectionProcedure = noms;
	}

	public String[] getNomCollectionProcedure()
	{
		return nomsCollectionProcedure;
	}

	protected void ajouterFenetre(String nomFenetre, WDFenetre fenetre)
	{
		fenetres.put(nomFenetre.toUpperCase(Locale.ROOT), fenetre);
	}

	/** The window registered under this name, whatever its case; null if there is none. */
	public WDFenetre getFenetre(String nomFenetre)
	{
		return fenetres.get(nomFenetre.toUpperCase(Locale.ROOT));
	}

	protected void ajouterVariableGlobale(String nomVariable, WDObjet variable)
	{
		variablesGlobales.put(nomVariable.toUpperCase(Locale.ROOT), variable);
	}

	/** Pairs an image path of the project with its drawable; paths compare without regard to case. */
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
	}

	/** The drawable id of an image path, or 0 when the project ships no such image. */
	public int getIdRessource(String chemin)
	{
		Integer id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
		if (id == null && chemin.indexOf('?') < 0)
		{
			id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT) + "?E5");
		}
		return id != null ? id : 0;
	}

	public void loadRessources()
	{
		declarerRessources();
	}

	/** Runs the project's initialisation code; false when it could not run to its end. */
	public boolean execPCodeInit()
	{
		appelPCode(PCODE_INIT);
		return true;
	}

	public void appelPCode(int pcode)
	{
		if (pcode == PCODE_INIT)
		{
			initProjet();
		}
	}

	public void setContexte(Context contexte)
	{
		this.contexte = contexte.getApplicationContext();
	}

	public Context getContexte()
	{
		return contexte;
	}

	/** Opens the first window. */
	public void lancerProjet(String nomFenetre)
	{
		getFenetre(nomFenetre).ouvrir();
	}

	/** Starts the activity of a window from the current activity, or from the application. */
	public void demarrerActivite(Class<?> classeActivite)
	{
		Activity activite = ActivityHolder.getActivity();
		Context ctx = activite != null ? activite : contexte;
		Intent intent = new Intent(ctx, classeActivite);
		if (activite == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	public void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** Ends the application: every window closes, then the listeners run. */
	public void terminerApplication()
	{
		for (WDFenetre fenetre : fenetres.values())
		{
			fenetre.fermer();
		}
		for (ProjectListener ecouteur : ecouteurs)
		{
			ecouteur.onFermetureProjet();
		}
		ecouteurs.clear();
	}

	public boolean isVersionCompatible(int version)
	{
		return android.os.Build.VERSION.SDK_INT >= version;
	}

	public SharedPreferences getPreferences()
	{
		return contexte.getSharedPreferences(getPackageRacine(), Context.MODE_PRIVATE);
	}

	public String getRepertoireApplication()
	{
		return contexte != null ? contexte.getFilesDir().getAbsolutePath() : "";
	}

	public File getFichierErrWL()
	{
		return new File(getRepertoireApplication(), nom + ".err");
	}

	public String getTitreSuivant()
	{
		return nom;
	}

	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	public String getFormatMasqueHeure()
	{
		return "HH:mm";
	}

	public String getJourSemaine()
	{
		return "Lundi\tMardi\tMercredi\tJeudi\tVendredi\tSamedi\tDimanche";
	}

	public String getMoisAnnee()
	{
		return "Janvier\tFévrier\tMars\tAvril\tMai\tJuin\tJuillet\tAoût\tSeptembre\tOctobre\tNovembre\tDécembre";
	}
}
