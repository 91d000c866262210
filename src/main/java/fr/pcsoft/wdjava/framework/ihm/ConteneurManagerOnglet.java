package fr.pcsoft.wdjava.framework.ihm;

/** The controls of a tab control: those of the shown pane, and those in no pane, are in use. */
class ConteneurManagerOnglet extends WDConteneurManager
{
	ConteneurManagerOnglet(ChampBase onglet)
	{
		super(onglet);
	}

	@Override
	boolean isActif(ChampBase champ)
	{
		WDVoletOnglet volet = champ instanceof Champ && champ.getCompConteneur() != null ? ((ChampOnglet) conteneur).getVoletFromChamp((Champ) champ) : null;
		return volet == null || volet.getIndiceVolet() == conteneur.getValeur().getInt() - 1;
	}
}
