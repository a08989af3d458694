package util.functions;

import kotlin.Function;

/** Functions accepting only six arguments. */
public interface Senary extends Function {
    /**
     * Named invokeSix, not invoke, so it never overloads a shorter arity.
     */
    Object invokeSix(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
