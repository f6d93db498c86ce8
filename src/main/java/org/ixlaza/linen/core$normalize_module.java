package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (normalize-module module*): the 2-vector [header body] of a module. A module that is not a seq
 * is wrapped in a lazy-seq. The first item is the header when it is a map with no keys but :name,
 * :requires and :provides; else the header is {} and the first item belongs to the body. A header
 * :name must be a non-empty string.
 */
public final class core$normalize_module extends AFunction {
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword headerKeyword = RT.keyword(null, "header");
    public static final Object headerKeys = PersistentHashSet.create(
            RT.keyword(null, "name"), RT.keyword(null, "requires"), RT.keyword(null, "provides"));

    @Override
    public Object invoke(Object rawModule) {
        Object module = rawModule instanceof ISeq ? rawModule : new LazySeq(new AFunction() {
            @Override
            public Object invoke() {
                return rawModule;
            }
        });
        Object first = RT.first(module);
        if (!isHeader(first)) {
            return RT.vector(PersistentArrayMap.EMPTY, module);
        }
        if (RT.contains(first, nameKeyword) == Boolean.TRUE) {
            Object name = RT.get(first, nameKeyword);
            if (!(name instanceof String) || ((String) name).isEmpty()) {
                throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke("Module :name must be a non-empty string",
                        RT.map(headerKeyword, first));
            }
        }
        return RT.vector(first, RT.more(module));
    }

    private static boolean isHeader(Object item) {
        if (!(item instanceof IPersistentMap)) {
            return false;
        }
        for (ISeq s = RT.seq(item); s != null; s = s.next()) {
            if (RT.contains(headerKeys, ((Map.Entry<?, ?>) s.first()).getKey()) != Boolean.TRUE) {
                return false;
            }
        }
        return true;
    }
}
