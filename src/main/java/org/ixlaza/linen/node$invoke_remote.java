/*
 * Logs the user a checkpoint will run as on a remote node, then hands the run to
 * invoke-remote-checkpoint and returns its result unchanged.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (invoke-remote checkpoint node): logs the user the checkpoint runs as, then runs it on the
 * remote node.
 */
public final class node$invoke_remote extends AFunction {
    public static final Var checkpointLoggerVar = RT.var("org.ixlaza.linen.node", "checkpoint-logger");
    public static final Var shortNameVar = RT.var("org.ixlaza.linen.node", "short-name");
    public static final Var invokeRemoteCheckpointVar = RT.var("org.ixlaza.linen.node", "invoke-remote-checkpoint");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword userKeyword = RT.keyword(null, "user");
    public static final Keyword infoKeyword = RT.keyword(null, "info");

    @Override
    public Object invoke(Object checkpoint, Object node) {
        // The logger prefixes each message with the node's short name, its :public-ip and the
        // checkpoint's :runid; the logged user is root only when the node has no :user key at all.
        Object logger = ((IFn) checkpointLoggerVar.getRawRoot()).invoke(
                ((IFn) shortNameVar.getRawRoot()).invoke(node), RT.get(node, publicIpKeyword), RT.get(checkpoint, runidKeyword));
        ((IFn) logger).invoke(infoKeyword, "running as ", RT.get(node, userKeyword, "root"));
        // The argument order flips here: this fn takes checkpoint then node, while
        // invoke-remote-checkpoint takes node then checkpoint.
        return ((IFn) invokeRemoteCheckpointVar.getRawRoot()).invoke(node, checkpoint);
    }
}
