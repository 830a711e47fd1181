package unnamed;

/** A load callback whose steps callers override as they need; a failed load's message reaches onMessage. */
public class LoadCallback implements LoadResultCallback {
    @Override
    public void onResult(LoadResult result) {
    }

    public void onMessage(String message) {
    }

    @Override
    public void onError(String err) {
        onMessage(err);
    }

    @Override
    public void onFinish() {
    }
}
