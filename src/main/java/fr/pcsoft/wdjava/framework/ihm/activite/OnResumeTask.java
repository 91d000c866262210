/*
 * Posted by handleResume; the window and Activity are read from the host only when it runs.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

/*package*/ final class OnResumeTask implements Runnable {
	final ActivityHost host;

	OnResumeTask(ActivityHost pActivity) {
		host = pActivity;
	}

	@Override
	public void run() {
		host.getFenetre().activity_onResume(host.getActivity());
	}
}
