/*
 * Callback for a load result, with separate failure and error paths.
 */
package unnamed;

public interface LoadCallback2 {

    void onSuccess();

    void onFailure(String msg);

    void onError(String msg);

}
