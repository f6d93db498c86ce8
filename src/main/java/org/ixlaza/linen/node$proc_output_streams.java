/*
 * Starts two futures that each read one of a process's output streams to the end, so both pipes
 * drain at the same time while the caller waits for the process. Dereferencing either future
 * blocks until its stream reaches end of file.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (proc-output-streams proc): [out err], two futures that slurp the process's stdout and stderr.
 */
public final class node$proc_output_streams extends AFunction {
    public static final Var futureCallVar = RT.var("clojure.core", "future-call");
    public static final Var slurpVar = RT.var("clojure.core", "slurp");

    @Override
    public Object invoke(Object proc) {
        // Declared final so both anonymous functions can capture it.
        final Process process = (Process) proc;
        Object out = ((IFn) futureCallVar.getRawRoot()).invoke(new AFunction() {
            @Override
            public Object invoke() {
                return ((IFn) slurpVar.getRawRoot()).invoke(process.getInputStream());
            }
        });
        Object err = ((IFn) futureCallVar.getRawRoot()).invoke(new AFunction() {
            @Override
            public Object invoke() {
                return ((IFn) slurpVar.getRawRoot()).invoke(process.getErrorStream());
            }
        });
        return RT.vector(out, err);
    }
}
