package fr.pcsoft.wdjava.framework.conversion;

/** A numbered stopwatch: its duration (ms) is taken at refresh() while it runs, and at stop(). */
public class Chrono
{
	private final int id;
	private long debut;
	private long duree;
	private boolean enCours;

	public Chrono(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	/** Starts again from zero. */
	public void start()
	{
		debut = System.currentTimeMillis();
		duree = 0;
		enCours = true;
	}

	public void stop()
	{
		refresh();
		enCours = false;
	}

	public void refresh()
	{
		if (enCours)
			duree = System.currentTimeMillis() - debut;
	}

	public long getDuration()
	{
		return duree;
	}
}
