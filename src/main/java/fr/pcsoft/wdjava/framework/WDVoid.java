package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/** What a procedure that returns nothing gives back: reading it is an error naming the procedure. */
public class WDVoid extends WDObjet
{
	private final String nomProcedure;

	public WDVoid(String nomProcedure)
	{
		this.nomProcedure = nomProcedure;
	}

	@Override
	public String getString()
	{
		WDErreurManager.throwError(new String[] { nomProcedure });
		return "";
	}
}
