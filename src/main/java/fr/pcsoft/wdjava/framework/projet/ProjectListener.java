package fr.pcsoft.wdjava.framework.projet;

/** What is told of the project's life: its title changed, it closes, memory runs low. */
public interface ProjectListener
{
	void onChangementTitre(String titre);

	void onFermetureProjet();

	void onLowMemory();
}
