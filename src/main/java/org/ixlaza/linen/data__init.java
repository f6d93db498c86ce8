/*
 * Loads the org.ixlaza.linen.data namespace when the class initializes. initConstants resolves
 * vars, symbols, keywords and maps into public static fields. load then uses them to switch to the
 * namespace, define the PDataConnector protocol with its two methods, and bind slurp-yaml and
 * connector. The static block runs load inside pushed thread bindings for the namespace and class
 * loader and pops them afterwards.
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
 * The static initializer loads the org.ixlaza.linen.data namespace. Constants are resolved first,
 * and then load runs inside the namespace and class loader bindings.
 */
public class data__init {
    /**
     * Each field stays null until initConstants runs; load reads them without checks, so calling
     * load first would fail with a NullPointerException.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Object pDataConnectorClass;
    public static Var alterMetaVar;
    public static Var pDataConnectorVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    public static ISeq sigsList;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static AFn protocolOptions;
    public static Keyword sigsKeyword;
    public static AFn methodSigs;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn resolveModuleSymbol;
    public static AFn resolveModuleSig;
    public static Keyword protocolKeyword;
    public static AFn resolveProgramSymbol;
    public static AFn resolveProgramSig;
    public static Var resetMethodsVar;
    public static AFn pDataConnectorSymbol;
    public static Var slurpYamlVar;
    public static AFn slurpYamlMeta;
    public static Var connectorVar;
    public static AFn connectorMeta;

    /**
     * The order matters here. in-ns must run first so that intern and *ns* refer to
     * org.ixlaza.linen.data. The protocol var must be fully configured before its method cache is
     * reset, and only then are the two functions bound.
     */
    public static void load() {
        ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
        // This runs after in-ns, so *ns* already names org.ixlaza.linen.data while it executes.
        new data$loading().invoke();

        // Only clojure.core skips this step; nsSymbol and coreSymbol always differ, so here the
        // transaction always runs.
        if (!nsSymbol.equals(coreSymbol)) {
            try {
                // runInTransaction runs the callable inside a ref transaction, which may retry it
                // on conflict.
                LockingTransaction.runInTransaction(new data$add_to_loaded_libs());
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }

        // This runs before the steps below, and all of them act on pDataConnectorVar.
        new data$defonce_PDataConnector().invoke();
        ((IFn)(alterMetaVar.getRawRoot())).invoke(pDataConnectorVar, assocVar.getRawRoot(), docKeyword, null);
        // The following lines first check the method symbols against the protocol var. They then
        // alter its root by merging in protocolOptions plus :sigs, :var, :method-map and
        // :method-builders. The builders map sends each method var, interned in the current
        // namespace with its signature and a :protocol entry as metadata, to a builder function.
        // -reset-methods reads the root only after alter-var-root returns, so it sees the merged
        // map.
        assertSameProtocolVar.invoke(pDataConnectorVar, sigsList);
        ((IFn)(alterVarRootVar.getRawRoot())).invoke(pDataConnectorVar, mergeVar.getRawRoot(), ((IFn)(assocVar.getRawRoot())).invoke(protocolOptions, sigsKeyword, methodSigs, varKeyword, pDataConnectorVar, methodMapKeyword, methodMap, methodBuildersKeyword, RT.map(((IFn)(internVar.getRawRoot())).invoke(nsVar.get(), ((IFn)(withMetaVar.getRawRoot())).invoke(resolveModuleSymbol, ((IFn)(mergeVar.getRawRoot())).invoke(resolveModuleSig, RT.mapUniqueKeys(protocolKeyword, pDataConnectorVar)))), new data$resolve_module_builder(), ((IFn)(internVar.getRawRoot())).invoke(nsVar.get(), ((IFn)(withMetaVar.getRawRoot())).invoke(resolveProgramSymbol, ((IFn)(mergeVar.getRawRoot())).invoke(resolveProgramSig, RT.mapUniqueKeys(protocolKeyword, pDataConnectorVar)))), new data$resolve_program_builder())));
        ((IFn)(resetMethodsVar.getRawRoot())).invoke(pDataConnectorVar.getRawRoot());
        // Metadata is set before the root is bound, so the var already carries its arglists and
        // source position when the function becomes reachable.
        slurpYamlVar.setMeta((IPersistentMap) slurpYamlMeta);
        slurpYamlVar.bindRoot(new data$slurp_yaml());
        new data$import_FileConnector().invoke();
        // The metadata declares a single empty arglist, making connector a function of no
        // arguments.
        connectorVar.setMeta((IPersistentMap) connectorMeta);
        connectorVar.bindRoot(new data$connector());
    }

    static {
        // initConstants must come first because load reads every field it fills.
        initConstants();
        // The loader comes from looking this class up by name. The push also gives *ns* a thread
        // binding, which in-ns needs before it can set it.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("org.ixlaza.linen.data__init").getClassLoader());
        try {
            load();
        } finally {
            // Popping in finally removes the bindings even when load throws, so the calling thread
            // does not keep this namespace as *ns*.
            Var.popThreadBindings();
        }
    }

    public static void initConstants() {
        // RT.var interns the var when it is missing, so these lookups succeed before the defining
        // namespace has loaded; only the class lookups can fail here.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)(Symbol.intern(null, "org.ixlaza.linen.data"));
        coreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
        // Class initialization fails at this point if the interface
        // org.ixlaza.linen.data.PDataConnector cannot be loaded.
        pDataConnectorClass = RT.classForName("org.ixlaza.linen.data.PDataConnector");
        alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
        pDataConnectorVar = (Var)RT.var("org.ixlaza.linen.data", "PDataConnector");
        assocVar = (Var)RT.var("clojure.core", "assoc");
        docKeyword = (Keyword)RT.keyword(null, "doc");
        assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
        // Both method symbols carry metadata with a nil :doc and one arglist [self m], so each
        // protocol method takes the target and one argument.
        sigsList = (ISeq)(PersistentList.create(Arrays.asList(((IObj)(Symbol.intern(null, "resolve-program"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))), ((IObj)(Symbol.intern(null, "resolve-module"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))))));
        alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        // :on gives the interface name as a symbol and :on-interface gives the loaded class, the
        // same interface resolved above.
        protocolOptions = (AFn)(RT.map(RT.keyword(null, "on"), Symbol.intern(null, "org.ixlaza.linen.data.PDataConnector"), RT.keyword(null, "on-interface"), RT.classForName("org.ixlaza.linen.data.PDataConnector")));
        sigsKeyword = (Keyword)RT.keyword(null, "sigs");
        // Signatures are keyed by keyword; each entry holds the name symbol with its metadata, the
        // :arglists and a nil :doc.
        methodSigs = (AFn)(RT.map(RT.keyword(null, "resolve-program"), RT.map(RT.keyword(null, "name"), ((IObj)(Symbol.intern(null, "resolve-program"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m")))), RT.keyword(null, "doc"), null), RT.keyword(null, "resolve-module"), RT.map(RT.keyword(null, "name"), ((IObj)(Symbol.intern(null, "resolve-module"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m")))), RT.keyword(null, "doc"), null)));
        varKeyword = (Keyword)RT.keyword(null, "var");
        methodMapKeyword = (Keyword)RT.keyword(null, "method-map");
        methodMap = (AFn)(RT.map(RT.keyword(null, "resolve-program"), RT.keyword(null, "resolve-program"), RT.keyword(null, "resolve-module"), RT.keyword(null, "resolve-module")));
        methodBuildersKeyword = (Keyword)RT.keyword(null, "method-builders");
        internVar = (Var)RT.var("clojure.core", "intern");
        // load reads *ns* with get, which returns the thread binding that in-ns set, so the method
        // vars are interned in org.ixlaza.linen.data.
        nsVar = (Var)RT.var("clojure.core", "*ns*");
        withMetaVar = (Var)RT.var("clojure.core", "with-meta");
        // Each method's symbol and sig feed the intern and with-meta calls in load; the :protocol
        // entry is merged in at that time.
        resolveModuleSymbol = (AFn)(((IObj)(Symbol.intern(null, "resolve-module"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))));
        resolveModuleSig = (AFn)(RT.map(RT.keyword(null, "name"), ((IObj)(Symbol.intern(null, "resolve-module"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m")))), RT.keyword(null, "doc"), null));
        protocolKeyword = (Keyword)RT.keyword(null, "protocol");
        resolveProgramSymbol = (AFn)(((IObj)(Symbol.intern(null, "resolve-program"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))));
        resolveProgramSig = (AFn)(RT.map(RT.keyword(null, "name"), ((IObj)(Symbol.intern(null, "resolve-program"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m"))))))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "self"), Symbol.intern(null, "m")))), RT.keyword(null, "doc"), null));
        resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
        pDataConnectorSymbol = (AFn)(Symbol.intern(null, "PDataConnector"));
        slurpYamlVar = (Var)RT.var("org.ixlaza.linen.data", "slurp-yaml");
        // load passes this map to setMeta, which replaces whatever metadata slurp-yaml had.
        slurpYamlMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "org/ixlaza/linen/data.clj"));
        connectorVar = (Var)RT.var("org.ixlaza.linen.data", "connector");
        connectorMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "org/ixlaza/linen/data.clj"));
    }
}
