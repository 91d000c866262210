package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.Controle;

/** Leaves the code of a window or control (its window closes, the code stops): carries that window or control. */
public class PCodeException extends RuntimeException
{
	private final Controle controle;

	public PCodeException(Controle controle)
	{
		this.controle = controle;
	}

	public Controle getControle()
	{
		return controle;
	}
}
