package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * (assoc-key-exists x key* value): x with key* set to value, only when x already contains key*.
 */
public final class core$assoc_key_exists extends AFunction {
    @Override
    public Object invoke(Object x, Object key, Object value) {
        return RT.contains(x, key) == Boolean.TRUE ? RT.assoc(x, key, value) : x;
    }
}
