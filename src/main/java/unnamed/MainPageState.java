package unnamed;

/** The state a main-page plug-in reports about its page. */
public class MainPageState {
}
