/*
 * Does the same start-up on the calling thread when no splash screen is found; the launcher
 * finishes whether or not init succeeds.
 */
package fr.pcsoft.wdandroid;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class LancementDirect implements Runnable
{
    final WDAbstractLanceur lanceur;

    LancementDirect(WDAbstractLanceur launcher) {
        lanceur=launcher;
    }

    @Override
    public void run() {
        WDProjet.getInstance().loadRessources();
        if (WDProjet.getInstance().execPCodeInit()) {
            lanceur.run();
        }
        lanceur.finish();
    }

}
