package dosh.core.model

import dosh.core.utils.noOp
import kotlin.math.pow

class CardLinkConfiguration(
  val rules: List<Rule>,
  val invalidCard: InvalidCard,
  val terms: Terms
) {
  /**
   * This rule dictates behavior depending on which bin the card number hits
   */
  data class Rule(
    // This list represents any bins to which this rule directly applies
    val bins: List<BIN>,
    // If this rule is applied, what value should be returned when checking for whether card linking is allowed
    val isLinkingAllowed: Boolean,
    // If linking is allowed, this is the card image to display
    val cardImageBase64: Base64Image?,
    // If linking is allowed, this is the length of the associated security code required to link the card
    val securityCodeLength: Int,
    // If linking is not allowed, this is the rejection payload.
    val rejectionAlert: Alert?,
    // If linking is not allowed, this is the rejection analytics payload.
    val rejectionAnalytics: UrlActionAnalytics?,
  ) {
    /**
     * Represents a single bin or a range of bins, together with the allowed card number lengths
     * and the positions of spaces in the formatted card number.
     */
    sealed class BIN(
      val minCardLength: Int,
      val maxCardLength: Int,
      val spaceIndices: List<Int>
    ) {
      abstract fun match(cardNumber: String): BINMatch

      /**
       * This bin class indicates that digits represent a single bin.
       */
      class Single(
          private val bin: String,
          minCardLength: Int,
          maxCardLength: Int,
          spaceIndices: List<Int>
      ) : BIN(minCardLength, maxCardLength, spaceIndices) {
        override fun match(cardNumber: String): BINMatch {
          // Empty input could still become any bin. Example with bin "4147": "41" might match,
          // "414712" fully matches.
          return if (cardNumber.isEmpty()) BINMatch.MIGHT_MATCH
            else if (cardNumber.startsWith(bin)) BINMatch.FULL_MATCH
            else if (bin.startsWith(cardNumber)) BINMatch.MIGHT_MATCH
            else BINMatch.NO_MATCH
          }

      }

      /**
       * This bin class indicates that digits represent a range of bins, from binStart to binEnd inclusive.
       */
      class Range(
          val binStart: String,
          val binEnd: String,
          minCardLength: Int,
          maxCardLength: Int,
          spaceIndices: List<Int>
      ) : BIN(minCardLength, maxCardLength, spaceIndices) {
        override fun match(cardNumber: String): BINMatch {
          // Nothing typed yet could still fall in any range.
          if (cardNumber.isEmpty()) return BINMatch.MIGHT_MATCH
          val binLength = binStart.length
          val bins = try {
            // Bounds that are not numeric never match.
            IntRange(binStart.toInt(), binEnd.toInt())
          } catch (e: NumberFormatException) {
            return BINMatch.NO_MATCH
          }

          //The case we don't have all of a bin yet we should check 10^n where n is the number of digits we do have, for validity.
          if (cardNumber.length < binLength) {
            try {
              val input = cardNumber.toInt()
              // Example with range "400000" to "499999" and input "45": scalar is 10^4, so the
              // input covers 450000..459999.
              val scalar = 10.0.pow((binEnd.length - cardNumber.length).toDouble()).toInt()

              val potentialRange = IntRange(input * scalar, (input + 1) * scalar - 1)
              // The whole covered span lies inside the range, so every completion hits this bin.
              if (potentialRange.first >= bins.first &&
                potentialRange.last <= bins.last) {
                return BINMatch.FULL_MATCH
              }

              try {
                // Partial overlap means some completions hit this bin and others do not.
                return if (bins.intersect(potentialRange).isNotEmpty()
                ) BINMatch.MIGHT_MATCH else BINMatch.NO_MATCH
              } catch (e: IllegalArgumentException) {
                noOp()
              }
            } catch (e: NumberFormatException) {
              // Input that is not numeric, or too long for an Int, never matches.
              return BINMatch.NO_MATCH
            }
          } else {
            try {
              // Only the first binStart.length digits are compared with the range.
              return if (bins.contains(cardNumber.substring(0, binLength).toInt())
              ) BINMatch.FULL_MATCH else BINMatch.NO_MATCH
            } catch (e: NumberFormatException) {
              //We can't parse an int from the first n digits of the input, this isn't a match, no match
            }

          }
          // Reached when the leading digits cannot be parsed, or when the intersection check
          // throws.
          return BINMatch.NO_MATCH
        }
      }
    }

    enum class BINMatch {
      // The digits entered match the bin in full
      FULL_MATCH,
      // The digits entered could represent this bin but they don't fully
      MIGHT_MATCH,
      // The digits entered do not hit this bin
      NO_MATCH
    }
  }

  /**
   * This represents settings for when the card number that the user enters is not valid
   */
  data class InvalidCard(
    // This is the payload for the alert to display to the user
    val rejectionAlert: Alert?,
    // This is the payload for the analytics to log when the card is rejected
    val rejectionAnalytics: UrlActionAnalytics?
  )

  data class Terms(val body: FormattedText)
}
