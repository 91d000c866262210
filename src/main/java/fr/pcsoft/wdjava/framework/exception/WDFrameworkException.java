package fr.pcsoft.wdjava.framework.exception;

/** A runtime function that fails with a message for the user (caught as a WDException by the function's caller). */
public class WDFrameworkException extends WDException
{
	public WDFrameworkException(String message)
	{
		super(message);
	}
}
