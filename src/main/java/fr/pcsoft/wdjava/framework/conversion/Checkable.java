package fr.pcsoft.wdjava.framework.conversion;

public interface Checkable {
  /**
   * @return vrai si le composant est disponible, sinon faux.
   */
  public boolean isEnabled();

  /**
   * @return vrai si le composant est actuellement occupé, sinon faux.
   */
  public boolean isBusy();

  /**
   * réinitialise le composant.
   */
  public void reset();
}
