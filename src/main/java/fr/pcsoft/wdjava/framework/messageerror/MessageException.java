/*
 * Error built from a message alone, passed straight to BaseError.
 */
package fr.pcsoft.wdjava.framework.messageerror;

import fr.pcsoft.wdjava.framework.exception.BaseError;

public class MessageException extends BaseError
{

	public MessageException(String p_sMessage)
	{
		super(p_sMessage);
	}


}
