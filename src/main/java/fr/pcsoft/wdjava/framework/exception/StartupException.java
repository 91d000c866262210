package fr.pcsoft.wdjava.framework.exception;

/** A failure while the application starts (no activity, no service ...). */
public class StartupException extends BaseError
{
	public StartupException(String message)
	{
		super(message);
	}
}
