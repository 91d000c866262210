package fr.pcsoft.wdjava.framework.ihm;

/**
 * Observateur sauvegardant la valeur des champs du conteneur.<br>
 *
 */
class ConteneurListener implements ConteneurObserver
{
	final WDConteneurManager manager;
	ConteneurListener(final WDConteneurManager manager){
		this.manager=manager;
	}

	@Override
	public void saveValue(Controle ctrl) {
		ctrl.sauverValeur();
	}

	@Override
	public void onChange(Composant ctrl) {
	}
}
