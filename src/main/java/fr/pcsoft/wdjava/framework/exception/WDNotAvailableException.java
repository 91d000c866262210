package fr.pcsoft.wdjava.framework.exception;

/** Une fonction qui n'est pas disponible sur cet appareil. */
public class WDNotAvailableException extends BaseError
{
	public WDNotAvailableException(String message)
	{
		super(message);
	}
}
