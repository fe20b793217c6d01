/*
 * A Compose screen for adding an OCT card, or for editing and deleting an existing one, with a
 * card-information section and a billing-address section. Every field edit goes to the view model
 * as a field/value pair, and each edit clears that field's error message. Card-number digits are
 * also copied into a VGSCardNumberEditText bound to a VGSCollect instance, whose responses go back
 * to the view model. The primary button only asks the view model to validate;
 * handleSendMoneyAddOctCardEvents then turns each emitted event into the next call, such as
 * submit, link after tokenization, navigation, error text or a snackbar. Edit mode is entered only
 * when a non-empty cardTing arrives with a non-null card; the sections then read from octCard and
 * lock most fields.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)

package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.ext.getExpiryDateFormat
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField
import com.jaltatix.core.utils.UnitedStatesCodeHelper
import com.jaltatix.core.viewmodel.sendmoney.AddEditOCTCardBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.di.daggerViewModel
import com.jaltatix.lyft.ui.compose.elements.InfoDisclaimerBanner
import com.jaltatix.lyft.ui.compose.elements.LyftBaseView
import com.jaltatix.lyft.ui.compose.elements.LyftBottomSheet
import com.jaltatix.lyft.ui.compose.elements.LyftSnackBar
import com.jaltatix.lyft.ui.compose.elements.LyftTextField
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.elements.StringListBottomSheet
import com.jaltatix.lyft.ui.compose.elements.TertiaryButton
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_17_lyft_pro_700
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500
import com.jaltatix.lyft.ui.compose.visualtransform.CreditCardExpiryDateVisualTransformation
import com.jaltatix.lyft.ui.compose.visualtransform.FullCardNumberVisualTransformation
import com.jaltatix.lyft.ui.compose.visualtransform.USZipCodeVisualTransformation
import com.verygoodsecurity.vgscollect.core.VGSCollect
import com.verygoodsecurity.vgscollect.core.VgsCollectResponseListener
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Renders the billing-address inputs. In add mode each field reads from state.octCardRequest; in
 * edit mode it reads from state.octCard and is disabled. Apart from the apartment field, each
 * field shows the message stored under its OCTCardField in octCardErrorsMap, and typing clears
 * that message through updateErrorMessage. The state is picked from a list opened through
 * onSelectStateClicked rather than typed.
 */
@Composable
internal fun AddOCTCardBillingAddressSection(
    modifier: Modifier = Modifier,
    state: SendMoneyAddOCTCardViewModelState,
    updateField: (OCTCardField, String) -> Unit,
    updateErrorMessage: (OCTCardField, String) -> Unit,
    onSelectStateClicked: () -> Unit,
) {
    // A new instance is built on every composition. The zip field keeps the first one through
    // remember, while its onChange formats with the instance from the latest composition.
    val visualTransformation = USZipCodeVisualTransformation()

    Column(
        modifier = modifier.padding(bottom = 28.dp)
    ) {
        Text(
            text = stringResource(R.string.send_money_add_oct_card_bill_address),
            style = s_17_lyft_pro_700
        )

        // The instruction banner appears only while adding, since the address cannot be changed in
        // edit mode.
        if (!state.isEditMode) {
            InfoDisclaimerBanner(
                modifier = Modifier.padding(top = 16.dp),
                contentText = stringResource(R.string.send_money_add_oct_card_bill_add_instruction)
            )
        }

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_street_address),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // Typing stores the value under STREET_ADDRESS and then clears that field's error, so a
        // message from the last validation goes away once the user edits the value.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardRequest.addressLine1 ?: "")
            else state.octCard.addressLine1 ?: "",
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_street_address),
            errorMessage = state.octCardErrorsMap.get(OCTCardField.STREET_ADDRESS) ?: "",
            isEnabled = state.isEditMode.not(),
            onChange = {
                updateField(OCTCardField.STREET_ADDRESS, it)
                updateErrorMessage(OCTCardField.STREET_ADDRESS, "")
            },
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_apt_unit),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // Add mode reads octCardRequest.apartmentAddress, but edit mode reads
        // octCard.addressLine2. Edits go to ADDRESS_LINE_2. No error message is shown or cleared
        // for this field.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardRequest.apartmentAddress
                ?: "") else (state.octCard.addressLine2 ?: ""),
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_apt_unit),
            isEnabled = state.isEditMode.not(),
            onChange = { updateField(OCTCardField.ADDRESS_LINE_2, it) },
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_city),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // City follows the same pattern as street address: it is stored under CITY, and each edit
        // clears the CITY error.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardRequest.city
                ?: "") else (state.octCard.city ?: ""),
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_city),
            isEnabled = state.isEditMode.not(),
            errorMessage = state.octCardErrorsMap.get(OCTCardField.CITY) ?: "",
            onChange = {
                updateField(OCTCardField.CITY, it)
                updateErrorMessage(OCTCardField.CITY, "")
            },
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_state),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // The state field never accepts typed input, because isEnabled is false and onChange does
        // nothing. Its value comes only from the list sheet. The container is white in add mode,
        // so it still looks active, and it uses the disabled color in edit mode.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardRequest.region
                ?: "") else (state.octCard.region ?: ""),
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_state),
            isEnabled = false,
            errorMessage = state.octCardErrorsMap.get(OCTCardField.STATE) ?: "",
            disableContainerColor = if (state.isEditMode) ComposeUiColor.textFieldDisabledBgColor
            else Color.White,
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_down),
                    contentDescription = stringResource(R.string.send_money_add_oct_card_state_dropdown),
                    modifier = Modifier.padding(end = 12.dp),
                    tint = if (state.isEditMode) ComposeUiColor.lightBlue
                    else ComposeUiColor.primaryColor,
                )
            },

            onClick = {
                // The state list can only be opened while adding a card
                if (!state.isEditMode) {
                    onSelectStateClicked.invoke()
                }
            },
            onChange = {},
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_zip_code),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // Hyphens in the stored zip are removed before display, so the visual transformation
        // receives plain digits. On change, non-digits are dropped and the digits go through the
        // same transformation. The resulting text, not the raw digits, is what reaches the view
        // model. Up to 9 characters are accepted.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardRequest.postalCode?.replace(
                "-", ""
            ) ?: "") else (state.octCard.postalCode?.replace("-", "") ?: ""),

            hint = stringResource(R.string.send_money_add_oct_card_field_hint_zip_code),
            onChange = { value ->
                val digitsOnly = value.filter { it.isDigit() }
                val transformed = visualTransformation.filter(AnnotatedString(digitsOnly)).text.text
                updateField(OCTCardField.ZIP_CODE, transformed)
                updateErrorMessage(OCTCardField.ZIP_CODE, "")

            },
            isEnabled = state.isEditMode.not(),
            visualTransformation = remember { visualTransformation },
            errorMessage = state.octCardErrorsMap.get(OCTCardField.ZIP_CODE) ?: "",
            entryLength = 9,
            keyboardType = KeyboardType.Number,
        )
    }
}

/**
 * Preview of the billing section in edit mode with a default state. Its callbacks only check that
 * a field argument was passed.
 */
@Preview
@Composable
internal fun AddOCTCardBillingAddressSectionPreview() {
    AddOCTCardBillingAddressSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = SendMoneyAddOCTCardViewModelState(
            isEditMode = true
        ),
        updateField = { field, _ ->
            //Asserting only the argument
            assert(field is OCTCardField)
        },
        updateErrorMessage = { field, _ ->
            //Asserting only the argument
            assert(field is OCTCardField)
        },
        onSelectStateClicked = {},
    )
}

/**
 * Renders the card-information inputs. First and last name are always read-only and come from
 * octCardRequest. The nickname stays editable in both modes. Card number and expiry are editable
 * only while adding, and in edit mode they show stored values from octCard.
 */
@Composable
internal fun AddOCTCardInformationSection(
    modifier: Modifier = Modifier,
    state: SendMoneyAddOCTCardViewModelState,
    updateCardNumber: (String) -> Unit,
    updateField: (OCTCardField, String) -> Unit,
    updateErrorMessage: (OCTCardField, String) -> Unit,
) {
    // As with the zip field, the remembered instance is used for display, and the one from the
    // current composition is used to format text in onChange.
    val visualTransformation = CreditCardExpiryDateVisualTransformation()

    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.send_money_add_oct_card_card_info),
            style = s_17_lyft_pro_700
        )

        if (!state.isEditMode) {
            InfoDisclaimerBanner(
                modifier = Modifier.padding(top = 16.dp),
                contentText = stringResource(R.string.send_money_add_oct_card_card_info_instruction)
            )
        }

        // First and last name are shown for reference only. Their onChange is empty, so these
        // values cannot change from this screen.
        Text(
            text = stringResource(R.string.lyft_profile_first_name),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = state.octCardRequest.firstName ?: "",
            hint = stringResource(R.string.lyft_profile_first_name),
            isEnabled = false,
            onChange = { },
        )

        Text(
            text = stringResource(R.string.lyft_profile_last_name),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = state.octCardRequest.lastName ?: "",
            hint = stringResource(R.string.lyft_profile_last_name),
            isEnabled = false,
            onChange = { },
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_nickname),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // The nickname reads octCardRequest.cardAlias in both modes. Edit mode works because
        // AddOCTCardScreen copies the existing card's alias into that request field before
        // switching modes.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = state.octCardRequest.cardAlias ?: "",
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_nickname),
            errorMessage = state.octCardErrorsMap.get(OCTCardField.CARD_ALIAS) ?: "",
            onChange = {
                updateField(OCTCardField.CARD_ALIAS, it)
                updateErrorMessage(OCTCardField.CARD_ALIAS, "")
            },
        )

        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_card_number),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // Add mode shows the raw digit string from state.octCardNumber. Edit mode shows only the
        // stored lastFour inside a formatted resource string. On change, non-digits are stripped
        // first; for example, "4111 1111" becomes "41111111". The digits go to updateCardNumber,
        // which fills the VGS field, then to the view model, and then the error is cleared.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octCardNumber)
            else (stringResource(
                R.string.send_money_formatted_value,
                state.octCard.lastFour ?: ""
            )),
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_card_number),
            isEnabled = state.isEditMode.not(),
            keyboardType = KeyboardType.Number,
            visualTransformation = remember { FullCardNumberVisualTransformation() },
            errorMessage = state.octCardErrorsMap.get(OCTCardField.CARD_NUMBER) ?: "",
            entryLength = 16,
            onChange = { newText ->
                // Keep only digits
                val filtered = newText.filter { it.isDigit() }
                updateCardNumber(filtered)
                updateField(OCTCardField.CARD_NUMBER, filtered)
                updateErrorMessage(OCTCardField.CARD_NUMBER, "")
            },
        )


        Text(
            text = stringResource(R.string.send_money_add_oct_card_label_expiration_date),
            modifier = Modifier.padding(top = 16.dp),
            style = s_17_pro_nova_500
        )
        // In edit mode, the expiry is built from octCard's year and month strings parsed as Long;
        // a value that does not parse is passed as null. In add mode, octExpiryDate is shown as
        // stored. On change, digits are kept, at most 4 as MMYY, and formatted by the
        // transformation, and that formatted text is what gets stored.
        LyftTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { testTagsAsResourceId = true },
            text = if (state.isEditMode.not()) (state.octExpiryDate) else (getExpiryDateFormat(
                state.octCard.expiryYear?.toLongOrNull(),
                state.octCard.expiryMonth?.toLongOrNull()
            )),
            keyboardType = KeyboardType.Number,
            isEnabled = state.isEditMode.not(),
            entryLength = 4, // MMYY length
            visualTransformation = remember { visualTransformation },
            errorMessage = state.octCardErrorsMap.get(OCTCardField.EXPIRY_DATE) ?: "",
            hint = stringResource(R.string.send_money_add_oct_card_field_hint_expiration_date),
            onChange = { newText ->
                // Keep only digits before formatting
                val filtered = newText.filter { it.isDigit() }
                val visualTransformationFormattedValue = visualTransformation.filter(
                    AnnotatedString(filtered)
                ).text
                updateField(OCTCardField.EXPIRY_DATE, visualTransformationFormattedValue.text)
                updateErrorMessage(OCTCardField.EXPIRY_DATE, "")
            },
        )
    }
}

/**
 * Preview of the card section in add mode with a default state; its callbacks do nothing beyond
 * trivial assertions.
 */
@Preview
@Composable
internal fun AddOCTCardInformationSectionPreview() {

    AddOCTCardInformationSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = SendMoneyAddOCTCardViewModelState(),
        updateCardNumber = { number ->
            //Asserting only the argument
            assert(true)
        },
        updateField = { field, value ->
            //Asserting only the argument
            assert(field is OCTCardField)
        },
        updateErrorMessage = { field, value ->
            //Asserting only the argument
            assert(field is OCTCardField)
        },
    )
}

/**
 * Entry composable for the add/edit card flow. onContinue receives the recipient card identifier
 * after linking, and onSavedOrDeleted receives a success message. Passing a non-empty cardTing
 * together with a non-null octCard opens the screen in edit mode. Otherwise it stays in add mode.
 */
@Composable
fun AddOCTCardScreen(
    onGoBack: () -> Unit,
    onContinue: (recipientCardTing: String) -> Unit,
    onSavedOrDeleted: (recipientCardTing: String) -> Unit,
    onShowANIFailureScreen: () -> Unit,
    onLogout: () -> Unit,
    cardTing: String = "",
    octCard: OCTCard?
) {
    // The view model is obtained from the application's Dagger component through daggerViewModel.
    val viewModel: SendMoneyAddOCTCardViewModel = daggerViewModel {
        App.instance().applicationComponent.getSendMoneyAddOCTCardViewModel()
    }
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes both sheets open straight to full height.
    val modalBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // Set to false on each primary-button click and to true after an input-error event has written
    // its messages. It is read at the end of this composable.
    var areErrorsValidated by remember { mutableStateOf(false) }


    // Remembered so the same collector, with its bound view and listener, survives recomposition.
    val vgsCollect = remember {
        VGSCollect.Builder(context, "YOUR_VGS_VAULT_ID").create()
    }

    // The card-number view is created once. setFieldName gives the value its name within
    // VGSCollect. The view is not placed in the composed layout; its text is filled from the
    // visible field's onChange.
    var vgsEtCardNumber by remember {
        mutableStateOf(
            VGSCardNumberEditText(context).apply {
                setFieldName("cardNumber")
            }
        )
    }

    // Runs on every composition and binds the remembered card-number view to the collector.
    vgsCollect.bindView(vgsEtCardNumber)

    // Keyed on Unit, so the listener is added once per entry into the composition. Each
    // tokenization response goes to the view model unchanged.
    LaunchedEffect(key1 = Unit) {
        vgsCollect.addOnResponseListeners(object : VgsCollectResponseListener {
            override fun onResponse(response: VGSResponse?) {
                viewModel.handleTokenizationResponse(response)
            }
        })
    }

    // Reading the state here makes the whole screen recompose whenever the view model publishes
    // new state.
    val viewModelState = viewModel.collectMviState().value

    BackHandler {
        onGoBack()
    }

    // User info is loaded once when the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadUserInfo()
    }

    // Keyed on cardTing. Order matters: the card is stored first, then its alias is copied into
    // the request's CARD_ALIAS field so the nickname input can show it, and only then is edit mode
    // set. A null octCard leaves the screen in add mode even when cardTing is set.
    LaunchedEffect(cardTing) {
        if (cardTing.isNotEmpty()) {
            octCard?.let {
                viewModel.updateOctCard(it)
                viewModel.updateOCTCardInputField(OCTCardField.CARD_ALIAS, it.cardAlias.orEmpty())
                viewModel.setEditMode()
            }
        }
    }

    // The base view collects view-model events and shows loading from state. The event lambdas
    // form the add flow: a submit event calls submitOctInfo, a tokenized event calls
    // callLinkNewOctCard, and a linked event hands the identifier to onContinue.
    LyftBaseView(
        viewModel.events,
        viewModelState.showLoading,
        collector = { event ->
            handleSendMoneyAddOctCardEvents(
                event = event,
                context = context,
                snackScope = coroutineScope,
                snackState = snackBarHostState,
                submitCardInfo = {
                    viewModel.submitOctInfo()
                },
                onCardLinked = {
                    onContinue(it)
                },
                onCardTokenized = {
                    viewModel.callLinkNewOctCard()
                },
                onCardDeleted = {
                    onSavedOrDeleted.invoke(
                        context.getString(R.string.send_money_delete_card_success_msg)
                    )
                },
                onCardUpdated = {
                    onSavedOrDeleted.invoke(context.getString(R.string.send_money_add_oct_card_success))
                },
                onShowANIFailureScreen = onShowANIFailureScreen,
                setOCTCardErrorMessage = { field, error ->
                    viewModel.setOCTCardErrorMessage(field, error)
                },
                onErrorsValidated = {
                    areErrorsValidated = true
                },
                performLogout = onLogout,
                handleApiException = {
                    viewModel.handleLyftOctCardApiException(it)
                },
            )
        },

        content = {
            Column {
                // The weight gives the scrolling list all height left over by the buttons, so the
                // buttons stay pinned below it.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    item {
                        AddOCTCardInformationSection(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            state = viewModelState,
                            updateCardNumber = { vgsEtCardNumber.setText(it) },
                            updateField = { field, value ->
                                viewModel.updateOCTCardInputField(field, value)
                            },
                            updateErrorMessage = { field, message ->
                                viewModel.setOCTCardErrorMessage(field, message)
                            },
                        )
                    }
                    item {
                        AddOCTCardBillingAddressSection(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            state = viewModelState,
                            updateField = { field, value ->
                                viewModel.updateOCTCardInputField(field, value)
                            },
                            updateErrorMessage = { field, message ->
                                viewModel.setOCTCardErrorMessage(field, message)
                            },
                            onSelectStateClicked = {
                                viewModel.updateOCTCardBottomSheetState(AddEditOCTCardBottomSheetState.PROVINCE_LIST)
                            },
                        )
                    }
                }

                // The click does not submit directly. It resets areErrorsValidated and asks the
                // view model to validate. Submission continues only if the view model later emits
                // SubmitOCTCardInfo.
                PrimaryButton(
                    text = stringResource(
                        if (viewModelState.isEditMode) R.string.save_changes else R.string.add_card
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .semantics { selected = viewModelState.isEditMode },
                    onClick = {
                        areErrorsValidated = false
                        viewModel.validateLyftOctCardRequest()
                    },
                )

                // Delete is offered only in edit mode and opens a confirmation sheet instead of
                // deleting right away.
                if (viewModelState.isEditMode) {
                    TertiaryButton(
                        text = stringResource(R.string.action_delete),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .semantics { testTagsAsResourceId = true },
                        onClick = {
                            viewModel.updateOCTCardBottomSheetState(AddEditOCTCardBottomSheetState.DELETE_OCT_CARD)
                        },
                    )
                }
            }
        }
    )

    // The snackbar title comes from whichever snackbar is currently showing, or is empty when none
    // is.
    val snackBarState = snackBarHostState.currentSnackbarData
    LyftSnackBar(
        modifier = Modifier,
        snackState = snackBarHostState,
        title = snackBarState?.message ?: ""
    )

    // The sheet is shown only while the view model holds a non-null sheet state. Dismissing it
    // closes it through the view model, so the state and the UI stay in step.
    val bottomSheetState = viewModelState.bottomSheetState
    if (bottomSheetState != null) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.closeBottomSheet() },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .navigationBarsPadding(),
            sheetState = modalBottomSheetState,
            shape = RoundedCornerShape(12.dp, 12.dp),
            dragHandle = null,
            content = {
                when (bottomSheetState) {
                    // The current request region is mapped to the list's selected entry, so
                    // reopening the sheet highlights the earlier choice. Picking an option goes to
                    // updateAddressState.
                    AddEditOCTCardBottomSheetState.PROVINCE_LIST -> {
                        StringListBottomSheet(
                            title = stringResource(R.string.send_money_add_oct_card_label_state),
                            selectedValue = UnitedStatesCodeHelper.getStateListSelectedValue(
                                viewModelState.octCardRequest.region ?: ""
                            ),
                            options = UnitedStatesCodeHelper.getStateList(),
                            onOptionSelected = {
                                viewModel.updateAddressState(it)
                            },
                            onBack = {
                                viewModel.closeBottomSheet()
                            })
                    }

                    // Confirming calls deleteRecipient. On success the view model emits
                    // OnCardDeleted, which reaches onSavedOrDeleted with the delete success
                    // message.
                    AddEditOCTCardBottomSheetState.DELETE_OCT_CARD -> {
                        LyftBottomSheet(
                            title = stringResource(R.string.send_money_delete_card_bsheet_title),
                            description = stringResource(R.string.send_money_delete_card_bsheet_msg),
                            primaryCta = stringResource(R.string.action_delete),
                            primaryCtaCallback = {
                                viewModel.deleteRecipient()
                            },
                            secondaryCta = stringResource(R.string.action_cancel),
                            secondaryCtaCallback = {
                                viewModel.closeBottomSheet()
                            },
                            primaryButtonColor = ComposeUiColor.errorColor
                        )
                    }

                    else -> {}
                }
            }
        )
    }

    // Reading the flag subscribes this scope to its changes
    areErrorsValidated
}

/**
 * Maps a failed field and its error type to display text. Only CARD_NUMBER looks at the error
 * type; every other mapped field returns one fixed message whatever the type. The nickname message
 * receives 20 as its format argument. Unmapped fields, and card-number error types other than the
 * two listed, yield an empty string, which leaves that field with no visible message.
 */
private fun handleOctCardErrorMessage(
    field: OCTCardField, error: OCTCardErrorType, context: Context
): String {
    return when (field) {
        OCTCardField.CARD_ALIAS -> context.getString(
            R.string.send_money_oct_card_nickname_validation,
            20
        )

        OCTCardField.CARD_NUMBER -> when (error) {
            OCTCardErrorType.INVALID_VALUE -> context.getString(R.string.oct_card_number_validation)
            OCTCardErrorType.CANNOT_ADD_LYFT_CARD -> context.getString(R.string.error_cannot_add_lyft_card)
            else -> {
                ""
            }
        }

        OCTCardField.EXPIRY_DATE -> context.getString(R.string.oct_card_expiry_date_validation)
        OCTCardField.STREET_ADDRESS -> context.getString(R.string.oct_card_street_address_validation)
        OCTCardField.CITY -> context.getString(R.string.oct_card_city_address_validation)
        OCTCardField.STATE -> context.getString(R.string.error_sendmoney_form_oct_state)
        OCTCardField.ZIP_CODE -> context.getString(R.string.oct_card_zip_code_validation)
        else -> ""
    }
}

/**
 * Dispatches one view-model event. Events that move the flow forward call back into the view model
 * or the navigation callbacks. Failures become logout, field errors, an API-exception hand-off or
 * a snackbar. Anything unrecognised is only logged.
 */
private fun handleSendMoneyAddOctCardEvents(
    event: Any?,
    context: Context,
    snackScope: CoroutineScope,
    snackState: SnackbarHostState,
    submitCardInfo: () -> Unit,
    onCardLinked: (recipientCardTing: String) -> Unit,
    onCardTokenized: () -> Unit,
    onCardDeleted: () -> Unit,
    onCardUpdated: () -> Unit,
    onShowANIFailureScreen: () -> Unit,
    setOCTCardErrorMessage: (field: OCTCardField, error: String) -> Unit,
    onErrorsValidated: () -> Unit,
    performLogout: () -> Unit,
    handleApiException: (apiException: ApiException) -> Unit
) {
    when (event) {

        is SendMoneyAddOCTCardEvent.SubmitOCTCardInfo -> {
            submitCardInfo.invoke()
        }

        is SendMoneyAddOCTCardEvent.OnOCTCardInputError -> {
            // Each reported field gets its message before onErrorsValidated runs. The flag
            // therefore flips once per event, after all messages are set.
            event.errors.forEach { error ->
                setOCTCardErrorMessage(
                    error.key, handleOctCardErrorMessage(
                        error.key, error.value, context
                    )
                )
            }
            onErrorsValidated.invoke()
        }

        is SendMoneyAddOCTCardEvent.OnCardTokenized -> {
            onCardTokenized.invoke()
        }

        is SendMoneyAddOCTCardEvent.OnCardLinked -> {
            onCardLinked.invoke(event.recipientCardTing)
        }

        is SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError -> {
            // Checked in order: a LoginRequiredException, whether thrown directly or as the cause,
            // logs the user out. Next, an ApiException, either direct or as the cause, goes to the
            // view model. Everything else shows the generic snackbar. For example, a wrapper
            // exception whose cause is an ApiException reaches the second branch, and the view
            // model receives the unwrapped cause.
            when (event.exception) {
                is LoginRequiredException -> performLogout.invoke()
                else -> {
                    when (event.exception.cause) {
                        is LoginRequiredException -> {
                            performLogout.invoke()
                        }

                        else -> {
                            when {
                                event.exception is ApiException -> {
                                    handleApiException.invoke(event.exception as ApiException)
                                }

                                event.exception.cause is ApiException -> {
                                    val apiException = event.exception.cause as ApiException
                                    handleApiException.invoke(apiException)
                                }

                                else -> {
                                    // showSnackbar suspends until the snackbar is dismissed, so it
                                    // runs in a launched coroutine and does not block event
                                    // handling.
                                    snackScope.launch {
                                        snackState.showSnackbar(
                                            context.getString(R.string.error_generic_purple)
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        is SendMoneyAddOCTCardEvent.OnCardIssuerNotAllowedError -> {
            // An issuer that is not allowed gets the same generic message as an unclassified
            // failure.
            snackScope.launch {
                snackState.showSnackbar(
                    context.getString(R.string.error_generic_purple)
                )
            }
        }

        is SendMoneyAddOCTCardEvent.OnCardAVSRejectedError -> {
            // AVS rejection and blacklisting each show their own specific notice.
            snackScope.launch {
                snackState.showSnackbar(
                    context.getString(R.string.send_money_add_oct_card_avs_rejected_notice)
                )
            }
        }

        is SendMoneyAddOCTCardEvent.OnCardBlacklistedError -> {
            snackScope.launch {
                snackState.showSnackbar(
                    context.getString(R.string.send_money_add_oct_card_account_locked)
                )
            }
        }

        is SendMoneyAddOCTCardEvent.OnCardANIRejectedError -> {
            // An ANI rejection leaves this screen for the dedicated failure screen instead of
            // showing a snackbar.
            onShowANIFailureScreen.invoke()
        }

        is SendMoneyAddOCTCardEvent.OnGenericCardError -> {
            snackScope.launch {
                snackState.showSnackbar(
                    context.getString(R.string.error_generic_support)
                )
            }
        }

        is SendMoneyAddOCTCardEvent.OnCardDeleted -> {
            // Delete and update successes both hand a success message string to onSavedOrDeleted
            // through the screen's lambdas.
            onCardDeleted.invoke()
        }

        is SendMoneyAddOCTCardEvent.OnCardUpdated -> {
            onCardUpdated.invoke()
        }

        else -> {
            // Any other event, including null, is only logged.
            Timber.d("Event not handled")
        }
    }
}
