/*
 * Dispatches one module item by its runtime type to the matching runner in the core namespace.
 * String references are first turned into a module through the config's :connector, then run the
 * same way as an inline module. Any other type ends in ex-info.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

/**
 * (evaluate m config): runs one module item: a map as a checkpoint, a string as a module
 * reference resolved by the config's data connector, a sequential as a nested module.
 */
public final class core$evaluate extends AFunction {
    public static final Var runCheckpointVar = RT.var("org.ixlaza.linen.core", "run-checkpoint");
    public static final Var runModuleVar = RT.var("org.ixlaza.linen.core", "run-module");
    public static final Var resolveModuleVar = RT.var("org.ixlaza.linen.data", "resolve-module");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Keyword connectorKeyword = RT.keyword(null, "connector");
    public static final Keyword itemKeyword = RT.keyword(null, "item");

    @Override
    public Object invoke(Object m, Object config) {
        if (m instanceof IPersistentMap) {
            return ((IFn) runCheckpointVar.getRawRoot()).invoke(m, config);
        }
        if (m instanceof String) {
            // The config's :connector and the reference string go to resolve-module, and whatever
            // module it yields is run with the same config.
            Object module = ((IFn) resolveModuleVar.getRawRoot()).invoke(RT.get(config, connectorKeyword), m);
            return ((IFn) runModuleVar.getRawRoot()).invoke(module, config);
        }
        // Vectors and lists are Sequential; sets, numbers and nil are not, so they fall through to
        // the error below.
        if (m instanceof Sequential) {
            return ((IFn) runModuleVar.getRawRoot()).invoke(m, config);
        }
        // pr-str keeps the item readable in the message: nil gives "Cannot evaluate nil", and #{1}
        // gives "Cannot evaluate #{1}".
        String message = "Cannot evaluate " + ((IFn) prStrVar.getRawRoot()).invoke(m);
        throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke(message, RT.map(itemKeyword, m));
    }
}
