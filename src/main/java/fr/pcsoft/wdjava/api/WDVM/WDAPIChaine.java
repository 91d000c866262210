package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.chaine.ChaineOperations;
import fr.pcsoft.wdjava.framework.messageerror.MessageException;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

/**
 * Les fonctions de manipulation de chaînes de caractères sont listées dans cette classe.
 */
public class WDAPIChaine {
   private static final String[] chaineContextNames = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
      decodeChars(stringToChars(""))
   };
   /**
    * Convertit une chaîne UTF8 en Unicode
    *
    * @param pChaineUTF8 -
    *
    * @return Une chaîne en Unicode
    */
   public static WDChaine UTF8VersChaine( WDObjet pChaineUTF8 )
   {
      return UTF8VersChaine(pChaineUTF8, 255);
   }

   
   /**
    *
    * Convertit une chaîne UTF8 en Unicode
    *
    * @param pChaineUTF8 -
    *        <br>
    *
    * @param pTypeCodage -
    *        le codage utilisé (255 par défaut)
    *
    * @return Une chaîne en Unicode
    */
   public static WDChaine UTF8VersChaine( WDObjet pChaineUTF8, int pTypeCodage )
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 8 ], false );
      try {
         return ChaineOperations.decodeUtf8(pChaineUTF8, pTypeCodage);
      }
      finally {
         ctx.finExecFoncWL();
      }
   }


   /**
    * Convertit une chaîne Unicode en Ansi.
    *
    * @param pChaineUnicode
    *          Chaîne unicode à convertir en chaîne Ansi
    * @return La chaîne décodée.
    */
   public static WDChaine UnicodeVersAnsi(WDObjet pChaineUnicode)
   {
      return UnicodeVersAnsi( pChaineUnicode, 255 );
   }


   /**
    * Convertit une chaîne Unicode en Ansi.
    *
    * @param pChaineUnicode
    *          Chaîne unicode à convertir en chaîne Ansi
    * @param pTypeCodage -
    *          le codage utilisé (255 par défaut)
    *
    * @return La chaîne décodée.
    */
   public static WDChaine UnicodeVersAnsi(WDObjet pChaineUnicode, int pTypeCodage)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 7 ], false );
      try {
         return ChaineOperations.unicodeToAnsi(pChaineUnicode,pTypeCodage);
      }
      finally {
         ctx.finExecFoncWL();
      }
   }


   /**
    * Convertit une chaîne ANSI en chaîne Unicode.
    *
    * <br>
    * <br>
    *
    * @param pAnsi
    *           La chaîne ANSI à encoder en Unicode.
    *           <br>
    *           <br>
    * @return La chaîne Unicode.
    */
   public static WDChaine ansiVersUnicode(WDObjet pAnsi)
   {
      return ansiVersUnicode( pAnsi, 255 );
   }


   /**
    * Convertit une chaîne ANSI en chaîne Unicode.
    *
    * @param pAnsi
    *           La chaîne ANSI à encoder en Unicode.
    *           <br>
    *           <br>
    * @param pDocumentCode
    *           le code page qui sera utilisé pour l'interprétation de la chaine (255 par défaut)
    *           <br>
    * @return La chaîne Unicode.
    */
   public static WDChaine ansiVersUnicode(WDObjet pAnsi, int pDocumentCode)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 15 ], false );
      try {
         return ChaineOperations.ansiToUnicode(pAnsi,pDocumentCode);
      }
      finally {
         ctx.finExecFoncWL();
      }
   }


   /**
    * Renvoie le code ASCII d'un caractère passé sous forme de chaîne.
    *
    * @param pCaractere -
    *
    * @return Le code ASCII du caractère.<br><br>
    *          <b>Exemple :</b>
    *         <code>
    *   // Affiche 88, le code ASCII de la lettre "X"<br>
    *   MsgBox(Asc("X"))
    *         </code>
    */
   public static WDEntier asc(WDObjet pCaractere)
   {
      return new WDEntier(ChaineOperations.charCode(pCaractere));
   }


   /**
    * Renvoie le caractère associé au code ASCII entré en paramètre.
    *
    * @param pCode -
    *
    * @return Le caractère associé au code ASCII, ou null en cas d'erreur.<br><br>
    *         <b>Exemple :</b>
    *         <code>
    *   // Affiche la lettre associée au code 65 (Lettre "A")<br>
    *   MsgBox(Caract(65))
    *         </code>
    */
   public static WDChaine caract(int pCode)
   {
      WDChaine str;

      try {
         str = ChaineOperations.charFromCode(pCode);
      } catch( MessageException _ex ) {
         WDErreurManager.throwError( _ex.getMessage(), _ex.getDetail(), WDMSG.getTitle( chaineContextNames[ 10 ] ));
         str = null;
      }
      return str;
   }


   /**
    * Renvoie le caractère associé au code unicode entré en paramètre.
    *
    * @param pCode
    *           un entier
    *
    * @return le caractère correspondant au code unicode
    */
   public static WDChaine caractUnicode(int pCode)
   {
      return new WDChaine(ChaineOperations.unicodeChar(pCode));
   }


   /**
    * Teste si la chaîne chaine commence par la sous-chaîne cherche.
    *
    * @param pInfo
    *           La chaîne de caractères dans laquelle on souhaite tester la présence de la sous-chaîne.
    *           <br>
    *           <br>
    * @param pStringToSearch
    *           La sous-chaîne à tester.
    *           <br>
    *           <br>
    *
    * @return le résultat du test.
    */
   public static WDEntier chaineCommencePar(WDObjet pInfo, WDObjet pStringToSearch)
   {
      return chaineCommencePar( pInfo, pStringToSearch, 0 );
   }


   /**
    * Teste si la chaîne chaine commence par la sous-chaîne cherche.
    *
    * @param pInfo
    *           La chaîne de caractères dans laquelle on souhaite tester la présence de la sous-chaîne.
    *           <br>
    *           <br>
    * @param pStringToSearch
    *           La sous-chaîne à tester.
    *           <br>
    *           <br>
    * @param pOptions
    *           Les options de comparaison.
    *
    * @return le résultat du test.
    */
   public static WDEntier chaineCommencePar(WDObjet pInfo, WDObjet pStringToSearch, int pOptions)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 6 ], false );
      try {
         return new WDEntier(ChaineOperations.startsWith(pInfo, pStringToSearch, pOptions));
      } finally {
         ctx.finExecFoncWL();
      }
   }


   /**
    * Compare deux chaînes de caractères.<br>
    *
    * @param pInfo1 -
    * @param pInfo2 -
    *
    * @return le résultat de la comparaison.
    */ 

   public static WDEntier chaineCompare(WDObjet pInfo1, WDObjet pInfo2) {
      return chaineCompare(pInfo1, pInfo2, 0);
   }
   /**
    * Compare deux chaînes de caractères.<br>
    *
    * @param pInfo1 -
    * @param pInfo2 -
    * @param pOptions
    *           Les options de comparaison.
    *
    * @return le résultat de la comparaison.
    */ 

   public static WDEntier chaineCompare(WDObjet pInfo1, WDObjet pInfo2, int pOptions) {
      return new WDEntier(StringHelper.compareStrings(pInfo1.getString(), pInfo2.getString(), pOptions));
   }


   /**
	 * Construit une chaine de caractères à partir d'une chaine de formatage, sans champ de remplissage.
	 * @param pInfo 
	 *        la chaîne de formatage
	 * @return la chaine de caractères construite 
	 */
   public static WDChaine chaineConstruit(WDObjet pInfo)
   {
      return chaineConstruit(pInfo, null);
   }


   /**
    * Construit une chaîne de caractères à partir d'une
    * <u>chaîne de formatage</u> et de ses <u>champs de remplissage</u>.
    *
    * @param pSyntaxeChaine
    *           la syntaxe de la chaîne
    *
    * @param pVarsChaine
    *           L'ensemble des variables de la chaîne
    *
    * @return La chaîne construite
    */
   public static WDChaine chaineConstruit(WDObjet pSyntaxeChaine, String[] pVarsChaine)
   {
      return new WDChaine( StringHelper.construct(pSyntaxeChaine.getString(), pVarsChaine));
   }


   /**
	 * Teste si la chaîne chaine se termine par la sous-chaîne cherche.
	 * @param chaine 
	 *         une chaine de caractères
	 * @param cherche
	 *         la sous-chaîne à rechercher
	 * @return le résultat du test.
	 */
   public static WDEntier chaineFinitPar(WDObjet chaine, WDObjet cherche)
   {
      return chaineFinitPar( chaine, cherche, 0 );
   }


   /**
    * Teste si la chaîne chaine se termine par la sous-chaîne cherche.
    *
    * @param chaine
    *           La chaîne de caractères dans laquelle on souhaite tester la présence de la sous-chaîne.
    *           <br>
    *           <br>
    * @param cherche
    *           La sous-chaîne à tester.
    *           <br>
    *           <br>
    * @param pOptions
    *           Les options de comparaison.
    *
    * @return le résultat du test.
    */
   public static WDEntier chaineFinitPar(WDObjet chaine, WDObjet cherche, int pOptions)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 11 ], false );
      try {
         return new WDEntier(ChaineOperations.endsWith(chaine, cherche,pOptions));
      } finally {
         ctx.finExecFoncWL();
      }
   }


   /**
	 * Renvoie la chaîne de formatage telle quelle.
	 * @param pInfo 
	 *        la chaîne de formatage
	 * @return la chaine de caractères
	 */
   public static WDChaine chaineFormate(WDObjet pInfo)
   {
      return new WDChaine(pInfo.getString());
   }
   /**
    * Formate une chaîne de caractères.
    *
    * @param pStringFormat
    *           une chaîne de formatage
    *
    * @param pIndexVar 
    *           l'option de formatage
    *
    * @return la chaine de caractères construite
    */
   public static WDChaine chaineFormate(WDObjet pStringFormat, int pIndexVar)
   {
      return new WDChaine(StringHelper.formatWithIndex(pStringFormat.getString(), pIndexVar));
   }
   /**
	 * Détermine le nombre d'occurrence d'un élément au sein d'une chaîne de caractères.
	 * @param chaine
	 *          La chaîne de caractères dans laquelle on souhaite déterminer le nombre d'occurrences.
	 * @param cherche
	 *          La sous-chaîne présente dans 'chaine' dont on souhaite connaître le nombre d'occurrences.
	 * @return le nombre d'occurrences
	 */
   public static WDEntier chaineOccurrence(WDObjet chaine, WDObjet cherche)
   {
      return chaineOccurrence( chaine, cherche, 0 );
   }


   /**
    * Détermine le nombre d'occurrence d'un élément au sein d'une chaîne de caractères.
    *
    * @param chaine
    *           La chaîne de caractères dans laquelle on souhaite déterminer le nombre
    *           d'occurrences.
    *           <br>
    *           <br>
    * @param cherche
    *           La sous-chaîne présente dans 'chaine' dont on souhaite connaître le
    *           nombre d'occurrences.
    *           <br>
    *           <br>
    * @param pOptions
    *           Les options de comparaison (bits 4 et 2).
    * @return Le nombre d'occurrences.
    */
   public static WDEntier chaineOccurrence(WDObjet chaine, WDObjet cherche, int pOptions)
   {
      return new WDEntier(ChaineOperations.countOccurrences(chaine.getValeur(), cherche.getValeur(), (pOptions & 4) == 4,
            (pOptions & 2) == 2));
   }

   /**
	 * Convertit une chaîne ANSI en UTF8
	 * @param pChaineANSI
	 *        La chaîne à convertir
	 * @return chaine au format UTF8
	 */
   public static WDChaine chaineVersUTF8(WDObjet pChaineANSI)
   {
      return chaineVersUTF8( pChaineANSI, 255 );
   }


   /**
    * Convertit une chaîne ANSI en UTF8
    *
    * @param pChaineANSI
    * La chaîne à convertir
    *
    * @param pTypeCodage -
    *        le codage utilisé (255 par défaut)
    *
    * @return la chaîne au format UTF-8
    */
   public static WDChaine chaineVersUTF8(WDObjet pChaineANSI, int pTypeCodage)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 4 ], false );
      try {
         return ChaineOperations.toUtf8(pChaineANSI, pTypeCodage);
      }
      finally {
         ctx.finExecFoncWL();
      }
   }


	/**
	 * Complète une chaîne pour atteindre une taille minimale définie, avec des espaces.
	 * @param pChaine 
	 *          la chaine d'origine
	 * @param pLongueur
	 *          la longueur totale voulue pour le resultat
	 * @return Le resultat
	 */
   public static WDChaine complete(WDObjet pChaine, int pLongueur)
   {
      return complete( pChaine, pLongueur, " " );
   }


   /**
    * Complète une chaîne pour atteindre une taille minimale définie.<br>
    * La chaîne existante sera complétée avec le caractère précisé.
    * Une donnée binaire est complétée dans son contenu binaire.
    *
    * @param pChaine
    *           la chaine d'origine
    *
    * @param pLongueur
    *           la longueur totale voulue pour le resultat
    *
    * @param pCaractere
    *           le caractère de remplissage (par défaut : espace)
    *
    * @return Le resultat
    */
   public static WDChaine complete(WDObjet pChaine, int pLongueur, String pCaractere)
   {
      if( pChaine.isMemoBinaire() )
      {
         return new WDChaine(ChaineOperations.padBytes(pChaine.getDonneeBinaire(), pLongueur, Conversion.encodeWithCharset(pCaractere)));
      }

      return new WDChaine(StringHelper.padString(pChaine.getString(), pLongueur, pCaractere));
   }


   /**
	 * Complète le chemin de répertoire en lui ajoutant un séparateur final si nécessaire.
	 * @param pUri 
	 * un argument de type chaine de caractères
	 * @return une chaine contenant le chemin complété par un
	 *         séparateur final.
	 */
   public static WDChaine completeRep(String pUri)
   {
      return new WDChaine(FileUtil.withTrailingSeparator(pUri));
   }

   
	/**
	 * Retire le séparateur final d'un chemin de répertoire.
	 * @param pUri
	 *          le chemin de répertoire
	 * @return le chemin sans séparateur final
	 */
   public static WDChaine decompleteRep(String pUri)
   {
      return new WDChaine(FileUtil.withoutTrailingSeparator(pUri));
   }

   
	/**
	 * Renvoie le dernier caractère d'une chaîne.
	 * @see fr.pcsoft.wdjava.api.WDVM.WDAPIChaine#droite(WDObjet, int)
	 * @param pChaine
	 *          la chaîne d'origine
	 * @return La chaîne tronquée
	 */
   public static WDChaine droite(WDObjet pChaine)
   {
      return new WDChaine(ChaineOperations.lastChar(pChaine.getString()));
   }

   /**
    * Renvoie le (ou les) dernier(s) caractère(s) d'une chaîne.
    * @param pChaine
    *          la chaîne d'origine
    * @param pLongueur
    *          la nombre de caractères à extraire en maximum
    * @return La chaîne tronquée
    */
   public static WDChaine droite(WDObjet pChaine, int pLongueur)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 0 ], false );
      try {
         return ChaineOperations.rightPart(pChaine, pLongueur);
      } catch( MessageException e ) {
         WDErreurManager.notifierErreurNonFatale(ctx, e.getMessage(), e.getDetail() );
      } finally {
         ctx.finExecFoncWL();
      }
      return new WDChaine( FrameworkConstants.EMPTY_STRING );
   }


   /**
	 * Extrait un champ d'une chaîne structurée par le caractère "Tabulation" ("\t")
	 * @param pInfo
	 *          la chaine source
	 * @param pNumeroChamp
	 *          le numero du champ
	 * @return le champ demandé
	 */
   public static WDChaine extraitChaine(WDObjet pInfo, int pNumeroChamp)
   {
      return extraitChaine( pInfo, pNumeroChamp, new WDChaine( "\t" ), 0 );
   }


   /**
	 * Extrait un champ d'une chaîne structurée par un caractère spécifié en paramètre.
	 * @param pInfo
	 *          la chaine source
	 * @param pNumeroChamp
	 *          le numero du champ
	 * @param pTousCaracteres
	 *          les caractères de structure de la chaine source.
	 * @return le champ demandé
	 */
   public static WDChaine extraitChaine(WDObjet pInfo, int pNumeroChamp, WDObjet pTousCaracteres)
   {
      return extraitChaine( pInfo, pNumeroChamp, pTousCaracteres, 0 );
   }


   /**
    * Extrait un champ d'une chaîne structurée par un caractère spécifié en paramètre.
    *
    * @param pInfo
    *           la chaine source
    *
    * @param pNumeroChamp
    *           le numero du champ.
    *
    * @param pTousCaracteres
    *           les caractères de structure de la chaine source.
    *
    * @param pOptions
    *           Les options d'extraction.
    *
    * @return Le champ demandé, ou null en cas d'erreur.
    */
   public static WDChaine extraitChaine(WDObjet pInfo, int pNumeroChamp, WDObjet pTousCaracteres, int pOptions)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 12 ], false );
      try {
         return ChaineOperations.extractField(pInfo.getValeur(), pNumeroChamp, pTousCaracteres.getValeur(), pOptions);
      } catch( MessageException e ) {
         WDErreurManager.throwError(e.getMessage(),e.getDetail());
      } finally {
         ctx.finExecFoncWL();
      }
      return null;
   }

	
	/**
	 * Renvoie le premier caractère d'une chaîne.
	 * @param pChaine
	 *          la chaîne d'origine
	 * @return La chaîne tronquée
	 */
   public static WDChaine gauche(WDObjet pChaine)
   {
      return new WDChaine(ChaineOperations.firstChar(pChaine.getString()));
   }


   /**
    * Renvoie le (ou les) premier(s) caractère(s) d'une chaîne.
    *
    * @param pChaine
    *           la chaîne d'origine
    *
    * @param pLongueur
    *           le nombre de caractères à extraire en maximum
    *
    * @return La chaîne tronquée
    */
   public static WDChaine gauche(WDObjet pChaine, int pLongueur)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 14 ], false );
      try {
         return ChaineOperations.leftPart(pChaine, pLongueur);
      } catch( MessageException e ) {
         WDErreurManager.notifierErreurNonFatale(ctx, e.getMessage(), e.getDetail() );
      } finally {
         ctx.finExecFoncWL();
      }
      return new WDChaine( FrameworkConstants.EMPTY_STRING );
   }

	/**
	 * Inverse une chaîne de caractères.
	 * @param pInfo
	 *          une chaîne de caractères
	 * @return la chaine pInfo inversée.
	 */
   public static WDChaine inverse(WDObjet pInfo)
   {
      return ChaineOperations.reverse(pInfo);
   }


   /**
	 * Passe tous les caractères d'une chaîne en majuscules. 
	 * @param pChaine
	 *          une chaine de caractères
	 * @return une chaîne en majuscules.
	 */
   public static WDChaine majuscule(WDObjet pChaine)
   {
      return new WDChaine(ChaineOperations.toUpperCase(pChaine.getString()));
   }

   /**
	 * Renvoie une partie de chaîne jusqu'à la fin de la chaîne.
	 *
	 * @param pInfo
	 *           la chaine source
	 * @param pIndexDebut
	 *           Position du premier caractère que l'on souhaite extraire.
	 *
	 * @return La partie de chaîne demandée.
	 *
	 */
   public static WDChaine milieu(WDObjet pInfo, int pIndexDebut)
   {
      return milieu( pInfo, pIndexDebut, pInfo.getString().length() );
   }


   /**
	 * Renvoie une partie de chaîne.
	 *
	 * @param pInfo
	 *           la chaine source
	 * @param pIndexDebut
	 *           Position du premier caractère que l'on souhaite extraire.
	 * @param pLongueur
	 *           Le nombre max de caractères à extraire
	 *
	 * @return La partie de chaîne demandée.
	 */
   public static WDChaine milieu(WDObjet pInfo, int pIndexDebut, int pLongueur)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 13 ], false );
      try {
         return ChaineOperations.middlePart(pInfo, pIndexDebut, pLongueur);
      } catch( MessageException e ) {
         WDErreurManager.notifierErreurNonFatale(ctx, e.getMessage(), e.getDetail() );
      } finally {
         ctx.finExecFoncWL();
      }
      return new WDChaine( FrameworkConstants.EMPTY_STRING );
   }


	/**
	 * Passe tous les caractères d'une chaîne de caractères en minuscules. 
	 * @param pChaine
	 *          une chaine de caractères
	 * @return une chaîne en minuscules.
	 */
   public static WDChaine minuscule(WDObjet pChaine)
   {
      return new WDChaine(ChaineOperations.toLowerCase(pChaine.getString()));
   }


   /**
	 * Détermine la position d'une chaîne contenue au sein d'une autre chaîne.
	 * @param chaine
	 *          une chaine source
	 * @param cherche
	 *          la chaîne à rechercher
	 * @return La position de la chaîne cherche dans chaine.
	 */
   public static WDEntier position(WDObjet chaine, WDObjet cherche)
   {
      return position( chaine, cherche, 1, 0 );
   }


   /**
	 * Détermine la position d'une chaîne contenue au sein d'une autre chaîne.
	 * @param chaine
	 *          une chaine source
	 * @param cherche
	 *          la chaîne à rechercher
	 * @param pModeRecherche
	 *          le mode de recherche
	 * @return La position de la chaîne cherche dans chaine.
	 */
   public static WDEntier position(WDObjet chaine, WDObjet cherche, int pModeRecherche)
   {
      return position( chaine, cherche, pModeRecherche, 0 );
   }


   /**
    * Détermine la position d'une chaîne contenue au sein d'une autre chaîne.
    *
    * @param chaine
    *           une chaine source
    *
    * @param cherche
    *           la chaîne à rechercher
    *
    * @param pModeRecherche
    *           le mode de recherche
    *
    * @param pCassDifferent
    *           les options de comparaison
    *
    * @return La position de la chaîne cherche dans chaine.
    */
   public static WDEntier position(WDObjet chaine, WDObjet cherche, int pModeRecherche, int pCassDifferent)
   {
      return new WDEntier(ChaineOperations.indexOfFrom(chaine,cherche,pModeRecherche,pCassDifferent));
   }


   /**
	 * Renvoie la position de la n-ième occurrence d'une chaîne dans une autre.
	 * @param pInfo
	 *          la chaine source
	 * @param pChaineRecherche
	 *          la chaîne à rechercher
	 * @param pNumeroOccurence
	 *          le rang de l'occurrence de cherche dont on veut obtenir la position dans chaine.
	 * @return La position de la ennième occurrence de la chaîne cherche.
	 */
   public static WDEntier positionOccurrence(WDObjet pInfo, WDObjet pChaineRecherche, int pNumeroOccurence)
   {
      return positionOccurrence( pInfo, pChaineRecherche, pNumeroOccurence, 0 );
   }


   /**
    * Renvoie la position de la n-ième occurrence d'une chaîne dans une autre.
    *
    * @param pInfo
    *           la chaine source
    *
    * @param pChaineRecherche
    *           la chaîne à rechercher
    *
    * @param pNumeroOccurence
    *           le rang de l'occurrence de cherche dont on veut obtenir la position dans chaine.
    *
    * @param pModeRecherche
    *           le mode de recherche
    *
    * @return La position (à partir de 1) de la ennième occurrence de la chaîne cherche, ou null en cas d'erreur.
    */
   public static WDEntier positionOccurrence(WDObjet pInfo, WDObjet pChaineRecherche, int pNumeroOccurence, int pModeRecherche)
   {
         WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 9 ], false );
         try {
            return new WDEntier( ChaineOperations.indexOfOccurrence( pInfo, pChaineRecherche, pNumeroOccurence, pModeRecherche )+1 );
         } catch( MessageException e ) {
            WDErreurManager.throwError(e.getMessage(), e.getDetail() );
         } finally {
            ctx.finExecFoncWL();
         }
         return null;
   }


   /**
	 * Remplace dans une chaîne une sous-chaîne par une autre.
	 * @param pInfo
	 *          la chaine source
	 * @param pAChercher
	 *          la chaîne à rechercher
	 * @param pPourRemplacer
	 *          la chaîne par laquelle elle est remplacée
	 * @return La chaîne finale.
	 */
   public static WDChaine remplace(WDObjet pInfo, WDObjet pAChercher, WDObjet pPourRemplacer)
   {
      return remplace( pInfo, pAChercher, pPourRemplacer, 0 );
   }


   /**
	 * Remplace dans une chaîne une sous-chaîne par une autre.
	 * @param pInfo
	 *          la chaine source
	 * @param pAChercher
	 *          la chaîne à rechercher
	 * @param pPourRemplacer
	 *          la chaîne par laquelle elle est remplacée
	 * @param pCaseDifferent
	 * 			les options de comparaison
	 * @return La chaîne finale.
	 */
   public static WDChaine remplace(WDObjet pInfo, WDObjet pAChercher, WDObjet pPourRemplacer, int pCaseDifferent)
   {
      return ChaineOperations.replaceAll(pInfo, pAChercher, pPourRemplacer,pCaseDifferent);
   }


	/**
	 * Renvoie une chaîne composée d'un certain nombre de répétition de la chaîne de départ.
	 * @param pInfo
	 *          la chaine source
	 * @param pNombreDeRepetition
	 *          le nombre de répétitions voulues
	 * @return Le résultat
	 */
   public static WDChaine repete(WDObjet pInfo, int pNombreDeRepetition)
   {
      return new WDChaine(ChaineOperations.repeatString(pInfo.getString(), pNombreDeRepetition));
   }

   /**
	 * Renvoie une chaîne de caractères identique à pInfo où tous les caractères accentués auront été remplacés par leur version non accentuée.
	 * @param pInfo
	 * 			une chaîne de caractères
	 * @return une chaîne de caractères.
	 */
   public static WDChaine sansAccent(WDObjet pInfo)
   {
      return new WDChaine(StringHelper.removeAccents(pInfo.getString()));
   }
   /**
    * Supprime des caractères d'une chaîne de caractères fournie en paramètre.
    * 
    * @param pChaine
    * 			une chaîne
    * @param caracteres
    * 			les caractères à supprimer dans la chaîne d'origine
    * @return une chaîne de caractères
    */
   public static WDChaine sansCaractere(String pChaine, String caracteres)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 1 ], false );
      try {
         return new WDChaine(ChaineOperations.removeChars(pChaine, caracteres));
      } finally {
         ctx.finExecFoncWL();
      }
   }


	/**
	 * Renvoie une chaîne de caractères où les caractères d'espacement ont été supprimés.
	 * @param pChaine
	 *          une chaîne de caractères
	 * @return une chaîne de caractères
	 */
   public static WDChaine sansEspace(WDObjet pChaine)
   {
      return new WDChaine(ChaineOperations.removeSpaces(pChaine.getString()));
   }


	/**
	 * Renvoie la taille de la chaîne de caractères fournie en paramètre.
	 * @param pInfo
	 *          une chaîne de caractères
	 * @return la taille de la chaîne
	 */
   public static WDEntier taille(WDObjet pInfo)
   {
      return new WDEntier(ChaineOperations.lengthOf(pInfo));
   }


	/**
	 * Compare deux chaînes de caractères.
	 * Cette fonction compare les chaîne1 et chaîne2 et renvoie le nombre de caractères identiques en partant de la gauche.
	 * @param pInfo1
	 *          une chaîne de caractères
	 * @param pInfo2
	 *          une chaîne de caractères
	 * @return le nombre de caractères identiques.
	 */
   public static WDEntier tailleCommune(WDObjet pInfo1, WDObjet pInfo2)
   {
      return tailleCommune(pInfo1,pInfo2,0);
   }
   /**
    * Compare deux chaînes de caractères.
    * Cette fonction compare les chaîne1 et chaîne2 et renvoie le nombre de caractères identiques en partant de la gauche.
    * @param pChaine1
    *          une chaîne de caractères
    * @param pChaine2
    *          une chaîne de caractères
    * @param pOptions
    *          les options de comparaison
    * @return le nombre de caractères identiques.
    */
	public static WDEntier tailleCommune(WDObjet pChaine1, WDObjet pChaine2,
         int pOptions)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 2 ], false );
      try {
         return new WDEntier( ChaineOperations.commonLength( pChaine1, pChaine2, pOptions ));
      } finally {
			ctx.finExecFoncWL();
		}
   }


	/**
	 * Renvoie une taille sous la forme d'une chaîne, avec le type de conversion 5182.
	 * @param pTaille 
	 * 			La taille à convertir
	 * @return Une chaîne de caractères.
	 */
   public static WDChaine tailleVersChaine(long pTaille)
   {
      return tailleVersChaine( pTaille, 5182 );
   }


	/**
	 * Renvoie une taille sous la forme d'une chaîne suivant le type de conversion souhaité.
	 * @param pTaille
	 *          La taille à convertir
	 * @param pTypeConversion
	 *          le type de conversion
	 * @return Une chaîne de caractères.
	 */
   public static WDChaine tailleVersChaine(long pTaille, int pTypeConversion)
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 3 ], false );
      try {
         return new WDChaine(StringHelper.formatBytes(pTaille, pTypeConversion));
      } finally {
         ctx.finExecFoncWL();
      }
   }


	/**
	 * Convertit une chaîne de caractères ASCII en numérique.
	 * @param pInfo
	 *          la chaine à convertir
	 * @return La valeur numérique correspondant à la chaîne ASCII.
	 */
   public static WDReel val(WDObjet pInfo)
   {
      return new WDReel(Conversion.parseFloatText( pInfo.getString()) );
   }


	/**
	 * Convertit une chaîne de caractères ASCII exprimée dans la base donnée.
	 * @param pInfo
	 *          la chaine à convertir
	 * @param pBase
	 *          la base de numération
	 * @return La valeur numérique correspondant à la chaîne ASCII.
	 */
   public static WDReel val(WDObjet pInfo, int pBase)
   {
      return new WDReel(Conversion.parseRadix(pInfo.getString(),pBase));
   }


	/**
	 * Convertit une chaîne de caractères ASCII exprimée dans la base donnée.
	 * @param pChaine
	 *          la chaine à convertir
	 * @param pBase
	 *          la base de numération, sous forme numérique ou de chaîne
	 * @return La valeur numérique correspondant à la chaîne ASCII.
	 */
   public static WDReel val(WDObjet pChaine, WDObjet pBase)
   {
      return pBase.isNumerique() ? val( pChaine, pBase.getInt() ) : val( pChaine, pBase.getString() );
   }


	/**
	 * Convertit une chaîne de caractères ASCII exprimée en base hexadécimale, octale ou décimale.
	 * @param pInfo
	 *          la chaine à convertir
	 * @param pBase
	 *          le code de la base de numération ; un code inconnu donne la base décimale
	 * @return La valeur numérique correspondant à la chaîne ASCII.
	 */
   public static WDReel val(WDObjet pInfo, String pBase)
   {
      return pBase.equals( "" ) ? 
             new WDReel(Conversion.parseRadix(pInfo.getString(),16)) :
             pBase.equals( "" ) ? 
                   new WDReel(Conversion.parseRadix(pInfo.getString(),8)) :
               new WDReel(Conversion.parseFloatText( pInfo.getString()) );
   }
   
   /**
    * Teste une chaîne de caractères avec une expression régulière.
    * 
    * @param pInfo
    *          Chaîne de caractères à vérifier.
    * @param pExpressionReguliere
    * 			expression régulière à appliquer. 
	 * @return vrai si la chaîne saisie correspond à l'expression régulière et faux dans le cas contraire,
	 *          null en cas d'erreur.
    */
   public static WDBooleen verifieExpressionReguliere( WDObjet pInfo,
         String pExpressionReguliere )
   {
      WDContexte ctx = ContexteManager.openContexte( chaineContextNames[ 5 ], false );
      try {
         return new WDBooleen(ChaineOperations.matchesRegex(pInfo.getString(), pExpressionReguliere));
      } catch( MessageException e ) {
         WDErreurManager.throwError(e.getMessage(),e.getDetail());
      } finally {
         ctx.finExecFoncWL();
      }
      return null;
   }

   private static String decodeChars(char[] ca) {
      final int l = ca.length;
      char c;      
      for (int i = 0; l>i; i++) {
         switch (i%5) {
           case 0:c = 0x7f;c=(char) (c ^ ca[i]);break;
           case 1:c = 0x37;c=(char) (c ^ ca[i]);break;
           case 2:c = 0x51;c=(char) (c ^ ca[i]);break;
           case 3:c = 0x3b;c=(char) (c ^ ca[i]);break;
           default:c = 0x55;c=(char) (c ^ ca[i]);break;
         }
         ca[i] = c;
      }
      return (new String(ca)).intern();
   }
   private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1)
         ca[0] = (char) (ca[0]^0x55);
      return ca;
   }
}
