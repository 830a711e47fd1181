/*
 * Receives integer state codes; PeriodicStatFlusher treats every code as a reason to schedule an
 * upload.
 */
package unnamed;

interface StateListener {

    int STATE_IDLE = 1;
    int STATE_QUEUED = 2;
    int STATE_SCHEDULED = 3;

    void onStateChanged(int state);
}
