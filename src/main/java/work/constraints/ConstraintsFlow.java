/*
 * Merges an array of flows into one. Collecting it runs kotlinx's internal combine over all the
 * sources, feeding their latest values through a CombineTransform whose output reaches the
 * collector.
 */
package work.constraints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

import lambdas.ArrayFactory;

/** Flow that combines the given flows into a single flow. */
public final class ConstraintsFlow implements Flow {
    public final Flow[] flows;
    public ConstraintsFlow(Flow[] flows) {
        // The array is stored as given and not copied, so later writes to its elements change what
        // collect combines.
        this.flows = flows;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        final Object result = CombineKt.combineInternal(collector, flows, new ArrayFactory(flows, 12),
                new CombineTransform(3, null), continuation);
        // Returning the suspension marker unchanged lets the calling coroutine suspend. Any other
        // result means combining has finished, which is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }
}
