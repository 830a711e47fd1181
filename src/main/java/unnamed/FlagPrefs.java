/*
 * Singleton FlagSource that persists a boolean flag in the default preferences under one decoded
 * key, reading false when it was never stored.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.vipgift.StringDecoder;

public class FlagPrefs implements FlagSource {

    static private class FlagPrefsHolder
    {
        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static final FlagPrefs INSTANCE=new FlagPrefs();
    }
    static public FlagPrefs getInstance()
    {
        return FlagPrefsHolder.INSTANCE;
    }

    @Override
    public boolean isFlagSet()
    {
       return  Prefs.getDefault(AppContext.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);

    }

    @Override
    public boolean setFlag(boolean flag)
    {
        Prefs prefs= Prefs.getDefault(AppContext.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),flag);
        // Returns commit's boolean result to the caller.
        return prefs.commit();
    }
}
