package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (normalize-require r): a :requires entry as {:name n}, or {:name n :default d} for a map entry,
 * n through name-or-nil and d as a string (or nil). An entry with no name is an error.
 */
public final class core$normalize_require extends AFunction {
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword defaultKeyword = RT.keyword(null, "default");
    public static final Keyword requiresKeyword = RT.keyword(null, "requires");

    @Override
    public Object invoke(Object r) {
        IFn nameOrNil = (IFn) nameOrNilVar.getRawRoot();
        Object normalized;
        if (r instanceof IPersistentMap) {
            Object dflt = RT.get(r, defaultKeyword);
            normalized = RT.map(nameKeyword, nameOrNil.invoke(RT.get(r, nameKeyword)),
                    defaultKeyword, dflt == null ? null : ((IFn) strVar.getRawRoot()).invoke(dflt));
        } else {
            normalized = RT.map(nameKeyword, nameOrNil.invoke(r));
        }
        if (RT.get(normalized, nameKeyword) == null) {
            throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke("Bad :requires entry " + ((IFn) prStrVar.getRawRoot()).invoke(r),
                    RT.map(requiresKeyword, r));
        }
        return normalized;
    }
}
