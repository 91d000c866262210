package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.allocation.WDAllocator;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ControleFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WindowHost;
import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.poo.ObjectContext;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.state.Marker;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Classe permettant d'appeler une procédure de manière dynamique en connaissant le nom de la procédure
 * et son nombre de paramètres.
 */
public class WDCallback {

	// Cet objet est utilisé lorsque l'on a besoin d'appeler une methode d'un
	// objet WL par réflexion (la méthode est rendue accessible).

	private String procedureName = "";
	private Method callbackMethod = null;
	private WDObjet instance = null;

	/**
	 * Ignore la différence entre le nombre de paramètres (peut ajouter ou enlever des paramètres)
	 */
	public static final int FLAG_NO_AJUSTE_PARAM = 0x01;
	/**
	 * Lance une exception si il y a une exception dans la procédure appelée
	 */
	public static final int FLAG_THROW_EXCEPTION = 0x02;

	/**
	 * Constructeur privé d'un objet WDCallback.
	 * 
	 * @param nom
	 *            Nom de la procédure.
	 * @param cb
	 *            Instance de la méthode.
	 */
	private WDCallback( String nom,
						Method cb ) {
		procedureName = nom;
		callbackMethod = cb;
		callbackMethod.setAccessible( true );
	}

	/**
	 * Constructeur privé d'un objet WDCallback.
	 * 
	 * @param nom
	 *            Nom de la procédure.
	 * @param cb
	 *            Instance de la méthode.
	 * @param instance
	 *            Instance de l'objet auquel doit être rattaché la méthode.
	 */
	private WDCallback( String nom,
						Method cb,
						WDObjet instance ) {
		procedureName = nom;
		callbackMethod = cb;
		this.instance = instance;
		callbackMethod.setAccessible( true );
	}

	/**
	 * Retourne le nom de la procédure donné en argument du callback.
	 * 
	 * @return Nom de la procédure.
	 */
	public final String getNom() {
		return procedureName;
	}

	/**
	 * Retourne le nombre de paramètres de la procédure gérée via le callback.
	 * <p>
	 * 
	 * @return Nombre de paramètre.
	 */
	public final int getNbParametre() {
		return callbackMethod.getParameterTypes().length;
	}

	/**
	 * Retourne le méthode gérée par le callback.
	 * <p>
	 * 
	 * @return Instance de la méthode
	 */
	public final Method getCallback() {
		return callbackMethod;
	}

	/**
	 * Retourne l'instance à laquelle ce rattache le callback
	 * <p>
	 * 
	 * @return Instance de l'objet ou <code>null</code>.
	 */
	public final WDObjet getInstance() {
		return instance;
	}

	/**
	 * Libère complètement la mémoire utilisée par l'objet WDCallback.
	 */
	public void release(){
		procedureName = null;
		callbackMethod = null;
		instance = null;
	}

	/**
	 * Permet d'appeler la procédure associé au callback.
	 * <p>
	 * Les paramètres acceptés par cette méthode sont constitués d'un tableau des paramètres : <br>
	 * - Le nombre de paramètres doit correspondre au nombre de paramètres de la procédure appelée. <br>
	 * - Le type des paramètres doit correspondre au type des paramètres de la procédure.
	 * 
	 * @return Le résultat de la fonction : <code>null</code> sinon s'il s'agit d'une procédure.
	 * @throws java.lang.ClassCastException
	 * @throws java.lang.reflect.InvocationTargetException
	 */
	public WDObjet executerProcedureCallback( WDObjet[] pParam,
											  int pModeExecution )
		throws IllegalArgumentException,
		IllegalAccessException,
		InvocationTargetException
	{
		WDObjet result = null;
		
		int nbParametre = getNbParametre();
		WDObjet [] params = pParam ;

		if ( nbParametre < pParam.length)
		{
			if( (pModeExecution & FLAG_NO_AJUSTE_PARAM)!=FLAG_NO_AJUSTE_PARAM)
			{
				params = new WDObjet[ nbParametre ] ;
				System.arraycopy( pParam, 0, params, 0, nbParametre);
			}
		}
		else if (nbParametre != pParam.length)
		{
			throw new IllegalArgumentException( WDMSG.formatMessage(MESSAGE_NB_PARAMETRES_INCORRECT, getNom(), String.valueOf(nbParametre),String.valueOf( pParam.length ) ) );
		}

		
		try
		{
			result = (WDObjet) getCallback().invoke( getInstance(),(Object[]) params );
		}
		catch( InvocationTargetException exception )
		{
			if( (pModeExecution & FLAG_THROW_EXCEPTION)==FLAG_THROW_EXCEPTION)
			{
				throw exception;
			}
			else
			{
				WDErreurManager.handleThrowable( exception );
			}
		}
		return result ;
	}

	/**
	 * Recherche la procédure dans les collections de procédures du projet.
	 * 
	 * @param nom
	 * @param nbParam
	 * @return
	 */
	private static WDCallback findProcedureInCollections( String nom,
														  int nbParam ) {
		WDProjet projet = WDProjet.getInstance();

		// Recherche dans les collections de procédures
		String[] collectPrc = projet.getNomCollectionProcedure();
		if( collectPrc != null )
		{
			Class classeTmp = null;
			Method methodeTmp = null;
			String nomTmp;
			String nomAff;
			int nbCollect = collectPrc.length;
			for( int i = 0; i < nbCollect; i++ )
			{
				nomAff = nomTmp = collectPrc[ i ];
				try
				{
					classeTmp = ReflectionUtils.loadClass( nomTmp );
					
					if( nomTmp.startsWith( PREFIXE_COLLECTION_PROCEDURE ) ) {
						nomAff = nomTmp.substring( PREFIXE_COLLECTION_PROCEDURE.length(), nomTmp.length() );
					}
					
					methodeTmp = findMethodByName( classeTmp, nom, nbParam );
					if( methodeTmp != null )
					{
						return new WDCallback( nomAff + SEPARATEUR + nom, methodeTmp );
					}
				}
				catch( Exception e )
				{
					continue;
				}
			}
		}

		return null;
	}
	/**
	 * Recherche la procédure d'un nom composé : dans un champ, une collection de procédures ou une classe.
	 * 
	 * @param nomDotNom
	 * @param proprietePath
	 * @param nbParam
	 * @return
	 */
	private static WDCallback findCallbackInContext( String nomDotNom,
													 String proprietePath,
													 int nbParam ) 
	{ 
		if( !proprietePath.startsWith( PREFIXE_METHODE ) )
		{
			proprietePath = PREFIXE_METHODE + Conversion.toJavaIdentifier( proprietePath, true );
		}

		WDCallback callback = null;

		// On va commencer par chercher dans les contrôles
		Controle objNom = (Controle) WDIndirection.get2( nomDotNom, 4 );
		Method methodeTmp = null;
		if( objNom != null )
		{
			ControleFenetreInterne fenetreInterne = objNom.checkType( ControleFenetreInterne.class );
			if (fenetreInterne != null)
			{
				objNom = (Controle) fenetreInterne.getFenetreInterneChargee() ;
			}
			
			if( objNom != null
				&&
				( objNom.isSuperChamp()
					|| objNom.isFenetre() || ( objNom instanceof WindowHost ) ) )
			{
				methodeTmp = findMethodByName( objNom.getClass(), proprietePath, nbParam );

				if( methodeTmp != null ) {
					return new WDCallback( proprietePath, methodeTmp, (WDObjet) objNom );
				}

			}
		}

		// C'est autre chose : cherche dans les collections de procédures
		String nomTmp, nomAff;

		Class classeTmp = null;

		try
		{
			nomAff = nomTmp = nomDotNom ;
			if( !nomTmp.startsWith( PREFIXE_COLLECTION_PROCEDURE ) )
			{
				nomAff = PREFIXE_COLLECTION_PROCEDURE + Conversion.toJavaIdentifier( nomAff, false );
				nomTmp = nomAff;
			}

			// on regarde si cet objet est une collection de procédures
			classeTmp = ReflectionUtils.loadClass( nomTmp );
			if( WDCollProc.class.isAssignableFrom( classeTmp ) )
			{
				// Collection de procédures
				methodeTmp = findMethodByName( classeTmp, proprietePath, nbParam );
				if( methodeTmp != null ) {
					return new WDCallback( nomTmp + SEPARATEUR + proprietePath, methodeTmp );
				}
			}
		}
		catch( Exception e )
		{
		}

		// autre chose : cherche dans les classes WL
		try
		{
			nomAff = nomTmp = nomDotNom ;
			if( !nomAff.startsWith( PREFIXE_CLASSE ) )
			{
				nomTmp = PREFIXE_CLASSE + Conversion.toJavaIdentifier( nomTmp, false );
			}

			// on regarde si cet objet est une contexte
			classeTmp = ReflectionUtils.loadClass( nomTmp );
			if( ObjectContext.class.isAssignableFrom( classeTmp ) )
			{
				methodeTmp = findMethodByName( classeTmp, proprietePath, nbParam );
				if( methodeTmp != null ) {
					return new WDCallback( nomTmp + SEPARATEUR + proprietePath, methodeTmp, WDAppelContexte.getContexte().getInstanceEnCours() );
				}
			}
		}
		catch( Exception e )
		{
			DebugLog.logError( MESSAGE_ERREUR_CLASSE + nomDotNom, e);
		}

		return callback;
	}

	/**
	 * Recherche une méthode publique par son nom (sans tenir compte de la casse).
	 * Si aucune méthode n'a le nombre de paramètres demandé, la dernière méthode de ce nom est retournée.
	 * 
	 * @param classe
	 * @param nomProc
	 * @param nbParam
	 *            Nombre de paramètres, ou valeur négative pour l'ignorer.
	 * @return
	 */
	private static Method findMethodByName( Class classe,
											String nomProc,
											int nbParam ) {
		Method[] lesMethods = classe.getMethods();
		Method retour = null;
		for( int i = 0, nb = lesMethods.length; i < nb; i++ )
		{
			if( lesMethods[ i ].getName().equalsIgnoreCase( nomProc ) )
			{
				retour = lesMethods[ i ];
				if( nbParam < 0
					|| retour.getParameterTypes().length == nbParam )
					break; // methode correspondant au nom et au
				// nombre de paramètres.
			}

		}

		return retour;
	}

	/**
	 * Gestion d'un callback
	 * <p>
	 * Callback caractérisé par un nom et le nombre de paramètre de la procédure associée au callback.
	 * 
	 * @param procedureName
	 *            Nom de la procédure correspondant à la fonction de rappel.
	 * @param nbParam
	 *            Nombre de paramètres de la procédure.
	 * @return Fonction de rappel sur la procédure donné.<br>
	 *         <code>null</code> si la procédure n'a pas été trouvée dans l'application.
	 */
	public static WDCallback chercherProcedure( String procedureName,
												int nbParam ) {
		int offset = procedureName.indexOf( MARQUEUR_A_RETIRER );
		if ( offset >= 0) {
			procedureName = procedureName.substring(0,offset) +
							procedureName.substring(offset+MARQUEUR_A_RETIRER_LONGUEUR.length(),procedureName.length());				
		}
		
		int pointOffset = procedureName.indexOf( '.' );
		if ( pointOffset != -1 )
		{
			if ( procedureName.indexOf( MARQUEUR_EXCLU ) == -1
				 &&
				 !procedureName.startsWith( "" )
				 &&
				 !procedureName.endsWith( "" ) )
			{
				// Cas d'un nom composé : objet.procédure
				return findCallbackInContext( procedureName.substring( 0,
																	   procedureName.lastIndexOf( '.' ) ),
											  procedureName.substring( procedureName.lastIndexOf( '.' ) + 1,
																	   procedureName.length() ),
											  nbParam );
			}
			return null;
		}
		if( procedureName.startsWith( PREFIXE_CLASSE_EN_COURS ) )
		{
			procedureName = PREFIXE_METHODE + Conversion.toJavaIdentifier( procedureName.substring( 2 ), true );
			// Sélection dans le contexte de la classe courrante.

			String texte = WDAppelContexte.getContexte().getNomClasseWLEnCours();
			if( !texte.equals( "" ) )
			{
				String nomClasse = texte;
				if( !nomClasse.startsWith( PREFIXE_CLASSE ) )
				{
					nomClasse = PREFIXE_CLASSE + nomClasse;
				}
				Class classe = null;
				try
				{
					classe = ReflectionUtils.loadClass( nomClasse );
				}
				catch( ClassNotFoundException exception )
				{
				}
				if( classe != null )
				{
					Method m = findMethodByName( classe, procedureName, nbParam );
					if( m != null )
					{
						return new WDCallback( procedureName, m );
					}

				}
			}
			return null;
		}
		else if( procedureName.startsWith( SELECTION_CONTEXTE_OBJET_EN_COURS ) )
		{
			procedureName = PREFIXE_METHODE + Conversion.toJavaIdentifier( procedureName.substring( 1 ), true );
			WDObjet instance = WDAppelContexte.getContexte().getInstanceEnCours();
			if( instance != null )
			{
				Method m = findMethodByName( instance.getClass(), procedureName, nbParam );
				if( m != null )
				{
					return new WDCallback( procedureName, m, instance );
				}

			}
			return null;
		}
		else if( procedureName.startsWith( PREFIXE_METHODE ) )
		{
		}
		else
		{
			procedureName = PREFIXE_METHODE + Conversion.toJavaIdentifier( procedureName, true );
		}

		// Recherche dans l'objet en cours puis dans ses parents
		Controle ctr = WDAppelContexte.getContexte().getObjetEnCours();
		if( ctr != null )
		{
			if( ctr instanceof Marker )
			{
				Method m = findMethodByName( ctr.getClass(), procedureName, nbParam );
				if( m != null )
				{
					return new WDCallback( procedureName, m, (WDObjet) ctr );
				}
			}
			Controle pere = ctr.getPere();
			while( pere != null )
			{
				if( pere instanceof Marker )
				{
					Method m = findMethodByName( pere.getClass(), procedureName, nbParam );
					if( m != null )
					{
						return new WDCallback( procedureName, m, (WDObjet) pere );
					}
				}

				pere = pere.getPere();
			}

		}

		return findProcedureInCollections( procedureName, nbParam );

	}

	/**
	 * Alloue la mémoire au double donné en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloue la mémoire d'un nombre avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param valeur
	 *            Valeur numérique que l'on souhaite allouer.
	 * @return Un objet valant <code>valeur</code>.
	 */
	public static final WDObjet creerParamCallback( double valeur ) {
		WDObjet pParam = WDAllocator.createDefault( 12 );
		pParam.setValeur( valeur );
		return pParam;
	}

	/**
	 * Alloue la mémoire à l'entier donné en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloue la mémoire d'un nombre avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param valeur
	 *            Valeur numérique que l'on souhaite allouer.
	 * @return Un objet valant <code>valeur</code>.
	 */
	public static final WDObjet creerParamCallback( int valeur ) {
		WDObjet pParam = WDAllocator.createDefault( 8 );
		pParam.setValeur( valeur );
		return pParam;
	}

	/**
	 * Alloue la mémoire à l'entier donné en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloué la mémoire d'un nombre avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param valeur
	 *            Valeur numérique que l'on souhaite allouer.
	 * @return Un objet valant <code>valeur</code>.
	 */
	public static final WDObjet creerParamCallback( long valeur ) {
		WDObjet pParam = WDAllocator.createDefault( 9 );
		pParam.setValeur( valeur );
		return pParam;
	}

	/**
	 * Alloue la mémoire à l'objet donné en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloué la mémoire à un objet avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param pVariable
	 *            Objet dont on souhaite allouer une copie.
	 * @return Un nouvel objet du même type valant <code>pVariable</code>.
	 */
	public static final WDObjet creerParamCallback( WDObjet pVariable ) {
		WDObjet retour = WDAllocator.createDefault( pVariable.getTypeVar() );
		retour.setValeur( pVariable );
		return retour;
	}

	/**
	 * Alloue la mémoire à la chaîne donnée en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloué la mémoire à une chaîne avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param valeur
	 *            Valeur chaîne que l'on souhaite allouer.
	 * @return Une chaîne (ANSI ou Unicode selon l'application) valant <code>valeur</code>.
	 */
	public static final WDObjet creerParamCallback( String valeur ) {
		WDObjet pParam = WDAllocator.createDefault( WDChaine.getTypeChaineAnsiOuUnicode() );
		pParam.setValeur( valeur );
		return pParam;
	}

	/**
	 * Alloue la mémoire au booléen donné en paramètre.
	 * <p>
	 * Cette fonction est particulièrement utile pour alloué la mémoire d'un booléen avant de l'envoyer comme paramètre à une procédure via {@link #executerProcWL(String, WDObjet[])}.
	 * 
	 * @param valeur
	 *            Valeur booléenne que l'on souhaite allouer.
	 * @return Un objet valant <code>valeur</code>.
	 */
	public static final WDObjet creerParamCallback( boolean valeur ) {
		WDObjet pParam = WDAllocator.createDefault( 1 );
		pParam.setValeur( valeur );
		return pParam;
	}

	/**
	 * Permet d'appeler une fonction ou une procédure WL.
	 * 
	 * @param procedureName
	 *            Nom de la procédure à appeler.
	 * @param parametres
	 *            Tableau de paramètres à passer à la procédure.
	 * @return Le retour de la fonction. Si c'est une procédure, le type de retour est {@link WDVoid}.
	 */
	public static final WDObjet executerProcWL( String procedureName,
												WDObjet... parametres ) {
		WDObjet result = null;

		WDCallback callback = chercherProcedure( procedureName, parametres.length );
		if( callback == null )
		{
			WDErreurManager.throwMessage( WDMSG.formatMessage( MESSAGE_PROCEDURE_INTROUVABLE, procedureName ) );
		}
		else
		{
			try
			{
				result = callback.executerProcedureCallback( parametres,
															 0 );
				if( result != null )
				{
					return result;
				}
			}
			catch( WDException pException )
			{
				throw pException;
			}
			catch( Exception e )
			{
				// On lance juste l'erreur correspondante
				WDErreurManager.throwMessage( e.getMessage() );
			}
		}
		return new WDVoid( procedureName );
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de cinq caractères.
	 */
	private static String decode( char[] cs ) {
		int length = cs.length;
		for( int i = 0; length > i; i++ )
		{
			char caractere = cs[ i ];
			int cle;
			switch( i % 5 )
			{
				case 0:
					cle = 93;
					break;
				case 1:
					cle = 24;
					break;
				case 2:
					cle = 112;
					break;
				case 3:
					cle = 95;
					break;
				default:
					cle = 37;
					break;
			}
			cs[ i ] = (char) ( cle ^ caractere );
		}
		return new String( cs ).intern();
	}

	/**
	 * Prépare une chaîne masquée avant son déchiffrement.
	 */
	private static char[] toChars( String s ) {
		char[] cs = s.toCharArray();
		if( cs.length == 1 )
		{
			cs[ 0 ] ^= 0x25;
		}
		return cs;
	}

	private static final String[] decodedStrings = { decode( toChars( "" ) ),
			decode( toChars( "" ) ),
			decode( toChars( "" ) ),
			decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
			decode( toChars( "" ) ), decode( toChars( "" ) ) };

	/**
	 * Préfixe des noms de méthodes des procédures
	 */
	private static final String PREFIXE_METHODE = decodedStrings[4];

	private final static String PREFIXE_COLLECTION_PROCEDURE = decodedStrings[1];

	/**
	 * Préfixe des classe WL
	 */
	private final static String PREFIXE_CLASSE = decodedStrings[3];
	/**
	 * Messages
	 */
	private final static String MESSAGE_ERREUR_CLASSE = decodedStrings[2];

	private final static String MESSAGE_NB_PARAMETRES_INCORRECT = decodedStrings[0];

	private final static String MESSAGE_PROCEDURE_INTROUVABLE = decodedStrings[9];
	/**
	 * Marqueur retiré du nom de la procédure avant la recherche
	 */
	private final static String MARQUEUR_A_RETIRER = decodedStrings[8];

	private final static String MARQUEUR_A_RETIRER_LONGUEUR = decodedStrings[7];
	/**
	 * Un nom composé contenant ce marqueur n'est pas recherché
	 */
	private final static String MARQUEUR_EXCLU = decodedStrings[5];
	/**
	 * Sélection dans la classe WL en cours
	 */
	private final static String PREFIXE_CLASSE_EN_COURS = decodedStrings[6];
	/**
	 * Sélection dans l'instance en cours
	 */
	private final static String SELECTION_CONTEXTE_OBJET_EN_COURS = "";
	/**
	 * Séparateur.
	 */
	private final static String SEPARATEUR = "";

}
