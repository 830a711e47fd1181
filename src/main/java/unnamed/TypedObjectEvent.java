/*
 * An event with Object data; both constructors pass the kind, and optionally the data, to
 * BaseEvent, and the kind constants run from 0 to 2.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

/**
 * 带对象类型的事件
 *
 */

public class TypedObjectEvent extends BaseEvent<Object> {
    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;

    public TypedObjectEvent(int kind) {
        super(kind);
    }

    public TypedObjectEvent(int kind, Object data) {
        super(kind, data);
    }
}
