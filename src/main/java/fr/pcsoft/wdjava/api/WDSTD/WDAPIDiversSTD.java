package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdandroid.intent.FileIntents;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

/**
 * Fonctions WLangage diverses propres à la distribution Standard.
 */ 
public class WDAPIDiversSTD
      extends WDAPIDiversSTD_Commun
{
   private static final String[] diversContextNames = {
      decodeChars(stringToChars("")),
      decodeChars(stringToChars("")),
   };
   
   /**
    * Lance l'application associée à une adresse.
    *
    * @param pAdresse
    * l'adresse utilisée pour lancer l'application ou le fichier associé
    *
    * @return un Booleen
    * et ce dernier sera :
    * <br> VRAI si le fichier ou l'url a pu être lancée 
    * <br> FAUX sinon
    *
    */
   public static WDBooleen lanceAppliAssociee(String pAdresse) {
      WDContexte ctx = ContexteManager.openContexte( diversContextNames[ 0 ] );
      try {
         FileIntents.openUri(pAdresse);
         return new WDBooleen(true);
      } catch( WDException e ) {
         WDErreurManager.notifierErreurNonFatale(ctx,e.getMessage(),e.getMessageDetail());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Partage des données via une autre application.
    *
    * @param pOperateurs
    * les données à partager
    *
    * @return Booleen
    * <br>Vrai si le partage a été lancé. Faux sinon
    */
   public static WDBooleen lancePartage(WDObjet... pOperateurs)
   {
	   WDContexte ctx = ContexteManager.openContexte( diversContextNames[ 1 ] );
      try {
         FileIntents.share(pOperateurs);
         return new WDBooleen(true);
      } catch( WDException e ) {
         WDErreurManager.notifierErreurNonFatale(ctx,e.getMessage(),e.getMessageDetail());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   private static String decodeChars(char[] ca)
   {
      final int l = ca.length;
      char c;
      
      for (int i = 0; l>i; i++) {
         switch (i%5) {
           case 0:c = 0x24;c=(char) (c ^ ca[i]);break;
           case 1:c = 0x6f;c=(char) (c ^ ca[i]);break;
           case 2:c = 0x4f;c=(char) (c ^ ca[i]);break;
           case 3:c = 0xd;c=(char) (c ^ ca[i]);break;
           default:c = 0x78;c=(char) (c ^ ca[i]);break;
         }
         ca[i] = c;
      }
      return (new String(ca)).intern();
   }

   private static char[] stringToChars(String str)
   {
      char[] ca = str.toCharArray();
      if (ca.length == 1)
         ca[0] = (char) (ca[0]^0x78);
      return ca;
   }
}
