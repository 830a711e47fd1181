package unnamed;

/** What the main activity hands a main-page plug-in for its page: the argument of the primary and secondary mode. */
public class MainPageParams {
    public String primaryArg;
    public String secondaryArg;
}
