/*
 * Keeps one process-wide non-fatal error in static fields: a main message, a secondary message, a
 * detail text and an active flag, alongside the global WDObjet.ErreurDetectee flag. signalerErreur
 * sets that flag, records the message and hands a WDErreurNonFatale to the context's non-fatal
 * handler. reset clears all four fields and sets the flag back to false. Because everything is
 * static, all callers see and overwrite the same error.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class NonFatalErrorState {
  private static String messageErreur = "";
  private static String secondaryMessage = "";
  private static String detail = "";
  private static boolean erreurActive = false;

  public static void setDetail(String detail2) {
    detail = detail2;
  }

  public static void setErreurActive(boolean erreurActive2) {
    erreurActive = erreurActive2;
  }

  public static boolean isErreurActive() {
    return erreurActive;
  }

  public static void setMessageErreur(String message) {
    messageErreur = message;
  }

  public static String getMessageErreur() {
    return messageErreur;
  }

  public static void signalerErreur(String param) {
    WDObjet.ErreurDetectee.setValeur(true);
    // Stored before the handler runs, so getMessageErreur already returns this text from inside
    // the handler.
    messageErreur = param;
    WDErreurNonFatale err = new WDErreurNonFatale(messageErreur, "");
    WDAppelContexte.getContexte().executerTraitementErreurNonFatale(err, 0);
  }

  public static void reset() {
    messageErreur = "";
    secondaryMessage = "";
    detail = "";
    erreurActive = false;
    WDObjet.ErreurDetectee.setValeur(false);
  }

  public static void setSecondaryMessage(String secondaryMessage) {
    NonFatalErrorState.secondaryMessage = secondaryMessage;
  }

  public static String getDetail() {
    return detail;
  }

  public static String getSecondaryMessage() {
    return secondaryMessage;
  }

}
