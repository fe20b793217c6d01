package dosh.core.authentication

import rx.Single

/** The host app's sign-in, as the SDK sees it; T is the kind of session it holds. */
interface AuthService<T> {
    /** The signed-in user's id. */
    fun getID(): Single<String>
}
