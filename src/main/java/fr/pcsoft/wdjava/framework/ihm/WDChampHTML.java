package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** An HTML control: its value is an HTML page, shown in a WebView. */
public class WDChampHTML extends Champ
{
	private WebView vueWeb = null;
	private String html = "";
	private boolean securite = false;
	private boolean zoom = false;

	@Override
	protected View creerVue(Context context)
	{
		vueWeb = new WebView(context);
		vueWeb.getSettings().setJavaScriptEnabled(!securite);
		vueWeb.getSettings().setBuiltInZoomControls(zoom);
		afficherPage();
		return vueWeb;
	}

	private void afficherPage()
	{
		if (vueWeb != null)
		{
			vueWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		html = valeur;
		afficherPage();
	}

	@Override
	public String getString()
	{
		return html;
	}

	/** With security on, the page runs no script. */
	public void setSecuriteHTML(boolean securite)
	{
		this.securite = securite;
	}

	public void setParamZoom(boolean zoom)
	{
		this.zoom = zoom;
	}
}
