package org.ixlaza.linen;

import clojure.lang.AFunction;

/**
 * (bool? tester): true when tester is true or false, as true? and false? test it (identity).
 */
public final class core$bool_QMARK_ extends AFunction {
    @Override
    public Object invoke(Object tester) {
        return tester == Boolean.TRUE || tester == Boolean.FALSE;
    }
}
