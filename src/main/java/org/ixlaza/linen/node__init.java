/*
 * Builds the org.ixlaza.linen.node namespace when the JVM initializes this class. The static block
 * first runs __init0 and __init1, which fill the public static fields with vars, symbols,
 * keywords, interface classes and metadata maps. It then calls load under a pushed *ns* binding.
 * load switches into the namespace, records it as loaded, defines the PNode and PNodeManager
 * protocols, and gives each plain var its metadata and a root function object from a node$ class.
 * The static fields are the only state shared by the two init methods and load, so both init
 * methods must finish before load reads them.
 */
package org.ixlaza.linen;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds no instance state; every member is static. The JVM runs the static initializer at most
 * once per loaded copy of this class, so the namespace is set up once per class loader. An
 * exception during setup fails class initialization as a whole.
 */
public class node__init {
    /**
     * Var for clojure.core/in-ns. load reads its raw root and calls it directly, so the var's
     * current root at load time is what runs.
     */
    public static Var inNsVar;
    /**
     * Symbol extends AFn, so widening the symbol through Object to AFn is always a valid cast. The
     * same holds for every AFn field that holds a symbol.
     */
    public static AFn nodeNsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Resolved eagerly with RT.classForName in __init0, so class initialization fails if the PNode
     * interface class cannot be found.
     */
    public static Object pNodeClass;
    public static Var alterMetaVar;
    public static Var pNodeVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    /**
     * Method-name symbols for PNode, each carrying :doc nil and :arglists metadata. load passes
     * this list to assert-same-protocol before the protocol root is replaced.
     */
    public static ISeq pNodeProtocolSigs;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    /**
     * Base protocol map with :on, the interface name as a symbol, and :on-interface, the Class
     * itself. load extends it with assoc, adding :sigs, :var, :method-map and :method-builders,
     * and then merges the result into the PNode var's root.
     */
    public static AFn pNodeProtocolMap;
    public static Keyword sigsKeyword;
    public static AFn pNodeSigs;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    /**
     * Maps each of the four PNode method keywords to itself, for example :clone to :clone. It
     * becomes :method-map in the protocol map.
     */
    public static AFn pNodeMethodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    /**
     * Symbol named clone. load discards its own metadata: with-meta replaces it with
     * cloneMethodSig plus :protocol before intern uses the symbol to name the clone var and set
     * that var's metadata.
     */
    public static AFn cloneSymbolWithMeta;
    /**
     * Signature map for clone with :name, :arglists ([self]) and :doc nil. Each *MethodSig field
     * has this shape and must match the entry under the same method keyword in its protocol's sigs
     * map.
     */
    public static AFn cloneMethodSig;
    public static Keyword protocolKeyword;
    public static AFn createSymbolWithMeta;
    public static AFn createMethodSig;
    public static AFn destroySymbolWithMeta;
    public static AFn destroyMethodSig;
    public static AFn proxySymbolWithMeta;
    public static AFn proxyMethodSig;
    /**
     * Var for clojure.core/-reset-methods. It is called after each protocol root is replaced, so
     * that the method vars are rebound from the :method-builders of the new root.
     */
    public static Var resetMethodsVar;
    public static AFn pNodeSymbol;
    public static Object pNodeManagerClass;
    public static Var pNodeManagerVar;
    /**
     * PNodeManager counterparts of the PNode fields above. __init0 fills them, and the second
     * protocol block in load reads them.
     */
    public static ISeq pNodeManagerProtocolSigs;
    public static AFn pNodeManagerProtocolMap;
    public static AFn pNodeManagerSigs;
    public static AFn pNodeManagerMethodMap;
    public static AFn fullNodeNameSymbolWithMeta;
    public static AFn fullNodeNameMethodSig;
    public static AFn invokeSymbolWithMeta;
    public static AFn invokeMethodSig;
    public static AFn cleanSymbolWithMeta;
    public static AFn cleanMethodSig;
    public static AFn getNodeSymbolWithMeta;
    public static AFn getNodeMethodSig;
    public static AFn pNodeManagerSymbol;
    /**
     * *log* var. __init0 only looks it up. load marks it dynamic, installs its metadata and binds
     * its root to false.
     */
    public static Var logDynamicVar;
    /**
     * Each *Meta field is the full metadata map for one var. load installs it with setMeta, which
     * replaces the var's metadata rather than merging into it, and always does so before binding
     * the root.
     */
    public static AFn logDynamicVarMeta;
    public static Var levelVar;
    public static AFn levelVarMeta;
    /**
     * Keyword used as the root value of *level*.
     */
    public static Keyword infoKeyword;
    public static Var procOutputStreamsVar;
    public static AFn procOutputStreamsMeta;
    public static Var nodeLogStrVar;
    public static AFn nodeLogStrMeta;
    public static Var logStarVar;
    public static AFn logStarMeta;
    public static Var logFnVar;
    public static AFn logFnMeta;
    /**
     * clojure.core/partial, used once in load to build the root value of log from log*.
     */
    public static Var partialVar;
    public static Var nodeErrorVar;
    public static AFn nodeErrorMeta;
    public static Var privateFieldVar;
    public static AFn privateFieldMeta;
    public static Var waitWithLogVar;
    public static AFn waitWithLogMeta;
    public static Var resolveConnectorVar;
    public static AFn resolveConnectorMeta;
    public static Var logResultVar;
    public static AFn logResultMeta;
    public static Var tempfileNameVar;
    public static AFn tempfileNameMeta;
    public static Var invocationStringVar;
    public static AFn invocationStringMeta;
    public static Var heredocSrcVar;
    public static AFn heredocSrcMeta;
    public static Var execRetryTextFileBusyVar;
    public static AFn execRetryTextFileBusyMeta;
    public static Var invokeLocalVar;
    public static AFn invokeLocalMeta;
    public static Var checkpointLoggerVar;
    public static AFn checkpointLoggerMeta;
    public static Var sshExecVar;
    public static AFn sshExecMeta;
    public static Var resolveRemoteCheckpointVar;
    public static AFn resolveRemoteCheckpointMeta;
    public static Var attemptRemoteInvocationVar;
    public static AFn attemptRemoteInvocationMeta;
    public static Var invokeRemoteCheckpointVar;
    public static AFn invokeRemoteCheckpointMeta;
    public static Var invokeRemoteVar;
    public static AFn invokeRemoteMeta;
    public static Var shortNameVar;
    public static AFn shortNameMeta;
    public static Var doSshExecVar;
    public static AFn doSshExecMeta;
    public static Var disableTtyWarningVar;
    public static AFn disableTtyWarningMeta;
    public static Var disableLastLoginMsgVar;
    public static AFn disableLastLoginMsgMeta;
    /**
     * node-manager is the last var bound in load, so it gets a root only after every other var in
     * the namespace already has one.
     */
    public static Var nodeManagerVar;
    public static AFn nodeManagerMeta;
    static {
        // Both init methods must run before load, which dereferences the fields they set. Neither
        // init method reads a field the other writes, so their relative order does not matter.
        __init0();
        __init1();
        // The in-ns call at the top of load changes *ns*, which only works while *ns* has a thread
        // binding. The binding pushed here provides it, and popThreadBindings below removes it
        // again.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("org.ixlaza.linen.node__init").getClassLoader());
        try {
            // If load throws, the finally block still pops the binding pushed above. The exception
            // then ends class initialization, and later uses of this class fail.
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
    /**
     * Step order matters. in-ns must come first, because each intern call in the protocol setup
     * reads *ns* through nsVar.get() and must create the method vars in org.ixlaza.linen.node.
     * Each protocol block runs assert-same-protocol, then replaces the var root, then resets
     * methods. The plain defs follow, each after the defs its root value reads.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nodeNsSymbol);
        // Invoked only for its effect; its return value is dropped. It runs after in-ns, so *ns*
        // already names org.ixlaza.linen.node.
        new node$loading().invoke();
        // Both symbols are fixed in __init0 and differ, so this branch always runs.
        if (!nodeNsSymbol.equals(clojureCoreSymbol)) {
            try {
                // runInTransaction reruns the callable whenever the transaction retries, so its
                // body can execute more than once before it commits.
                LockingTransaction.runInTransaction(new node$add_to_loaded_libs());
            } catch (Exception e) {
                // sneakyThrow rethrows the caught exception itself, undeclared and unwrapped, so
                // it reaches the static initializer unchanged.
                throw Util.sneakyThrow(e);
            }
        }
        // Runs before the steps below, which alter pNodeVar's metadata and root and read it
        // through getRawRoot.
        new node$defonce_PNode().invoke();
        // PNode protocol: metadata, signatures and method builders
        ((IFn)alterMetaVar.getRawRoot()).invoke(pNodeVar, assocVar.getRawRoot(), docKeyword, null);
        // assert-same-protocol compares each signature symbol with any var of that name already in
        // *ns*. When such a var belongs to another protocol or is a plain function, it prints a
        // warning to *err*; it does not throw.
        assertSameProtocolVar.invoke(pNodeVar, pNodeProtocolSigs);
        ((IFn)alterVarRootVar.getRawRoot()).invoke(pNodeVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(pNodeProtocolMap, sigsKeyword, pNodeSigs, varKeyword, pNodeVar, methodMapKeyword, pNodeMethodMap, methodBuildersKeyword, RT.map(new Object[] { ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(cloneSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(cloneMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeVar })))), new node$clone_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(createSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(createMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeVar })))), new node$create_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(destroySymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(destroyMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeVar })))), new node$destroy_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(proxySymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(proxyMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeVar })))), new node$proxy_builder() })));
        ((IFn)resetMethodsVar.getRawRoot()).invoke(pNodeVar.getRawRoot());
        // Starts the second protocol block, which follows the same order as the PNode block above.
        new node$defonce_PNodeManager().invoke();
        // PNodeManager protocol: metadata, signatures and method builders
        ((IFn)alterMetaVar.getRawRoot()).invoke(pNodeManagerVar, assocVar.getRawRoot(), docKeyword, null);
        // This check is followed by the alter-var-root merge, whose builders intern
        // full-node-name, invoke, clean and get-node, and then by -reset-methods on the new root.
        // Both protocols intern their method vars into the same namespace. A method name shared by
        // the two would therefore be reported by this check.
        assertSameProtocolVar.invoke(pNodeManagerVar, pNodeManagerProtocolSigs);
        ((IFn)alterVarRootVar.getRawRoot()).invoke(pNodeManagerVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(pNodeManagerProtocolMap, sigsKeyword, pNodeManagerSigs, varKeyword, pNodeManagerVar, methodMapKeyword, pNodeManagerMethodMap, methodBuildersKeyword, RT.map(new Object[] { ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(fullNodeNameSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(fullNodeNameMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeManagerVar })))), new node$full_node_name_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(invokeSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(invokeMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeManagerVar })))), new node$invoke_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(cleanSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(cleanMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeManagerVar })))), new node$clean_builder(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(getNodeSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(getNodeMethodSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, pNodeManagerVar })))), new node$get_node_builder() })));
        ((IFn)resetMethodsVar.getRawRoot()).invoke(pNodeManagerVar.getRawRoot());
        // setDynamic returns the same Var, so logDynamic and logDynamicVar are one object. Binding
        // *log* per thread works because of this flag; the :dynamic entry in the metadata map set
        // next only records it.
        final Var logDynamic = logDynamicVar.setDynamic(true);
        logDynamic.setMeta((IPersistentMap)logDynamicVarMeta);
        logDynamic.bindRoot(Boolean.FALSE);
        // Same order as for *log*: flag, then metadata, then the root, here the :info keyword.
        final Var level = levelVar.setDynamic(true);
        level.setMeta((IPersistentMap)levelVarMeta);
        level.bindRoot(infoKeyword);
        // proc-output-streams and the other plain defs are not marked dynamic, so pushing a thread
        // binding for one of them throws IllegalStateException. Changing their behaviour needs a
        // root rebind.
        procOutputStreamsVar.setMeta((IPersistentMap)procOutputStreamsMeta);
        procOutputStreamsVar.bindRoot(new node$proc_output_streams());
        nodeLogStrVar.setMeta((IPersistentMap)nodeLogStrMeta);
        // Each root is a new function instance. Callers that go through the var get whatever root
        // is current at call time, unlike the partial captured for log.
        nodeLogStrVar.bindRoot(new node$node_log_str());
        logStarVar.setMeta((IPersistentMap)logStarMeta);
        logStarVar.bindRoot(new node$log_STAR_());
        // log defaults to log* with no callbacks
        final Var logFn = logFnVar.setDynamic(true);
        logFn.setMeta((IPersistentMap)logFnMeta);
        // partial receives log*'s root value as it stands now, so log must be bound after log*.
        // Rebinding log*'s root later leaves this default log unchanged. With nil fixed as
        // callbacks, callers pass either (level msg) or (level node-name ip runid & more),
        // matching log*'s two arities.
        logFn.bindRoot(((IFn)partialVar.getRawRoot()).invoke(logStarVar.getRawRoot(), null));
        // node-error is bound after *log*, *level*, log* and log, so every logging var already has
        // a root when this one is set.
        nodeErrorVar.setMeta((IPersistentMap)nodeErrorMeta);
        nodeErrorVar.bindRoot(new node$node_error());
        privateFieldVar.setMeta((IPersistentMap)privateFieldMeta);
        privateFieldVar.bindRoot(new node$private_field());
        // wait-with-log is bound next, and its metadata comes from __init1 while the var itself
        // was looked up in __init0.
        waitWithLogVar.setMeta((IPersistentMap)waitWithLogMeta);
        waitWithLogVar.bindRoot(new node$wait_with_log());
        // resolve-connector takes a single namesp argument according to its metadata.
        resolveConnectorVar.setMeta((IPersistentMap)resolveConnectorMeta);
        resolveConnectorVar.bindRoot(new node$resolve_connector());
        // Invoked only for its effect. If it throws, the exception leaves load, and every var
        // defined after this point, through node-manager, keeps no root.
        new node$import_StaticNode().invoke();
        logResultVar.setMeta((IPersistentMap)logResultMeta);
        logResultVar.bindRoot(new node$log_result());
        tempfileNameVar.setMeta((IPersistentMap)tempfileNameMeta);
        // tempfile-name's metadata lists only an optional trailing argument, so it can be called
        // with none.
        tempfileNameVar.bindRoot(new node$tempfile_name());
        invocationStringVar.setMeta((IPersistentMap)invocationStringMeta);
        invocationStringVar.bindRoot(new node$invocation_string());
        heredocSrcVar.setMeta((IPersistentMap)heredocSrcMeta);
        heredocSrcVar.bindRoot(new node$heredoc_src());
        execRetryTextFileBusyVar.setMeta((IPersistentMap)execRetryTextFileBusyMeta);
        execRetryTextFileBusyVar.bindRoot(new node$exec_retry_text_file_busy());
        invokeLocalVar.setMeta((IPersistentMap)invokeLocalMeta);
        // The :private flag in this var's metadata affects only how other namespaces may refer to
        // it. load binds its root the same way as a public var's.
        invokeLocalVar.bindRoot(new node$invoke_local());
        checkpointLoggerVar.setMeta((IPersistentMap)checkpointLoggerMeta);
        // checkpoint-logger is bound before ssh-exec and the remote-invocation vars that follow
        // it.
        checkpointLoggerVar.bindRoot(new node$checkpoint_logger());
        sshExecVar.setMeta((IPersistentMap)sshExecMeta);
        sshExecVar.bindRoot(new node$ssh_exec());
        resolveRemoteCheckpointVar.setMeta((IPersistentMap)resolveRemoteCheckpointMeta);
        // resolve-remote-checkpoint, attempt-remote-invocation and invoke-remote-checkpoint are
        // bound in that order, each root being a separate function instance.
        resolveRemoteCheckpointVar.bindRoot(new node$resolve_remote_checkpoint());
        attemptRemoteInvocationVar.setMeta((IPersistentMap)attemptRemoteInvocationMeta);
        attemptRemoteInvocationVar.bindRoot(new node$attempt_remote_invocation());
        invokeRemoteCheckpointVar.setMeta((IPersistentMap)invokeRemoteCheckpointMeta);
        invokeRemoteCheckpointVar.bindRoot(new node$invoke_remote_checkpoint());
        invokeRemoteVar.setMeta((IPersistentMap)invokeRemoteMeta);
        // invoke-remote is the second var marked :private in its metadata, after invoke-local.
        invokeRemoteVar.bindRoot(new node$invoke_remote());
        shortNameVar.setMeta((IPersistentMap)shortNameMeta);
        shortNameVar.bindRoot(new node$short_name());
        doSshExecVar.setMeta((IPersistentMap)doSshExecMeta);
        doSshExecVar.bindRoot(new node$do_ssh_exec());
        disableTtyWarningVar.setMeta((IPersistentMap)disableTtyWarningMeta);
        // The two vars bound here share the node and private-key-file argument pair declared in
        // their metadata.
        disableTtyWarningVar.bindRoot(new node$disable_tty_warning());
        disableLastLoginMsgVar.setMeta((IPersistentMap)disableLastLoginMsgMeta);
        disableLastLoginMsgVar.bindRoot(new node$disable_last_login_msg());
        // Runs just before node-manager is defined. Like the earlier import step, an exception
        // here leaves node-manager unbound.
        new node$import_NodeManager().invoke();
        nodeManagerVar.setMeta((IPersistentMap)nodeManagerMeta);
        // Final step of load. node-manager's metadata declares keyword options after effective and
        // callbacks.
        nodeManagerVar.bindRoot(new node$node_manager());
    }
    /**
     * Fills the first group of static fields. RT.var finds or creates each namespace and var, so
     * after this method the org.ixlaza.linen.node vars exist but stay unbound until load gives
     * them roots. It also resolves both protocol interface classes and builds every protocol
     * signature structure.
     */
    public static void __init0() {
        // Taken from clojure.core. Like the other clojure.core lookups here, it only fetches an
        // existing var.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // This symbol is both the in-ns target and the value compared with clojure.core in load.
        nodeNsSymbol = (AFn)(Object)Symbol.intern((String)null, "org.ixlaza.linen.node");
        clojureCoreSymbol = (AFn)(Object)Symbol.intern((String)null, "clojure.core");
        // Resolved before any org.ixlaza.linen.node var is looked up, so a missing PNode interface
        // stops initialization before that namespace gains any var.
        pNodeClass = RT.classForName("org.ixlaza.linen.node.PNode");
        alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
        pNodeVar = (Var)RT.var("org.ixlaza.linen.node", "PNode");
        assocVar = (Var)RT.var("clojure.core", "assoc");
        docKeyword = (Keyword)RT.keyword((String)null, "doc");
        assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
        // The order here is proxy, create, destroy, clone. assert-same-protocol only walks the
        // list, so the order has no effect, but every name must also appear in pNodeSigs,
        // pNodeMethodMap and the builders map in load.
        pNodeProtocolSigs = (ISeq)(Object)PersistentList.create(Arrays.asList(((IObj)Symbol.intern((String)null, "proxy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))) })), ((IObj)Symbol.intern((String)null, "create")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))) })), ((IObj)Symbol.intern((String)null, "destroy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), ((IObj)Symbol.intern((String)null, "clone")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))) })) ));
        alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        // The :on symbol and the :on-interface class name the same interface, so renaming the
        // interface means changing both entries and the classForName call above.
        pNodeProtocolMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "on"), Symbol.intern((String)null, "org.ixlaza.linen.node.PNode"), RT.keyword((String)null, "on-interface"), RT.classForName("org.ixlaza.linen.node.PNode") });
        sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
        // Each entry is keyed by the method's keyword and repeats the name, arglists and doc of
        // pNodeProtocolSigs. The three copies must agree, or the protocol map will disagree with the vars
        // interned for its methods.
        pNodeSigs = (AFn)RT.map(new Object[] { RT.keyword((String)null, "proxy"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "proxy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "create"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "create")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "destroy"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "destroy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "clone"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "clone")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))), RT.keyword((String)null, "doc"), null }) });
        varKeyword = (Keyword)RT.keyword((String)null, "var");
        methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
        // Identity mapping for the four PNode methods. A method added to the protocol needs its
        // keyword here as well as in pNodeSigs.
        pNodeMethodMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "create"), RT.keyword((String)null, "create"), RT.keyword((String)null, "destroy"), RT.keyword((String)null, "destroy"), RT.keyword((String)null, "proxy"), RT.keyword((String)null, "proxy"), RT.keyword((String)null, "clone"), RT.keyword((String)null, "clone") });
        methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
        internVar = (Var)RT.var("clojure.core", "intern");
        // load reads *ns* with get(), which returns the thread binding pushed before load and then
        // set by in-ns. intern therefore targets org.ixlaza.linen.node rather than the root value
        // of *ns*.
        nsVar = (Var)RT.var("clojure.core", "*ns*");
        withMetaVar = (Var)RT.var("clojure.core", "with-meta");
        // Symbol whose :doc and :arglists repeat cloneMethodSig's :name entry. load replaces this
        // metadata, so only the symbol's name affects the result.
        cloneSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "clone")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))) }));
        // For example, load merges this map with {:protocol <PNode var>}, which gives the interned
        // clone var the metadata :name clone, :arglists ([self]), :doc nil and :protocol pointing
        // at the PNode var.
        cloneMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "clone")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self")))), RT.keyword((String)null, "doc"), null });
        // Key linking each method var back to its protocol var. assert-same-protocol reads it from
        // existing method vars when it checks for overwrites.
        protocolKeyword = (Keyword)RT.keyword((String)null, "protocol");
        createSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "create")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))) }));
        createMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "create")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "full-name"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "doc"), null });
        destroySymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "destroy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) }));
        destroyMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "destroy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))), RT.keyword((String)null, "doc"), null });
        proxySymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "proxy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))) }));
        proxyMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "proxy")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint")))), RT.keyword((String)null, "doc"), null });
        // Referenced as a var from clojure.core, so its raw root is read at call time in load.
        resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
        pNodeSymbol = (AFn)(Object)Symbol.intern((String)null, "PNode");
        // Same eager lookup as pNodeClass, for the PNodeManager interface. It happens before the
        // PNodeManager var is looked up.
        pNodeManagerClass = RT.classForName("org.ixlaza.linen.node.PNodeManager");
        pNodeManagerVar = (Var)RT.var("org.ixlaza.linen.node", "PNodeManager");
        // The PNodeManager methods are get-node [self node runid], invoke [self checkpoint node],
        // clean [self failed?] and full-node-name [self node]. Any change here must also be made
        // in pNodeManagerSigs, in the *MethodSig fields and in the interface class.
        pNodeManagerProtocolSigs = (ISeq)(Object)PersistentList.create(Arrays.asList(((IObj)Symbol.intern((String)null, "get-node")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))) })), ((IObj)Symbol.intern((String)null, "invoke")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))) })), ((IObj)Symbol.intern((String)null, "clean")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), ((IObj)Symbol.intern((String)null, "full-node-name")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))) })) ));
        // As with PNode, the symbol and the class both name org.ixlaza.linen.node.PNodeManager.
        pNodeManagerProtocolMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "on"), Symbol.intern((String)null, "org.ixlaza.linen.node.PNodeManager"), RT.keyword((String)null, "on-interface"), RT.classForName("org.ixlaza.linen.node.PNodeManager") });
        pNodeManagerSigs = (AFn)RT.map(new Object[] { RT.keyword((String)null, "get-node"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-node")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "invoke"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "invoke")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "clean"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "clean")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))), RT.keyword((String)null, "doc"), null }), RT.keyword((String)null, "full-node-name"), RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "full-node-name")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "doc"), null }) });
        // Identity mapping for the four PNodeManager methods, used as that protocol's :method-map.
        pNodeManagerMethodMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "full-node-name"), RT.keyword((String)null, "full-node-name"), RT.keyword((String)null, "invoke"), RT.keyword((String)null, "invoke"), RT.keyword((String)null, "get-node"), RT.keyword((String)null, "get-node"), RT.keyword((String)null, "clean"), RT.keyword((String)null, "clean") });
        // The four PNodeManager symbol and signature pairs follow the clone pattern. The symbol
        // supplies the var name, and the signature map, once :protocol is merged in, becomes the
        // var's metadata.
        fullNodeNameSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "full-node-name")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))) }));
        fullNodeNameMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "full-node-name")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "doc"), null });
        invokeSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "invoke")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))) }));
        invokeMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "invoke")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "doc"), null });
        cleanSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "clean")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) }));
        cleanMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "clean")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "failed?")))), RT.keyword((String)null, "doc"), null });
        getNodeSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "get-node")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))) }));
        getNodeMethodSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-node")).withMeta(RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))) })), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "self"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "doc"), null });
        pNodeManagerSymbol = (AFn)(Object)Symbol.intern((String)null, "PNodeManager");
        // *log* is looked up here, but the var is marked dynamic only in load. A reader of it
        // before load finishes finds it unbound and not dynamic.
        logDynamicVar = (Var)RT.var("org.ixlaza.linen.node", "*log*");
        // line, column and file are source positions for the var's definition in
        // org/ixlaza/linen/node.clj. They are attached with setMeta before bindRoot.
        logDynamicVarMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "dynamic"), Boolean.TRUE, RT.keyword((String)null, "line"), 22, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        // *level* is handled the same way as *log*: lookup here, then flag, metadata and root in
        // load.
        levelVar = (Var)RT.var("org.ixlaza.linen.node", "*level*");
        levelVarMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "dynamic"), Boolean.TRUE, RT.keyword((String)null, "line"), 23, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        // Interned once here and reused in load as the root value of *level*.
        infoKeyword = (Keyword)RT.keyword((String)null, "info");
        procOutputStreamsVar = (Var)RT.var("org.ixlaza.linen.node", "proc-output-streams");
        // Like every :arglists map here, this only documents the call shape, here a single proc.
        // The arities actually accepted come from the function class bound to the var in load.
        procOutputStreamsMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "proc")))), RT.keyword((String)null, "line"), 26, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        nodeLogStrVar = (Var)RT.var("org.ixlaza.linen.node", "node-log-str");
        // node-log-str takes node-name, ip, runid and message. log-result takes the same
        // node-name, ip and runid after out, err and exit.
        nodeLogStrMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node-name"), Symbol.intern((String)null, "ip"), Symbol.intern((String)null, "runid"), Symbol.intern((String)null, "message")))), RT.keyword((String)null, "line"), 31, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        logStarVar = (Var)RT.var("org.ixlaza.linen.node", "log*");
        // log* has two arities, and callbacks is always the first argument. That lets partial in load
        // fix it without touching the rest.
        logStarMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "callbacks"), Symbol.intern((String)null, "level"), Symbol.intern((String)null, "msg")), RT.vector(Symbol.intern((String)null, "callbacks"), Symbol.intern((String)null, "level"), Symbol.intern((String)null, "node-name"), Symbol.intern((String)null, "ip"), Symbol.intern((String)null, "runid"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "more")))), RT.keyword((String)null, "line"), 36, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        logFnVar = (Var)RT.var("org.ixlaza.linen.node", "log");
        // log's metadata has :dynamic but no :arglists, so only the comments on log* describe its
        // call shapes.
        logFnMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "dynamic"), Boolean.TRUE, RT.keyword((String)null, "line"), 47, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        // Looked up as a clojure.core var, and its raw root is applied once in load.
        partialVar = (Var)RT.var("clojure.core", "partial");
        nodeErrorVar = (Var)RT.var("org.ixlaza.linen.node", "node-error");
        // node-error takes body and then node, according to its metadata.
        nodeErrorMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "body"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "line"), 51, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        privateFieldVar = (Var)RT.var("org.ixlaza.linen.node", "private-field");
        // private-field takes an object and a function name given as a string.
        privateFieldMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "obj"), Symbol.intern((String)null, "fn-name-string")))), RT.keyword((String)null, "line"), 59, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        waitWithLogVar = (Var)RT.var("org.ixlaza.linen.node", "wait-with-log");
    }
    /**
     * Fills the remaining var and metadata fields, all for defs in org.ixlaza.linen.node. It reads
     * no field that __init0 writes.
     */
    public static void __init1() {
        // wait-with-log's metadata lists proc, timeout and runid. Its var was already looked up at
        // the end of __init0.
        waitWithLogMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "proc"), Symbol.intern((String)null, "timeout"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "line"), 64, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        resolveConnectorVar = (Var)RT.var("org.ixlaza.linen.node", "resolve-connector");
        // resolve-connector's argument is named namesp.
        resolveConnectorMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "namesp")))), RT.keyword((String)null, "line"), 92, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        logResultVar = (Var)RT.var("org.ixlaza.linen.node", "log-result");
        // log-result takes out, err and exit first, then node-name, ip and runid.
        logResultMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "out"), Symbol.intern((String)null, "err"), Symbol.intern((String)null, "exit"), Symbol.intern((String)null, "node-name"), Symbol.intern((String)null, "ip"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "line"), 106, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        tempfileNameVar = (Var)RT.var("org.ixlaza.linen.node", "tempfile-name");
        // The arglists [& [local]] mean one optional argument taken by destructuring the rest
        // sequence, so both (tempfile-name) and (tempfile-name x) fit the recorded shape.
        tempfileNameMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "local"))))), RT.keyword((String)null, "line"), 113, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        invocationStringVar = (Var)RT.var("org.ixlaza.linen.node", "invocation-string");
        // invocation-string takes an invocation and a temporary file name.
        invocationStringMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "invocation"), Symbol.intern((String)null, "tmpfile-name")))), RT.keyword((String)null, "line"), 121, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        heredocSrcVar = (Var)RT.var("org.ixlaza.linen.node", "heredoc-src");
        // heredoc-src takes the source and a terminator.
        heredocSrcMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "source"), Symbol.intern((String)null, "terminator")))), RT.keyword((String)null, "line"), 136, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        execRetryTextFileBusyVar = (Var)RT.var("org.ixlaza.linen.node", "exec-retry-text-file-busy");
        // exec-retry-text-file-busy takes argv and stdin.
        execRetryTextFileBusyMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "argv"), Symbol.intern((String)null, "stdin")))), RT.keyword((String)null, "line"), 149, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        invokeLocalVar = (Var)RT.var("org.ixlaza.linen.node", "invoke-local");
        // Marked :private. Its arglists [checkpoint & [argv]] record argv as an optional second
        // argument.
        invokeLocalMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "argv"))))), RT.keyword((String)null, "line"), 168, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        checkpointLoggerVar = (Var)RT.var("org.ixlaza.linen.node", "checkpoint-logger");
        // checkpoint-logger takes short-name, public-ip and runid, which short-name can
        // produce from a node.
        checkpointLoggerMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "short-name"), Symbol.intern((String)null, "public-ip"), Symbol.intern((String)null, "runid")))), RT.keyword((String)null, "line"), 225, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        sshExecVar = (Var)RT.var("org.ixlaza.linen.node", "ssh-exec");
        // ssh-exec takes node, user and cmd.
        sshExecMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "cmd")))), RT.keyword((String)null, "line"), 231, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        resolveRemoteCheckpointVar = (Var)RT.var("org.ixlaza.linen.node", "resolve-remote-checkpoint");
        // resolve-remote-checkpoint and invoke-remote-checkpoint both take node before
        // checkpoint. That is the reverse of invoke-remote's checkpoint-then-node order.
        resolveRemoteCheckpointMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "checkpoint")))), RT.keyword((String)null, "line"), 244, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        attemptRemoteInvocationVar = (Var)RT.var("org.ixlaza.linen.node", "attempt-remote-invocation");
        // Two arities: node, checkpoint and total-attempts, or the same three plus
        // remaining-attempts. For example, (attempt-remote-invocation n c 3) and
        // (attempt-remote-invocation n c 3 2) match the first and second forms.
        attemptRemoteInvocationMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "total-attempts")), Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "total-attempts"), Symbol.intern((String)null, "remaining-attempts")))), RT.keyword((String)null, "line"), 305, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        invokeRemoteCheckpointVar = (Var)RT.var("org.ixlaza.linen.node", "invoke-remote-checkpoint");
        // invoke-remote-checkpoint takes node and checkpoint.
        invokeRemoteCheckpointMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "checkpoint")))), RT.keyword((String)null, "line"), 339, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        invokeRemoteVar = (Var)RT.var("org.ixlaza.linen.node", "invoke-remote");
        // Marked :private. Its checkpoint-then-node order matches the arguments after self in
        // PNodeManager's invoke signature.
        invokeRemoteMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "line"), 347, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        shortNameVar = (Var)RT.var("org.ixlaza.linen.node", "short-name");
        // short-name takes a single node.
        shortNameMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node")))), RT.keyword((String)null, "line"), 365, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        doSshExecVar = (Var)RT.var("org.ixlaza.linen.node", "do-ssh-exec");
        // do-ssh-exec takes node, private-key-file and input, with user as an optional fourth
        // argument taken by destructuring.
        doSshExecMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "private-key-file"), Symbol.intern((String)null, "input"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "user"))))), RT.keyword((String)null, "line"), 378, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        disableTtyWarningVar = (Var)RT.var("org.ixlaza.linen.node", "disable-tty-warning");
        // disable-tty-warning and disable-last-login-msg take the same node and
        // private-key-file pair.
        disableTtyWarningMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "private-key-file")))), RT.keyword((String)null, "line"), 393, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        disableLastLoginMsgVar = (Var)RT.var("org.ixlaza.linen.node", "disable-last-login-msg");
        // Same two-argument shape as disable-tty-warning above.
        disableLastLoginMsgMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "node"), Symbol.intern((String)null, "private-key-file")))), RT.keyword((String)null, "line"), 401, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
        nodeManagerVar = (Var)RT.var("org.ixlaza.linen.node", "node-manager");
        // Keyword options follow callbacks. A call such as (node-manager effective callbacks
        // :version v :timeout t) destructures :version and :timeout into locals, and an omitted
        // key comes out as nil.
        nodeManagerMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "effective"), Symbol.intern((String)null, "callbacks"), Symbol.intern((String)null, "&"), RT.map(new Object[] { RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "version"), Symbol.intern((String)null, "timeout")) })))), RT.keyword((String)null, "line"), 510, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "org/ixlaza/linen/node.clj" });
    }
}
