package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.conversion.ClipboardUtil;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.RandomUtil;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

/**
 * Fonctions WLangage diverses communes aux distributions.
 */
public class WDAPIDiversSTD_Commun {
  private static final String[] commonContextNames = {
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
     decodeChars(stringToChars("")),
  };

  /**
   * Génère une chaîne formatée suivant le modèle des GUID.<br>
   * Utilise l'option 1.
   * 
   * @return une chaîne.
   */ 
	public static final WDChaine donneGUID() {
	   return donneGUID(1);
	}
  /**
   * Génère une chaîne formatée suivant le modèle des GUID.
   * 
   * @param pOptions
   * les options de formatage de la chaîne retournée.
   * @return
   * une chaîne.
   */
	public static final WDChaine donneGUID(int pOptions) {
	   return new WDChaine(RandomUtil.generateGuid(pOptions));
  }
	
	/**
	 * Convertit un entier en hexadécimal.
	 *
	 * @param pNumber
	 *           L'entier à convertir.
	 *           <br><br>
	 * @return La conversion demandée.
	 *           <br><br>
	 *           <b>Exemple : </b>
	 *
	 *           <code>
	 *           // Convertit 398 en hexadécimal<br>
	 *           MsgBox(EntierVersHexa(398)) // Affichera 18E<br>
	 *           </code>
	 */
	public static final WDChaine entierVersHexa(WDObjet pNumber)
	{
		return entierVersHexa(pNumber, 0);
	}

	/**
	 * Convertit un entier en hexadécimal en précisant le nombre de chiffres minimal à la chaîne
	 * résultat.
	 *
	 * @param pNumber
	 *           L'entier à transformer.
	 *
	 * @param pSize
	 *           Le nombre de chiffres minimal du retour.
	 *           <br><br>
	 *
	 * @return La conversion demandée.
	 */
	public static final WDChaine entierVersHexa(WDObjet pNumber, int pSize)
	{
		return new WDChaine(Conversion.formatHex(pNumber,pSize));
	}

	/**
	 * Teste si l'entier donné en paramètre est impair.
	 *
	 * @param pInteger -
	 *
	 * @return <b>Vrai</b>
	 *          si
	 *          l'entier est impair, <b>faux</b> sinon.<br><br>
	 *         <b>Exemple :</b>
	 *         <code>
	 *   // Test si 18 est impair<br>
	 *   MsgBox(EstImpair(18)) // Affichera Faux
	 *         </code>
	 */
	public static WDBooleen estImpair(WDObjet pInteger)
	{
		boolean bui = (pInteger.getInt() % 2) != 0;
		return new WDBooleen(bui);
	}

	/**
	 * Teste si l'entier donné en paramètre est pair.
	 *
	 * @param pInteger -
	 *
	 * @return <b>Vrai</b>
	 *          si l'entier est
	 *          pair, <b>faux</b> sinon.<br><br>
	 *         <b>Exemple :</b>
	 *         <code>
	 *   // Test si 18 est pair<br>
	 *   MsgBox(EstPair(18)) // Affiche Vrai<br>
	 *         </code>
	 */
	public static WDBooleen estPair(WDObjet pInteger)
	{
		boolean bui = (pInteger.getInt() % 2) == 0;
		return new WDBooleen(bui);
	}

	/**
	 * Renvoie un nombre entier aléatoire compris entre 1 et l'entier fourni en paramètre.
	 *
	 * @param pMax
	 *           Le nombre maximal du retour.
	 *           <br><br>
	 *
	 * @return Un nombre aléatoire.
	 */
	public static WDEntier hasard(int pMax)
	{
		return hasard(1, pMax);
	}


	/**
	 * Génère un nombre aléatoire entier compris entre les valeurs spécifiées dans
	 * les paramètres.
	 *
	 * @param pMin
	 *           Valeur minimale que l'on souhaite obtenir.
	 *           <br><br>
	 * <br>
	 * @param pMax
	 *           Valeur maximale que l'on souhaite obtenir.
	 *           <br><br>
	 *
	 * @return Un nombre aléatoire entier.
	 */
	public static WDEntier hasard(int pMin, int pMax)
	{
		WDContexte ctx = ContexteManager.openContexte( commonContextNames[ 2 ] );
		try {
			return new WDEntier(RandomUtil.randomInt(pMin, pMax));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	/**
	 * Génère un nombre aléatoire réel.
	 *
	 * @return Le nombre aléatoire généré.
	 */
	public static WDReel hasard()
	{
		WDContexte ctx = ContexteManager.openContexte( commonContextNames[ 2 ] );
		
		try {
			return new WDReel(RandomUtil.randomDouble());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Convertit un hexadécimal en entier.
	 * Le résultat est un entier 8 octets s'il ne tient pas dans un entier 4 octets.
	 *
	 * @param pHexa 
	 * la chaîne de caractères à convertir.
	 *
	 * @return
	 *           La conversion demandée.<br> <br>
	 *         <b>Exemple :</b>
	 *         <code>
	 *   	// Affiche le résultat de la conversion<br>
				MsgBox(HexaVersEntier('124')) // Affiche 292
	 *         </code>
	 */
	public static final WDObjet hexaVersEntier(String pHexa)
	{
		WDContexte ctx = ContexteManager.openContexte( commonContextNames[ 1 ] );
		try {
			long l = Conversion.parseHexLong(pHexa);
			if (l>=Integer.MIN_VALUE && l<=Integer.MAX_VALUE)
				return new WDEntier(l);
			return new WDEntier8(l);
		} finally {
			ctx.finExecFoncWL();
		}
	}


	/**
	 * Initialise le générateur de nombres aléatoires avec la valeur -1.
	 */
	public static void initHasard() {
	   initHasard( -1 );
	}

	/**
	 * Initialise le générateur de nombres aléatoires.
	 *
	 * @param pi
	 *           Valeur d'initialisation du générateur.
	 */
	public static void initHasard(int pi)
	{
		RandomUtil.setSeed(pi);
	}

	 /**
    * Insère des données dans le presse-papier.
    *
    * @param pInfo
    * les données à insérer dans le presse-papier.
    *
    * @return un Booléen
    *
    * et ce dernier sera
    * <br>- Vrai si les informations ont été insérées dans le presse-papier
    * <br>- Faux sinon
    *
    */
   public static WDBooleen versPressePapier(WDObjet pInfo)
   {
      WDContexte ctx = ContexteManager.openContexte(commonContextNames[0]);
      try {
         return new WDBooleen(ClipboardUtil.setClipboard(pInfo));
      } finally {
         ctx.finExecFoncWL();
      }
   }


   /**
    * Pour récupérer le contenu texte actuel du presse-papier.
    *
    * @return le contenu du presse-papier.
    */
   public static WDChaine pressePapier()
   {
      WDContexte ctx = ContexteManager.openContexte(commonContextNames[4]);
      try {
         return new WDChaine(ClipboardUtil.getClipboardText());
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Teste si le format du contenu du presse-papier correspond au format spécifié en paramètre.<br>
    *
    * @param pFormat
    * le format que l'on cherche à tester.
    *
    * @return un Booléen
    * <br>-		Vrai si le format du presse-papier est le format spécifié en paramètre
    * <br>-		FAUX sinon
    *
    */
   public static WDBooleen pressePapierFormat(int pFormat)
   {
      WDContexte ctx = ContexteManager.openContexte(commonContextNames[5]);
      try {
         return new WDBooleen(pFormat==ClipboardUtil.getClipboardFormat());
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Encode une chaîne de caractères pour une URL.
    *
    * @param pChaine
    *
    * une chaîne de caractères
    *
    * @return une chaîne
    *
    * qui contient la chaîne de caractères en paramètre encodée pour une URL
    */
   public static WDChaine urlEncode(String pChaine)
   {
      WDContexte ctx = ContexteManager.openContexte(commonContextNames[6]);
      try {
         return new WDChaine(FileUtil.urlEncode(pChaine));
      } finally {
         ctx.finExecFoncWL();
      }
   }
   
   /**
    * Décode une chaîne de caractères encodée pour une URL.
    *
    * @param pChaine
    * <br> une chaîne de caractères
    *
    * @return une chaîne
    *
    * qui contient la chaîne de caractères en paramètre décodée
    */
   public static WDChaine urlDecode(String pChaine)
   {
      WDContexte ctx = ContexteManager.openContexte(commonContextNames[3]);
      try {
         return new WDChaine(FileUtil.urlDecode(pChaine));
      } finally {
         ctx.finExecFoncWL();
      }
   }
   
   private static String decodeChars(char[] ca) {
      final int l = ca.length;
      char c;
      
      for (int i = 0; l>i; i++) {
         switch (i%5) {
           case 0:c = 0x65;c=(char) (c ^ ca[i]);break;
           case 1:c = 0x7b;c=(char) (c ^ ca[i]);break;
           case 2:c = 0x3e;c=(char) (c ^ ca[i]);break;
           case 3:c = 0x5e;c=(char) (c ^ ca[i]);break;
           default:c = 0x5b;c=(char) (c ^ ca[i]);break;
         }
         ca[i] = c;
      }
      return (new String(ca)).intern();
   }
   private static char[] stringToChars(String str) {
      char[] ca = str.toCharArray();
      if (ca.length == 1)
         ca[0] = (char) (ca[0]^0x5b);
      return ca;
   }
}
