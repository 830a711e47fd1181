/*
 * ValueHolder of Integer fixed at construction; valueOne and valueTwo name 1 and 2.
 */
package unnamed;

import com.telmeno.core.base.common.ValueHolder;

public class IntegerOption extends ValueHolder<Integer> {

    public final static int valueOne = 1;
    public final static int valueTwo = 2;
    public IntegerOption(int value) {
        super(value);
    }
}
