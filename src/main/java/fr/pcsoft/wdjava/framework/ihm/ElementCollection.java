/*
 * Indexed collection of untyped elements that can be added, replaced, sorted with a comparator,
 * cleared or removed by index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

public interface ElementCollection
{
	public int getCount();
	public Object getElement(int index);
	public void addElement(Object obj);
	public void setElementAt(Object obj , int index );
	public void replaceElementAt(Object obj , int index , boolean bUpdateView );
	public void sortElements(Comparator comparator );
	public void clear();
	public void removeElementAt(int index);
}
