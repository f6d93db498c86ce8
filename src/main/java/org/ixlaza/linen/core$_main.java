/*
 * Runs one command-line job from end to end: parse the config from standard input, run it, print
 * the harvested reports, then end the JVM with a status code. Parsing, running, harvesting and
 * printing share one try block, so an exception from any of these steps reaches the same handler
 * and produces code 2. Both the success path and the error path reach the shutdown-agents call
 * before System.exit.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.Writer;

/**
 * (-main): the command line. Reads the global config as YAML (so JSON too) from *in*, runs it with
 * logging on, prints the checkpoint results as a JSON array and exits 0 when the run succeeded,
 * 1 when it failed, 2 with "Error: message" on *err* when it threw.
 */
public final class core$_main extends AFunction {
    public static final Var slurpYamlVar = RT.var("org.ixlaza.linen.data", "slurp-yaml");
    public static final Var runVar = RT.var("org.ixlaza.linen.core", "run");
    public static final Var harvestVar = RT.var("org.ixlaza.linen.core", "harvest");
    public static final Var logDynamicVar = RT.var("org.ixlaza.linen.node", "*log*");
    public static final Var generateStringVar = RT.var("cheshire.core", "generate-string");
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Var shutdownAgentsVar = RT.var("clojure.core", "shutdown-agents");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Var inVar = RT.var("clojure.core", "*in*");
    public static final Var errVar = RT.var("clojure.core", "*err*");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword successKeyword = RT.keyword(null, "success");
    public static final Object blockedKeys = PersistentHashSet.create(RT.keyword(null, "env"));

    @Override
    public Object invoke() {
        int code;
        try {
            Object config = ((IFn) slurpYamlVar.getRawRoot()).invoke(inVar.deref());
            Object result;
            // *log* is true only while run executes; the finally pops the binding even when run
            // throws, so the thread's binding stack is balanced again before the catch block
            // reports the error.
            Var.pushThreadBindings(RT.map(logDynamicVar, Boolean.TRUE));
            try {
                result = ((IFn) runVar.getRawRoot()).invoke(config);
            } finally {
                Var.popThreadBindings();
            }
            // Collects every map in the result that has an :exit key, and does not search the
            // values under any :env key while walking.
            Object reports = ((IFn) harvestVar.getRawRoot()).invoke(result, exitKeyword, blockedKeys);
            ((IFn) printlnVar.getRawRoot()).invoke(((IFn) generateStringVar.getRawRoot()).invoke(reports));
            // Only a truthy :success gives 0; when :success is missing, nil or false, the code is
            // 1.
            code = RT.booleanCast(RT.get(result, successKeyword)) ? 0 : 1;
        } catch (Throwable t) {
            try {
                Writer err = (Writer) errVar.deref();
                // getMessage may return null, and str renders nil as an empty string, so such an
                // error prints just "Error: ".
                err.write((String) ((IFn) strVar.getRawRoot()).invoke("Error: ", t.getMessage()));
                err.write(System.lineSeparator());
                err.flush();
            } catch (IOException e) {
                // If writing to *err* fails, that IOException is rethrown unchecked and
                // propagates, so the exit call below is not reached.
                throw Util.sneakyThrow(e);
            }
            code = 2;
        }
        ((IFn) shutdownAgentsVar.getRawRoot()).invoke();
        // System.exit does not return, so the return null after it is never reached.
        System.exit(code);
        return null;
    }
}
