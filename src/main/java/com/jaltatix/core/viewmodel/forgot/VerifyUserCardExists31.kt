/*
 * Reducer copying the exists flag from a card-existence response into the view state, leaving
 * every other field unchanged.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.api.client.model.forgot_password.VerifyUserCardExistsResponseData

internal class VerifyUserCardExists31(
  private val response: VerifyUserCardExistsResponseData,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(exists = response.exists)
}
