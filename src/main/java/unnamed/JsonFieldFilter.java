/*
 * A fastjson property pre-filter that limits which properties of a statistics event bean get
 * serialized. The constructor gathers the names from @JSONField annotations on the class's
 * declared fields into an allow list. Callers can add names to the exclude list through the live
 * set that getExcludedFields returns. apply then decides each property, and exclusion takes
 * priority over the allow list.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> allowedFields = new HashSet<>();
    private final Set<String> excludedFields = new HashSet<>();
    private final Class<?> targetClass;

    /**
     * A null class fails at getDeclaredFields, so targetClass is never null after construction.
     */
    public JsonFieldFilter(Class<? extends com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean> clazz) {
        targetClass = clazz;
        // Only fields declared on this class itself are scanned, not inherited ones, and
        // unannotated fields add nothing.
        Field[] allFields = clazz.getDeclaredFields();
        for (Field field : allFields) {
            JSONField jsonFieldAnnotation = field.getAnnotation(JSONField.class);
            if (jsonFieldAnnotation != null) {
                allowedFields.add(jsonFieldAnnotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long t = System.currentTimeMillis();
        Class<?> retValue = targetClass;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    public Set<String> getAllowedFields() {
        long t = System.currentTimeMillis();
        Set<String> retValue = allowedFields;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    /**
     * Returns the field itself rather than a copy, so additions made through it change later apply
     * results.
     */
    public Set<String> getExcludedFields() {
        long t = System.currentTimeMillis();
        Set<String> retValue = excludedFields;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    /**
     * Returning true keeps the property and false drops it.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long t = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Sources of any other type pass through unfiltered.
        if (targetClass!= null && !targetClass.isInstance(source)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (excludedFields.contains(name)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // An empty allow list means no annotations were found, so every property that is not
        // excluded is kept. Otherwise, with allowed names a and b, property a is kept and property
        // c is dropped.
        if (allowedFields.size() == 0 || allowedFields.contains(name)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678563L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
