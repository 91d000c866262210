/*
 * Receives the outcome of ServiceBindingTask's bind. On connection it stores the local service on
 * the task's project, gives the service this connection and finishes the task. On disconnection it
 * unbinds and clears the project's reference.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import fr.pcsoft.wdjava.framework.service.LocalServiceBinder;

class ServiceConnectionHandler implements ServiceConnection {
	final ServiceBindingTask task;

	ServiceConnectionHandler(ServiceBindingTask boundTask) {
		task = boundTask;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		task.projet.localService = ((LocalServiceBinder) service).getService();
		task.projet.localService.setServiceConnection(this);
		// finish is called last, so the project's service is already set when the task ends.
		task.finish();
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		if (task.projet.localService != null) {
			task.projet.localService.unbindConnection();
			task.projet.localService = null;
		}
	}
}
