/*
 * Marker interface extending Composant without adding any methods of its own.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface Selectable extends Composant
{

}
