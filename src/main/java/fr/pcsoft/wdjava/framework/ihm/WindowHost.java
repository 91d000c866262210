package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.state.Marker;

/**
 * Interface des classes pouvant faire office de fenêtre.<br>
 *
 *
 */
public interface WindowHost extends Composant , Marker
{
	@Override
	public void release();
	public void declarerGlobale(WDObjet[] tabVariblesGlb);
	public Controle getChampFenetreInterne();
}
