/*
 * Runs a piece of work and blocks the caller until the work signals completion, a timeout passes,
 * or it fails. The constructor picks the wait mechanism from the creating thread: on the main
 * thread it reserves an ActivityWaiter id, and elsewhere it uses a private monitor. A subclass
 * starts the work in doWork and, from any thread, stores the outcome through setResult or
 * setFailure, then calls finish to wake the waiter. waitFor then rethrows a stored failure, or
 * raises a timeout error when option 2 asks for it.
 */
package fr.pcsoft.wdjava.framework.conversion;

import android.os.Message;

import fr.pcsoft.wdandroid.intent.ActivityWaiter;
import fr.pcsoft.wdjava.framework.exception.WDTimeoutException;
import fr.pcsoft.wdjava.framework.ihm.dialog.WaitDialog;
import fr.pcsoft.wdjava.framework.ihm.state.UiState;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.thread.MainThreadHelper;

public abstract class BlockingTask<T> {
    public static final int OPTION_AFFICHE_SABLIER = 1;
    public static final int OPTION_EXCEPTION_TIMEOUT = 2;
    /**
     * Built once at class load by decodeChars and used only as the message key of the timeout
     * error.
     */
    private static final String messageKey = decodeChars(toXorChars(""));
    /**
     * Fixed at construction, so waitFor and finish use the mechanism chosen for the creating
     * thread, whichever thread later calls them.
     */
    private final boolean useNativeWait;
    private final Object waitLock;
    private int nativeHandle;
    /**
     * volatile so that a finish call on a worker thread is seen by waitFor without holding the
     * lock.
     */
    private volatile boolean done;
    private Exception failure;
    private T result;

    public BlockingTask() {
        this.useNativeWait = MainThreadHelper.isMainThread();
        this.waitLock = !this.useNativeWait ? new Object() : null;
        this.nativeHandle = this.useNativeWait ? ActivityWaiter.nextWaitId() : -1;
        this.done = false;
        this.failure = null;
        this.result = null;
    }

    /**
     * XORs each character in place with a mask picked by its index modulo 5, then interns the
     * result.
     */
    private static String decodeChars(char[] chars) {
        int len = chars.length;

        for(int i = 0; len > i; ++i) {
            int mask;
            switch(i % 5) {
                case 0:
                    mask = 104;
                    break;
                case 1:
                    mask = 46;
                    break;
                case 2:
                    mask = 68;
                    break;
                case 3:
                    mask = 7;
                    break;
                case 4:
                default:
                    mask = 55;
            }

            chars[i] = (char)(chars[i] ^ mask);
        }

        return (new String(chars)).intern();
    }

    /**
     * A single-character array gets an extra XOR with 55 first; longer arrays pass through
     * untouched.
     */
    private static char[] toXorChars(String value) {
        char[] data = value.toCharArray();
        if (data.length == 1) {
            data[0] ^= 55;
        }

        return data;
    }

    protected abstract void doWork();

    /**
     * title must be non-null, since title.equals is called on it. An empty title falls back to the
     * project's next title, or to "" when that is null.
     */
    public final void waitFor(int options, String title, int timeoutMillis) throws Exception {
        boolean needSpinner = false;
        int timeout = timeoutMillis;
        // Negative timeouts become 0; on the monitor path, Object.wait(0) waits with no time
        // limit.
        if (timeoutMillis < 0) {
            timeout = 0;
        }

        try {
            this.doWork();
            // doWork may already have called finish, in which case no wait happens.
            if (!this.done) {
                if (this.useNativeWait) {
                    if ((options & 1) == 1) {
                        // The spinner is shown only with option 1, and only when the UI is not
                        // already busy, so an outer wait's dialog is not doubled.
                        needSpinner = !UiState.isBusy();
                    }

                    if (needSpinner) {
                        String displayTitle;
                        if (title.equals("")) {
                            displayTitle = WDProjet.getInstance().getTitreSuivant();
                            if (displayTitle == null) {
                                displayTitle = "";
                            }
                        } else {
                            displayTitle = title;
                        }

                        WaitDialog.getInstance().show(displayTitle, false);
                    }

                    ActivityWaiter.waitFor(timeout, this.nativeHandle, 3, null);
                    if (needSpinner) {
                        WaitDialog.getInstance().hide();
                    }
                } else {
                    try {
                        synchronized(this.waitLock) {
                            // Checking done under the lock avoids sleeping forever. finish sets
                            // done before it takes the lock to notify, so either this check sees
                            // true or the notify arrives after wait has released the lock.
                            if (!this.done) {
                                this.waitLock.wait(timeout);
                            }
                        }
                    } catch (InterruptedException interrupted) {
                    }
                }
            }
        } catch (Exception error) {
            // Any exception from doWork or from the wait is stored here and rethrown below,
            // replacing a failure the subclass set earlier.
            this.setFailure(error);
        }

        // A failure takes precedence over a timeout. With option 2 unset, an unfinished task just
        // returns, and getResult gives whatever was last set, null by default.
        if (this.failure != null) {
            throw this.failure;
        } else if (!this.done && (options & 2) == 2) {
            throw new WDTimeoutException(WDMSG.formatMessageNoArgs(messageKey));
        }
    }

    protected void setFailure(Exception e) {
        this.failure = e;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public boolean isDone() {
        return this.done;
    }

    public void finish() {
        // Only the first call signals; later calls do nothing.
        if (!this.isDone()) {
            this.done = true;
            if (!this.useNativeWait) {
                synchronized(this.waitLock) {
                    this.waitLock.notifyAll();
                }
            } else {
                // Posts a message to the ActivityWaiter handler whose what value is this task's
                // wait id, the same id passed to ActivityWaiter.waitFor.
                Message.obtain(ActivityWaiter.getHandler(), this.nativeHandle).sendToTarget();
            }
        }

    }

    public final T getResult() {
        return this.result;
    }
}
