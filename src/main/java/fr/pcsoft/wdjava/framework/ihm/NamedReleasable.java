/*
 * Object that can be released, reports whether it has been released, and gives a type name.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface NamedReleasable {
	public abstract void release();

	public abstract String getNomType();

	public abstract boolean isReleased();
}
