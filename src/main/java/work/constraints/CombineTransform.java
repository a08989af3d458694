package work.constraints;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The transform ConstraintsFlow hands to combineInternal: for the latest value of every input it
 * emits the first not-met state, or the first state when all are met. It tail-calls emit, so
 * emit's result (a suspension or Unit) is its own.
 */
public final class CombineTransform implements Function3<FlowCollector, Object[], Continuation, Object> {
    public final int arity;

    public final Continuation completion;

    public CombineTransform(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    @Override
    public Object invoke(FlowCollector collector, Object[] states, Continuation continuation) {
        Object result = states[0];
        for (Object state : states) {
            if (state instanceof ConstraintsNotMet) {
                result = state;
                break;
            }
        }
        return collector.emit(result, continuation);
    }
}
