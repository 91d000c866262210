package fr.pcsoft.wdjava.framework.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

/** The non-fatal error path: thrown to the handler that switched automatic handling on, else only flagged. */
public class ErreurNonFataleTest
{
	@Test
	public void handlerWithAutomaticHandlingGetsTheErrorThrownOthersOnlyTheFlag()
	{
		WDContexte ctx = WDAppelContexte.getContexte();
		ctx.initPCode(18, null);
		try
		{
			ctx.activerGestionAutoErreurNonFatale(0, null);
			try
			{
				WDErreurManager.notifierErreurNonFatale(ContexteManager.openContexte("f1"), "premier");
				fail("the handler's catch must receive the error");
			}
			catch (WDErreurNonFatale e)
			{
				assertEquals("premier", e.getMessage());
			}
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
			assertEquals("premier", WDAPIVM.erreurInfo().getString());

			// code called from the handler, without automatic handling of its own: no throw, the flag and message only
			ctx.initPCode(18, null);
			try
			{
				WDErreurManager.notifierErreurNonFatale(ContexteManager.openContexte("f2"), "second");
			}
			finally
			{
				ctx.finPCode();
			}
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
			assertEquals("second", WDAPIVM.erreurInfo().getString());
		}
		finally
		{
			ctx.finPCode();
		}
		// the next handler starts without automatic handling, and the next function clears the flag
		ctx.initPCode(18, null);
		try
		{
			WDErreurManager.notifierErreurNonFatale(ContexteManager.openContexte("f3"), "troisieme");
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
			ContexteManager.openContexte("f4").finExecFoncWL();
			assertFalse(WDObjet.ErreurDetectee.getBoolean());
		}
		finally
		{
			ctx.finPCode();
		}
	}
}
