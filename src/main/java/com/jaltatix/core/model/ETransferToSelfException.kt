package com.jaltatix.core.model

/**
 * Exception to be thrown if the user attempts to etransfer to themself
 */
class ETransferToSelfException : Exception()
