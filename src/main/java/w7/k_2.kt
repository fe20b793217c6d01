package w7

/** What a navigation of the SDK's screens is logged as. */
class k_2 {
    /** A navigation by its tag, the name of the action or destination in the navigation graph. */
    class d_2(private val tag: String) {
        fun a(): String = tag
    }
}
