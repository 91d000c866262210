/*
 * Contract for objects that free the resources they hold when release is called.
 */
package fr.pcsoft.wdjava.framework.state;

public interface Releasable {

	void release();

}
