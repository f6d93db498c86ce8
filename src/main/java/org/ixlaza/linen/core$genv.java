package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (genv): the system environment as a Clojure map of strings.
 */
public final class core$genv extends AFunction {
    public static final Var intoVar = RT.var("clojure.core", "into");

    @Override
    public Object invoke() {
        return ((IFn) intoVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY, System.getenv());
    }
}
