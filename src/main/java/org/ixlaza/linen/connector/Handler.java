/*
 * Routes equals, toString, hashCode, clone and main to functions held in vars of the handler
 * namespace, falling back to Object's behaviour when a var is unbound or nil. Class initialisation
 * loads that namespace, so the vars can be bound before any call reads them.
 */
package org.ixlaza.linen.connector;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class Handler{

public boolean equals(Object obj){
	Object fn = (equalsVar.isBound() ? equalsVar.get() : null);
	if(fn!= null)
		return ((Boolean) ((IFn) fn).invoke(this,obj)).booleanValue();
	else
		return super.equals(obj);
	}

public String toString(){
	Object fn = (toStringVar.isBound() ? toStringVar.get() : null);
	if(fn != null)
		return (String) ((IFn) fn).invoke(this);
	else
		return super.toString();
	}

public int hashCode(){
	Object fn = (hashCodeVar.isBound() ? hashCodeVar.get() : null);
	// Any Number result is accepted, and intValue keeps only the low 32 bits of a long.
	if(fn != null)
		return ((Number) ((IFn) fn).invoke(this)).intValue();
	else
		return super.hashCode();
	}

public Object clone(){
		try{
	Object fn = (cloneVar.isBound() ? cloneVar.get() : null);
	if(fn != null)
		return ((IFn) fn).invoke(this);
	else
		return super.clone();
	} catch (Throwable thrown)
		{throw sneakyThrow(thrown);}
	}

private final static Var mainVar = Var.internPrivate("org.ixlaza.linen.connector.handler","-main");
private final static Var equalsVar = Var.internPrivate("org.ixlaza.linen.connector.handler","-equals");
private final static Var toStringVar = Var.internPrivate("org.ixlaza.linen.connector.handler","-toString");
private final static Var hashCodeVar = Var.internPrivate("org.ixlaza.linen.connector.handler","-hashCode");
private final static Var cloneVar = Var.internPrivate("org.ixlaza.linen.connector.handler","-clone");
static{
   try {
   Util.loadWithClass("/org/ixlaza/linen/connector/handler", Handler.class);
   } catch (Exception e)
   {throw sneakyThrow(e);}
}

/**
 * Erasure leaves the cast to T unchecked, so checked exceptions escape without a throws clause.
 */
static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
}
public static void main(String[] args){
Object fn = (mainVar.isBound() ? mainVar.get() : null);
// An empty args array yields a null seq, so the function is then applied to no arguments.
if(fn != null)
    ((IFn) fn).applyTo(RT.seq(args));
else
    throw new UnsupportedOperationException("org.ixlaza.linen.connector.handler/-main not defined");}}
