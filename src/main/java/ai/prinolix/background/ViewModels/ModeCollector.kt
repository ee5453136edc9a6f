/*
 * Applies one of several fixed transformations to each value a flow emits, choosing the branch by
 * the mode number given at construction, and passes the results to the wrapped collector. Each
 * branch casts the value to the type it expects, so a value of any other type fails with a
 * ClassCastException. Modes 4, 5 and any other number drop nulls instead of emitting them.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguageUiModel
import androidx.datastore.core.c
import androidx.datastore.core.l
import androidx.datastore.core.l0
import androidx.datastore.core.m
import androidx.datastore.core.m0
import androidx.paging.c3
import androidx.paging.w
import androidx.paging.x0
import androidx.paging.y0
import com.lorrivel.ErrorState
import com.lorrivel.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.t
import kotlinx.coroutines.flow.v

/**
 * Collector that transforms each upstream value according to [mode]
 * and forwards the result to [downstream].
 */
class ModeCollector(val downstream: FlowCollector<Any?>, val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Emits a Boolean that is true for an ErrorState and false for any other
                // ResultState.
                downstream.emit((value as ResultState) is ErrorState)
            }

            1 -> {
                // Builds a list of every LanguageCode, each flagged true only where it equals the
                // active code; with three codes and the second one active, the flags are false,
                // true, false.
                downstream.emit((value as LanguageCode).let { activeCode ->
                    LanguageCode.values().toList().map { LanguageUiModel(it, activeCode == it) }
                })

            }

            // Two cases rethrow the value's field a, one emits that field, and the last raises
            // IllegalStateException.
            2 -> when (val pref = value as l0) {
                is m -> throw pref.a
                is l -> throw pref.a
                is c -> downstream.emit(pref.a)
                is m0 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }

            3 -> {
                // Builds a new c3 around the upstream value's event flow and receivers
                val identity = value as y0
                val pagingData = identity.a
                downstream.emit(
                    c3(
                        t(v(x0(identity, null), identity.b.f as Flow<*>), w(1, identity, null)),
                        pagingData.b,
                        pagingData.c,
                        AdDialogAction(identity, 12)
                    )
                )
            }


            4 -> {
                // Only the second element of the pair is forwarded, and nothing is emitted when it
                // is null.
                val homeTool = (value as Pair<*, *>).second
                if (homeTool != null) {
                    downstream.emit(homeTool)
                }
            }
            else -> {
                // Non-null values pass through unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
