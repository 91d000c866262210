package fr.pcsoft.wdjava.framework.exception;

/** An error of the runtime that carries a message, a detail and an error code. */
public class BaseError extends RuntimeException
{
	private String detail = "";
	private int codeErreur = 0;

	public BaseError(String message)
	{
		super(message);
	}

	public BaseError(String message, String detail)
	{
		super(message);
		this.detail = detail;
	}

	public BaseError(String message, int codeErreur)
	{
		super(message);
		this.codeErreur = codeErreur;
	}

	public String getDetail()
	{
		return detail;
	}

	public int getCodeErreur()
	{
		return codeErreur;
	}
}
