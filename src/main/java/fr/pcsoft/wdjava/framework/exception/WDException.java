/*
 * Runtime exception for WL code errors whose details live in static fields. Every constructor
 * first calls reset, so each new instance replaces what the static getters return. When building
 * is requested, buildStackTrace prefixes the message with the last PCode step and the current WL
 * function, except for codes 1 to 1000. It then records file, class, method and line from the
 * first stack frame whose file name matches a table prefix. showError, reached from afficher,
 * getCause and all printStackTrace overloads, writes the trace to the project's error file and
 * ends the application, or shows a dialog. executerProcedureWL runs a named WL procedure and acts
 * on its numeric result.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.dialogue.DialogBackend;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

public class WDException extends RuntimeException
{
  /**
   * These location fields are filled from the first matching frame in buildStackTrace and are
   * shared by all instances until the next reset.
   */
  private static String className;
  private static int lineNumber;
  private static String messageDetail;
  private static String methodName;
  private static String fileName;

  private static String message;
  /**
   * Set by reset to the context's current window each time an exception is constructed.
   */
  public static Fenetre m_fenetreEnCours;

  /**
   * Entries 0 through 14 are all read across buildStackTrace, showError and executerProcedureWL,
   * so reordering them changes the labels and separators shown.
   */
  private static final String[] strings = {
      decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars(""))};

  /**
   * 0 means no code; codes 1 to 1000 skip the header in buildStackTrace, and 73001 adds an extra
   * prefix there and in showError.
   */
  private static int code = 0;
  /**
   * null means unset; buildStackTrace replaces null or empty with the context's current WL
   * function name.
   */
  private static String functionName = null;

  /**
   * Chaine de caractères correspondant à l'erreur qui s'affiche.
   */
  private String displayMessage = "";
  /**
   * Chaine de caractères correspondant à la stack de l'erreur.
   */
  private String stackTraceText = "";


  public WDException(String msg) {
    super(msg);
    // reset must run before the fields are assigned, because it clears code and functionName,
    // which buildStackTrace reads.
    reset();
    message = msg;
    displayMessage = buildStackTrace(getStackTrace());
  }

  public WDException(String msg, int code) {
    super(msg);
    reset();
    message = msg;
    WDException.code = code;
    displayMessage = buildStackTrace(getStackTrace());
  }

  public WDException(String msg, String nomFonction) {
    super(msg);
    reset();
    message = msg;
    WDException.functionName = nomFonction;
    displayMessage = buildStackTrace(getStackTrace());
  }

  /**
   * With build false, displayMessage stays empty and the static message gets no header, so
   * showError writes an empty trace to the error file while its dialog shows the bare message.
   */
  public WDException(String msg, String detail, int code, boolean build) {
    super(msg);
    reset();
    message = msg;
    messageDetail = detail;
    WDException.code = code;
    if (build) {
      displayMessage = buildStackTrace(getStackTrace());
    }
  }

  public WDException(String msg, String detail, String nomFonction, int code, boolean build) {
    super(msg);
    reset();
    message = msg;
    messageDetail = detail;
    WDException.functionName = nomFonction;
    WDException.code = code;
    if (build) {
      displayMessage = buildStackTrace(getStackTrace());
    }
  }

  public WDException(String msg, String detail, String nomFonction, boolean build) {
    super(msg);
    reset();
    message = msg;
    messageDetail = detail;
    WDException.functionName = nomFonction;
    if (build) {
      displayMessage = buildStackTrace(getStackTrace());
    }
  }

  public WDException(String msg, String detail, boolean build) {
    super(msg);
    reset();
    message = msg;
    messageDetail = detail;
    if (build) {
      displayMessage = buildStackTrace(getStackTrace());
    }
  }

  public WDException(String msg, boolean p_buildmessage) {
    super(msg);
    reset();
    message = msg;
    if (p_buildmessage) {
      displayMessage = buildStackTrace(getStackTrace());
    }
  }

  /**
   * Uses the supplied frames instead of this exception's own stack.
   */
  public WDException(String msg, StackTraceElement[] stack) {
    super(msg);
    reset();
    message = msg;
    displayMessage = buildStackTrace(stack);
  }

  /**
   * Construit le message affiché : contexte WL en tête du message, puis le premier
   * élément de pile du code WL ; mémorise la pile à partir de cet élément.
   */
  private String buildStackTrace(StackTraceElement[] stack) {
    String header = "";
    // Example: code 0 or 73001 gets the step and function header, while code 500 leaves the
    // message unchanged.
    if ((code <= 0) || (code > 1000)) {
      String laststep = WDAppelContexte.getContexte().getNomLastPCode();
      // getNomLastPCode must not return null here, since equals is called on its result.
      if (!laststep.equals("")) {
        header = WDMSG.formatLabel(strings[11], laststep) + "\n";
      }
      if (functionName == null || functionName.equals("")) {
        functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
      }
      if (!functionName.equals("")) {
        header += WDMSG.formatMessage(strings[4], functionName) + "\n";
      }
      switch (code) {
        case 73001:
          header += WDMSG.getMessage(strings[3]) + strings[1];
          break;
      }
      // Changes the static message, so getMessageException afterwards returns the text with its
      // header.
      message = header + message;
    }
    String calllist = message + strings[8];
    StringBuffer sb = new StringBuffer();
    boolean firstAlias = false;
    if (stack != null) {
      int lgStack = stack.length;
      for (int i = 0; i < lgStack; i++) {
        // Only the first frame whose file name starts with the entry at index 9 fills the location
        // fields. That frame and every later one are appended to stackTraceText. Example: with
        // five frames and a match at index 2, frames 2 to 4 are kept; with no match, the fields
        // keep their reset values and the text is empty.
        if (firstAlias == false
            && stack[i] != null
            && stack[i].getFileName() != null
            && stack[i].getFileName().startsWith(strings[9])) {
          firstAlias = true;
          fileName = stack[i].getFileName();
          calllist +=
              strings[1] + WDMSG.getLabel(strings[10]) + strings[2] + fileName;
          className = stack[i].getClassName();
          calllist +=
              "\n" + WDMSG.getLabel(strings[5]) + strings[2] + className;
          methodName = stack[i].getMethodName();
          calllist +=
              "\n" + WDMSG.getLabel(strings[6]) + strings[2] + methodName;
          lineNumber = stack[i].getLineNumber();
          calllist +=
              "\n" + WDMSG.getLabel(strings[7]) + strings[2] + lineNumber;
        }
        if (firstAlias == true) {
          sb.append(stack[i]).append("\n");
        }
      }
      // Assigned only when a stack was given; with null it keeps its earlier value.
      stackTraceText = sb.toString();
    }
    return calllist;
  }

  private void showError(String pTraceStack) {
    switch (code) {
      // Runs on every showError call and rewrites the static message in place.
      case 73001:
        message = WDMSG.getMessage(strings[14]) + strings[1] + message;
        break;
    }
    fr.pcsoft.wdjava.framework.projet.WDContexte ctx = WDAppelContexte.getContexte();
    // Without a context, only the dialog is shown and the application is not ended here.
    if (ctx == null) {
      DialogBackend.getInstance().afficherDialogue(99, message, new String[0], 0);
    } else {
      File fichierErr = WDProjet.getInstance().getFichierErrWL();
      if (fichierErr != null) {
        try {
          // The file is overwritten with the encoded trace. An exception while writing skips
          // terminerApplication, so the application keeps running.
          FileOutputStream fos = new FileOutputStream(fichierErr);
          fos.write(Conversion.encodeWithCharset(pTraceStack));
          fos.close();
          WDProjet.getInstance().terminerApplication();
        } catch (Exception ex) {
        }
      } else {
        pTraceStack =
            WDProjet.getInstance().getNom()
                + strings[13]
                + WDMSG.getLabel(strings[12]);
        // Without an error file, the dialog shows the static message, not the built trace.
        DialogBackend.getInstance().afficherDialogue(99, message, new String[0], 0);
      }
    }
  }

  public static String getClasse() {
    return className;
  }

  public static int getCode() {
    return code;
  }

  public static String getFichier() {
    return fileName;
  }

  public static int getLigne() {
    return lineNumber;
  }

  public static String getMessageException() {
    return message;
  }

  public static String getMethode() {
    return methodName;
  }

  /**
   * Called by every constructor; it also reads the context's current window, so a context must
   * exist when an exception is built.
   */
  public static void reset() {
    message = "";
    messageDetail = "";
    lineNumber = 0;
    code = 0;
    methodName = "";
    fileName = "";
    className = "";
    functionName = null;
    m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
  }

  /**
   * Déchiffre une chaîne (XOR avec une clé de 5 valeurs).
   */
  private static String decode(char[] source) {
    int lg = source.length;
    for (int i = 0; lg > i; i++) {
      int car = (int) source[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 0xb;
          break;
        case 1:
          key = 0x67;
          break;
        case 2:
          key = 0x3f;
          break;
        case 3:
          key = 0x62;
          break;
        default:
          key = 0x7c;
          break;
      }
      source[i] = (char) (car ^ key);
    }
    return new String(source).intern();
  }

  private static char[] toChars(String chaine) {
    char[] traite = chaine.toCharArray();
    if (traite.length == 1) {
      traite[0] = (char) (((int) traite[0]) ^ 0x7c);
    }
    return traite;
  }

  public void afficher() {
    showError(displayMessage);
  }

  public void executerProcedureWL(String traceStack) {
    // If no procedure is found for this name, the method returns without ending the application.
    WDCallback cb = WDCallback.chercherProcedure(traceStack, 0);
    if (cb != null) {
      WDObjet result;
      try {
        result = cb.executerProcedureCallback(new WDObjet[0], 1);
      } catch (IllegalArgumentException e) {
        DebugLog.logException(WDException.strings[0] + traceStack, e);
        result = null;
      } catch (IllegalAccessException e) {
        DebugLog.logException(WDException.strings[0] + traceStack, e);
        result = null;
      } catch (InvocationTargetException e) {
        DebugLog.logException(WDException.strings[0] + traceStack, e);
        // A WDException raised inside the procedure propagates as itself; any other failure is
        // logged and leads to terminerApplication below.
        Throwable cause = e.getTargetException();
        if (cause instanceof WDException) {
          throw (WDException) cause;
        }
        result = null;
      }

      // Numeric results: -2147483647 rethrows this exception, and -2147483645 throws a FocusError
      // with no control, whose restoreFocus does nothing. Any other number ends the application.
      if (result != null && result instanceof WDObjet) {
        if (result.isNumerique()) {
          switch (result.getInt()) {
            case -2147483647:
              throw this;
            case -2147483645:
              throw new FocusError(null);
          }
          WDProjet.getInstance().terminerApplication();
          return;
        }
      }
      // Null and non-numeric results also end the application.
      WDProjet.getInstance().terminerApplication();
    }
  }

  @Override
  public Throwable getCause() {
    // Reading the cause also triggers the error display or error-file write.
    showError(displayMessage);
    return super.getCause();
  }

  public String getMessageDetail() {
    return messageDetail;
  }

  public final String getNomFonctionWL() {
    // Never returns null; an unset function name reads as empty.
    return functionName != null ? functionName : "";
  }

  @Override
  public void printStackTrace() {
    showError(displayMessage);
  }

  @Override
  public void printStackTrace(PrintStream arg0) {
    showError(displayMessage);
  }

  @Override
  public void printStackTrace(PrintWriter arg0) {
    showError(displayMessage);
  }

  public final void setNomFonctionWL(String nomFonction) {
    functionName = nomFonction;
  }
}
