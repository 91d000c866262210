package fr.pcsoft.wdjava.framework;

/** An action to run when the code being executed ends. */
public abstract class ActionFinPCode
{
	public abstract void executer();
}
