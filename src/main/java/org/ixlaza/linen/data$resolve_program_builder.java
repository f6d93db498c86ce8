/*
 * Builds the dispatcher behind resolve-program, the step run uses to turn :main into a program. A
 * PDataConnector instance, such as FileConnector, takes the direct interface path. Any other value
 * is looked up with find-protocol-method in the protocol var's map, so implementations attached
 * with extend still work. The cache argument is not used.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.data.PDataConnector;

/**
 * Method builder of the protocol function resolve-program [self m].
 */
public final class data$resolve_program_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pDataConnectorVar = RT.var("org.ixlaza.linen.data", "PDataConnector");
    public static final Keyword resolveProgramKeyword = RT.keyword(null, "resolve-program");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object m) {
                if (self instanceof PDataConnector) {
                    return ((PDataConnector) self).resolve_program(m);
                }
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pDataConnectorVar.getRawRoot(), resolveProgramKeyword, self);
                if (f == null) {
                    // When nothing matches, the call fails with an IllegalArgumentException that
                    // names the receiver's class, or "nil" for a nil receiver.
                    throw new IllegalArgumentException("No implementation of method: " + resolveProgramKeyword + " of protocol: " + pDataConnectorVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, m);
            }
        };
    }
}
