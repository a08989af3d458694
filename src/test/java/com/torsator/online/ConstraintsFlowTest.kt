/*
 * Tests ConstraintsFlow as a combiner of constraint flows: while any input holds a not-met state
 * it emits that state, and once every input is met it emits the shared met instance; each change
 * to an input is followed by a receive of the new state.
 */
package com.torsator.online

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import work.constraints.ConstraintState
import work.constraints.ConstraintsFlow
import work.constraints.ConstraintsNotMet

class ConstraintsFlowTest {
    /**
     * An anonymous subclass gives one distinct met instance, so assertSame can tell it apart from
     * any ConstraintsNotMet.
     */
    private val met = object : ConstraintState() {}

    @Test
    fun notMetWhileAnyInputIsNotMetAndNewStateOnEachChange() = runBlocking {
        val network = MutableStateFlow<ConstraintState>(met)
        val battery = MutableStateFlow<ConstraintState>(ConstraintsNotMet(2))
        val seen = Channel<Any?>(Channel.UNLIMITED)
        val job = launch { (ConstraintsFlow(arrayOf<Flow<*>>(network, battery)) as Flow<*>).collect { seen.send(it) } }

        assertEquals(ConstraintsNotMet(2), seen.receive())
        battery.value = met
        assertSame(met, seen.receive())
        network.value = ConstraintsNotMet(7)
        assertEquals(ConstraintsNotMet(7), seen.receive())
        job.cancel()
    }
}
