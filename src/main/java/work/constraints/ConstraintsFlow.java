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
        super();
        this.flows = flows;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The field is read once so the factory and the combine call share one array.
        final Flow[] flows = this.flows;
        final ArrayFactory arrayFactory = new ArrayFactory(flows, 12);
        final CombineTransform transform = new CombineTransform(3, null);
        final Object object = CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
        // The suspension marker is passed straight back so the caller suspends; any other result
        // means combining has finished, reported as Unit.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return object;
        return Unit.INSTANCE;
    }
}
