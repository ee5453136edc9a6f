package com.lorrivel

/** Progress of loading the cipher configuration, as configFlow reports it. */
sealed interface ResultState

/** The configuration is being fetched. */
object LoadingState : ResultState

/** The configuration is in place. */
object RenderableContinuation : ResultState
