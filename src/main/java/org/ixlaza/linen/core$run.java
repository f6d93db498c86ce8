/*
 * Drives a whole program run. It validates the config, builds a node manager from the effective
 * :version and :timeout, turns a named connector into a connector object, resolves :main through
 * that connector, and evaluates it with a run map holding :effective, :node-manager, :connector
 * and a new :runid. The log var is rebound around the run so log calls beneath it reach the
 * :callbacks. A clean-up function built beforehand runs in a finally block and reads a failure
 * flag that the run updates.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.UUID;

/**
 * (run config & [runner]): checks the global config, sets up the node manager and data connector,
 * resolves :main and runs it with runner (default run-module) under a fresh run id, logging to the
 * :callbacks. The nodes are cleaned afterwards, whatever happens.
 */
public final class core$run extends RestFn {
    public static final Var configPreCheckVar = RT.var("org.ixlaza.linen.core", "config-pre-check");
    public static final Var runnableVar = RT.var("org.ixlaza.linen.core", "runnable?");
    public static final Var cleanUpFnVar = RT.var("org.ixlaza.linen.core", "clean-up-fn");
    public static final Var runModuleVar = RT.var("org.ixlaza.linen.core", "run-module");
    public static final Var nodeManagerVar = RT.var("org.ixlaza.linen.node", "node-manager");
    public static final Var resolveConnectorVar = RT.var("org.ixlaza.linen.node", "resolve-connector");
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var logStarVar = RT.var("org.ixlaza.linen.node", "log*");
    public static final Var resolveProgramVar = RT.var("org.ixlaza.linen.data", "resolve-program");
    public static final Var partialVar = RT.var("clojure.core", "partial");
    public static final Var atomVar = RT.var("clojure.core", "atom");
    public static final Var resetVar = RT.var("clojure.core", "reset!");
    public static final Keyword effectiveKeyword = RT.keyword(null, "effective");
    public static final Keyword callbacksKeyword = RT.keyword(null, "callbacks");
    public static final Keyword versionKeyword = RT.keyword(null, "version");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");
    public static final Keyword connectorKeyword = RT.keyword(null, "connector");
    public static final Keyword mainKeyword = RT.keyword(null, "main");
    public static final Keyword nodeManagerKeyword = RT.keyword(null, "node-manager");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword successKeyword = RT.keyword(null, "success");
    /**
     * This name is used when the effective config has no :connector. A string or symbol goes to
     * resolve-connector, and whatever that returns is called with no arguments to produce the
     * connector object.
     */
    public static final String defaultConnector = "org.ixlaza.linen.data";

    @Override
    public int getRequiredArity() {
        return 1;
    }

    @Override
    protected Object doInvoke(Object config, Object rest) {
        Object runner = RT.first(rest);
        ((IFn) configPreCheckVar.getRawRoot()).invoke(config);
        Object effective = RT.get(config, effectiveKeyword);
        Object callbacks = RT.get(effective, callbacksKeyword);
        Object nm = ((IFn) nodeManagerVar.getRawRoot()).invoke(effective, callbacks,
                versionKeyword, RT.get(effective, versionKeyword),
                timeoutKeyword, RT.get(effective, timeoutKeyword));
        Object connector = RT.get(effective, connectorKeyword, defaultConnector);
        // Any other value, such as an object that already implements the connector protocol, is
        // used as it is.
        if (connector instanceof String || connector instanceof Symbol) {
            connector = ((IFn) ((IFn) resolveConnectorVar.getRawRoot()).invoke(connector)).invoke();
        }
        // The flag starts true so that a run which throws before the reset below still reads as
        // failed to clean-up. It is set to false only when the result's :success is truthy.
        Object failed = ((IFn) atomVar.getRawRoot()).invoke(Boolean.TRUE);
        // The function is built before the try blocks so that the finally block has it even when
        // program resolution throws. It receives the node manager, the dry-run flag and the
        // failure atom.
        IFn cleanUp = (IFn) ((IFn) cleanUpFnVar.getRawRoot()).invoke(nm, ((IFn) runnableVar.getRawRoot()).invoke(config), failed);

        // The binding is pushed outside the try so the pop always pairs with it. It partially
        // applies log* to the callbacks.
        Var.pushThreadBindings(RT.map(logVar, ((IFn) partialVar.getRawRoot()).invoke(logStarVar.getRawRoot(), callbacks)));
        try {
            try {
                // Any truthy runner replaces the default, and nil or false falls back to
                // run-module.
                IFn run = (IFn) (RT.booleanCast(runner) ? runner : runModuleVar.getRawRoot());
                Object program = ((IFn) resolveProgramVar.getRawRoot()).invoke(connector, RT.get(config, mainKeyword));
                Object result = run.invoke(program, RT.map(
                        effectiveKeyword, effective,
                        nodeManagerKeyword, nm,
                        connectorKeyword, connector,
                        runidKeyword, UUID.randomUUID().toString()));
                ((IFn) resetVar.getRawRoot()).invoke(failed, !RT.booleanCast(RT.get(result, successKeyword)));
                return result;
            } finally {
                // This call runs while the log binding is still in place, so clean-up logging
                // reaches the callbacks.
                cleanUp.invoke();
            }
        } finally {
            Var.popThreadBindings();
        }
    }
}
