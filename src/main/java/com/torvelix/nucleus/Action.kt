package com.torvelix.nucleus

/**
 * Anything a [Store]'s reducer receives.
 */
interface Action

/**
 * An action coming from outside the store: the view, or another stream.
 */
interface ExternalAction : Action

/**
 * An action that a [Command] produces once it has run.
 */
interface InternalAction : Action
