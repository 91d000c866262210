package fr.pcsoft.wdjava.framework.conversion;

public class ValueHolder<T> {
  
  Object[] slot = new Object[1];
  
  /**
   * retourne la valeur.
   */
  @SuppressWarnings("unchecked")
  public T get() {
    return (T)slot[0];
  }
  
  /**
   * affecte la valeur.
   */
  public void set(T v) {
    slot[0] = v;
  }
}
