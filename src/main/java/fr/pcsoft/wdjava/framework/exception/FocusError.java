/*
 * Holds a control whose focus should be given back, and travels up the stack as an Error.
 * restoreFocus does nothing without a control. When the calling context's isExecPCode(16, control)
 * check is true, it queues a FocusTask through UiThread.invokeLater so focus is taken later;
 * otherwise it calls prendreFocus at once. clearControl drops the control, so later restoreFocus
 * calls do nothing. The message and PrintStream trace text come from a static table built at class
 * load; the no-argument and PrintWriter trace overrides print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThread;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusError extends Error {
  /**
   * Built once at class load by toChars then decode; getMessage reads index 1 and
   * printStackTrace(PrintStream) reads index 0, so the table needs at least two entries.
   */
  private static final String[] strings = {
      decode(toChars("")),
      decode(toChars("")),
  };

  private Controle focusControl = null;

  public FocusError(Controle p_controlefocus) {
    focusControl = p_controlefocus;
  }

  /**
   * XORs each char in place with one of five values picked by its index mod 5, so the pattern
   * repeats every five chars; the passed array itself is changed before being interned.
   */
  private static String decode(char[] source) {
    int lg = source.length;
    for (int i = 0; lg > i; i++) {
      int car = (int) source[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 0x16;
          break;
        case 1:
          key = 0x1c;
          break;
        case 2:
          key = 0x72;
          break;
        case 3:
          key = 0x02;
          break;
        default:
          key = 0x69;
          break;
      }
      source[i] = (char) (car ^ key);
    }
    return new String(source).intern();
  }

  private static char[] toChars(String chaine) {
    char[] traite = chaine.toCharArray();
    // Only a one-char input gets this extra XOR with 0x69 before decode; longer inputs pass
    // through unchanged.
    if (traite.length == 1) {
      traite[0] = (char) (((int) traite[0]) ^ 0x69);
    }
    return traite;
  }

  public void clearControl() {
    focusControl = null;
  }

  public void restoreFocus() {
    if (focusControl != null) {
      if (WDAppelContexte.getContexte().isExecPCode(16, focusControl)
          || WDAppelContexte.getContexte().isExecPCode(16, focusControl)) {
        // The control is captured in the task now, so a clearControl call after queuing does not
        // stop the queued focus change.
        Controle fc = focusControl;
        Runnable runnable = new FocusTask(this, fc);
        UiThread.invokeLater(runnable);
      } else {
        focusControl.prendreFocus();
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#getMessage()
   */
  @Override
  public String getMessage() {
    return strings[1];
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace()
   */
  @Override
  public void printStackTrace() {

  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
   */
  @Override
  public void printStackTrace(PrintStream s) {
    s.println(strings[0]);
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
   */
  @Override
  public void printStackTrace(PrintWriter s) {

  }

}
