/*
 * Adapts two plain functions to PDataConnector: resolve_program passes its argument to
 * program_handler and resolve_module to module_handler, returning whatever each handler returns.
 */
package org.ixlaza.linen.connector.handler;

import clojure.lang.IFn;
import clojure.lang.IType;
import org.ixlaza.linen.data.PDataConnector;

/**
 * A data connector that resolves programs with one function and module references with another.
 */
public final class HandlerConnector implements PDataConnector, IType {
    public final Object program_handler;
    public final Object module_handler;

    public HandlerConnector(Object program_handler, Object module_handler) {
        this.program_handler = program_handler;
        this.module_handler = module_handler;
    }

    @Override
    public Object resolve_program(Object m) {
        // The handlers are not checked when the object is built, so a value that is not an IFn
        // only fails with ClassCastException when a resolve method is called.
        return ((IFn) program_handler).invoke(m);
    }

    @Override
    public Object resolve_module(Object m) {
        return ((IFn) module_handler).invoke(m);
    }
}
