package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (reduce-outputs bindings env venv): env with each binding {var output-key} set to the string of
 * that output of venv, e.g. {"V" "stdout"} sets "V" to (:stdout venv).
 */
public final class core$reduce_outputs extends AFunction {
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Var strVar = RT.var("clojure.core", "str");

    @Override
    public Object invoke(Object bindings, Object env, Object venv) {
        IFn nameOrNil = (IFn) nameOrNilVar.getRawRoot();
        IFn keyword = (IFn) keywordVar.getRawRoot();
        IFn str = (IFn) strVar.getRawRoot();
        Object e = env;
        for (ISeq s = RT.seq(bindings); s != null; s = s.next()) {
            Map.Entry<?, ?> binding = (Map.Entry<?, ?>) s.first();
            Object outputKey = keyword.invoke(nameOrNil.invoke(binding.getValue()));
            e = RT.assoc(e, nameOrNil.invoke(binding.getKey()), str.invoke(RT.get(venv, outputKey)));
        }
        return e;
    }
}
