package unnamed;

/** Told of each cache put for it. */
public interface CacheListener<T> {
    void onCacheAdded(T cache);
}
