package fr.pcsoft.wdjava.framework.exception;

/** A wait that ended before what it waited for was done. */
public class WDTimeoutException extends BaseError
{
	public WDTimeoutException(String message)
	{
		super(message);
	}
}
