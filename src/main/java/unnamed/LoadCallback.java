package unnamed;

/** A {@link Callback2} whose steps do nothing until a subclass overrides them. */
public class LoadCallback implements Callback2 {
    @Override
    public void onResult(LoadResult result) {
    }

    @Override
    public void onError(String err) {
    }

    @Override
    public void onFinish() {
    }
}
