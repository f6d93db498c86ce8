/*
 * Runs a module as a sequence. normalize-module splits it into a header and a body, and the header
 * decides what the module takes from the parent env. Each body item is evaluated with the config's
 * :env replaced by the env the previous item returned. Results collect in a vector, and the first
 * unsuccessful item stops the loop. The exported env is then computed from :provides and those
 * results and merged over the parent env. Start and end messages go through the dynamically bound
 * log.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (run-module module** {env* :env :or {env* {}} :as config*}): runs the module's items in order,
 * each with the env the previous one left, stopping after the first that fails. Returns
 * {:name :success :results :env}, :env being env* merged with what the module provides.
 */
public final class core$run_module extends AFunction {
    public static final Var normalizeModuleVar = RT.var("org.ixlaza.linen.core", "normalize-module");
    public static final Var extractParentEnvVar = RT.var("org.ixlaza.linen.core", "extract-parent-env");
    public static final Var extractModuleEnvVar = RT.var("org.ixlaza.linen.core", "extract-module-env");
    public static final Var evaluateVar = RT.var("org.ixlaza.linen.core", "evaluate");
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword providesKeyword = RT.keyword(null, "provides");
    public static final Keyword successKeyword = RT.keyword(null, "success");
    public static final Keyword resultsKeyword = RT.keyword(null, "results");
    public static final Keyword infoKeyword = RT.keyword(null, "info");

    @Override
    public Object invoke(Object module, Object config) {
        // The default applies only when :env is absent from the config; an explicit nil :env stays
        // nil.
        Object parentEnv = RT.get(config, envKeyword, PersistentArrayMap.EMPTY);
        Object normalized = ((IFn) normalizeModuleVar.getRawRoot()).invoke(module);
        Object header = RT.nth(normalized, 0);
        Object body = RT.nth(normalized, 1);
        Object input = ((IFn) extractParentEnvVar.getRawRoot()).invoke(header, parentEnv);
        Object name = RT.get(header, nameKeyword);
        // This fallback appears only in log messages; the returned :name stays nil for an
        // anonymous module.
        Object shownName = RT.booleanCast(name) ? name : "(anonymous)";
        IFn str = (IFn) strVar.getRawRoot();

        ((IFn) logVar.deref()).invoke(infoKeyword, str.invoke("module ", shownName, " started"));
        ITransientCollection results = PersistentVector.EMPTY.asTransient();
        Object env = input;
        boolean success = true;
        for (ISeq s = RT.seq(body); s != null; s = s.next()) {
            // The rest of the config is passed through unchanged, so nested modules and
            // checkpoints see the same :effective, :node-manager and :runid.
            Object result = ((IFn) evaluateVar.getRawRoot()).invoke(s.first(), RT.assoc(config, envKeyword, env));
            results = results.conj(result);
            // Each item's result must carry :env. A result without one gives the next item, and
            // the provides step, a nil env.
            env = RT.get(result, envKeyword);
            // A missing or falsy :success counts as failure. The failing result is still included
            // in :results, but later items are never evaluated.
            if (!RT.booleanCast(RT.get(result, successKeyword))) {
                success = false;
                break;
            }
        }
        ((IFn) logVar.deref()).invoke(infoKeyword, str.invoke("module ", shownName, success ? " finished" : " failed"));

        // An empty body leaves success true and the results empty, so extract-module-env works
        // only from the input env.
        Object resultVector = results.persistent();
        Object moduleEnv = ((IFn) extractModuleEnvVar.getRawRoot()).invoke(RT.get(header, providesKeyword), resultVector, input);
        // The parent env stays underneath, so variables the module does not provide pass through
        // unchanged.
        return RT.map(
                nameKeyword, name,
                successKeyword, success,
                resultsKeyword, resultVector,
                envKeyword, ((IFn) mergeVar.getRawRoot()).invoke(parentEnv, moduleEnv));
    }
}
