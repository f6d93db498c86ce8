package org.ixlaza.linen.data;

/**
 * The interface of the PDataConnector protocol: resolves a program and its module references to
 * modules.
 */
public interface PDataConnector {
    Object resolve_program(Object m);

    Object resolve_module(Object m);
}
