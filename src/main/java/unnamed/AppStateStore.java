/*
 * Singleton AppState that holds the flag only in an in-memory map and keeps the timestamp, value
 * and item set in preferences reached through Prefs; addItem and containsItem use the shared
 * preferences, countUnseen and saveItems the default ones.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.TimeProvider;
import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppStateStore implements AppState {
    /**
     * In memory only, so the flag returns to its default after a process restart.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    //单例模式
    private AppStateStore() {
    }

    private static class AppStateHolder {
        /**
         * The holder class is initialized once, on the first getInstance call, so creation is lazy
         * without locking.
         */
        private static final AppStateStore INSTANCE = new AppStateStore();
    }

    public static AppStateStore getInstance() {
        return AppStateHolder.INSTANCE;
    }

    /**
     * 获取属性
     */
    private boolean getFlag(String key, boolean defValue) {
        // A missing key or a null value both yield defValue.
        if (!flags.containsKey(key)) return defValue;
        if (flags.get(key) == null) return defValue;
        return flags.get(key);
    }

    @Override
    public void setFlag(boolean flag) {
        flags.put(KEY_FLAG, flag);
    }

    @Override
    public boolean isFlagSet() {
        // Before any setFlag call this returns true.
        return getFlag(KEY_FLAG, true);
    }

    /**
     * 持久化存储,保存的是设置当前的时间
     */
    @Override
    public void saveTimestamp() {
        Prefs prefs = Prefs.getShared(AppContext.getContext());
        // Saves the TimeProvider time as a formatted date-time string, not as milliseconds.
        prefs.putString(KEY_TIMESTAMP, DateFormatter.formatDate(new Date(TimeProvider.getInstance().getTimeMillis()),DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        prefs.apply();
    }

    /**
     * 从items中移除已存储的项，返回剩余数量
     * @param items 项集合
     * @return 项数量
     */
    @Override
    public int countUnseen(Set<String> items) {
        Set<String> savedItems = Prefs.getDefault(AppContext.getContext()).getStringSet(KEY_ITEMS, new HashSet<String>());
        int sets = 0;
        if (items != null) {
            // Changes the caller's set in place. Example: items {a,b,c} with saved {b} leaves
            // {a,c} and returns 2; a null set returns 0.
            items.removeAll(savedItems);
            sets = items.size();
        }
        return sets;
    }

    /**
     * 重新设置items
     */
    @Override
    public void saveItems(Set<String> items) {
        if (items == null) return;
        Prefs prefs = Prefs.getDefault(AppContext.getContext());
        prefs.putStringSet(KEY_ITEMS, items);
        prefs.apply();
    }

    @Override
    public String getStoredValue() {
        return Prefs.getShared(AppContext.getContext()).getString(KEY_VALUE, "");
    }

    /**
     * items插入项目
     */
    @Override
    public void addItem(String item) {
        Prefs prefs = Prefs.getShared(AppContext.getContext());
        Set<String> items = prefs.getStringSet(KEY_ITEMS, new HashSet<String>());
        items.add(item);
        prefs.putStringSet(KEY_ITEMS, items);
        prefs.apply();
    }

    /**
     * 是否包含该项
     */
    @Override
    public boolean containsItem(String item) {
        return Prefs.getShared(AppContext.getContext()).getStringSet(KEY_ITEMS, new HashSet<String>()).contains(item);
    }
}
