package org.ixlaza.linen.data;

import clojure.lang.IFn;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The default data connector: a program or module given as a string is the path of a YAML file,
 * read with slurp-yaml; anything else is already resolved.
 */
public final class FileConnector implements PDataConnector, IType {
    public static final Var slurpYamlVar = RT.var("org.ixlaza.linen.data", "slurp-yaml");

    @Override
    public Object resolve_program(Object m) {
        return m instanceof String ? ((IFn) slurpYamlVar.getRawRoot()).invoke(m) : m;
    }

    @Override
    public Object resolve_module(Object m) {
        return m instanceof String ? ((IFn) slurpYamlVar.getRawRoot()).invoke(m) : m;
    }
}
