package fr.pcsoft.wdjava.framework.ihm;

/**
 * Adds no members to TextComponent; it only tags types used as repeating-zone elements.
 */
public interface ZoneRepeteeElement
  extends TextComponent 
{  
}
