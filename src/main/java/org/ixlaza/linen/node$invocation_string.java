package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (invocation-string invocation tmpfile-name): the command line that runs the checkpoint file,
 * the invocation (nil, a string, or a seq of strings) followed by the file name, joined by spaces.
 */
public final class node$invocation_string extends AFunction {
    public static final Var joinVar = RT.var("clojure.string", "join");
    public static final Var concatVar = RT.var("clojure.core", "concat");

    @Override
    public Object invoke(Object invocation, Object tmpfileName) {
        Object words = invocation == null ? PersistentVector.EMPTY
                : invocation instanceof String ? RT.vector(invocation)
                : invocation;
        return ((IFn) joinVar.getRawRoot()).invoke(" ",
                ((IFn) concatVar.getRawRoot()).invoke(words, RT.vector(tmpfileName)));
    }
}
