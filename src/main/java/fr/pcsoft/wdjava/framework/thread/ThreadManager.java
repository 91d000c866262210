/*
 * Contract for registering, removing and stopping ThreadControl threads.
 */
package fr.pcsoft.wdjava.framework.thread;

public interface ThreadManager
{
	void enregistrerThread( ThreadControl _threadControl );

	void supprimerThread( ThreadControl _threadControl );

	void stopperThread();
}
