package org.ixlaza.linen;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;

/** Calls the program's namespaces the way a Clojure caller does. */
final class Clj {
    static {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("org.ixlaza.linen.core"));
    }

    private Clj() {
    }

    static Object read(String edn) {
        return Clojure.read(edn);
    }

    static Object call(String ns, String name, Object... args) {
        return ((IFn) Clojure.var(ns, name)).applyTo(RT.seq(args));
    }

    /** (org.ixlaza.linen.core/run config) on a config written as EDN. */
    static Object run(String configEdn) {
        return call("org.ixlaza.linen.core", "run", read(configEdn));
    }

    /** The value at a path of keywords, vector indexes given as numbers. */
    static Object at(Object data, Object... path) {
        for (Object step : path) {
            data = RT.get(data, step instanceof String ? RT.keyword(null, (String) step) : step);
        }
        return data;
    }
}
