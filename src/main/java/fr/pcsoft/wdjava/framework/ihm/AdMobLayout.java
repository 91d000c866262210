/*
 * Hosts an AdMob AdView that fills a relative layout, listens to its ad events and forwards them
 * to the owning WDChampPub. loadAd builds a request, records whether the device counts as a test
 * device, starts loading and overlays a small centered spinner. onReceiveAd or onFailedToReceiveAd
 * removes the spinner and notifies the field. The failure path also converts the AdMob error code
 * into a framework number for the field's error procedure. destroyAd releases the AdView, after
 * which getAdView returns null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

class AdMobLayout extends RelativeLayout implements AdListener {

	final WDChampPub champPub;

	/**
	 * Created in the constructor with the project's AdMob identifier, and set to null by
	 * destroyAd.
	 */
	private AdView adView = null;
	private boolean testDevice = false;
	/**
	 * Set only by onReceiveAd and never cleared in this class.
	 */
	private boolean adReceived = false;
	private ProgressBar progressBar = null;

	public AdMobLayout(WDChampPub _champPub_, Context _context_, AdSize _taillePub_) {
		super(_context_);
		champPub = _champPub_;
		adView = new AdView(ActivityHolder.getActivity(), _taillePub_, WDProjet.getInstance().getIdentifiantAdMob());
		addView(adView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adView.setAdListener(this);
	}

	/**
	 * The spinner is created lazily, so repeated loadAd calls do not stack spinners while one is
	 * shown; alpha 100 out of 255 makes it partly transparent.
	 */
	private final void showProgress() {
		if (progressBar == null) {
			progressBar = new ProgressBar(ActivityHolder.getActivity(), null, android.R.attr.progressBarStyleSmall);
			progressBar.setIndeterminate(true);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			Drawable drawable = progressBar.getIndeterminateDrawable();
			if (drawable != null) {
				drawable.setAlpha(100);
			}
			addView(progressBar, params);
		}
	}

	/**
	 * Clearing the field lets the next showProgress create a fresh spinner.
	 */
	private final void hideProgress() {
		if (progressBar != null) {
			removeView(progressBar);
			progressBar = null;
		}
	}

	/**
	 * Resolved once at class load: index 0 is the AdRequest method name looked up in loadAd, and
	 * index 1 is the message logged if that call fails.
	 */
	private static final String[] encodedStrings = {
			AdMobLayout.decrypt(AdMobLayout.toChars("")),
			AdMobLayout.decrypt(AdMobLayout.toChars(""))
	};

	/**
	 * Only a one-character input is pre-XORed here; longer inputs reach decrypt unchanged.
	 */
	private static char[] toChars(String str) {
		char[] data = str.toCharArray();
		if (data.length == 1) {
			data[0] = (char)(data[0] ^ 103);
		}
		return data;
	}
			
	/**
	 * Rewrites the array in place, XORing each character with one of five fixed keys chosen by its
	 * index modulo 5, and returns the interned string.
	 */
	private static String decrypt(char[] data) {
		for (int s = 0, c=data.length; c > s; s++) {
			switch (s % 5) {
				case 0:
					data[s] = (char)(data[s] ^ 101);
					break;

				case 1:
					data[s] = (char)(data[s] ^ 22);
					break;

				case 2:
					data[s] = (char)(data[s] ^ 96);
					break;

				case 3:
					data[s] = (char)(data[s] ^ 18);
					break;

				default:
					data[s] = (char)(data[s] ^ 103);
					break;
			}
		}
		return new String(data).intern();
	}

	// Demande la publicité à AdMob
	final void loadAd() {
		AdRequest adRequest = new AdRequest();

		// Méthode appelée par réflexion pour déclarer l'émulateur comme appareil de test
		try {
			// The method is found by name at run time and given AdRequest.TEST_EMULATOR; any
			// exception, including a missing method, is only logged, so the ad request still goes
			// out.
			AdRequest.class.getMethod(encodedStrings[0], String.class).invoke(adRequest, AdRequest.TEST_EMULATOR);
		} catch (Exception e) {
			DebugLog.logError(encodedStrings[1], e);
		}
		// Runs after the registration above so the flag takes it into account.
		testDevice = adRequest.isTestDevice(ActivityHolder.getActivity());

		adView.loadAd(adRequest);
		showProgress();
	}

	// Détruire la publicité
	void destroyAd() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		progressBar = null;
	}

	final void stopAdLoading() {
		adView.stopLoading();
	}

	@Override
	protected void dispatchDraw(Canvas _canvas_) {

		// Peindre le fond du controle
		if (champPub.fond != null) {
			champPub.fond.dessiner(_canvas_, this, null);
		}

		// Contenu du group
		super.dispatchDraw(_canvas_);
	}

	@Override
	public void onDismissScreen(Ad _ad_) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, com.google.ads.AdRequest.ErrorCode _errorCode_) {
		hideProgress();
		champPub.appelPCode(1134);

		// Example: a NETWORK_ERROR reaches the error procedure as 3, and any unlisted code becomes
		// 1.
		if (champPub.procErreur != null) {
			int nErreur;
			// Conversion des codes d'erreur AdMob en codes d'erreur du framework
			switch (_errorCode_) {
				case INVALID_REQUEST:
					nErreur = 2;
					break;

				case NETWORK_ERROR:
					nErreur = 3;
					break;

				case INTERNAL_ERROR:
					nErreur = 4;
					break;

				default:
					nErreur = 1;
					break;
			}
			champPub.appelPCodeAvecParametres(1124, champPub.procErreur, new WDEntier(nErreur));
		}
	}

	@Override
	public void onLeaveApplication(Ad _ad_) {

		// Si une pub a été lancée : clic dessus
		if (champPub._getEtat() == 0) {
			champPub.appelPCode(18);
		}

	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		adReceived = true;
		hideProgress();
		champPub.appelPCode(1133);
	}

	final AdView getAdView() {
		return adView;
	}

	final boolean isAdReceived() {
		return adReceived;
	}

	final boolean isTestDevice() {
		return testDevice;
	}	
}
