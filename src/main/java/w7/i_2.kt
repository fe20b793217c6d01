package w7

/** Told of each navigation the SDK's screens make. */
interface i_2 {
    fun log(directions: k_2.d_2)
}
