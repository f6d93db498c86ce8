package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.lang.reflect.Field;

/**
 * (private-field obj fn-name-string): the value of the field of that name declared by obj's class,
 * read by reflection even when it is private.
 */
public final class node$private_field extends AFunction {
    @Override
    public Object invoke(Object obj, Object fieldName) {
        try {
            Field field = obj.getClass().getDeclaredField((String) fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (ReflectiveOperationException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
