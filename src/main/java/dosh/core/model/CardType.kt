/*
 * Names a card type with an icon. Equality and hashing use only name, so two entries that differ
 * only in icon are equal.
 */
package dosh.core.model

data class CardType(
  val name: String,
  val icon: Image
) {
  override fun equals(other: Any?): Boolean {
    return if (other is CardType) {
      other.name == this.name
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return this.name.hashCode()
  }
}
