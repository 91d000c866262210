/*
 * An Instantiable type that also takes a boolean flag through setFlag.
 */
package fr.pcsoft.wdjava.framework.poo;

public interface ValueSetter extends Instantiable {
   public void setFlag(boolean value);
}
