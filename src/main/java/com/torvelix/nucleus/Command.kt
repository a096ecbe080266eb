package com.torvelix.nucleus

import io.reactivex.Single

/**
 * A side effect chosen by the reducer. The store runs it when the reducer returns a new command
 * and feeds the action it yields back into the reducer.
 */
interface Command {
    fun execute(): Single<out Action>
}

/**
 * The command that runs nothing.
 */
object NoCommand : Command {
    override fun execute(): Single<out Action> = Single.never()
}

object Commands {
    @JvmField
    val NONE: Command = NoCommand
}

object NoopCommand {
    @JvmField
    val instance: Command = NoCommand
}
