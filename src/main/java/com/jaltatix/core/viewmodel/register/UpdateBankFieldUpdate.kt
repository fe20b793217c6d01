/*
 * Writes one edited bank-form value into a copy of bankAccountCaRequest and, for four of the five
 * fields, first removes that field's validation errors. The removal mutates the existing
 * bankInfoErrors collection, and that same collection goes into the new state, so the prior state
 * sees the removal too. The when has no else branch, so a new BankInfoFields value needs its own
 * case before this compiles.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.BankInfoErrors
import com.jaltatix.api.client.model.BankInfoFields

internal class UpdateBankFieldUpdate(
    private val fieldType: BankInfoFields,
    private val value: String
) : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return when (fieldType) {
            // The institution number is stored as institutionCode, and no errors are cleared for
            // it.
            BankInfoFields.INSTITUTION_NUMBER -> {
                viewState.copy(
                    bankInfoErrors = viewState.bankInfoErrors,
                    bankAccountCaRequest = viewState.bankAccountCaRequest.copy(
                        institutionCode = value
                    ),
                )
            }

            BankInfoFields.ACCOUNT_NUMBER -> {
                // Example: errors {EMPTY_ACCOUNT_NUMBER, ACCOUNT_NUMBER_MISMATCH} become
                // {ACCOUNT_NUMBER_MISMATCH}. The mismatch error stays until the confirm or transit
                // field is edited.
                viewState.bankInfoErrors.remove(BankInfoErrors.EMPTY_ACCOUNT_NUMBER)
                viewState.bankInfoErrors.remove(BankInfoErrors.INVALID_ACCOUNT_NUMBER)
                viewState.copy(
                    bankInfoErrors = viewState.bankInfoErrors,
                    bankAccountCaRequest = viewState.bankAccountCaRequest.copy(
                        accountNumber = value
                    ),
                )
            }

            BankInfoFields.CONFIRM_ACCOUNT_NUMBER -> {
                viewState.bankInfoErrors.remove(BankInfoErrors.ACCOUNT_NUMBER_MISMATCH)
                viewState.copy(
                    bankInfoErrors = viewState.bankInfoErrors,
                    bankAccountCaRequest = viewState.bankAccountCaRequest.copy(
                        confirmAccountNumber = value
                    ),
                )
            }

            // Editing the transit number clears the same mismatch error as the confirm field, not
            // a transit-specific one.
            BankInfoFields.TRANSIT_NUMBER -> {
                viewState.bankInfoErrors.remove(BankInfoErrors.ACCOUNT_NUMBER_MISMATCH)
                viewState.copy(
                    bankInfoErrors = viewState.bankInfoErrors,
                    bankAccountCaRequest = viewState.bankAccountCaRequest.copy(
                        transitNumber = value
                    ),
                )
            }

            BankInfoFields.INSTITUTION_NAME -> {
                viewState.bankInfoErrors.remove(BankInfoErrors.EMPTY_BANK_NAME)
                viewState.bankInfoErrors.remove(BankInfoErrors.INVALID_BANK_NAME)
                // A typed bank name also resets institutionCode, so a code set earlier through
                // INSTITUTION_NUMBER does not stay paired with a different name.
                viewState.copy(
                    bankInfoErrors = viewState.bankInfoErrors,
                    bankAccountCaRequest = viewState.bankAccountCaRequest.copy(
                        institutionCode = "",
                        institutionName = value,
                    ),
                )
            }
        }
    }
}
