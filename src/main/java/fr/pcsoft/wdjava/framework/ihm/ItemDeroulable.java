/*
 * Editable list model whose items can be collapsed, expanded, and created from two strings.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ItemDeroulable 
  extends EditableListModel 
{
    void enroule();
    void deroule();
    Object creerItem(String s, String s1);
}
