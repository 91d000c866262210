/*
 * Base for the persistence back ends. A static factory picks the implementation from a numeric
 * type index and rejects XML kinds on incompatible projects. The class supplies no-op
 * attachWindow, applyChampState and reset, an empty default node name, and a recursive buildPath
 * that subclasses such as FilePersistence use to prefix control names with their enclosing
 * super-controls. Its two error texts come from a table decoded when the class initializes.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.PersistableChamp;
import fr.pcsoft.wdjava.framework.ihm.PersistableObject;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class AbstractPersistence implements Persistence {
  /**
   * Entry 0 is the message reported when the version check fails, and entry 1 the one for an
   * unknown type index.
   */
  private final static String finalStatics[] = new String[] {
    decode(toChars("")),// 0
    decode(toChars("")),// 1
  };

  protected AbstractPersistence() {
  }

  /**
   * Index 1 gives preferences, 2 a file, and 3 and 4 XML in mode 0 or 1. For indexes 1 and 2,
   * pOParam must be non-null because toString is called on it. Any other index reports an error
   * through WDErreurManager, and persistance stays null.
   */
  public static Persistence create(int nIndiceTypePersistance,Object pOParam) {
    Persistence persistance = null;

    switch(nIndiceTypePersistance) {
      case 1:
        persistance = new PreferencesPersistence(pOParam.toString());
        break;
      case 2:
        persistance = new FilePersistence(pOParam.toString());
        break;
      case 3:
        // The XML kinds require a project compatible with the FROYO version number. Otherwise the
        // error is raised before the XmlPersistence is built.
        if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
          WDErreurManager.throwError(new String[] {WDMSG.formatMessageNoArgs(finalStatics[0])});
        persistance = new XmlPersistence(pOParam,0);
        break;
      case 4:
        if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
          WDErreurManager.throwError(new String[] {WDMSG.formatMessageNoArgs(finalStatics[0])});
        persistance = new XmlPersistence(pOParam,1);
        break;
      default:
        WDErreurManager.throwError(new String[] {WDMSG.formatMessageNoArgs(finalStatics[1])});
    }

    return persistance;
  }

  // Decodes an obfuscated string with a rolling XOR key
  private static String decode( char...chars ) {
    // Same in-place scheme as other decoders, keyed by index modulo 5 with the values 116, 75, 86,
    // 126 and 11; the result is interned.
    int nIndex = 0;
    int length = chars.length;
    while( length >nIndex ) {
      int nXorValue = 0;
      switch( nIndex%5 ) {
        case 0:
          nXorValue = 116;
          break;
        case 1:
          nXorValue = 75;
          break;
        case 2:
          nXorValue = 86;
          break;
        case 3:
          nXorValue = 126;
          break;
        default:
          nXorValue = 11;
          break;
      }
      chars[nIndex] = (char)(chars[nIndex]^nXorValue);
      nIndex++;
    }
    return new String(chars).intern();
  }

  private static char[] toChars( String s ) {
    // A one-char input gets XOR 11 here and then XOR 116 from decode's index 0.
    char[] r = s.toCharArray();
    if( r.length==1 ) {
      r[0] ^= 11;
    }
    return r;
  }



  @Override
public void applyChampState(PersistableObject pChampCourant,boolean pbRAZ) {
  }

  @Override
  public void attachWindow(WDFenetre pWindow) {
  }
  
  @Override
  public String buildPath(String pPath,PersistableObject pChampCourant,String pSeparator) {
    // Walks up the super-control chain, prepending separator plus name at each level until
    // getSuperChamp returns null. For example, with separator "/", C inside B inside top-level A:
    // buildPath("", C) calls buildPath("/B", B), which calls buildPath("/A/B", A), which returns
    // "/A/B".
    PersistableChamp superChamp = pChampCourant.getSuperChamp();
    return superChamp==null?pPath:buildPath(pSeparator+superChamp.getNom()+pPath,superChamp,pSeparator);
  }
  
  @Override
public void reset() {
  }

  @Override
  public String getDefaultNodeName(WDObjetAPCodeExtended pCurrentObject) {
    return "";
  }
}
