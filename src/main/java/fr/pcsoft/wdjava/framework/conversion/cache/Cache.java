/*
 * Key-value cache contract: lookup, insert, removal and clearing.
 */
package fr.pcsoft.wdjava.framework.conversion.cache;

public interface Cache<C, V> {

	V remove(C key);

	V put(C key, V value);

	void clear();

	V get2(C key);
}
