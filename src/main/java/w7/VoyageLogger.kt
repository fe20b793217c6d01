package w7

/** Told of each navigation the SDK's screens make. */
interface VoyageLogger {
    fun log(directions: VoyageLog.Directions)
}
