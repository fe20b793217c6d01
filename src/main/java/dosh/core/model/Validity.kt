package dosh.core.model

/** Whether a form field's value is accepted, and why not when it is not. */
data class Validity(val isValid: Boolean, val errorMessage: String? = null)
