package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Symbol;

/**
 * (name-or-nil x): the name of a keyword or symbol, a non-blank string itself, a number as a
 * string; nil for anything else.
 */
public final class core$name_or_nil extends AFunction {
    @Override
    public Object invoke(Object x) {
        if (x instanceof Keyword) {
            return ((Keyword) x).getName();
        }
        if (x instanceof Symbol) {
            return ((Symbol) x).getName();
        }
        if (x instanceof String) {
            return ((String) x).isBlank() ? null : x;
        }
        if (x instanceof Number) {
            return x.toString();
        }
        return null;
    }
}
