package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (extract-module-env provides & [body input-env]): the env a module hands back: the :env of its
 * last item result, else input-env, else {}; only the names in provides when it has any.
 */
public final class core$extract_module_env extends RestFn {
    public static final Var lastVar = RT.var("clojure.core", "last");
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Keyword envKeyword = RT.keyword(null, "env");

    @Override
    public int getRequiredArity() {
        return 1;
    }

    @Override
    protected Object doInvoke(Object provides, Object rest) {
        Object body = RT.first(rest);
        Object inputEnv = RT.second(rest);
        Object env = RT.get(((IFn) lastVar.getRawRoot()).invoke(body), envKeyword);
        if (!RT.booleanCast(env)) {
            env = RT.booleanCast(inputEnv) ? inputEnv : PersistentArrayMap.EMPTY;
        }
        if (RT.seq(provides) != null) {
            Object names = ((IFn) mapVar.getRawRoot()).invoke(nameOrNilVar.getRawRoot(), provides);
            return ((IFn) selectKeysVar.getRawRoot()).invoke(env, names);
        }
        return env;
    }
}
