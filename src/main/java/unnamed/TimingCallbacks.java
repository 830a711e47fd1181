package unnamed;

/** A timer that follows the app into and out of the foreground. */
public interface TimingCallbacks {
    void onResume();

    void startTiming();

    void onPause();

    void stopTiming();
}
