/*
 * Translates between several numbering schemes for languages and character sets: language ids,
 * sub-language ids, Java Locale objects, character-set ids and character-set names, plus display
 * labels and a normalized id. Most methods are switch or if-chain tables, and several come in
 * pairs that map in opposite directions, with each pair reading the same indices of languageNames.
 * Every string the methods compare against or build from comes from languageNames, which is filled
 * once at class initialization by passing each literal through splitChars and then decodeText. The
 * only mutable state is defaultCharsetName, which is seeded from the JVM default charset, changed
 * only by setDefaultCharsetName after a support check, and returned by getCharsetName for id 255.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.messageerror.MessageException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * All members are static, so the two static fields are shared by every caller in the JVM and there
 * is no per-instance state.
 */
public class CodePageMapper
  implements FrameworkConstants
{
   /**
    * String table read by fixed index throughout the class, so inserting or removing an entry
    * shifts every later index and silently changes locale, charset-name, label and message
    * results. Each entry is built during class initialization by splitChars followed by
    * decodeText; neither touches a static field, so building the table does not depend on
    * defaultCharsetName, which is initialized after it. The indices used in the code go up to 144.
    */
   private static final String languageNames[] = {
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),
     decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars("")),decodeText(splitChars(""))};
  /**
   * Canonical name of the JVM default charset, captured when the class initializes; afterwards it
   * changes only through setDefaultCharsetName and is read by getDefaultCharsetName and
   * getCharsetName(255).
   */
  private static String defaultCharsetName = Charset.defaultCharset().name();

  /**************************************************************************/
  /* Renvoie l'id de jeu de caracteres associe a une langue.                */
  /**************************************************************************/
  public static int getWindowsCodePage(int _langid)
  {
    int cp;
    // Several language ids share one character-set id, so this mapping has no inverse: 2, 25 and
    // 34 all give 204, and thirteen ids give 238.
    switch(_langid)
    {
      case 1:
        cp = 178;
        break;
      case 2:
      case 25:
      case 34:
        cp = 204;
        break;
      case 4:
        cp = 134;
        break;
      case 5:
      case 14:
      case 21:
      case 24:
      case 26:
      case 27:
      case 28:
      case 35:
      case 36:
      case 43:
      case 47:
      case 55:
      case 67:
        cp = 238;
        break;
      case 8:
        cp = 161;
        break;
      case 13:
        cp = 177;
        break;
      case 17:
        cp = 128;
        break;
      case 18:
        cp = 129;
        break;
      case 30:
        cp = 222;
        break;
      case 31:
        cp = 162;
        break;
      case 37:
      case 38:
      case 39:
        cp = 186;
        break;
      case 42:
        cp = 163;
        break;
      // These four ids share 65001, which getCharsetName maps to languageNames[83], the same entry
      // getCodePageForName maps back to 65001.
      case 57:
      case 69:
      case 70:
      case 89:
        cp = 65001;
        break;
      default:
        cp = 0;
        break;
    }
    return cp;
  }

  /**
   * Maps a language id plus sub-language id into a second id space that getLocaleIndex reverses;
   * checking each case shows getLocaleIndex(getLanguageId(id, sub)) == id for every id handled
   * here, and unknown ids give 0 in both directions. The sub-language only matters for ids 4, 9,
   * 12, 22 and 26, where distinct sub ids get distinct results: for example (9, 3) gives 4 while
   * (9, 5) falls to the default 3.
   */
  public static int getLanguageId(int _id,int _subid)
  {
    int langid;
    switch(_id)
    {
      case 1:
        langid = 19;
        break;
      case 2:
        langid = 21;
        break;
      case 3:
        langid = 45;
        break;
      case 4:
        switch(_subid)
        {
          case 1:
            langid = 22;
            break;
          default:
            langid = 23;
            break;
        }
        break;
      case 5:
        langid = 18;
        break;
      case 6:
        langid = 6;
        break;
      case 7:
        langid = 1;
        break;
      case 8:
        langid = 27;
        break;
      case 9:
        switch(_subid)
        {
          case 1:
            langid = 2;
            break;
          case 3:
            langid = 4;
            break;
          case 6:
            langid = 30;
            break;
          default:
            langid = 3;
            break;
        }
        break;
      case 10:
        langid = 7;
        break;
      case 11:
        langid = 8;
        break;
      case 12:
        switch(_subid)
        {
          case 3:
            langid = 9;
            break;
          default:
            langid = 5;
            break;
        }
        break;
      case 13:
        langid = 28;
        break;
      case 14:
        langid = 29;
        break;
      case 15:
        langid = 10;
        break;
      case 16:
        langid = 11;
        break;
      case 17:
        langid = 31;
        break;
      case 18:
        langid = 24;
        break;
      case 19:
        langid = 12;
        break;
      case 20:
        langid = 13;
        break;
      case 21:
        langid = 34;
        break;
      case 22:
        switch(_subid)
        {
          case 1:
            langid = 15;
            break;
          default:
            langid = 14;
            break;
        }
        break;
      case 24:
        langid = 35;
        break;
      case 25:
        langid = 16;
        break;
      // Sub ids 2 and 3 share a result; any other sub id, including 0, gives 25.
      case 26:
        switch(_subid)
        {
          case 2:
          case 3:
            langid = 36;
            break;
          default:
            langid = 25;
            break;
        }
        break;
      case 27:
        langid = 37;
        break;
      case 29:
        langid = 17;
        break;
      case 30:
        langid = 39;
        break;
      case 31:
        langid = 40;
        break;
      case 33:
        langid = 46;
        break;
      case 35:
        langid = 44;
        break;
      case 36:
        langid = 38;
        break;
      case 37:
        langid = 26;
        break;
      case 38:
        langid = 32;
        break;
      case 39:
        langid = 33;
        break;
      case 42:
        langid = 41;
        break;
      case 47:
        langid = 47;
        break;
      case 54:
        langid = 42;
        break;
      case 57:
        langid = 50;
        break;
      case 69:
        langid = 43;
        break;
      case 70:
        langid = 48;
        break;
      case 89:
        langid = 49;
        break;
      // Ids without a case give 0, including 28, 34, 43, 55 and 67, which getLocaleId can return.
      default:
        langid = 0;
        break;
    }
    return langid;
  }

  /**************************************************************************/
  /* Renvoie l'id de langue correspondant a la locale passee en parametre,  */
  /* -1 si aucune langue ne correspond.                                     */
  /**************************************************************************/
  public static int getLocaleId(Locale _locale)
  {
    // Tests run in a fixed order and the first match wins, so moving a branch can change the id of
    // a locale that satisfies more than one test. Locale.equals compares language, country,
    // variant, script and extensions, so each equals test catches only that exact constant: a
    // French locale that carries a country fails the first test and goes on to the later tests,
    // most of which compare getLanguage() alone. A null locale throws NullPointerException on the
    // first call.
    int langid;
    // The English branch that follows also accepts any locale whose variant equals
    // languageNames[14], whatever its language, and since it comes early it takes priority over
    // every language-only test below it.
    if (_locale.equals(Locale.FRENCH) || _locale.equals(Locale.CANADA_FRENCH))
      langid = 12;
    else if (_locale.equals(Locale.US) || _locale.equals(Locale.UK) || (_locale.getVariant().equals(languageNames[14])))
      langid = 9;
    else if (_locale.getLanguage().equals(languageNames[25]))
      langid = 10;
    else if (_locale.equals(Locale.GERMAN))
      langid = 7;
    else if (_locale.equals(Locale.ITALIAN))
      langid = 16;
    else if (_locale.equals(Locale.JAPANESE))
      langid = 17;
    else if (_locale.getLanguage().equals(languageNames[69]))
      langid = 22;
    else if (_locale.equals(Locale.TRADITIONAL_CHINESE) || _locale.equals(Locale.SIMPLIFIED_CHINESE))
      langid = 4;
    else if (_locale.getLanguage().equals(languageNames[5]))
      langid = 1;
    else if (_locale.getLanguage().equals(languageNames[1]))
      langid = 2;
    else if (_locale.equals(Locale.KOREAN))
      langid = 18;
    else if (_locale.getLanguage().equals(languageNames[26]) ||
             _locale.getLanguage().equals(languageNames[24]))
      langid = 26;
    else if (_locale.getLanguage().equals(languageNames[7]))
      langid = 6;
    else if (_locale.getLanguage().equals(languageNames[29]))
      langid = 37;
    else if (_locale.getLanguage().equals(languageNames[59]))
      langid = 11;
    else if (_locale.getLanguage().equals(languageNames[48]))
      langid = 8;
    else if (_locale.getLanguage().equals(languageNames[77]))
      langid = 13;
    else if (_locale.getLanguage().equals(languageNames[61]))
      langid = 14;
    else if (_locale.getLanguage().equals(languageNames[58]))
      langid = 15;
    else if (_locale.getLanguage().equals(languageNames[63]))
      langid = 38;
    else if (_locale.getLanguage().equals(languageNames[70]))
      langid = 39;
    else if (_locale.getLanguage().equals(languageNames[10]))
      langid = 19;
    else if (_locale.getLanguage().equals(languageNames[15]))
      langid = 20;
    else if (_locale.getLanguage().equals(languageNames[11]))
      langid = 21;
    else if (_locale.getLanguage().equals(languageNames[52]))
      langid = 24;
    else if (_locale.getLanguage().equals(languageNames[43]))
      langid = 25;
    else if (_locale.getLanguage().equals(languageNames[56]))
      langid = 27;
    else if (_locale.getLanguage().equals(languageNames[54]))
      langid = 36;
    else if (_locale.getLanguage().equals(languageNames[23]))
      langid = 29;
    else if (_locale.getLanguage().equals(languageNames[36]))
      langid = 5;
    else if (_locale.getLanguage().equals(languageNames[17]))
      langid = 30;
    else if (_locale.getLanguage().equals(languageNames[51]))
      langid = 31;
    else if (_locale.getLanguage().equals(languageNames[32]))
      langid = 42;
    else if (_locale.getLanguage().equals(languageNames[12]))
      langid = 35;
    else if (_locale.getLanguage().equals(languageNames[76]))
      langid = 47;
    else if (_locale.getLanguage().equals(languageNames[9]))
      langid = 54;
    else if (_locale.getLanguage().equals(languageNames[21]))
      langid = 69;
    else if (_locale.getLanguage().equals(languageNames[13]))
      langid = 3;
    else if (_locale.getLanguage().equals(languageNames[38]))
      langid = 33;
    else if (_locale.getLanguage().equals(languageNames[72]))
      langid = 70;
    else if (_locale.getLanguage().equals(languageNames[25]))
      langid = 89;
    else if (_locale.getLanguage().equals(languageNames[4]))
      langid = 57;
    else if (_locale.getLanguage().equals(languageNames[65]))
      langid = 28;
    else if (_locale.getLanguage().equals(languageNames[73]))
      langid = 34;
    else if (_locale.getLanguage().equals(languageNames[39]))
      langid = 43;
    else if (_locale.getLanguage().equals(languageNames[53]))
      langid = 55;
    else if (_locale.getLanguage().equals(languageNames[35]))
      langid = 67;
    else
      langid = -1;

    // -1 is returned only when no test matched; getLanguageId, getWindowsCodePage and getLocale
    // have no case for -1 and fall back to 0, 0 and Locale.UK.
    return langid;
  }

  /**
   * Returns the value set by the most recent successful setDefaultCharsetName call, or the JVM
   * default captured at class initialization if there was none.
   */
  public static final String getDefaultCharsetName()
  {
    return defaultCharsetName;
  }

  /**
   * Replaces the name returned by getDefaultCharsetName and getCharsetName(255) only when the JVM
   * supports the charset; otherwise it throws a MessageException carrying the message WDMSG
   * returns for languageNames[144], and the previous name stays. Charset.isSupported itself throws
   * IllegalCharsetNameException for a syntactically illegal name and IllegalArgumentException for
   * null; these are not MessageException, so they leave the method uncaught and also leave the
   * field unchanged.
   */
  public static final void setDefaultCharsetName(String _charsetName) throws MessageException
  {
    try
    {
      if (!Charset.isSupported(_charsetName))
        throw new MessageException(WDMSG.getMessage(languageNames[144]));
    }
    catch (MessageException e)
    {
      throw e;
    }
    // The assignment comes after the check, so getCharsetName(255) never returns a name
    // Charset.isSupported rejected.
    defaultCharsetName = _charsetName;
  }

  /**
   * Produces the char array that decodeText works on; toCharArray returns a fresh copy, so the
   * in-place XOR in decodeText never alters the literal. A one-character input gets an extra XOR
   * with 0x67 here, and decodeText then XORs position 0 with 0x28, so that character ends up XORed
   * with 0x4F overall; inputs of any other length pass through unchanged.
   */
  private static char[] splitChars(String _s)
  {
    char         cModifiedChars[]=_s.toCharArray();
    if(cModifiedChars.length==1)
    	cModifiedChars[0]^=0x67;
  	return cModifiedChars;
  }

  /**
   * <p>
   * Décodage d'une chaine de caractères obfusquée. 
   * </p>
   *
   * @param _cModifiedChars chaines de caractères à décoder.
   * @return une chaine décodée.
   */
  private static String decodeText(char _cModifiedChars[])
  {
	  // Works in place on the given array, so the caller must not reuse it; the result has the
	  // same length as the input.
	  int nCount = _cModifiedChars.length;
	  int key=0;
    for(int i=0;i<nCount;i++)
    {
    	char unCar=_cModifiedChars[i];
    	// The key cycles with period five by position: indices 0 to 4 use 0x28, 0x4C, 0x20, 0x6E
    	// and 0x67, then the sequence repeats, so index 7 gives 7 % 5 = 2 and key 0x20.
    	switch(i%5)
    	{
    	  case 0:
    	  	key=0x28;
    	  	break;
    	  case 1:
    	  	key=0x4C;
    	  	break;
    	  case 2:
    	  	key=0x20;
    	  	break;
    	  case 3:
    	  	key=0x6E;
    	  	break;
    	  default:
    	  	key=0x67;
    	  	break;
    	}
      _cModifiedChars[i]=(char)(unCar^key);
    }
    // intern() makes table entries with equal content share one String instance; the lookups
    // elsewhere compare with equals or equalsIgnoreCase, so they do not rely on that.
    return new String(_cModifiedChars).intern();
  }

	  /**************************************************************************/
	  /* Renvoie l'id de langue correspondant a l'id renvoye par               */
	  /* getLanguageId.                                                         */
	  /**************************************************************************/
  public static final int getLocaleIndex(int _langid)
	  {
	    // Starts at 9 so that the cases that only break (2, 3, 4 and 30) return 9; every other
	    // listed case overwrites it, and the default sets 0 instead of keeping 9.
	    int id=9;
	    switch(_langid)
      {
	    	case 1:
	    	  id=7;
	    	  break;
	    	// These four ids are the four sub-language results of id 9 in getLanguageId, so they
	    	// all map back to the initial 9.
	    	case 2:
	    	case 3:
	    	case 4:
	    	case 30:
	    	  break;
	    	case 5:
	    	  id=12;
	    	  break;
	    	case 6:
	    	  id=6;
	    	  break;
	    	case 7:
	    	  id=10;
	    	  break;
	    	case 8:
	    	  id=11;
	    	  break;
	    	case 9:
	    	  id=12;
	    	  break;
	    	case 10:
	    	  id=15;
	    	  break;
	    	case 11:
	    	  id=16;
	    	  break;
	    	case 12:
	    	  id=19;
	    	  break;
	    	case 13:
	    	  id=20;
	    	  break;
	    	case 14:
	    	  id=22;
	    	  break;
	    	case 15:
	    	  id=22;
	    	  break;
	    	case 16:
	    	  id=25;
	    	  break;
	    	case 17:
	    	  id=29;
	    	  break;
	    	case 18:
	    	  id=5;
	    	  break;
	    	case 19:
	    	  id=1;
	    	  break;
	    	case 20:
	    	  id=26;
	    	  break;
	    	case 21:
	    	  id=2;
	    	  break;
	    	// 22 and 23 are the two sub-language results of id 4 in getLanguageId, so both map
	    	// back to 4; 5 and 9 map back to 12 and 14 and 15 map back to 22 the same way.
	    	case 22:
	    	  id=4;
	    	  break;
	    	case 23:
	    	  id=4;
	    	  break;
	    	case 24:
	    	  id=18;
	    	  break;
	    	case 25:
	    	  id=26;
	    	  break;
	    	case 26:
	    	  id=37;
	    	  break;
	    	case 27:
	    	  id=8;
	    	  break;
	    	case 28:
	    	  id=13;
	    	  break;
	    	case 29:
	    	  id=14;
	    	  break;
	    	case 31:
	    	  id=17;
	    	  break;
	    	case 32:
	    	  id=38;
	    	  break;
	    	case 33:
	    	  id=39;
	    	  break;
	    	case 34:
	    	  id=21;
	    	  break;
	    	case 35:
	    	  id=24;
	    	  break;
	    	case 36:
	    	  id=26;
	    	  break;
	    	case 37:
	    	  id=27;
	    	  break;
	    	case 38:
	    	  id=36;
	    	  break;
	    	case 39:
	    	  id=30;
	    	  break;
	    	case 40:
	    	  id=31;
	    	  break;
	    	case 41:
	    	  id=42;
	    	  break;
	    	case 42:
	    	  id=54;
	    	  break;
	    	case 43:
	    	  id=69;
	    	  break;
	    	case 44:
	    	  id=35;
	    	  break;
	    	case 45:
	    	  id=3;
	    	  break;
	    	case 46:
	    	  id=33;
	    	  break;
	    	case 47:
	    	  id=47;
	    	  break;
	    	case 48:
	    	  id=70;
	    	  break;
	    	case 49:
	    	  id=89;
	    	  break;
	    	case 50:
	    	  id=57;
	    	  break;
	    	// Unknown ids, including the 0 that getLanguageId returns for its own unknown ids, map
	    	// to 0.
	    	default:
	    	  id=0;
	    	  break;
	    }
	    return id;
	  }

	  /**************************************************************************/
	  /* Renvoie l'id de jeu de caracteres correspondant au nom passe en        */
	  /* parametre.                                                             */
	  /**************************************************************************/
	  public static final int getCodePageForName(String _szHxmat)
	  {
	  	int codePage;
	    // Case-insensitive lookup of a character-set name into the ids getCharsetName accepts;
	    // each branch uses the same languageNames index that getCharsetName returns for that id,
	    // for example index 88 gives 134 here and getCharsetName(134) returns languageNames[88].
	    // Branches are tried in order and the first equal entry wins. A null name throws
	    // NullPointerException on the first comparison.
	    if(_szHxmat.equalsIgnoreCase(languageNames[82]))
	      codePage=0;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[90]))
	    	codePage=178;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[93]))
	    	codePage=186;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[88]))
	    	codePage=134;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[84]))
	    	codePage=136;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[86]))
	    	codePage=129;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[87]))
	    	codePage=238;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[92]))
	    	codePage=161;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[95]))
	    	codePage=177;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[85]))
	    	codePage=128;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[83]))
	    	codePage=65001;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[94]))
	    	codePage=204;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[91]))
	    	codePage=222;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[96]))
	    	codePage=162;
	    else if (_szHxmat.equalsIgnoreCase(languageNames[89]))
	    	codePage=163;
	    else
	    	codePage=127;
	    // A name matching no entry gives 127, which has no case in getCharsetName, so passing it
	    // back yields Charset.defaultCharset().name() and not defaultCharsetName.
	    return codePage;
	  }
	  
	  /**
	   * Builds the Locale for a language id and sub-language id in the same id space getLocaleId
	   * returns, with the sub-language splitting ids 4, 9, 12 and 26 as getLanguageId does, and 22
	   * splitting on sub id 1 only. Most cases create a new Locale from a language entry and a
	   * country entry of languageNames, and most language indices match the test getLocaleId uses
	   * for that id: id 19 uses languageNames[10], and getLocaleId maps that language back to 19.
	   */
	  public static Locale getLocale(int languageId, int subLanguageId)
	  {
	    Locale locale;
	    switch (languageId)
	    {
	      case 1: locale = new Locale(languageNames[5], languageNames[57]); break;
	      case 2: locale = new Locale(languageNames[1], languageNames[40]); break;
	      case 3: locale = new Locale(languageNames[13], languageNames[37]); break;
	      case 4:
	        switch(subLanguageId)
	      	{
	      		case  1:
	      		  locale = Locale.TRADITIONAL_CHINESE;
	      		  break;
	      		default:
	      		  locale = Locale.SIMPLIFIED_CHINESE;
	      		  break;
	      	}
	        break;
	      case 5: locale = new Locale(languageNames[36], languageNames[67]); break;
	      case 6: locale = new Locale(languageNames[7], languageNames[50]); break;
	      case 7: locale = Locale.GERMAN; break;
	      case 8: locale = new Locale(languageNames[48], languageNames[8]); break;
	      // Sub ids 3 and 6 build the same locale, 1 gives Locale.US, and any other sub id,
	      // including 0, gives Locale.UK.
	      case 9:
	        switch(subLanguageId)
	      	{
	      		case  1:
	      		  locale = Locale.US;
	      		  break;
	      		case  3:
	      		  locale = new Locale(languageNames[2], languageNames[14]);
	      		  break;
	      		case  6:
	      		  locale = new Locale(languageNames[2], languageNames[14]);
	      		  break;
	      		default:
	      		  locale = Locale.UK;
	      		  break;
	      	}
	        break;
	      case 10: locale = new Locale(languageNames[25], languageNames[37]); break;
	      case 11: locale = new Locale(languageNames[59], languageNames[44]); break;
	      case 12:
	      	switch(subLanguageId)
	      	{
      			case  3:
      				locale = Locale.CANADA_FRENCH;
      				break;
	      		default:
	      			locale = Locale.FRENCH;
	      			break;
	      	}
	        break;
	      case 13: locale = new Locale(languageNames[77], languageNames[62]); break;
	      case 14: locale = new Locale(languageNames[61], languageNames[64]); break;
	      case 15: locale = new Locale(languageNames[58], languageNames[18]); break;
	      case 16: locale = Locale.ITALIAN; break;
	      case 17: locale = Locale.JAPANESE; break;
	      case 18: locale = Locale.KOREAN; break;
	      case 19: locale = new Locale(languageNames[10], languageNames[27]); break;
	      case 20: locale = new Locale(languageNames[15], languageNames[20]); break;
	      case 21: locale = new Locale(languageNames[11], languageNames[19]); break;
	      case 22:
	      	switch(subLanguageId)
		      {
		      	case  1:
		      		locale = new Locale(languageNames[69], languageNames[71]);
		        	break;
		        default:
		        	locale = new Locale(languageNames[69], languageNames[78]);
		        	break;
		      }
		      break;
	      case 24: locale = new Locale(languageNames[52], languageNames[30]); break;
	      case 25: locale = new Locale(languageNames[43], languageNames[80]); break;
	      case 26:
	    	  switch(subLanguageId)
	      	{
	      		case  2:
	      		case  3:
	      			locale = new Locale(languageNames[26], languageNames[16]);
		        	break;
		        default:
		        	locale = new Locale(languageNames[24], languageNames[79]);
		        	break;
	      	}
	    	break;
	      case 27: locale = new Locale(languageNames[56], languageNames[68]); break;
	      case 28: locale = new Locale(languageNames[65], languageNames[60]); break;
	      case 29: locale = new Locale(languageNames[23], languageNames[49]); break;
	      case 30: locale = new Locale(languageNames[17], languageNames[81]); break;
	      case 31: locale = new Locale(languageNames[51], languageNames[0]); break;
	      case 33: locale = new Locale(languageNames[38], languageNames[55]); break;
	      case 34: locale = new Locale(languageNames[73], languageNames[31]); break;
	      case 35: locale = new Locale(languageNames[12], languageNames[74]); break;
	      case 36: locale = new Locale(languageNames[54], languageNames[47]); break;
	      case 37: locale = new Locale(languageNames[29], languageNames[42]); break;
	      case 38: locale = new Locale(languageNames[63], languageNames[33]); break;
	      case 39: locale = new Locale(languageNames[70], languageNames[22]); break;
	      case 42: locale = new Locale(languageNames[32], languageNames[34]); break;
	      case 43: locale = new Locale(languageNames[39], languageNames[28]); break;
	      case 47: locale = new Locale(languageNames[76], languageNames[46]); break;
	      case 54: locale = new Locale(languageNames[9], languageNames[66]); break;
	      case 55: locale = new Locale(languageNames[53], languageNames[6]); break;
	      case 57: locale = new Locale(languageNames[4], languageNames[75]); break;
	      case 67: locale = new Locale(languageNames[35], languageNames[3]); break;
	      case 69: locale = new Locale(languageNames[21], languageNames[41]); break;
	      case 70: locale = new Locale(languageNames[72], languageNames[31]); break;
	      case 89: locale = new Locale(languageNames[25], languageNames[37]); break;
	      // An unknown id is logged with its value appended to languageNames[45] and falls back to
	      // Locale.UK, so every branch yields a non-null locale.
	      default:
	        DebugLog.logInfo(languageNames[45]+languageId);
	        locale = Locale.UK;
	        break;
	    }
	    return locale;
	  }
	  
	  /**************************************************************************/
	  /* A partir d'un id WindowsCodePage, renvoie le nom de jeu de caracteres  */
	  /* correspondant.                                                         */
	  /**************************************************************************/
	  public static final String getCharsetName(int codePage)
	  {
	    String charset;
	    // Reverse of getCodePageForName: each id that method can return maps back to the entry it
	    // matched. Ids it never returns are treated separately: 255 yields the settable
	    // defaultCharsetName, and every other unknown id, including 127, yields the JVM default
	    // charset's name read fresh on each call.
	    switch(codePage)
      {
        case 0:
          charset=languageNames[82];
          break;
	    	case 128:
	    		charset=languageNames[85];
	      	break;
	    	case 129:
	    		charset=languageNames[86];
	      	break;
	    	case 134:
	    		charset=languageNames[88];
	      	break;
	    	case 136:
	    		charset=languageNames[84];
	      	break;
	    	case 161:
	    		charset=languageNames[92];
	      	break;
	    	case 162:
	    		charset=languageNames[96];
	      	break;
	    	case 163:
	    		charset=languageNames[89];
	      	break;
	    	case 177:
	    		charset=languageNames[95];
	      	break;
	    	case 178:
	    		charset=languageNames[90];
	      	break;
	    	case 186:
	    		charset=languageNames[93];
	      	break;
	    	case 204:
	    		charset=languageNames[94];
	      	break;
	    	case 222:
	    		charset=languageNames[91];
	    		break;
	    	case 238:
	    		charset=languageNames[87];
	    		break;
	      case 255:
	        charset  = defaultCharsetName;
	        break;
        case 65001:
          charset=languageNames[83];
        	break;
	      default:
	        charset = Charset.defaultCharset().name();
	        break;
      }
	    return charset;
	  }

	  /**************************************************************************/
	  /* A partir d'une langue (et eventuellement d'une sous-langue) renvoie    */
	  /* le libelle associe.                                                    */
	  /**************************************************************************/
	  public static final String getLanguageLabel(int language, int subLanguage)
	  {
	  	String label;
	  	// Resolves the label through WDMSG.formatLabelNoArgs, with a languageNames entry as its
	  	// argument, using the same sub-language splits as getLocale; however, the sub ids 3 and 6
	  	// of id 9 get different labels here even though getLocale builds the same locale for both.
	  	// Ids without a case, such as 28, 34, 35, 43, 47, 55 and 67, give an empty label without
	  	// calling WDMSG.
	  	switch(language)
	  	{
	  	  case 1:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[143]);
	  	  	break;
	  	  case 2:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[132]);
	  	  	break;
	  	  case 3:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[98]);
	  	  	break;
	  	  case 4:
	  	  	switch(subLanguage)
	  	  	{
	  	  		case  1:
	  	  			label=WDMSG.formatLabelNoArgs(languageNames[130]);
	  	  			break;
	  	  		default:
	  	  			label=WDMSG.formatLabelNoArgs(languageNames[107]);
	  	  			break;
	  	  	}
	  	  	break;
	  	  case 5:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[122]);
	  	  	break;
	  	  case 6:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[133]);
	  	  	break;
	  	  case 7:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[139]);
	  	  	break;
	  	  case 8:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[108]);
	  	  	break;
	  	  case 9:
	          switch(subLanguage)
        	{
        		case  1:
        			label=WDMSG.formatLabelNoArgs(languageNames[106]);
        			break;
        		case  3:
        			label=WDMSG.formatLabelNoArgs(languageNames[105]);
        			break;
        		case  6:
        			label=WDMSG.formatLabelNoArgs(languageNames[115]);
        			break;
        		default:
        			label=WDMSG.formatLabelNoArgs(languageNames[113]);
        			break;
        	}
	          break;
	  	  case 10:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[140]);
	  	  	break;
	  	  case 11:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[102]);
	  	  	break;
	  	  case 12:
	      	switch(subLanguage)
	      	{
	      		case  3:
	      			label=WDMSG.formatLabelNoArgs(languageNames[126]);
	      			break;
	      		default:
	      			label=WDMSG.formatLabelNoArgs(languageNames[125]);
	      			break;
	      	}
	  	  	break;
	  	  case 13:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[124]);
	  	  	break;
	  	  case 14:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[99]);
	  	  	break;
	  	  case 15:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[119]);
	  	  	break;
	  	  case 16:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[131]);
	  	  	break;
	  	  case 17:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[128]);
	  	  	break;
	  	  case 18:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[100]);
	  	  	break;
	  	  case 19:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[141]);
	  	  	break;
	  	  case 20:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[114]);
	  	  	break;
	  	  case 21:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[116]);
	  	  	break;
	  	  case 22:
	  	  	switch(subLanguage)
	  	  	{
	  	  		case  1:
	  	  			label=WDMSG.formatLabelNoArgs(languageNames[134]);
	  	  			break;
	  	  		default:
	  	  			label=WDMSG.formatLabelNoArgs(languageNames[142]);
	  	  			break;
	  	  	}
	  	  	break;
	  	  case 24:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[129]);
	  	  	break;
	  	  case 25:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[121]);
	  	  	break;
	  	  case 26:
	    	  switch(subLanguage)
	      	{
	      		case  2:
	      		case  3:
	      			label=WDMSG.formatLabelNoArgs(languageNames[117]);
		        	break;
		        default:
		        	label=WDMSG.formatLabelNoArgs(languageNames[120]);
		        	break;
	      	}
	    	break;
	  	  case 27:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[138]);
	  	  	break;
	  	  case 29:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[101]);
	  	  	break;
	  	  case 30:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[112]);
	  	  	break;
	  	  case 31:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[127]);
	  	  	break;
	  	  case 33:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[136]);
	  	  	break;
	  	  case 36:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[118]);
	  	  	break;
	  	  case 37:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[109]);
	  	  	break;
	  	  case 38:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[135]);
	  	  	break;
	  	  case 39:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[137]);
	  	  	break;
	  	  case 42:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[110]);
	  	  	break;
	  	  case 54:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[111]);
	  	  	break;
	  	  case 57:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[104]);
	  	  	break;
	  	  case 69:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[97]);
	  	  	break;
	  	  case 70:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[103]);
	  	  	break;
	  	  case 89:
	  	  	label=WDMSG.formatLabelNoArgs(languageNames[123]);
	  	  	break;
	  	default :
	  		label = "";
	  		break;
	  	}
	  	return label;
	  }
	  
	  // Convertit un identifiant de langue en identifiant normalise
	  public static int getNormalizedId(int _id)
	  {
	    int langid;
	    
	    // Three ranges follow simple rules: 10 to 18 are unchanged, 19 to 30 are raised by 182 (19
	    // gives 201, 30 gives 212), and 31 to 61 are lowered by 12 (40 gives 28). Ids 2 to 9 are
	    // permuted onto 1 to 4 and 6 to 9, and 65 gives 50.
	    switch(_id)
	    {
	      case 2: langid = 3; break;
	      case 3: langid = 1; break;
	      case 4: langid = 2; break;
	      case 5: langid = 4; break;
	      case 6: langid = 9; break;
	      case 7: langid = 6; break;
	      case 8: langid = 7; break;
	      case 9: langid = 8; break;
	      case 10: langid = 10; break;
	      case 11: langid = 11; break;
	      case 12: langid = 12; break;
	      case 13: langid = 13; break;
	      case 14: langid = 14; break;
	      case 15: langid = 15; break;
	      case 16: langid = 16; break;
	      case 17: langid = 17; break;
	      case 18: langid = 18; break;
	      case 19: langid = 201; break;
	      case 20: langid = 202; break;
	      case 21: langid = 203; break;
	      case 22: langid = 204; break;
	      case 23: langid = 205; break;
	      case 24: langid = 206; break;
	      case 25: langid = 207; break;
	      case 26: langid = 208; break;
	      case 27: langid = 209; break;
	      case 28: langid = 210; break;
	      case 29: langid = 211; break;
	      case 30: langid = 212; break;
	      case 31: langid = 19; break;
	      case 32: langid = 20; break;
	      case 33: langid = 21; break;
	      case 34: langid = 22; break;
	      case 35: langid = 23; break;
	      case 36: langid = 24; break;
	      case 37: langid = 25; break;
	      case 38: langid = 26; break;
	      case 39: langid = 27; break;
	      case 40: langid = 28; break;
	      case 41: langid = 29; break;
	      case 42: langid = 30; break;
	      case 43: langid = 31; break;
	      case 44: langid = 32; break;
	      case 45: langid = 33; break;
	      case 46: langid = 34; break;
	      case 47: langid = 35; break;
	      case 48: langid = 36; break;
	      case 49: langid = 37; break;
	      case 50: langid = 38; break;
	      case 51: langid = 39; break;
	      case 52: langid = 40; break;
	      case 53: langid = 41; break;
	      case 54: langid = 42; break;
	      case 55: langid = 43; break;
	      case 56: langid = 44; break;
	      case 57: langid = 45; break;
	      case 58: langid = 46; break;
	      case 59: langid = 47; break;
	      case 60: langid = 48; break;
	      case 61: langid = 49; break;
	      case 65: langid = 50; break;
	      // No listed case produces 5, so a result of 5 always means the input had no case; this
	      // covers 1, 0, negative ids and 62 to 64.
	      default:
	        langid = 5;
	        break;
	    }
	    return langid;
	  }
}
