/*
 * Checks the shape of the global config before any work starts, and stops at the first rule it
 * breaks. The order is: map type and exact key set, then a non-nil :main, then :effective being a
 * map, then the optional :runnable and :timeout inside it. The config comes back untouched when
 * every rule passes.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (config-pre-check config): returns the global config, or throws ex-info when it does not have
 * exactly the keys :effective and :main, has no :main, or has a malformed :effective,
 * :runnable or :timeout.
 */
public final class core$config_pre_check extends AFunction {
    public static final Var configKeysetVar = RT.var("org.ixlaza.linen.core", "config-keyset");
    public static final Var boolVar = RT.var("org.ixlaza.linen.core", "bool?");
    public static final Var setVar = RT.var("clojure.core", "set");
    public static final Var keysVar = RT.var("clojure.core", "keys");
    public static final Var posVar = RT.var("clojure.core", "pos?");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Keyword mainKeyword = RT.keyword(null, "main");
    public static final Keyword effectiveKeyword = RT.keyword(null, "effective");
    public static final Keyword runnableKeyword = RT.keyword(null, "runnable");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");
    public static final Keyword configKeyword = RT.keyword(null, "config");

    @Override
    public Object invoke(Object config) {
        IFn exInfo = (IFn) exInfoVar.getRawRoot();
        // Every error carries the whole config as its ex-data under :config.
        Object data = RT.map(configKeyword, config);
        // The key set is compared as a set to config-keyset, so key order does not matter, while a
        // missing key or an extra key both fail.
        if (!(config instanceof IPersistentMap)
                || !Util.equiv(((IFn) setVar.getRawRoot()).invoke(((IFn) keysVar.getRawRoot()).invoke(config)), configKeysetVar.getRawRoot())) {
            throw (RuntimeException) exInfo.invoke("The config needs exactly the keys :effective and :main", data);
        }
        // This also catches :main being present with a nil value, which the key-set check alone
        // lets through.
        if (RT.get(config, mainKeyword) == null) {
            throw (RuntimeException) exInfo.invoke("The config has no :main program", data);
        }
        Object effective = RT.get(config, effectiveKeyword);
        // A nil :effective is accepted; contains? on nil is false, so the :runnable and :timeout
        // checks below then pass without error.
        if (effective != null && !(effective instanceof IPersistentMap)) {
            throw (RuntimeException) exInfo.invoke(":effective must be a map", data);
        }
        // A present :runnable must be exactly a boolean; the string "true" or nil fails here.
        if (RT.contains(effective, runnableKeyword) == Boolean.TRUE
                && !RT.booleanCast(((IFn) boolVar.getRawRoot()).invoke(RT.get(effective, runnableKeyword)))) {
            throw (RuntimeException) exInfo.invoke(":runnable must be true or false", data);
        }
        if (RT.contains(effective, timeoutKeyword) == Boolean.TRUE) {
            Object timeout = RT.get(effective, timeoutKeyword);
            // The instanceof test runs first, so pos? never sees a non-number. For example, 30
            // passes, 0 or -5 fails pos?, and "30" fails the type test.
            if (!(timeout instanceof Number) || !RT.booleanCast(((IFn) posVar.getRawRoot()).invoke(timeout))) {
                throw (RuntimeException) exInfo.invoke(":timeout must be a positive number of seconds", data);
            }
        }
        return config;
    }
}
