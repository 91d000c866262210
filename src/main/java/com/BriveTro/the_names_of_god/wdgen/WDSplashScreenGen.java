/*
 * Supplies the splash screen settings through IWDSplashScreen as fixed Android resource ids for
 * the title, version, message and logo, with the loading animation turned on and a gradient
 * background built from generated values.
 */
package com.BriveTro.the_names_of_god.wdgen;

import com.BriveTro.the_names_of_god.R;

import fr.pcsoft.wdandroid.IWDSplashScreen;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen implements IWDSplashScreen {
    public WDSplashScreenGen() {
        super();
    }

    @Override
    public int getIdImageFond() {
        // 0 is never a valid Android resource id, so no background image resource is given here.
        return 0;
    }

    @Override
    public int getIdNomApplication() {
        return R.string.splashscreen_title;
    }

    @Override
    public int getIdInfoVersion() {
        return R.string.splashscreen_version;
    }

    @Override
    public int getIdLogo() {
        return R.drawable.nomdedieu_0;
    }

    @Override
    public boolean isAvecAnimationChargement() {
        return true;
    }

    @Override
    public int getIdMessageChargement() {
        return R.string.splashscreen_message;
    }

    @Override
    public int getCouleurLibelle() {
        return 0;
    }

    @Override
    public int getCouleurFond() {
        return 0;
    }

    @Override
    public IWDDegrade getFondDegrade() {
        // The gradient comes from the two listed colour values and 49.
        return WDDegradeFactory.creerDegradeFromGen(new int[] {8454143, 33023}, 49, null);
    }
}
