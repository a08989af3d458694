package lambdas;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

/** Makes the array that combineInternal fills with the latest value of each flow. */
public final class ArrayFactory implements Function0<Object[]> {
    public final Flow[] flows;

    public final int id;

    public ArrayFactory(Flow[] flows, int id) {
        this.flows = flows;
        this.id = id;
    }

    @Override
    public Object[] invoke() {
        return new Object[flows.length];
    }
}
