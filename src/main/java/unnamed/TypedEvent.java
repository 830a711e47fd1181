/*
 * An event that carries an int type and optional data to BaseEvent, with three mode constants
 * valued 1 to 3.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

/**
 * 不带泛型参数的事件
 *
 */

public class TypedEvent extends BaseEvent {
    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public TypedEvent() {
        // nothing to do
    }

    public TypedEvent(int type) {
        super(type);
    }

    public TypedEvent(int type, Object data) {
        super(type, data);
    }

}
