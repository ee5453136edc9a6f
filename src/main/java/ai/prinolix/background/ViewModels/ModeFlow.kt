/*
 * Wraps an upstream flow so that each collect call routes values through a new ModeCollector built
 * with the same mode number. Modes 0 to 5 map one-to-one onto ModeCollector's branches. Any other
 * mode collects through an AlbumsCollector instead.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.gallery.presentation.viewmodels.AlbumsCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [upstream] through a [ModeCollector] chosen by [mode].
 */
class ModeFlow(val upstream: Flow<Any?>, val mode:Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode){
            0->{
                upstream.collect(ModeCollector(collector, 0))
            }
            1->{
                upstream.collect(ModeCollector(collector, 1))
            }
            2->{
                upstream.collect(ModeCollector(collector, 2))
            }
            3->{
                upstream.collect(ModeCollector(collector, 3))
            }
            4->{
                upstream.collect(ModeCollector(collector, 4))
            }
            5 ->{
                upstream.collect(ModeCollector(collector, 5))
            }
            else->{
                // A fresh IntRef is made on each collect call, so separate collections never share
                // it.
                val real = Ref.IntRef()
                upstream.collect(AlbumsCollector(3, collector, real))
            }
        }
    }
}
