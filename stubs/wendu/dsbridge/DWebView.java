/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), which no served package holds: a WebView whose page calls the
 * Java objects added with addJavascriptObject by method name, with its argument as a JSON value, as DSBridge does.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an object whose @JavascriptInterface methods the page may call; a null namespace is the default one. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs a script in the page. */
    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }

    /**
     * The page's side of the bridge: calls "namespace.method" (or "method") with argStr's "data" value and answers
     * {"code":0,"data":result}, or code -1 when no such method is there.
     */
    @JavascriptInterface
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            if (arg instanceof String && !((String) arg).isEmpty()) {
                Object parsed = new JSONTokener((String) arg).nextValue();
                if (parsed instanceof JSONObject) {
                    arg = parsed;
                }
            }
            if (target == null) {
                return ret.toString();
            }
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 1
                        && method.isAnnotationPresent(JavascriptInterface.class)
                        && (arg == null || method.getParameterTypes()[0].isInstance(arg))) {
                    Object result = method.invoke(target, arg);
                    ret.put("code", 0);
                    ret.put("data", result);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
