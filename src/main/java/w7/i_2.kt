package w7

/** Told of each navigation the SDK's screens make. */
interface i_2 {
    fun log(directions: VoyageLog.Directions)
}
