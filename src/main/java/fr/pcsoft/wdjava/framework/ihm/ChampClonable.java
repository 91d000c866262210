package fr.pcsoft.wdjava.framework.ihm;

/** A control that can be cloned (ChampClone): the clone takes the new name, shifted by x, y (-1: same place). */
public interface ChampClonable
{
	void clonerChamp(String nom, int x, int y);
}
