/*
 * Resolves the checkpoint for the node through resolve-remote-checkpoint, then passes node, the
 * resolved checkpoint and an attempt count to attempt-remote-invocation and returns its result.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (invoke-remote-checkpoint node checkpoint): runs the checkpoint on the remote node over ssh,
 * with (:attempts node) connection attempts, 3 by default.
 */
public final class node$invoke_remote_checkpoint extends AFunction {
    public static final Var attemptRemoteInvocationVar = RT.var("org.ixlaza.linen.node", "attempt-remote-invocation");
    public static final Var resolveRemoteCheckpointVar = RT.var("org.ixlaza.linen.node", "resolve-remote-checkpoint");
    public static final Keyword attemptsKeyword = RT.keyword(null, "attempts");
    /**
     * disable-tty-warning also reads this default; it is a Long, the type Clojure gives an integer
     * literal such as :attempts 3.
     */
    public static final Object defaultAttempts = 3L;

    @Override
    public Object invoke(Object node, Object checkpoint) {
        Object attempts = RT.get(node, attemptsKeyword);
        // false counts as absent like nil: a node with :attempts 5 gets 5 attempts, and a node
        // without the key gets 3.
        if (attempts == null || attempts == Boolean.FALSE) {
            attempts = defaultAttempts;
        }
        return ((IFn) attemptRemoteInvocationVar.getRawRoot()).invoke(node,
                ((IFn) resolveRemoteCheckpointVar.getRawRoot()).invoke(node, checkpoint), attempts);
    }
}
