/*
 * Declares an element descriptor that is set up through configure, then tested against and
 * attached to DOM nodes, and exposes its count, name, type and value.
 */
package fr.pcsoft.wdjava.framework.xml.element;

import fr.pcsoft.wdjava.framework.xml.XmlException;

import org.w3c.dom.Node;

public interface XmlElementAccess {

	void configure(String pNom, boolean pbNamespace, int pIndexDebut,
			int pIndexFin, boolean pbOuvrable, int pnOccurrenceMin)
			throws XmlException;

	boolean isOpen() throws XmlException;

	boolean isInRange(int pnNbOccurrence, int pnIndexOccurrence)
			throws XmlException;

	boolean matchesNode(Node pNoeud) throws XmlException;

	boolean isClosed() throws XmlException;

	boolean attachNode(Node pNoeud) throws XmlException;

	/**
	 * reset is the only method here declared without throwing XmlException.
	 */
	void reset();

	int getCount() throws XmlException;

	String getName() throws XmlException;

	/**
	 * type de l'élément
	 */
	int getType() throws XmlException;

	/**
	 * valeur de l'élément
	 */
	String getValue() throws XmlException;

	boolean isEmpty() throws XmlException;
}
