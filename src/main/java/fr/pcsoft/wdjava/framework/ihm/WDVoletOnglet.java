package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.pager.TabContainer;

/** A pane of a tab control: the view holding its controls, its tab's caption, image, state and visibility. */
@SuppressWarnings("deprecation")
public class WDVoletOnglet extends VoletBase
{
	private final ArrayList<Champ> champs = new ArrayList<Champ>();
	private AbsoluteLayout panel = null;
	private Drawable drawable = null;

	@Override
	public void ajouterFils(String nom, Champ champ)
	{
		super.ajouterFils(nom, champ);
		champs.add(champ);
	}

	/** The pane's view, built once, with its controls' views at their place in the tab control. */
	public ViewGroup getPanel()
	{
		if (panel == null)
		{
			Context context = ActivityHolder.getActivity();
			panel = new AbsoluteLayout(context);
			for (Champ champ : champs)
			{
				int[] position = getPositionVolet();
				panel.addView(champ.construireVue(context), new AbsoluteLayout.LayoutParams(champ.largeur, champ.hauteur, champ.x - position[0], champ.y - position[1]));
			}
		}
		return panel;
	}

	@Override
	public int[] getPositionVolet()
	{
		return new int[] { onglet._getX(), onglet._getY() };
	}

	/** The image of the pane's tab, null without one. */
	public Drawable getDrawable()
	{
		return drawable;
	}

	private TabContainer getTabContainer()
	{
		return onglet != null ? (TabContainer) onglet.getCompConteneur() : null;
	}

	@Override
	protected void appliquerImageVolet(String chemin)
	{
		drawable = StringHelper.isEmpty(chemin) ? null : BitmapLoader.loadDrawable(chemin);
		if (getTabContainer() != null)
		{
			getTabContainer().setTabIcon(this);
		}
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		if (getTabContainer() != null)
		{
			getTabContainer().setTabText(libelle, indiceVolet);
		}
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		if (getTabContainer() != null)
		{
			getTabContainer().setTabVisible(visible, indiceVolet);
		}
	}

	/** The pane's state shows on its controls together with the tab control's. */
	@Override
	public void setEtat(int etat)
	{
		this.etat = etat;
		if (onglet != null)
		{
			onglet.parcourirChamp(new FiltreEtatOnglet(onglet, onglet._getEtat()), false);
		}
	}

	@Override
	public void release()
	{
		super.release();
		champs.clear();
		panel = null;
		drawable = null;
	}
}
