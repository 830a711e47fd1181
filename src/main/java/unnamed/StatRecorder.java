/*
 * Contract for recording named JSON events and flushing them, implemented by StatManager and
 * PeriodicStatFlusher.
 */
package unnamed;

import org.json.JSONObject;

public interface StatRecorder {
    void record(String eventName, JSONObject content);
    void flush();
}
