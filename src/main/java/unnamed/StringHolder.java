/*
 * Wraps an int type and optional string data as a BaseEvent, forwarding every constructor to the
 * superclass.
 */
package unnamed;

public class StringHolder extends com.telmeno.core.base.common.BaseEvent {
    public static final int DEFAULT_TYPE = 0;

    public StringHolder() {
    }

    public StringHolder(int type) {
        super(type);
    }

    public StringHolder(int type, String data) {
        super(type, data);
    }
}
