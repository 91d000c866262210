/*
 * Runs the project's start-up off the UI thread while the splash screen shows: resources load and
 * the init code runs in the background, then the launcher opens the first window and finishes.
 */
package fr.pcsoft.wdandroid;

import android.os.AsyncTask;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class LancementAsynchrone extends AsyncTask<Object, String, Boolean> {
    final WDAbstractLanceur lanceur;

    LancementAsynchrone(WDAbstractLanceur launcher) {
        super();
        lanceur=launcher;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        long debut=System.currentTimeMillis();
        WDProjet.getInstance().loadRessources();
        boolean ok=WDProjet.getInstance().execPCodeInit();
        // make the loading last at least one second
        if ((System.currentTimeMillis() - debut) < 1000) {
            try {
                // Sleeps for the rest of the second; an interruption only cuts the wait short.
                Thread.sleep(debut + 1000 - System.currentTimeMillis());
            } catch(InterruptedException e) {
            }
        }
        return ok;
    }

    @Override
    protected void onPostExecute(Boolean result)     {
        // If the launcher is already finishing or init returned false, no window opens and the
        // launcher is not finished here.
        if (!lanceur.isFinishing() && result) {
            lanceur.run();
            lanceur.finish();
        }
    }

}
