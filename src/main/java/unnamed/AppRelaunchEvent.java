package unnamed;

/** Posted on EventBus when the app relaunches itself through LaunchActivity after a stay in the background. */
public class AppRelaunchEvent {
}
