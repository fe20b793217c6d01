package com.jaltatix.core.viewmodel.twofa

/**
 * The flow that asked for a new phone to be verified, handed back once the code is accepted.
 */
interface FlowType
