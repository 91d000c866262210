package fr.pcsoft.wdjava.framework.ihm;

/** What the runtime asks of a window. */
public interface Fenetre
{
	String getNomFenetre();

	String getNomGabarit();

	String getTitreFenetre();

	/** The activity that shows the window. */
	Object getUIComp();

	boolean isFenetreCree();
}
