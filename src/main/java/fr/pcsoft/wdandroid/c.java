package fr.pcsoft.wdandroid;

import android.os.AsyncTask;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class  c extends AsyncTask<Object, String, Boolean> {
    final WDAbstractLanceur this$0;

    c(WDAbstractLanceur launcher) {
        super();
        this$0=launcher;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        long debut=System.currentTimeMillis();
        WDProjet.getInstance().loadRessources();
        boolean ok=WDProjet.getInstance().execPCodeInit();
        // make the loading last at least one second
        if ((System.currentTimeMillis() - debut) < 1000) {
            try {
                Thread.sleep(debut + 1000 - System.currentTimeMillis());
            } catch(InterruptedException e) {
            }
        }
        return ok;
    }

    @Override
    protected void onPostExecute(Boolean result)     {
        if (!this$0.isFinishing() && result) {
            this$0.run();
            this$0.finish();
        }
    }

}
