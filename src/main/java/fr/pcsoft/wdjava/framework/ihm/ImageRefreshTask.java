package fr.pcsoft.wdjava.framework.ihm;

/**
 * Tache destinée à mettre à jour le bitmap mémoire et à repeindre la zone cliente.<br>
 *
 */
class ImageRefreshTask implements Runnable
{
	final WDChampImage champImage;
	final boolean bEffacementImgMemoire;

	ImageRefreshTask(WDChampImage img, boolean bEffacementMemoire) {
		this.champImage = img;
		this.bEffacementImgMemoire = bEffacementMemoire;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	
	@Override
	public void run()
	{
		if( !champImage.isReleased() && champImage.imageMemoire != null )
		{
			if(champImage.updateImageMemoire(bEffacementImgMemoire)) {
				//Repeindre le contrôle.
				champImage.repeindreChamp();
			}
		}
	}
}
