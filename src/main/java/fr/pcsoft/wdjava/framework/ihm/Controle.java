package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/** What the runtime asks of a window or a control whose code runs. */
public interface Controle
{
	String _getNom();

	WDObjet getNomComplet();

	<T> T checkType(Class<T> classe);

	Fenetre getFenetreMere();

	Controle getPere();

	Controle getMonParent();

	WDObjet getMaSource();

	boolean isChamp();

	boolean isFenetre();

	boolean isSuperChamp();

	boolean isReleased();

	void prendreFocus();

	void sauverValeur();

	void setLibelle(String libelle);
}
