/*
 * Error carrying a message and optionally a detail text, both passed unchanged to BaseError.
 */
package fr.pcsoft.wdjava.framework.detailerror;

import fr.pcsoft.wdjava.framework.exception.BaseError;

public class DetailedException extends BaseError 
{
	public DetailedException(String p_sMessage)
	{
		super( p_sMessage );
	}

		
	public DetailedException(String p_sMessage,String p_sDetail)
	{
		super(p_sMessage,p_sDetail);
	}
	
}
