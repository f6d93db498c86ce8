/*
 * Validates one resolved checkpoint before it runs, in three stages: its :src, then each :bind
 * entry, then the SSH settings of its node. Each stage throws ex-info with the offending
 * checkpoint, binding or node as data. Checks stop at the first failure, and the input is returned
 * unchanged when all three stages pass.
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
 * (assert-checkpoint resolved node config): returns the resolved checkpoint, or throws ex-info
 * when it has no :src, binds a variable to something other than a process output, or runs on a
 * node with a :public-ip but no :private-key-file.
 */
public final class core$assert_checkpoint extends AFunction {
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Var checkpointBindingKeysVar = RT.var("org.ixlaza.linen.core", "checkpoint-binding-keys");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword bindKeyword = RT.keyword(null, "bind");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");
    public static final Keyword privateKeyFileKeyword = RT.keyword(null, "private-key-file");
    public static final Keyword effectiveKeyword = RT.keyword(null, "effective");
    public static final Keyword checkpointKeyword = RT.keyword(null, "checkpoint");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");

    @Override
    public Object invoke(Object resolved, Object node, Object config) {
        IFn str = (IFn) strVar.getRawRoot();
        IFn exInfo = (IFn) exInfoVar.getRawRoot();
        Object name = RT.get(resolved, nameKeyword);

        Object src = RT.get(resolved, srcKeyword);
        // :src has to be a string with at least one non-whitespace character; a missing value, a
        // number or "   " all fail here.
        if (!(src instanceof String) || ((String) src).isBlank()) {
            throw (RuntimeException) exInfo.invoke(str.invoke("Checkpoint ", name, " has no :src"),
                    RT.map(checkpointKeyword, resolved));
        }

        IFn nameOrNil = (IFn) nameOrNilVar.getRawRoot();
        IFn keyword = (IFn) keywordVar.getRawRoot();
        Object bindingKeys = checkpointBindingKeysVar.getRawRoot();
        // :bind is walked as map entries; nil or an empty map skips the loop, and each entry is
        // checked on its own.
        for (ISeq s = RT.seq(RT.get(resolved, bindKeyword)); s != null; s = s.next()) {
            Map.Entry<?, ?> binding = (Map.Entry<?, ?>) s.first();
            Object k = binding.getKey();
            Object v = binding.getValue();
            // The key must have a name under name-or-nil, and the value's name, made into a
            // keyword, must be in checkpoint-binding-keys. For example, a blank-string key gives
            // nil and fails, and a value of 42 is looked up as :42.
            if (nameOrNil.invoke(k) == null || RT.contains(bindingKeys, keyword.invoke(nameOrNil.invoke(v))) != Boolean.TRUE) {
                throw (RuntimeException) exInfo.invoke(str.invoke("Checkpoint ", name, " cannot bind ", k, " to ", v),
                        RT.map(checkpointKeyword, resolved, bindKeyword, binding));
            }
        }

        // This fails only when the node has a truthy :public-ip and neither the node nor the
        // config's :effective map supplies :private-key-file, so a key set once in :effective
        // covers every node.
        if (RT.booleanCast(RT.get(node, publicIpKeyword))
                && !RT.booleanCast(RT.get(node, privateKeyFileKeyword))
                && !RT.booleanCast(RT.get(RT.get(config, effectiveKeyword), privateKeyFileKeyword))) {
            throw (RuntimeException) exInfo.invoke(str.invoke("Node ", RT.get(node, nameKeyword), " has a :public-ip but no :private-key-file"),
                    RT.map(nodeKeyword, node));
        }
        // The same map is returned so callers can use the result directly.
        return resolved;
    }
}
