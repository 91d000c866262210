/*
 * Stores control values, window and control geometry, and global flags in one INI file through
 * IniFile reads and writes. The file's normalized path is fixed at construction. buildNodeName
 * turns a window, column or control into its INI group name and caches it on the object, tagged
 * with type 3; saveValue reuses that cache, while the readers rebuild the name each time. Stored
 * control values carry a QUID and a checksum, and loadValue returns null when they no longer match
 * the live control. Line breaks are escaped on write and restored on read, and path-like keys are
 * split into group and entry by splitKey.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.PersistableChamp;
import fr.pcsoft.wdjava.framework.ihm.PersistableControl;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ini.IniFile;

import java.io.File;

public class FilePersistence extends AbstractPersistence {
  /**
   * Normalized path passed to every IniFile call and deleted by clearAll.
   */
  private String                          path           = "";

  /**
   * Group used by splitKey when the path contains no separator.
   */
  private static final String             defaultGroup   = decode(toChars(""));
  /**
   * Group holding the global flags written by saveFlags and read by getFieldEntiers.
   */
  private static final String             sectionKey     = decode(toChars(""));

  /**
   * Entries are addressed by index throughout the class, so reordering them changes which entry
   * each method reads or writes.
   */
  private static final String[]           keys           = {
    decode(toChars("")),// 0
    decode(toChars("")),// 1
    decode(toChars("")),// 2
    decode(toChars("")),// 3
    decode(toChars("")),// 4
    decode(toChars("")),// 5
    decode(toChars("")),// 6
    decode(toChars("")),// 7
    decode(toChars("")),// 8
    decode(toChars("")),// 9
    decode(toChars("")),// 10
    decode(toChars("")),// 11
    decode(toChars("")),// 12
    decode(toChars("")),// 13
    decode(toChars("")),// 14
    decode(toChars("")),// 15
    decode(toChars("")),// 16
    decode(toChars("")),// 17
    decode(toChars("")),// 18
    decode(toChars("")),// 19
  };

  protected FilePersistence(String pPath) {
    path = FileUtil.normalizePath(pPath);
  }

  // Decodes an obfuscated string with a rolling XOR key
  private static String decode( char...chars ) {
    // Same in-place scheme as other decoders, keyed by index modulo 5 with the values 1, 17, 94,
    // 71 and 107; the result is interned.
    int nIndex = 0;
    int length = chars.length;
    while( length >nIndex ) {
      int nXorValue = 0;
      switch( nIndex%5 ) {
        case 0:
          nXorValue = 1;
          break;
        case 1:
          nXorValue = 17;
          break;
        case 2:
          nXorValue = 94;
          break;
        case 3:
          nXorValue = 71;
          break;
        default:
          nXorValue = 107;
          break;
      }
      chars[nIndex] = (char)(chars[nIndex]^nXorValue);
      nIndex++;
    }
    return new String(chars).intern();
  }

  private static char[] toChars( String s ) {
    // A one-char input gets XOR 107 here and then XOR 1 from decode's index 0.
    char[] r = s.toCharArray();
    if( r.length==1 ) {
      r[0] ^= 107;
    }
    return r;
  }




  @Override
public String buildNodeName(WDObjetAPCodeExtended pObjetNoeud) {
    StringBuffer buffer = new StringBuffer("");

    if (pObjetNoeud.isFenetre())
      buffer.append(pObjetNoeud._getNom());// nom de la fenetre
    else
      if (pObjetNoeud.isColonne()) {
        buffer.append(buildNodeName((WDObjetAPCodeExtended)pObjetNoeud.getPere()));
        buffer.append("").append(pObjetNoeud._getNom());
      }
      else
        if (pObjetNoeud.isChamp()) {
          buffer.append(pObjetNoeud.getFenetreMere().getNomFenetre());
          buffer.append(buildPath("",(PersistableChamp)pObjetNoeud,""));
          String strNom = pObjetNoeud._getNom();
          buffer.append("").append(strNom);
        }

    final String result = StringHelper.normalizeName(buffer.toString());
    // Caching with type 3 lets saveValue skip the rebuild while the object's stored type still
    // matches.
    pObjetNoeud.setNomNoeudPersistance(result,getPersistenceType());
    return result;
  }

  @Override
public String loadValue(PersistableControl pChampCourant) {
    String result = null;
    final String nodeName = buildNodeName((WDObjetAPCodeExtended)pChampCourant);
    final String qid = IniFile.read(nodeName,keys[9],"",path);
    final String checksum = IniFile.read(nodeName,keys[8],"",path);

    // The value is accepted only when both the stored QUID and the stored checksum equal the live
    // control's; otherwise result stays null.
    if (qid.equals(""+pChampCourant.getQUID()) && checksum.equals(pChampCourant.getChecksum())) {
      result = IniFile.read(nodeName,keys[10],null,path);
      if (result!=null) {
        // Restores the line feeds and carriage returns that saveValue and saveByKey escaped.
        // replaceAll treats the first argument as a regular expression.
        result = result.replaceAll(keys[18],"\n");
        result = result.replaceAll(keys[19],"\r");
      }
    }

    return result;
  }

  @Override
public String loadByKey(String pPath) {
    String result = null;
    // Element 0 is the INI group and element 1 the entry name. A missing entry leaves null, with
    // no QUID or checksum test.
    final String[] groupKeyPair = splitKey(pPath);
    result = IniFile.read(groupKeyPair[0],groupKeyPair[1],null,path);
    if (result!=null) {
      result = result.replaceAll(keys[18],"\n");
      result = result.replaceAll(keys[19],"\r");
    }
    return result;
  }

  @Override
public void saveValue(PersistableControl pChampCourant,String pValue) {
    // The cached node name is reused unless it is empty or was cached under another persistence
    // type. In that case it is rebuilt and stored again with type 3.
    String nodeName = pChampCourant.getNomNoeudPersistance();
    // Si le nomNoeud est vide ou le type stockage a changé -> on reconstruit le nomNoeud.
    if (nodeName.equals("") || pChampCourant.getTypeSupportPersistance()!=getPersistenceType()) {
      nodeName = buildNodeName((WDObjetAPCodeExtended)pChampCourant);
      pChampCourant.setNomNoeudPersistance(nodeName,getPersistenceType());
    }

    // Line breaks are replaced so the value stays on a single INI line.
    String value = pValue.replaceAll("\n",keys[6]);
    value = value.replaceAll("\r",keys[7]);

    // The QUID and checksum written beside the value are exactly what loadValue compares before
    // accepting it.
    IniFile.write(nodeName,new WDChaine(keys[10]),new WDChaine(value),path);
    IniFile.write(nodeName,new WDChaine(keys[9]),new WDChaine(""+pChampCourant.getQUID()),path);
    IniFile.write(nodeName,new WDChaine(keys[8]),new WDChaine(pChampCourant.getChecksum()),path);
  }

  @Override
public void saveByKey(String pPath,String pValue) {
    final String[] groupKeyPair = splitKey(pPath);
    String value = pValue.replaceAll("\n",keys[6]);
    value = value.replaceAll("\r",keys[7]);

    IniFile.write(groupKeyPair[0],new WDChaine(groupKeyPair[1]),new WDChaine(value),path);
  }

  @Override
public void saveRecord(String nodeName,String nom,String qid,String title,String checkSum) {
    IniFile.write(nodeName,new WDChaine(keys[3]),new WDChaine(nom),path);
    IniFile.write(nodeName,new WDChaine(keys[3]),new WDChaine(nom),path); 
    IniFile.write(nodeName,new WDChaine(keys[0]),new WDChaine(qid),path);
    IniFile.write(nodeName,new WDChaine(keys[5]),new WDChaine(title),path);
    IniFile.write(nodeName,new WDChaine(keys[8]),new WDChaine(checkSum),path);
  }

  @Override
public void saveRecordFlags(final String nodeName,String ouvertureFenetre,String strX,String strY,String strLong,
                               String strHaut,String strEtat,String checkSum,boolean detailEnabled) {
    // With detail off, only the opening value and checksum are written, and loadEntier reads these
    // back. With detail on, the five geometry entries that getControlEntiers reads are written
    // instead, without a checksum.
    if (!detailEnabled) {
      IniFile.write(nodeName,new WDChaine(keys[17]),new WDChaine(ouvertureFenetre),path);
      IniFile.write(nodeName,new WDChaine(keys[8]),new WDChaine(checkSum),path);
    }
    else {
      IniFile.write(nodeName,new WDChaine(keys[15]),new WDChaine(strX),path);
      IniFile.write(nodeName,new WDChaine(keys[16]),new WDChaine(strY),path);
      IniFile.write(nodeName,new WDChaine(keys[14]),new WDChaine(strLong),path);
      IniFile.write(nodeName,new WDChaine(keys[13]),new WDChaine(strHaut),path);
      IniFile.write(nodeName,new WDChaine(keys[12]),new WDChaine(strEtat),path);
    }
  }

  @Override
public void saveFlags(String codageMap,String checkSum,boolean lockedEnabled,boolean resumeEnabled,
                         boolean maximizedEnabled,boolean persistance) {
    // The first three flags are written only when persistance is true. The resume, maximized and
    // persistance flags are written in every case, so turning persistance off still records that
    // choice.
    if (persistance) {
      IniFile.write(sectionKey,new WDChaine(keys[3]),new WDChaine(codageMap),path);
      IniFile.write(sectionKey,new WDChaine(keys[0]),new WDChaine(checkSum),path);
      IniFile.write(sectionKey,new WDChaine(keys[5]),new WDChaine(lockedEnabled),path);
    }
    IniFile.write(sectionKey,new WDChaine(keys[2]),new WDChaine(resumeEnabled),path);
    IniFile.write(sectionKey,new WDChaine(keys[4]),new WDChaine(maximizedEnabled),path);
    IniFile.write(sectionKey,new WDChaine(keys[1]),new WDChaine(persistance),path);
  }

  @Override
public boolean clearAll() {
    boolean bFileRemoved = false;
    // Removes every stored value at once by deleting the whole file. The method returns false when
    // the file is absent or the delete fails.
    final File fileToRemove = new File(path);
    if (fileToRemove.exists()) {
      bFileRemoved = fileToRemove.delete();
    }
    return bFileRemoved;
  }

  @Override
public boolean removeByKey(String pPath) {
    final String[] groupKeyPair = splitKey(pPath);
    // First writes a null key and value to a group named by joining group and key. Only if that
    // write reports failure does it write a null value to the key inside its group. The returned
    // result is that of the last write tried.
    boolean res = IniFile.write(groupKeyPair[0]+""+groupKeyPair[1],WDObjet.NULL,WDObjet.NULL,path);
    if (!res)
      res = IniFile.write(groupKeyPair[0],new WDChaine(groupKeyPair[1]),WDObjet.NULL,path);
    return res;
  }

  @Override
public WDEntier[] getWindowEntiers(WDFenetre pFenetre) {
    // Recherche en fichier
    String[] parties = null;
    WDEntier[] res = null;
    String x,y,w,h,state,layout;
    // Returns null when the stored checksum differs from the window's. Otherwise it returns five
    // slots: 0 and 1 from the first split entry, 2 and 3 from the second, and 4 from the state
    // entry. A slot stays null when its entry is missing or splits into fewer than two parts.
    final String nodeName = buildNodeName((WDObjetAPCodeExtended)pFenetre);
    final WDEntier[] resPosition = new WDEntier[5];

    final String checkSum = IniFile.read(nodeName,keys[8],"",path);
    if (checkSum.equals(pFenetre.getChecksum())) {
      layout = IniFile.read(nodeName,keys[3],null,path);
      if (layout!=null) {
        // Only the first two parts are used, and any extra parts are ignored.
        parties = layout.split("");
        if (parties.length>=2) {
          x = parties[0];
          y = parties[1];
          resPosition[0] = new WDEntier(x);
          resPosition[1] = new WDEntier(y);
        }
      }
      layout = IniFile.read(nodeName,keys[0],null,path);
      if (layout!=null) {
        parties = layout.split("");
        if (parties.length>=2) {
          w = parties[0];
          h = parties[1];
          resPosition[2] = new WDEntier(w);
          resPosition[3] = new WDEntier(h);
        }
      }
      state = IniFile.read(nodeName,keys[5],null,path);
      if (state!=null) {
        resPosition[4] = new WDEntier(state);
      }
      res = resPosition;
    }

    return res;
  }

  @Override
public WDEntier loadEntier(final PersistableControl pChampCourant) {
    WDEntier res = null;
    // Reads the entry that saveRecordFlags writes with detail off, but only when the stored
    // checksum matches the control's. Otherwise the result is null.
    final String nodeName = buildNodeName((WDObjetAPCodeExtended)pChampCourant);
    final String checkSum = IniFile.read(nodeName,keys[8],"",path);

    if (checkSum.equals(pChampCourant.getChecksum())) {
      final String val = IniFile.read(nodeName,keys[17],null,path);
      final WDChaine strVal = new WDChaine(val);
      if (val!=null) {
        res = new WDEntier(strVal.getString());
      }
    }
    return res;
  }

  @Override
public int getPersistenceType() {
    // Tag saved with cached node names; saveValue rebuilds any name whose tag differs.
    return 3;
  }

  @Override
public WDEntier[] getControlEntiers(WDObjetAPCodeExtended pNode) {
    String strOldX,strOldY,strOldW,strOldH,strState;
    // Unlike getWindowEntiers, no checksum is checked and a five-slot array is always returned.
    // Slots 0 to 4 hold the entries saveRecordFlags writes with detail on, in the order of its
    // strX, strY, strLong, strHaut and strEtat arguments. A slot stays null where its entry is
    // missing.
    final String nodeName = buildNodeName(pNode);
    final WDEntier[] resPosition = new WDEntier[5];

    strOldX = IniFile.read(nodeName,keys[15],null,path);
    if (strOldX!=null) {
      resPosition[0] = new WDEntier(strOldX);
    }

    strOldY = IniFile.read(nodeName,keys[16],null,path);
    if (strOldY!=null) {
      resPosition[1] = new WDEntier(strOldY);
    }

    strOldW = IniFile.read(nodeName,keys[14],null,path);
    if (strOldW!=null) {
      resPosition[2] = new WDEntier(strOldW);
    }

    strOldH = IniFile.read(nodeName,keys[13],null,path);
    if (strOldH!=null) {
      resPosition[3] = new WDEntier(strOldH);
    }

    strState = IniFile.read(nodeName,keys[12],null,path);
    if (strState!=null) {
      resPosition[4] = new WDEntier(strState);
    }

    return resPosition;
  }

  @Override
public String[] splitKey(String pPath) {
    String[] result;
    // A null path is treated as empty. Every match of keys[11], used as a regular expression, is
    // removed before splitting.
    final String tmpPath = (pPath==null?"":pPath).replaceAll(keys[11],"");

    // Splits at the last separator: for a three-segment path, the first two segments with their
    // separator form the group and the last segment is the key. A path with no separator goes to
    // defaultGroup.
    final int lastIndexOf = tmpPath.lastIndexOf("");
    if (lastIndexOf>-1) {
      result = new String[] {tmpPath.substring(0,lastIndexOf),tmpPath.substring(lastIndexOf+1,tmpPath.length())};
    }
    else {
      result = new String[] {defaultGroup,tmpPath};
    }
    return result;
  }

  @Override
public WDEntier[] getFieldEntiers() {
    // Slots 0 to 3 come from the two split entries of the global section. Slots 4 to 7 come from
    // the locked, resume, maximized and persistance flags that saveFlags writes under keys 5, 2, 4
    // and 1. Missing entries leave their slots null.
    WDEntier[] resultat = new WDEntier[8];
    String[] parties = null;
    String x,y,l,h,val;

    final String layout = IniFile.read(sectionKey,keys[3],null,path);
    if (layout!=null) {
      parties = layout.split("");
      if (parties.length>=2) {
        x = parties[0];
        y = parties[1];
        resultat[0] = new WDEntier(x);
        resultat[1] = new WDEntier(y);
      }
    }
    final String dim = IniFile.read(sectionKey,keys[0],null,path);
    if (dim!=null) {
      parties = dim.split("");
      if (parties.length>=2) {
        l = parties[0];
        h = parties[1];
        resultat[2] = new WDEntier(l);
        resultat[3] = new WDEntier(h);
      }
    }
    val = IniFile.read(sectionKey,keys[5],null,path);
    if (val!=null)
      resultat[4] = new WDEntier(val);

    val = IniFile.read(sectionKey,keys[2],null,path);
    if (val!=null)
      resultat[5] = new WDEntier(val);

    val = IniFile.read(sectionKey,keys[4],null,path);
    if (val!=null)
      resultat[6] = new WDEntier(val);

    val = IniFile.read(sectionKey,keys[1],null,path);
    if (val!=null)
      resultat[7] = new WDEntier(val);

    return resultat;
  }

  @Override
public String getSeparator() {
    return "";
  }
}
