package fr.pcsoft.wdjava.framework.ihm;

/** Follows the controls of a container: saves a control's value, learns that a control changed. */
interface ConteneurObserver
{
	void saveValue(Controle ctrl);
	void onChange(Composant ctrl);
}
