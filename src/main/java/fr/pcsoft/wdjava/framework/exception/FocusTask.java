/*
 * Runnable queued by FocusError.restoreFocus; when the UI thread runs it, it calls prendreFocus on
 * the control captured at queue time.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.Controle;

class FocusTask implements Runnable {
  final FocusError owner;
  final Controle control;

  FocusTask(FocusError owner, Controle control) {
    this.owner = owner;
    this.control = control;
  }

  @Override
  public void run() {
    control.prendreFocus();
  }
}
