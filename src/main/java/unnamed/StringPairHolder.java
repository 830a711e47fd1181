/*
 * A BaseEvent typed to carry a StringPair payload; each constructor passes its type and data to
 * the superclass unchanged.
 */
package unnamed;

public class StringPairHolder extends com.telmeno.core.base.common.BaseEvent<StringPair> {
    public static final int DEFAULT_TYPE = 0;

    public StringPairHolder() {
    }

    public StringPairHolder(int type) {
        super(type);
    }

    public StringPairHolder(int type, StringPair data) {
        super(type, data);
    }
}
