/*
 * Pairs a state attribute with whether it must be on; off negates its code.
 */
package dosh.core.theme

data class PoweredByDoshStateAttrsValue(
    val attr: PoweredByDoshStateAttrs,
    val value: Boolean = true,
) {
    val code = attr.code * when (value) {
        true -> 1
        false -> -1
    }
}
