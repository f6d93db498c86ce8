package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.yaml.snakeyaml.Yaml;

import java.util.List;
import java.util.Map;

/**
 * (slurp-yaml s): reads s with slurp and parses it as YAML (so JSON too). Maps become Clojure maps
 * with keyword keys, lists become vectors; empty input gives nil.
 */
public final class data$slurp_yaml extends AFunction {
    public static final Var slurpVar = RT.var("clojure.core", "slurp");

    @Override
    public Object invoke(Object s) {
        String text = (String) ((IFn) slurpVar.getRawRoot()).invoke(s);
        return clojureData(new Yaml().load(text));
    }

    private static Object clojureData(Object yaml) {
        if (yaml instanceof Map) {
            IPersistentMap m = PersistentArrayMap.EMPTY;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) yaml).entrySet()) {
                m = m.assoc(RT.keyword(null, String.valueOf(e.getKey())), clojureData(e.getValue()));
            }
            return m;
        }
        if (yaml instanceof List) {
            ITransientCollection v = PersistentVector.EMPTY.asTransient();
            for (Object item : (List<?>) yaml) {
                v = v.conj(clojureData(item));
            }
            return v.persistent();
        }
        return yaml;
    }
}
