package fr.pcsoft.wdjava.framework.ihm;

/** A window that shows a progress bar (Jauge). */
public interface FenetreAvecJauge
{
	void afficherJauge(String libelle, int maximum, int valeur);

	void masquerJauge();
}
