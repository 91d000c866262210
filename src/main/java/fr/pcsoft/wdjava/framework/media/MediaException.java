package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.exception.BaseError;

/** A failure of a media function (album, camera, speech ...), with its message and its detail or code. */
public class MediaException extends BaseError
{
	public MediaException(String message)
	{
		super(message);
	}

	public MediaException(String message, String detail)
	{
		super(message, detail);
	}

	public MediaException(String message, int codeErreur)
	{
		super(message, codeErreur);
	}
}
