/*
 * Produces the message text for an error raised on a WDObjet. getErrorMessage chooses a format
 * from a static table by error number. Codes 1000 to 1999 on an object reporting isObjetAPCode get
 * a per-code format, mostly filled with the control's name and its type name. Any other code, or
 * an object failing that check, gets a generic format built from the type name. Codes without
 * their own case fall back to Conversion.messageForCode for the reason text, and a null object
 * gives an empty message.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ObjectError extends BaseError {
  /**
   * Read by index in getErrorMessage, and every one of the 20 entries is used there, so reordering
   * entries changes which text each error code shows.
   */
  private static final String[] strings = {
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars(""))};
  private WDObjet objet = null;

  public ObjectError(WDObjet objetSource) {
    // The base message is left empty; the readable text is produced only by getErrorMessage.
    super("");
    objet = objetSource;
  }

  /**
   * Same XOR scheme as the other error classes, but with this class's own five values cycling by
   * index mod 5; the input array is changed in place.
   */
  private static String decode(char[] source) {
    int lg = source.length;
    for (int i = 0; lg > i; i++) {
      int car = (int) source[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 0x63;
          break;
        case 1:
          key = 0x37;
          break;
        case 2:
          key = 0x7b;
          break;
        case 3:
          key = 0x49;
          break;
        default:
          key = 0x70;
          break;
      }
      source[i] = (char) (car ^ key);
    }
    return new String(source).intern();
  }

  private static char[] toChars(String chaine) {
    char[] traite = chaine.toCharArray();
    if (traite.length == 1) {
      traite[0] = (char) (((int) traite[0]) ^ 0x70);
    }
    return traite;
  }

  public String getErrorMessage(int p_numerr) {
    // Runs before any branching, so the object-present check and the text at index 11 reach
    // DebugLog even when the object is null.
    DebugLog.logMessage(objet != null, strings[11]);
    String msg = "";
    if (objet == null) {
      msg = "";
    } else {
      // Lower bound is inclusive and upper bound exclusive: 1999 takes the per-code path, while
      // 2000 goes to the generic format with messageForCode(2000).
      if ((p_numerr >= 1000) && (p_numerr < 2000)) {
        // Every case below, the default included, casts the object to Controle, so an object
        // passing isObjetAPCode must also be a Controle here.
        if (objet.isObjetAPCode()) {
          switch (p_numerr) {
            case 1001:
              // Codes 1001, 1007, 1010 and 1012 share format 12 with the control name and differ
              // only in the fixed text passed through formatText.
              msg =
                  WDMSG.formatMessage(strings[12], ((Controle) objet)._getNom(),
                      WDMSG.formatText(strings[17]));
              break;
            case 1000:
              msg =
                  WDMSG.formatMessage(strings[15], objet.getString());
              break;
            case 1004:
              msg =
                  WDMSG.formatMessage(strings[1], ((Controle) objet)._getNom());
              // 1004 is the only two-line message: the name line, a newline, then the type line.
              msg +=
                  "\n" + WDMSG.formatMessage(strings[8], objet.getNomType());
              break;
            case 1005:
              msg = WDMSG.formatMessage(strings[4], ((Controle) objet)._getNom());
              break;
            case 1007:
              msg =
                  WDMSG.formatMessage(strings[12], ((Controle) objet)._getNom(),
                      WDMSG.formatText(strings[5]));
              break;
            case 1008:
              msg =
                  WDMSG.formatMessage(strings[6], ((Controle) objet)._getNom());
              break;
            case 1010:
              msg =
                  WDMSG.formatMessage(strings[12], ((Controle) objet)._getNom(),
                      WDMSG.formatText(strings[18]));
              break;
            case 1014:
              msg =
                  WDMSG.formatMessage(strings[19], ((Controle) objet)._getNom(),
                      objet.getNomType());
              break;
            case 1012:
              msg =
                  WDMSG.formatMessage(strings[12], ((Controle) objet)._getNom(),
                      WDMSG.formatText(strings[9]));
              break;
            case 1015:
              msg =
                  WDMSG.formatMessage(strings[14], ((Controle) objet)._getNom(),
                      objet.getNomType());
              break;
            case 1016:
              msg =
                  WDMSG.formatMessage(strings[16], ((Controle) objet)._getNom(),
                      objet.getNomType());
              break;
            case 1017:
              msg =
                  WDMSG.formatMessage(strings[2], ((Controle) objet)._getNom(),
                      WDMSG.formatText(strings[0]));
              break;
            case 1018:
              msg =
                  WDMSG.formatMessage(strings[3], ((Controle) objet)._getNom(),
                      objet.getNomType());
              break;
            // These three codes produce identical text.
            case 1011:
            case 1019:
            case 1020:
              msg =
                  WDMSG.formatMessage(strings[7], ((Controle) objet)._getNom(),
                      objet.getNomType());
              break;
            default:
              // An unlisted code in range, such as 1003, gets format 12 with the control name and
              // messageForCode(1003) as the reason.
              msg =
                  WDMSG.formatMessage(strings[12], ((Controle) objet)._getNom(),
                      Conversion.messageForCode(p_numerr));
              break;
          }
        } else {
          // In this branch the code number is not used at all; every in-range code on such an
          // object gives the same fixed text.
          msg =
              WDMSG.formatMessage(strings[13], objet.getNomType(), WDMSG.formatText(strings[10]));
        }
      } else {
        msg =
            WDMSG.formatMessage(strings[13], objet.getNomType(),
                Conversion.messageForCode(p_numerr));
      }
    }
    return msg;
  }

}
