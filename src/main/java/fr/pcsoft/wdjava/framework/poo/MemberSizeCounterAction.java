/*
 * Adds the TypeSizes.sizeOf of each non-null member's type to a shared counter.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.conversion.TypeSizes;

class MemberSizeCounterAction extends WDClasse.Membre {

  final WDClasse classe;
  /**
   * Slot 0 accumulates across calls and is never reset here.
   */
  final int[] taille;

  MemberSizeCounterAction(WDClasse _classe, int[] _taille) {
    this.classe = _classe;
    this.taille = _taille;
  }

  @Override
  protected void action() {
    if (m_refMembre != null) {
      taille[0] += TypeSizes.sizeOf(m_refMembre.getTypeVar());
    }
  }

}
