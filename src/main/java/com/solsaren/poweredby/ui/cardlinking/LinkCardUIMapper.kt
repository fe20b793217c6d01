/*
 * Builds the card form's model from the link card state. Validity flags are recomputed from the
 * card on each mapping, while the focused field carries over from the previous model. The number
 * must fully match one of its rule's BINs, fall in that BIN's length range and pass Luhn. The
 * expiry must be MM/YY and not in the past. Focus moves follow the enum's declaration order.
 */
package com.solsaren.poweredby.ui.cardlinking

import dosh.core.model.CardLinkConfiguration.Rule.BINMatch
import dosh.core.model.CardModel
import dosh.core.redux.appstate.LinkCardAppState
import lf.LinkCardAnalyticsService
import org.joda.time.YearMonth

/** Maps the link card state to the form's model and moves the focus between its fields. */
class LinkCardUIMapper(private val cardLinkingAnalyticsService: LinkCardAnalyticsService) {

    /**
     * The order is NUMBER, EXPIRATION_DATE, CVV, ZIP_CODE; getBackField and findNextInvalidField
     * index this array by ordinal.
     */
    private val fields = CreditCardField.values()

    fun selectField(field: CreditCardField, model: LinkCardUIModel?): LinkCardUIModel =
        (model ?: LinkCardUIModel()).copy(focusedField = field)

    /**
     * A null state maps to an empty card that is not loading and has no error.
     */
    fun mapToUIModel(state: LinkCardAppState?, oldModel: LinkCardUIModel?): LinkCardUIModel {
        val card = state?.cardInfo ?: CardModel()
        // The CVV must be all digits, at the rule's length or 3 without a rule, so a length-4 rule
        // needs "1234". The ZIP must be exactly five digits.
        return LinkCardUIModel(
            cardInfo = card,
            focusedField = oldModel?.focusedField ?: CreditCardField.NUMBER,
            validNumber = isValidNumber(card),
            validExpirationDate = isValidExpirationDate(card.expDate),
            validCVV = card.cvv.length == (card.match.rule?.securityCodeLength ?: 3) && card.cvv.all(Char::isDigit),
            validZipCode = card.zipCode.length == 5 && card.zipCode.all(Char::isDigit),
            isLoading = state?.isLoading ?: false,
            error = state?.error,
            response = state?.response,
            configuration = state?.cardLinkConfiguration
        )
    }

    /** The field before [field]; the first field stays. */
    fun getBackField(field: CreditCardField?): CreditCardField = fields[((field?.ordinal ?: 0) - 1).coerceAtLeast(0)]

    /** The first invalid field after the focused one, else the first invalid one. */
    fun findNextInvalidField(model: LinkCardUIModel): CreditCardField? {
        // Each field is copied in as the focused one, because isCurrentFieldValid judges only the
        // focused field.
        val invalid = fields.filterNot { LinkCardViewModel.isCurrentFieldValid(model.copy(focusedField = it)) }
        // With CVV focused and NUMBER and ZIP invalid, this gives ZIP; with only NUMBER invalid,
        // it wraps to NUMBER. A null focus counts as -1, and no invalid field gives null.
        return invalid.firstOrNull { it.ordinal > (model.focusedField?.ordinal ?: -1) } ?: invalid.firstOrNull()
    }

    private fun isValidNumber(card: CardModel): Boolean {
        val number = card.digitsOnlyNumber
        // Without a rule, or without a BIN of that rule fully matching, the number is invalid.
        val bin = card.match.rule?.bins?.firstOrNull { it.match(number) == BINMatch.FULL_MATCH } ?: return false
        return number.length in bin.minCardLength..bin.maxCardLength && luhn(number)
    }

    /**
     * Starting from the rightmost digit, every second digit is doubled and reduced by 9 when over
     * 9. The number passes when the sum is a multiple of 10, so "79927398713" sums to 70 and
     * passes.
     */
    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /** "MM/YY", this month or later. */
    private fun isValidExpirationDate(expiration: String): Boolean {
        // Exactly two digits, a slash and two digits are required, so "1/25" fails.
        val match = Regex("(\\d{2})/(\\d{2})").matchEntire(expiration) ?: return false
        val month = match.groupValues[1].toInt()
        if (month !in 1..12) return false
        // The year is 2000 plus the two digits. The card's own month still passes, and only
        // earlier months fail.
        return !YearMonth(2000 + match.groupValues[2].toInt(), month).isBefore(YearMonth.now())
    }
}
