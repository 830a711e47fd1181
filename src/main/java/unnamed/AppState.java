/*
 * Declares the shared application state: an on/off flag, a saved timestamp, a stored value and a
 * persisted set of item strings, plus the preference key names used for them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

/**
 * 全局属性的抽象
 */
public interface AppState {
    String KEY_VALUE= StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ITEMS= StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TIMESTAMP= StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FLAG= StringDecoder.decode(new byte[]{}, new byte[]{});

    void setFlag(boolean sets);

    boolean isFlagSet();

    void saveTimestamp();

    int countUnseen(Set<String> items);

    void saveItems(Set<String> items);

    String getStoredValue();

    void addItem(String item);

    boolean containsItem(String item);
}
