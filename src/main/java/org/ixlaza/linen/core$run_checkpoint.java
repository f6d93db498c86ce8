/*
 * Prepares a checkpoint for execution and then either runs it or builds a dry-run outcome. The
 * node comes from checkpoint-node, given the checkpoint and the effective default :node. The
 * checkpoint gains its computed :env and the run's :runid before it is asserted and logged, so
 * both steps see the resolved form. A dry run returns the same result shape as a real run, which
 * lets callers such as run-module treat both alike.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (run-checkpoint checkpoint config): resolves the checkpoint's node and env, checks it, logs its
 * start and runs it; in a dry run nothing runs and it succeeds with empty outputs.
 */
public final class core$run_checkpoint extends AFunction {
    public static final Var checkpointNodeVar = RT.var("org.ixlaza.linen.core", "checkpoint-node");
    public static final Var checkpointEnvVar = RT.var("org.ixlaza.linen.core", "checkpoint-env");
    public static final Var assertCheckpointVar = RT.var("org.ixlaza.linen.core", "assert-checkpoint");
    public static final Var logCheckpointStartedVar = RT.var("org.ixlaza.linen.core", "log-checkpoint-started");
    public static final Var runnableVar = RT.var("org.ixlaza.linen.core", "runnable?");
    public static final Var runCheckpointNodeVar = RT.var("org.ixlaza.linen.core", "run-checkpoint-node");
    public static final Var reduceOutputsVar = RT.var("org.ixlaza.linen.core", "reduce-outputs");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Keyword effectiveKeyword = RT.keyword(null, "effective");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword bindKeyword = RT.keyword(null, "bind");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword successKeyword = RT.keyword(null, "success");
    public static final Keyword stdoutKeyword = RT.keyword(null, "stdout");
    public static final Keyword stderrKeyword = RT.keyword(null, "stderr");

    @Override
    public Object invoke(Object checkpoint, Object config) {
        // The effective :node serves as the fallback node description that checkpoint-node can use
        // when the checkpoint names none.
        Object node = ((IFn) checkpointNodeVar.getRawRoot()).invoke(checkpoint, RT.get(RT.get(config, effectiveKeyword), nodeKeyword));
        Object resolved = RT.assoc(RT.assoc(checkpoint,
                        envKeyword, ((IFn) checkpointEnvVar.getRawRoot()).invoke(RT.get(config, envKeyword), checkpoint)),
                runidKeyword, RT.get(config, runidKeyword));
        ((IFn) assertCheckpointVar.getRawRoot()).invoke(resolved, node, config);
        ((IFn) logCheckpointStartedVar.getRawRoot()).invoke(config, resolved);
        // runnable? defaults to true, so only an explicit :runnable false in the effective config
        // skips execution.
        if (RT.booleanCast(((IFn) runnableVar.getRawRoot()).invoke(config))) {
            return ((IFn) runCheckpointNodeVar.getRawRoot()).invoke(resolved, node, config);
        }
        // These values have the shape normalize-output produces, so each :bind entry sets its
        // variable to an empty string. For example, {:bind {"V" "stdout"}} gives "V" the value "".
        Object venv = RT.map(exitKeyword, null, successKeyword, Boolean.TRUE, stdoutKeyword, "", stderrKeyword, "");
        // The bindings build on the caller's :env, not on the checkpoint env computed above.
        Object env = ((IFn) reduceOutputsVar.getRawRoot()).invoke(RT.get(checkpoint, bindKeyword), RT.get(config, envKeyword), venv);
        // Here :node is only the node description's :name, whereas a real run reports the node
        // manager's full node name.
        return ((IFn) mergeVar.getRawRoot()).invoke(
                RT.map(nameKeyword, RT.get(checkpoint, nameKeyword), nodeKeyword, RT.get(node, nameKeyword)),
                venv,
                RT.map(envKeyword, env));
    }
}
