/*
 * Posted by SlideBackTask.finish to put back the list selector saved when the swipe began,
 * clearing the saved copy so it is restored once.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

class SelectorRestoreTask implements Runnable {
    final SlideBackTask task;

    SelectorRestoreTask(SlideBackTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.controller.savedSelector != null) {
            this.task.controller.listView.setSelector(this.task.controller.savedSelector);
            this.task.controller.savedSelector = null;
        }
    }
}
