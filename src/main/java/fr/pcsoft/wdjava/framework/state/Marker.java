/*
 * Declares no members, so implementing it adds no behavior.
 */
package fr.pcsoft.wdjava.framework.state;

public interface Marker {
}
