package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.util.Map;

/**
 * (harvest m hkey & [blocked container? reports]): every map inside m (m included) that contains
 * hkey, depth first in pre-order, appended to reports (default []). A map's vals are walked except
 * under the keys in the set blocked; any other value is walked item by item when (container? v),
 * default coll?.
 */
public final class core$harvest extends RestFn {
    public static final Var collVar = RT.var("clojure.core", "coll?");

    @Override
    public int getRequiredArity() {
        return 2;
    }

    @Override
    protected Object doInvoke(Object m, Object hkey, Object rest) {
        Object blocked = RT.first(rest);
        Object container = RT.second(rest);
        Object reports = RT.nth(rest, 2, null);
        return walk(m, hkey, blocked,
                (IFn) (container != null ? container : collVar.getRawRoot()),
                reports != null ? reports : PersistentVector.EMPTY);
    }

    private static Object walk(Object v, Object hkey, Object blocked, IFn container, Object reports) {
        if (v instanceof IPersistentMap) {
            if (RT.contains(v, hkey) == Boolean.TRUE) {
                reports = RT.conj((IPersistentCollection) reports, v);
            }
            for (ISeq s = RT.seq(v); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                if (RT.contains(blocked, e.getKey()) != Boolean.TRUE) {
                    reports = walk(e.getValue(), hkey, blocked, container, reports);
                }
            }
        } else if (RT.booleanCast(container.invoke(v))) {
            for (ISeq s = RT.seq(v); s != null; s = s.next()) {
                reports = walk(s.first(), hkey, blocked, container, reports);
            }
        }
        return reports;
    }
}
