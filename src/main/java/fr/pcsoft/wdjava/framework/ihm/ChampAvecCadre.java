package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

/** A control with an outer frame drawn around its content (FrameBorderLayout draws it). */
abstract class ChampAvecCadre extends Champ
{
	Drawable cadreExterieur = null;
}
