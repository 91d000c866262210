/*
 * Provides one shared proxy for a variable that has no allocated object: releasing it does
 * nothing, and asking for the object behind it reports an error instead.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.proxy.WDObjetProxy;

public class WDVarNonAllouee extends WDObjetProxy
{
   /**
    * The constructor is private, so this is the only instance created outside this class.
    */
   public static WDVarNonAllouee ref = new WDVarNonAllouee();
   
   private static final String message = decode(toKeyChars(""));//$NON-NLS-1$

   /**
    * Same XOR scheme as in WDTableauFixe, with its own five constants.
    */
   private static String decode(char[] _key)
   {
      int iSz = _key.length;
      for (int i = 0; iSz > i; i++)
         _key[i] = (char) ( _key[i] ^ ( (i % 5) == 0 ? 0x46 : (i % 5) == 1 ? 0xB : (i % 5) == 2 ? 0x46 : (i % 5) == 3 ? 0x19 : 0x3C));
      return new String(_key).intern();
   }

   private static char[] toKeyChars(String _sKey)
   {
      char[] car = _sKey.toCharArray();
      if (car.length == 1)
      {
         car[0] = (char) ((int) car[0] ^ 0x3C);
      }
      return car;
   }
   
   private WDVarNonAllouee()
   {
      super();
   }
   
   @Override
   public void release()
   {
   }

   @Override
   public WDObjet getRefProxy()
   {
      WDErreurManager.throwError(new String[]{WDMSG.formatMessageNoArgs(message)});
      // null is returned only if throwError returns.
      return null;
   }
}
