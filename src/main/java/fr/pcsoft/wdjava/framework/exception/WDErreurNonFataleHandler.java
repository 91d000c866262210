/*
 * Contract for objects that receive a WDErreurNonFatale and report an integer code.
 */
package fr.pcsoft.wdjava.framework.exception;

public interface WDErreurNonFataleHandler {
  public void handleNonFatal(WDErreurNonFatale p_erreur);
  public int getCode();
}
