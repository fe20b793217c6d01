package com.solsaren.poweredby.ui.cardlinking

/** The fields of the card form, in the order the user fills them. */
enum class CreditCardField { NUMBER, EXPIRATION_DATE, CVV, ZIP_CODE }

/** Whether the form is being edited or its card is ready to submit. */
enum class CreditCardFormState { EDIT_CARD_DETAILS, SHOW_SUBMIT }
