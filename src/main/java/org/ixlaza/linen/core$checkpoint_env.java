/*
 * Builds the environment for one checkpoint by starting from the inherited env and layering the
 * checkpoint's own :env entries on top.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (checkpoint-env env checkpoint): env plus the checkpoint's own :env, names through name-or-nil
 * and values as strings.
 */
public final class core$checkpoint_env extends AFunction {
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword envKeyword = RT.keyword(null, "env");

    @Override
    public Object invoke(Object env, Object checkpoint) {
        IFn nameOrNil = (IFn) nameOrNilVar.getRawRoot();
        IFn str = (IFn) strVar.getRawRoot();
        Object e = env;
        for (ISeq s = RT.seq(RT.get(checkpoint, envKeyword)); s != null; s = s.next()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) s.first();
            // Checkpoint entries override inherited ones with the same name. A key 1 becomes "1"
            // and :PATH becomes "PATH". Values go through str, so 8080 becomes "8080" and nil
            // becomes "". A blank-string key turns into a nil key.
            e = RT.assoc(e, nameOrNil.invoke(entry.getKey()), str.invoke(entry.getValue()));
        }
        return e;
    }
}
