/*
 * Callback that receives a request's outcome as a flag and a response string.
 */
package unnamed;

/**
 * 请求结果监听
 */
public interface ResultListener {

    public void onCompleted(boolean bYiJiuDunSwitch, String response);
}
