/*
 * Executes one resolved checkpoint for real. It obtains a node for this run from the node manager,
 * invokes the checkpoint on it, normalizes the raw process output, and binds the requested outputs
 * into the caller's environment. The created node is reused for both invocation and naming, so the
 * result reports the node the checkpoint actually ran on.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (run-checkpoint-node checkpoint node config): runs the checkpoint on the node through the run's
 * node manager and returns its result {:name :node :exit :success :stdout :stderr :env}.
 */
public final class core$run_checkpoint_node extends AFunction {
    public static final Var getNodeVar = RT.var("org.ixlaza.linen.node", "get-node");
    public static final Var invokeVar = RT.var("org.ixlaza.linen.node", "invoke");
    public static final Var fullNodeNameVar = RT.var("org.ixlaza.linen.node", "full-node-name");
    public static final Var normalizeOutputVar = RT.var("org.ixlaza.linen.core", "normalize-output");
    public static final Var reduceOutputsVar = RT.var("org.ixlaza.linen.core", "reduce-outputs");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Keyword nodeManagerKeyword = RT.keyword(null, "node-manager");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword bindKeyword = RT.keyword(null, "bind");

    @Override
    public Object invoke(Object checkpoint, Object node, Object config) {
        Object nm = RT.get(config, nodeManagerKeyword);
        // get-node receives the run's :runid together with the node description, and the returned
        // node is what invoke and full-node-name both use.
        Object created = ((IFn) getNodeVar.getRawRoot()).invoke(nm, node, RT.get(config, runidKeyword));
        Object venv = ((IFn) normalizeOutputVar.getRawRoot()).invoke(((IFn) invokeVar.getRawRoot()).invoke(nm, checkpoint, created));
        // The bindings start from the caller's :env, so they add to or overwrite variables already
        // there. For example, {:bind {"V" "stdout"}} sets "V" to the stdout with trailing newlines
        // trimmed.
        Object env = ((IFn) reduceOutputsVar.getRawRoot()).invoke(RT.get(checkpoint, bindKeyword), RT.get(config, envKeyword), venv);
        // The three maps share no keys until :env, which comes last and so is the only env in the
        // result.
        return ((IFn) mergeVar.getRawRoot()).invoke(
                RT.map(nameKeyword, RT.get(checkpoint, nameKeyword),
                        nodeKeyword, ((IFn) fullNodeNameVar.getRawRoot()).invoke(nm, created)),
                venv,
                RT.map(envKeyword, env));
    }
}
