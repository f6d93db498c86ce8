/*
 * Loads the org.ixlaza.linen.core namespace when the JVM initializes this class. The static block
 * fills the constant fields, binds the thread's namespace and class loader, runs load(), and then
 * pops those bindings. load() switches into the namespace and invokes core$loading. Unless the
 * namespace symbol equals clojure.core, it runs core$add_to_loaded_libs in an STM transaction. It
 * then gives the forward-declared vars placeholder metadata, registers a cheshire JSON encoder for
 * Runnable, and sets each var's metadata and root value in turn. Most roots are new instances of
 * the core$ function classes, and two are keyword sets.
 */
package org.ixlaza.linen;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class defines the org.ixlaza.linen.core namespace. The static fields hold its vars
 * and their metadata maps. They are filled by __init0 and __init1, and load() reads them, so both
 * init methods must run first.
 */
public class core__init {
    /**
     * Holds clojure.core/in-ns; load() invokes its root with const__1 so that
     * org.ixlaza.linen.core becomes the current namespace before anything else in it is bound.
     */
    public static Var const__0;
    /**
     * Symbol extends AFn, so an unqualified symbol fits this AFn-typed field; load() uses it both
     * for in-ns and for the equality check against const__2.
     */
    public static AFn const__1;
    public static AFn const__2;
    /**
     * The evaluate var gets metadata twice in load(): first the declared map const__10, then
     * const__66 when its root is bound, and the second call replaces the first map whole.
     */
    public static Var const__3;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__12;
    public static Var const__13;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__18;
    public static Var const__19;
    public static AFn const__20;
    public static Var const__21;
    /**
     * Typed Object because it holds a Class (java.lang.Runnable) rather than a var or a map; it is
     * the type argument passed to add-encoder.
     */
    public static Object const__22;
    public static Var const__23;
    /**
     * The checkpoint-binding-keys var; unlike most vars here its root becomes a keyword set, not a
     * function.
     */
    public static Var const__24;
    public static AFn const__26;
    /**
     * Set of four keywords, :exit, :success, :stderr and :stdout, bound as the root of const__24.
     */
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__36;
    public static Var const__37;
    public static AFn const__40;
    public static Var const__41;
    public static AFn const__44;
    public static Var const__45;
    public static AFn const__48;
    public static Var const__49;
    public static AFn const__52;
    public static AFn const__55;
    public static Var const__56;
    public static AFn const__59;
    public static Var const__60;
    public static AFn const__63;
    public static AFn const__66;
    public static Var const__67;
    public static AFn const__70;
    public static Var const__71;
    public static AFn const__74;
    public static Var const__75;
    public static AFn const__78;
    public static Var const__79;
    public static AFn const__83;
    public static Var const__84;
    public static AFn const__87;
    public static Var const__88;
    public static AFn const__91;
    public static Var const__92;
    public static AFn const__95;
    public static AFn const__98;
    public static AFn const__101;
    public static Var const__102;
    public static AFn const__105;
    public static AFn const__108;
    public static Var const__109;
    public static AFn const__111;
    /**
     * Set of the two keywords :effective and :main, bound as the root of config-keyset.
     */
    public static AFn const__114;
    public static Var const__115;
    public static AFn const__118;
    public static Var const__119;
    public static AFn const__122;
    public static Var const__123;
    public static AFn const__126;
    public static Var const__127;
    public static AFn const__130;
    public static Var const__131;
    /**
     * Metadata for the -main var; like every map field it is cast to IPersistentMap when passed to
     * setMeta, since RT.map results are both maps and AFn instances.
     */
    public static AFn const__134;

    static {__init0();__init1();
        // Pushes thread bindings for the current namespace and the compiler's loader, taking the
        // loader from this very class. in-ns inside load() sets the namespace with set!, which
        // only works while that dynamic var has a thread binding, so this push must come before
        // load().
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("org.ixlaza.linen.core__init").getClassLoader());

        // The try exists so that the pop below always pairs with the push above, even when load()
        // fails partway.
        try {
            load();
        } finally {
            // Popping in finally restores the caller's namespace binding even if load() throws, so
            // a failed load does not leave the thread inside org.ixlaza.linen.core.
            Var.popThreadBindings();
        }
    }

    /**
     * Binding happens strictly in source order, so a var whose root is set later is still unbound
     * at the moment an earlier one is bound; none of these steps call the bound functions, which
     * is why the declared vars can be referred to before their roots exist.
     */
    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        // Invoked with no arguments after in-ns, so it runs with org.ixlaza.linen.core already
        // current; its return value is discarded.
        new core$loading().invoke();
        // const__1 names org.ixlaza.linen.core and const__2 names clojure.core, so with these
        // constants the transaction always runs. The check matters only if const__1 is changed to
        // clojure.core.
        if (!const__1.equals(const__2)) {
            // Checked exceptions from the transaction are caught here because runInTransaction
            // declares a throws clause and load() does not.
            try {
                // runInTransaction runs the callable inside an STM transaction, and the STM may
                // retry it when another transaction conflicts, so its body can execute more than
                // once.
                LockingTransaction.runInTransaction(new core$add_to_loaded_libs());
            } catch (Exception e) {
                // sneakyThrow rethrows the original exception unwrapped without needing a throws
                // clause; the leading throw lets Java see that this block never completes
                // normally.
                throw Util.sneakyThrow(e);
            }
        }

        // Metadata for vars declared before their definitions
        const__3.setMeta((IPersistentMap) const__10);
        // Each declared map carries :declared true plus source position keys. For example,
        // run-module receives const__12 here and then const__108 when its root is bound, so the
        // :declared flag does not survive.
        const__11.setMeta((IPersistentMap) const__12);
        const__13.setMeta((IPersistentMap) const__14);
        const__15.setMeta((IPersistentMap) const__16);
        const__17.setMeta((IPersistentMap) const__18);
        // reduce-outputs is declared here and bound further down through the same var object,
        // const__19.
        const__19.setMeta((IPersistentMap) const__20);

        ((IFn) const__21.getRawRoot()).invoke(const__22, const__23.getRawRoot());
        // The add-encoder call just above registers encode-str for Runnable in cheshire's global
        // encoder table. It depends on cheshire.generate having been loaded by core$loading,
        // because a var interned by RT.var alone has no usable root.
        Var checkpointBindingKeys = const__24;
        checkpointBindingKeys.setMeta((IPersistentMap) const__26);
        // The root is the keyword set itself, so callers reading this var get a set they can test
        // membership against, such as (checkpoint-binding-keys :stdout), which yields :stdout.
        checkpointBindingKeys.bindRoot(const__31);

        // The local names in load() are labels only; the var identity comes from the const field,
        // and the namespace lookup uses the name given to RT.var in the init methods.
        Var isRunnable = const__32;
        isRunnable.setMeta((IPersistentMap) const__36);
        // bindRoot installs a new function instance as the var's root value; callers that
        // dereference the var at call time see it from this point on.
        isRunnable.bindRoot(new core$runnable_QMARK_());

        Var isBool = const__37;
        isBool.setMeta((IPersistentMap) const__40);
        isBool.bindRoot(new core$bool_QMARK_());

        Var harvest = const__41;
        harvest.setMeta((IPersistentMap) const__44);
        harvest.bindRoot(new core$harvest());

        Var nameOrNil = const__45;
        nameOrNil.setMeta((IPersistentMap) const__48);
        nameOrNil.bindRoot(new core$name_or_nil());

        Var normalizeOutput = const__49;
        normalizeOutput.setMeta((IPersistentMap) const__52);
        normalizeOutput.bindRoot(new core$normalize_output());

        // Reuses const__19, the same var that got declared metadata earlier; setMeta with
        // const__55 replaces that map, which is what drops :declared.
        Var reduceOutputs = const__19;
        reduceOutputs.setMeta((IPersistentMap) const__55);
        reduceOutputs.bindRoot(new core$reduce_outputs());

        Var extractModuleEnv = const__56;
        extractModuleEnv.setMeta((IPersistentMap) const__59);
        extractModuleEnv.bindRoot(new core$extract_module_env());

        Var extractParentEnv = const__60;
        extractParentEnv.setMeta((IPersistentMap) const__63);
        extractParentEnv.bindRoot(new core$extract_parent_env());

        // Reuses const__3, declared earlier; its final metadata const__66 records the arity [m
        // config].
        Var evaluate = const__3;
        evaluate.setMeta((IPersistentMap) const__66);
        evaluate.bindRoot(new core$evaluate());

        Var assertCheckpoint = const__67;
        assertCheckpoint.setMeta((IPersistentMap) const__70);
        assertCheckpoint.bindRoot(new core$assert_checkpoint());

        Var assocKeyExists = const__71;
        assocKeyExists.setMeta((IPersistentMap) const__74);
        assocKeyExists.bindRoot(new core$assoc_key_exists());

        Var checkpointEnv = const__75;
        checkpointEnv.setMeta((IPersistentMap) const__78);
        checkpointEnv.bindRoot(new core$checkpoint_env());

        Var checkpointNode = const__79;
        checkpointNode.setMeta((IPersistentMap) const__83);
        checkpointNode.bindRoot(new core$checkpoint_node());

        Var normalizedNode = const__84;
        normalizedNode.setMeta((IPersistentMap) const__87);
        normalizedNode.bindRoot(new core$normalized_node());

        Var logCheckpointStarted = const__88;
        logCheckpointStarted.setMeta((IPersistentMap) const__91);
        logCheckpointStarted.bindRoot(new core$log_checkpoint_started());

        Var runCheckpointNode = const__92;
        runCheckpointNode.setMeta((IPersistentMap) const__95);
        runCheckpointNode.bindRoot(new core$run_checkpoint_node());

        // Reuses const__13 from the declared group; const__98 supplies its doc string and the
        // arity [checkpoint config].
        Var runCheckpoint = const__13;
        runCheckpoint.setMeta((IPersistentMap) const__98);
        runCheckpoint.bindRoot(new core$run_checkpoint());

        // Reuses const__17 from the declared group; const__101 holds its long doc string
        // describing header and body handling.
        Var normalizeModule = const__17;
        normalizeModule.setMeta((IPersistentMap) const__101);
        normalizeModule.bindRoot(new core$normalize_module());

        Var normalizeRequire = const__102;
        normalizeRequire.setMeta((IPersistentMap) const__105);
        normalizeRequire.bindRoot(new core$normalize_require());

        // Reuses const__11 from the declared group; const__108 records a single arity whose second
        // argument is a destructured config map.
        Var runModule = const__11;
        runModule.setMeta((IPersistentMap) const__108);
        runModule.bindRoot(new core$run_module());

        // Bound to the set {:effective :main} rather than a function; its doc metadata calls it
        // the required keyset for the global config map.
        Var configKeyset = const__109;
        configKeyset.setMeta((IPersistentMap) const__111);
        configKeyset.bindRoot(const__114);

        Var configPreCheck = const__115;
        configPreCheck.setMeta((IPersistentMap) const__118);
        configPreCheck.bindRoot(new core$config_pre_check());

        Var genv = const__119;
        genv.setMeta((IPersistentMap) const__122);
        genv.bindRoot(new core$genv());

        Var cleanUpFn = const__123;
        cleanUpFn.setMeta((IPersistentMap) const__126);
        cleanUpFn.bindRoot(new core$clean_up_fn());

        // run is bound after every helper var above, so once load() returns it no longer meets an
        // unbound helper var among those bound here.
        Var run = const__127;
        run.setMeta((IPersistentMap) const__130);
        run.bindRoot(new core$run());

        // The var is named -main and takes no arguments according to const__134; its root is a
        // core$_main instance.
        Var main = const__131;
        main.setMeta((IPersistentMap) const__134);
        main.bindRoot(new core$_main());
    }

    /**
     * RT.var interns each var, creating its namespace when it does not yet exist, so every
     * org.ixlaza.linen.core var is present but unbound before load() runs. Metadata maps are built
     * from alternating key and value arrays, so each array must keep an even length.
     */
    public static void __init0() {
        // Only the var is fetched here; its root is read later in load(), after clojure.core is
        // available.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // A null namespace argument makes an unqualified symbol, which is the form in-ns takes.
        const__1 = (AFn) (Object) Symbol.intern((String) null, "org.ixlaza.linen.core");
        // Used only for the equality test in load(); symbols compare by namespace and name, so
        // this differs from const__1.
        const__2 = (AFn) (Object) Symbol.intern((String) null, "clojure.core");
        const__3 = (Var) RT.var("org.ixlaza.linen.core", "evaluate");
        // Declared placeholder map; all six declared vars get an equal map, but each one is built
        // separately and stored in its own field.
        const__10 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__11 = (Var) RT.var("org.ixlaza.linen.core", "run-module");
        const__12 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__13 = (Var) RT.var("org.ixlaza.linen.core", "run-checkpoint");
        const__14 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__15 = (Var) RT.var("org.ixlaza.linen.core", "extract-env");
        const__16 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__17 = (Var) RT.var("org.ixlaza.linen.core", "normalize-module");
        const__18 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__19 = (Var) RT.var("org.ixlaza.linen.core", "reduce-outputs");
        const__20 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "declared"), Boolean.TRUE, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // cheshire.generate vars are interned here as well; RT.var alone gives them no root, so
        // their roots must come from that namespace loading elsewhere.
        const__21 = (Var) RT.var("cheshire.generate", "add-encoder");
        // RT.classForName resolves the Class object for Runnable through the runtime's class
        // loading.
        const__22 = RT.classForName("java.lang.Runnable");
        const__23 = (Var) RT.var("cheshire.generate", "encode-str");
        const__24 = (Var) RT.var("org.ixlaza.linen.core", "checkpoint-binding-keys");
        const__26 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "line"), 26, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // PersistentHashSet.create builds the four-keyword set that becomes the root of
        // checkpoint-binding-keys.
        const__31 = (AFn) PersistentHashSet.create(new Object[]{RT.keyword((String) null, "exit"), RT.keyword((String) null, "success"), RT.keyword((String) null, "stderr"), RT.keyword((String) null, "stdout")});
        const__32 = (Var) RT.var("org.ixlaza.linen.core", "runnable?");
        // :arglists is a list holding one vector per arity; here there is a single arity [config].
        // Tools such as doc read this metadata, and it has no effect on how the function runs.
        const__36 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "line"), 30, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__37 = (Var) RT.var("org.ixlaza.linen.core", "bool?");
        const__40 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "tester"))})), RT.keyword((String) null, "line"), 37, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__41 = (Var) RT.var("org.ixlaza.linen.core", "harvest");
        // Records one variadic arity, [m hkey & [blocked container? reports]], whose rest
        // arguments are destructured into up to three names.
        const__44 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "m"), Symbol.intern((String) null, "hkey"), Symbol.intern((String) null, "&"), Tuple.create(Symbol.intern((String) null, "blocked"), Symbol.intern((String) null, "container?"), Symbol.intern((String) null, "reports")))})), RT.keyword((String) null, "line"), 43, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__45 = (Var) RT.var("org.ixlaza.linen.core", "name-or-nil");
        const__48 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "x"))})), RT.keyword((String) null, "line"), 67, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__49 = (Var) RT.var("org.ixlaza.linen.core", "normalize-output");
        const__52 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "p"))})), RT.keyword((String) null, "line"), 82, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // No var is interned next to this map because reduce-outputs was already interned as
        // const__19; the map records the three-argument arity [bindings env venv].
        const__55 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "bindings"), Symbol.intern((String) null, "env"), Symbol.intern((String) null, "venv"))})), RT.keyword((String) null, "line"), 107, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__56 = (Var) RT.var("org.ixlaza.linen.core", "extract-module-env");
        const__59 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "provides"), Symbol.intern((String) null, "&"), Tuple.create(Symbol.intern((String) null, "body"), Symbol.intern((String) null, "input-env")))})), RT.keyword((String) null, "line"), 120, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__60 = (Var) RT.var("org.ixlaza.linen.core", "extract-parent-env");
        const__63 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "m"), Symbol.intern((String) null, "env"))})), RT.keyword((String) null, "line"), 130, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // Final metadata for evaluate (const__3), also interned earlier in the declared group.
        const__66 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "m"), Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "line"), 136, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__67 = (Var) RT.var("org.ixlaza.linen.core", "assert-checkpoint");
        const__70 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "resolved"), Symbol.intern((String) null, "node"), Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "line"), 191, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__71 = (Var) RT.var("org.ixlaza.linen.core", "assoc-key-exists");
        const__74 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "x"), Symbol.intern((String) null, "key*"), Symbol.intern((String) null, "value"))})), RT.keyword((String) null, "line"), 216, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__75 = (Var) RT.var("org.ixlaza.linen.core", "checkpoint-env");
        const__78 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "env"), Symbol.intern((String) null, "checkpoint"))})), RT.keyword((String) null, "line"), 221, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__79 = (Var) RT.var("org.ixlaza.linen.core", "checkpoint-node");
        // :doc strings are stored verbatim, including their trailing newline and indentation.
        const__83 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "checkpoint"), Symbol.intern((String) null, "node"))})), RT.keyword((String) null, "doc"), "Create a checkpoint-node from a well-formed checkpoint and node.\n  ", RT.keyword((String) null, "line"), 233, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__84 = (Var) RT.var("org.ixlaza.linen.core", "normalized-node");
        const__87 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "&"), Tuple.create(Symbol.intern((String) null, "node")))})), RT.keyword((String) null, "line"), 245, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__88 = (Var) RT.var("org.ixlaza.linen.core", "log-checkpoint-started");
        const__91 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "config"), Symbol.intern((String) null, "checkpoint"))})), RT.keyword((String) null, "line"), 252, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__92 = (Var) RT.var("org.ixlaza.linen.core", "run-checkpoint-node");
        const__95 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "checkpoint"), Symbol.intern((String) null, "node"), Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "doc"), "Run a given checkpoint and config on a given node.\n  ", RT.keyword((String) null, "line"), 258, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // Final metadata for run-checkpoint (const__13); like const__66 it has no var beside it
        // because that var is already interned.
        const__98 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "checkpoint"), Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "doc"), "Run a given checkpoint and config.\n  ", RT.keyword((String) null, "line"), 271, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
    }

    /**
     * Continues filling constants after const__98; it only writes fields, so it can run before or
     * after __init0 as long as both finish before load().
     */
    public static void __init1() {
        // Final metadata for normalize-module (const__17); the doc text describes wrapping a
        // non-seq argument and treating a first item with unexpected keys as body.
        const__101 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "module*"))})), RT.keyword((String) null, "doc"), "Attempt to make a given module well-formed.\n   A module is a seq of items. If the argument is not a seq, we wrap it as a lazy-seq.\n   The first item is possibly a header; the rest is the body. If the first item is \n   not a well-formed header (i.e., contains keys other than `:name`, `:requires`,\n   or `:provides`), then it is regarded as the first item in the body.\n   If a header does exist, and has an entry for `:name`, then that name can only be a\n   non-empty string.\n  ", RT.keyword((String) null, "line"), 306, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__102 = (Var) RT.var("org.ixlaza.linen.core", "normalize-require");
        // Single arity [r]; this var is not in the declared group, so it gets metadata only once.
        const__105 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "r"))})), RT.keyword((String) null, "line"), 327, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        // The arglist records a map destructuring of the second argument: env* takes :env, :or
        // defaults it to an empty map, and :as names the whole map config*. For example, under
        // that form a config of {:main x} would give env* the value {}.
        const__108 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "module**"), RT.map(new Object[]{Symbol.intern((String) null, "env*"), RT.keyword((String) null, "env"), RT.keyword((String) null, "or"), RT.map(new Object[]{Symbol.intern((String) null, "env*"), RT.map(new Object[0])}), RT.keyword((String) null, "as"), Symbol.intern((String) null, "config*")}))})), RT.keyword((String) null, "doc"), "Runs a given module and config.\n  ", RT.keyword((String) null, "line"), 343, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__109 = (Var) RT.var("org.ixlaza.linen.core", "config-keyset");
        // Keys here are in a different order than in the other maps; map lookup does not depend on
        // key order, so :doc is still found.
        const__111 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "line"), 383, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj", RT.keyword((String) null, "doc"), "The required keyset for the global config map.\n  "});
        // Two-keyword set that becomes the root of config-keyset.
        const__114 = (AFn) PersistentHashSet.create(new Object[]{RT.keyword((String) null, "effective"), RT.keyword((String) null, "main")});
        const__115 = (Var) RT.var("org.ixlaza.linen.core", "config-pre-check");
        const__118 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "doc"), "Checks to be sure the global config is well-formed.\n  ", RT.keyword((String) null, "line"), 389, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__119 = (Var) RT.var("org.ixlaza.linen.core", "genv");
        // Tuple.create() with no arguments yields an empty vector, recording a zero-argument
        // arity.
        const__122 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "doc"), "Returns the global system environment.\n  ", RT.keyword((String) null, "line"), 419, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__123 = (Var) RT.var("org.ixlaza.linen.core", "clean-up-fn");
        // Records a three-argument arity [node-manager runnable? failed?] for clean-up-fn.
        const__126 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "node-manager"), Symbol.intern((String) null, "runnable?"), Symbol.intern((String) null, "failed?"))})), RT.keyword((String) null, "line"), 427, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__127 = (Var) RT.var("org.ixlaza.linen.core", "run");
        // Records [config & [runner]], a required config plus one optional runner taken from the
        // rest arguments.
        const__130 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "config"), Symbol.intern((String) null, "&"), Tuple.create(Symbol.intern((String) null, "runner")))})), RT.keyword((String) null, "doc"), "The entry point for any well-formed program config.\n  ", RT.keyword((String) null, "line"), 439, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
        const__131 = (Var) RT.var("org.ixlaza.linen.core", "-main");
        // -main is recorded with an empty arglist, a single zero-argument arity.
        const__134 = (AFn) RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "line"), 467, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "org/ixlaza/linen/core.clj"});
    }
}
