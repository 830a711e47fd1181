package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field that a class declares, private ones too, from an object of that class.
 */
public class ReflectUtil {

    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) throws Throwable {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}
