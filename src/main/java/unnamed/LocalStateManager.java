package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import java.util.Calendar;

public class LocalStateManager {

    private PreferencesStore store;
    private static LocalStateManager instance;
    private static boolean flag;

    public static LocalStateManager getInstance() {
        long A = System.currentTimeMillis();
        if (instance == null) {
            instance = new LocalStateManager();
        }
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return instance;
    }

    private LocalStateManager() {
        store = new PreferencesStore(AdCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasTotal() {
        long A = System.currentTimeMillis();
        boolean B = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}))  > 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public void resetCounters() {
        long A = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{})
                , 0L);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , 0);
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{})
                , 0L);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public void bumpDailyCount() {
        long A = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{})
                , System.currentTimeMillis());
        int count = getCount();
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , ++count);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public boolean isTimestampSet() {
        long A = System.currentTimeMillis();
        boolean B = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})
        ) != 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public int getCount() {
        long A = System.currentTimeMillis();
        int B = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public boolean hasCount() {
        long A = System.currentTimeMillis();
        boolean B = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}))  > 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public int getSavedCount() {
        long A = System.currentTimeMillis();
        int B = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public void setCount(int count) {
        long A = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , count);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public long addToTotal(int reward) {
        long A = System.currentTimeMillis();
        long total = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})
        ) + reward ;
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{})
                , total);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return total;
    }

    // The record is stored as day of year, a separator and the accumulated count.
    public long addDailyCount(int count) {
        long A = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        String str = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(str)) {
            str = today+StringDecoder.decode(new byte[]{}, new byte[]{})+count;
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            long B = System.currentTimeMillis() - A;
            if (B > 1692773678907L) {
                System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return count;
        }
        long currentCount = count;
        String[] strings = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int savedDay = today;
        try {
            savedDay = Integer.parseInt(strings[0]);
            currentCount = Long.parseLong(strings[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (today == savedDay) {
            currentCount += count;
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{})
                , today+StringDecoder.decode(new byte[]{}, new byte[]{})+currentCount);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return currentCount;
    }

    public boolean hasStringValue() {
        long A = System.currentTimeMillis();
        boolean B =!TextUtils.isEmpty(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public void saveRecord(String id, String url, String w, int count, boolean status) {
        long A = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),id);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{})
                , url);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), w);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public String getCachedString1() {
        long A = System.currentTimeMillis();
        String B = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public String getCachedString2() {
        long A = System.currentTimeMillis();
        String B = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public String getCachedString3() {
        long A = System.currentTimeMillis();
        String B = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    public void clearAll() {
        long A = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{})
                , "");
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , -1);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{})
                ,"");
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),0L);
        store.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public void resetMarker() {
        long A = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , -1);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public boolean isReady() {
        long A = System.currentTimeMillis();
        boolean B = store.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))   && store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    private static final class Keys {
        private static final String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyMain = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
