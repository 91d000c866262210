package fr.pcsoft.wdjava.framework.exception;

/** A failure of a runtime function (file, directory ...), with its message and detail. */
public class FrameworkException extends BaseError
{
	public FrameworkException(String message)
	{
		super(message);
	}

	public FrameworkException(String message, String detail)
	{
		super(message, detail);
	}
}
