package w7

/** What a navigation of the SDK's screens is logged as. */
class VoyageLog {
    /** A navigation by its tag, the name of the action or destination in the navigation graph. */
    class Directions(private val tag: String) {
        fun tag(): String = tag
    }
}
