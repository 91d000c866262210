package fr.pcsoft.wdjava.framework.ihm;

/** Moves and stretches the anchored controls after the window's size changed by the given deltas. */
class AncrageRunnable implements Runnable
{
	private final FenetreLayout layout;
	private final int deltaLargeur;
	private final int deltaHauteur;

	AncrageRunnable(FenetreLayout layout, int deltaLargeur, int deltaHauteur)
	{
		this.layout = layout;
		this.deltaLargeur = deltaLargeur;
		this.deltaHauteur = deltaHauteur;
	}

	@Override
	public void run()
	{
		layout.fenetre.appliquerAncrage(deltaLargeur, deltaHauteur);
		layout.fenetre.ancrageEnAttente = false;
	}
}
