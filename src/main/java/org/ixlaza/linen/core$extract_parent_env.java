/*
 * Computes the starting env of a module from its header. Each required name is looked up in three
 * places in order: the caller's env, the process environment from genv, and the require's own
 * :default. The first truthy value wins. The result holds only the required names, so entries that
 * were not required are dropped.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (extract-parent-env m env): the env a module with header m starts from. Without :requires, env
 * itself; else only the required names, each taken from env, then the system environment, then
 * its :default. A required name none of them sets is an error.
 */
public final class core$extract_parent_env extends AFunction {
    public static final Var normalizeRequireVar = RT.var("org.ixlaza.linen.core", "normalize-require");
    public static final Var genvVar = RT.var("org.ixlaza.linen.core", "genv");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword requiresKeyword = RT.keyword(null, "requires");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword defaultKeyword = RT.keyword(null, "default");
    public static final Keyword moduleKeyword = RT.keyword(null, "module");
    public static final Keyword varKeyword = RT.keyword(null, "var");

    @Override
    public Object invoke(Object m, Object env) {
        Object requires = RT.get(m, requiresKeyword);
        // Only a nil or false :requires returns env whole; an empty list is truthy, so it yields
        // an empty map.
        if (!RT.booleanCast(requires)) {
            return env;
        }
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(requires); s != null; s = s.next()) {
            // Each item is first passed through normalize-require, and its :name and :default are
            // read from what that returns.
            Object required = ((IFn) normalizeRequireVar.getRawRoot()).invoke(s.first());
            Object name = RT.get(required, nameKeyword);
            Object value = RT.get(env, name);
            // Lookups test truthiness, so a false or nil value in env falls through to the next
            // source, while an empty string "" counts as set and stops here.
            if (!RT.booleanCast(value)) {
                value = RT.get(((IFn) genvVar.getRawRoot()).invoke(), name);
            }
            if (!RT.booleanCast(value)) {
                value = RT.get(required, defaultKeyword);
            }
            // "(anonymous)" only fills in the message; the ex-data :module keeps the raw name,
            // which may be nil.
            if (!RT.booleanCast(value)) {
                Object moduleName = RT.get(m, nameKeyword);
                if (!RT.booleanCast(moduleName)) {
                    moduleName = "(anonymous)";
                }
                String message = (String) ((IFn) strVar.getRawRoot()).invoke("Module ", moduleName, " requires ", name, ", which is not set");
                throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke(message, RT.map(moduleKeyword, RT.get(m, nameKeyword), varKeyword, name));
            }
            // A name listed twice is looked up twice in the same sources and stored once.
            result = RT.assoc(result, name, value);
        }
        return result;
    }
}
