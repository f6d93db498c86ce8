/*
 * Keeps one node per full name for a run, in an insertion-ordered map that all methods share under
 * its monitor. get_node merges the effective :user and :private-key-file under the node, creates
 * the node through a cloned PNode prototype the first time, and records it. invoke gets the node,
 * lets its PNode proxy the checkpoint, and runs the checkpoint remotely or locally. clean destroys
 * every recorded node in creation order and empties the map. Each public method binds log to a
 * partial of log* over callbacks while it runs, so nested calls log to the same callbacks.
 */
package org.ixlaza.linen.node;

import clojure.lang.IFn;
import clojure.lang.IType;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The node manager of a run: creates each node once per full name through its PNode, runs
 * checkpoints on the nodes (over ssh when they have a :public-ip, else here) and destroys them in
 * clean. Every method logs through (partial log* callbacks).
 */
public final class NodeManager implements PNodeManager, IType {
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var logStarVar = RT.var("org.ixlaza.linen.node", "log*");
    public static final Var fullNodeNameVar = RT.var("org.ixlaza.linen.node", "full-node-name");
    public static final Var getNodeVar = RT.var("org.ixlaza.linen.node", "get-node");
    public static final Var createVar = RT.var("org.ixlaza.linen.node", "create");
    public static final Var cloneVar = RT.var("org.ixlaza.linen.node", "clone");
    public static final Var proxyVar = RT.var("org.ixlaza.linen.node", "proxy");
    public static final Var destroyVar = RT.var("org.ixlaza.linen.node", "destroy");
    public static final Var resolveConnectorVar = RT.var("org.ixlaza.linen.node", "resolve-connector");
    public static final Var nodeErrorVar = RT.var("org.ixlaza.linen.node", "node-error");
    public static final Var shortNameVar = RT.var("org.ixlaza.linen.node", "short-name");
    public static final Var disableTtyWarningVar = RT.var("org.ixlaza.linen.node", "disable-tty-warning");
    public static final Var disableLastLoginMsgVar = RT.var("org.ixlaza.linen.node", "disable-last-login-msg");
    public static final Var checkpointLoggerVar = RT.var("org.ixlaza.linen.node", "checkpoint-logger");
    public static final Var invokeRemoteVar = RT.var("org.ixlaza.linen.node", "invoke-remote");
    public static final Var invokeLocalVar = RT.var("org.ixlaza.linen.node", "invoke-local");
    public static final Var partialVar = RT.var("clojure.core", "partial");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword userKeyword = RT.keyword(null, "user");
    public static final Keyword privateKeyFileKeyword = RT.keyword(null, "private-key-file");
    public static final Keyword connectorKeyword = RT.keyword(null, "connector");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");
    public static final Keyword fullNameKeyword = RT.keyword(null, "full-name");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword pnodeKeyword = RT.keyword(null, "pnode");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");
    public static final Keyword infoKeyword = RT.keyword(null, "info");
    public static final Object effectiveNodeKeys = Tuple.create(userKeyword, privateKeyFileKeyword);

    public final Object effective;
    public final Object callbacks;
    /**
     * When truthy it is appended to node names as "-version", so runs with different versions get
     * different full names.
     */
    public final Object version;
    public final Object timeout;
    /**
     * Maps each full name to {:pnode pnode :node created}. Every access in this class holds
     * synchronized(nodes).
     */
    public final LinkedHashMap<Object, Object> nodes;

    public NodeManager(Object effective, Object callbacks, Object version, Object timeout, LinkedHashMap<Object, Object> nodes) {
        this.effective = effective;
        this.callbacks = callbacks;
        this.version = version;
        this.timeout = timeout;
        this.nodes = nodes;
    }

    /**
     * Pushes a thread binding that each public method pops in its finally block. The call sits
     * before the try so that a failed push is never followed by a pop.
     */
    private void bindLog() {
        Var.pushThreadBindings(RT.map(logVar, ((IFn) partialVar.getRawRoot()).invoke(logStarVar.getRawRoot(), callbacks)));
    }

    /**
     * Clojure truthiness: only nil and false count as false.
     */
    private static boolean truthy(Object x) {
        return x != null && x != Boolean.FALSE;
    }

    @Override
    public Object full_node_name(Object node) {
        bindLog();
        try {
            IFn str = (IFn) strVar.getRawRoot();
            // A name of web with version 2 gives web-2; with no version it gives web. A nil :name
            // adds nothing to the string.
            return str.invoke(RT.get(node, nameKeyword), truthy(version) ? str.invoke("-", version) : null);
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object get_node(Object node, Object runid) {
        bindLog();
        try {
            // The effective values act as defaults: merge lets the node's own :user or
            // :private-key-file win.
            node = ((IFn) mergeVar.getRawRoot()).invoke(((IFn) selectKeysVar.getRawRoot()).invoke(effective, effectiveNodeKeys), node);
            Object fullName = ((IFn) fullNodeNameVar.getRawRoot()).invoke(this, node);
            // held while the node is created, so one full name never gets two nodes
            synchronized (nodes) {
                Object known = nodes.get(fullName);
                // A repeat request returns the recorded node and creates nothing. Its runid is
                // ignored, and the stored node keeps the runid it was created with.
                if (known != null) {
                    return RT.get(known, nodeKeyword);
                }
                Object connector = RT.get(node, connectorKeyword);
                // A connector names a namespace whose connector var holds a function that returns
                // a prototype PNode; without a connector, a StaticNode is the prototype. The
                // prototype is cloned so each node gets its own PNode state.
                Object prototype = truthy(connector)
                        ? ((IFn) ((IFn) resolveConnectorVar.getRawRoot()).invoke(connector)).invoke()
                        : new StaticNode(null);
                Object pnode = ((IFn) cloneVar.getRawRoot()).invoke(prototype);
                Object created = ((IFn) createVar.getRawRoot()).invoke(pnode, node, fullName, runid);
                // node-error throws, so a nil or false result stops here before anything is
                // recorded.
                if (!truthy(created)) {
                    ((IFn) nodeErrorVar.getRawRoot()).invoke("its connector created no node", node);
                }
                // The stored node carries :full-name and :runid, which invoke and clean read back.
                created = RT.assoc(RT.assoc(created, fullNameKeyword, fullName), runidKeyword, runid);
                // remembered before its first ssh commands, so clean destroys it when they fail
                nodes.put(fullName, RT.map(pnodeKeyword, pnode, nodeKeyword, created));
                Object ip = RT.get(created, publicIpKeyword);
                // Only nodes reached by public ip get the two ssh setup calls, each using the
                // created node's key file.
                if (truthy(ip)) {
                    Object privateKeyFile = RT.get(created, privateKeyFileKeyword);
                    ((IFn) disableTtyWarningVar.getRawRoot()).invoke(created, privateKeyFile);
                    ((IFn) disableLastLoginMsgVar.getRawRoot()).invoke(created, privateKeyFile);
                }
                ((IFn) logVar.deref()).invoke(infoKeyword, ((IFn) shortNameVar.getRawRoot()).invoke(created), ip, runid, "node ready");
                return created;
            }
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke(Object checkpoint, Object node) {
        bindLog();
        try {
            Object created = ((IFn) getNodeVar.getRawRoot()).invoke(this, node, RT.get(checkpoint, runidKeyword));
            Object pnode;
            synchronized (nodes) {
                // The PNode is looked up again under the lock because get_node returns only the
                // node map.
                pnode = RT.get(nodes.get(RT.get(created, fullNameKeyword)), pnodeKeyword);
            }
            // The proxy sees the checkpoint with :node set to the created node and :timeout set to
            // the manager's timeout, replacing any value the checkpoint had. From here on, invoke
            // uses only the checkpoint the proxy returns and that checkpoint's :node.
            Object cp = ((IFn) proxyVar.getRawRoot()).invoke(pnode,
                    RT.assoc(RT.assoc(checkpoint, nodeKeyword, created), timeoutKeyword, timeout));
            Object cpNode = RT.get(cp, nodeKeyword);
            Object logger = ((IFn) checkpointLoggerVar.getRawRoot()).invoke(
                    ((IFn) shortNameVar.getRawRoot()).invoke(cpNode), RT.get(cpNode, publicIpKeyword), RT.get(cp, runidKeyword));
            ((IFn) logger).invoke(infoKeyword, "invoking ", RT.get(checkpoint, nameKeyword));
            // The choice rests on the proxied node: a truthy :public-ip sends cp to invoke-remote
            // with that node, and otherwise invoke-local runs it on this host.
            if (truthy(RT.get(cpNode, publicIpKeyword))) {
                return ((IFn) invokeRemoteVar.getRawRoot()).invoke(cp, cpNode);
            }
            return ((IFn) invokeLocalVar.getRawRoot()).invoke(cp);
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object clean(Object failed) {
        bindLog();
        try {
            synchronized (nodes) {
                // Names are collected in the map's insertion order, so the returned vector lists
                // nodes in creation order.
                ITransientCollection names = PersistentVector.EMPTY.asTransient();
                for (Map.Entry<Object, Object> e : nodes.entrySet()) {
                    Object fullName = e.getKey();
                    Object node = RT.get(e.getValue(), nodeKeyword);
                    ((IFn) destroyVar.getRawRoot()).invoke(RT.get(e.getValue(), pnodeKeyword), failed);
                    ((IFn) logVar.deref()).invoke(infoKeyword, ((IFn) shortNameVar.getRawRoot()).invoke(node),
                            RT.get(node, publicIpKeyword), RT.get(node, runidKeyword), "destroyed " + fullName);
                    names = names.conj(fullName);
                }
                // The map is cleared only after every destroy has returned. An exception from
                // destroy leaves all entries recorded, including those already destroyed.
                nodes.clear();
                return names.persistent();
            }
        } finally {
            Var.popThreadBindings();
        }
    }
}
