package fr.pcsoft.wdandroid;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class  d implements Runnable
{
    final WDAbstractLanceur this$0;

    d(WDAbstractLanceur launcher) {
        this$0=launcher;
    }

    @Override
    public void run() {
        WDProjet.getInstance().loadRessources();
        if (WDProjet.getInstance().execPCodeInit()) {
            this$0.run();
        }
        this$0.finish();
    }

}
