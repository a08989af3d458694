package util.functions;

import kotlin.Function;

/** Functions accepting only seven arguments. */
public interface Septenary extends Function {
    /**
     * Named invokeSeven, not invoke, so it never overloads a shorter arity.
     */
    Object invokeSeven(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
