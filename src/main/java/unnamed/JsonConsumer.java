/*
 * Single-method callback taking a JSON object; PeriodicStatFlusher hands one to StatsDispatcher.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject json);
}
