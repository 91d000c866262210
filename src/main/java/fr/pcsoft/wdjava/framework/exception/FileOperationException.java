package fr.pcsoft.wdjava.framework.exception;

/** A failure of an operation on a file. */
public class FileOperationException extends FrameworkException
{
	public FileOperationException(String message)
	{
		super(message);
	}
}
