/*
 * Connects this bottom-sheet fragment's lifecycle to an MvpDelegate, which is created in onCreate
 * and must exist before any other callback reaches it. onResume attaches the delegate; onStop,
 * onDestroyView and onSaveInstanceState detach it. onDestroy destroys the delegate only when the
 * activity is finishing or this fragment or an ancestor is being removed, and it skips the destroy
 * after a state save.
 */
package com.jaltatix.core.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.arellomobile.mvp.MvpDelegate

open class MvpBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var mIsStateSaved: Boolean = false
    /**
     * Set in onCreate, so reading it from an earlier callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMvpDelegate: MvpDelegate<MvpBottomSheetDialogFragment>


    private fun getMvpDelegate(): MvpDelegate<MvpBottomSheetDialogFragment> {
        return mMvpDelegate
    }
    /**
     * @see [Fragment.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMvpDelegate = MvpDelegate(this)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    /**
     * @see [Fragment.onDestroy]
     */
    override fun onDestroy() {
        super.onDestroy()

        // A finishing activity takes every fragment with it, so the delegate is destroyed no
        // matter what the other flags say.
        if (requireActivity().isFinishing) {
            getMvpDelegate().onDestroy()
            return
        }

        // A saved state means the fragment will be recreated, so the delegate is kept and the flag
        // is cleared.
        if (mIsStateSaved) {
            mIsStateSaved = false
            return
        }

        var anyParentIsRemoving = false
        var parent = parentFragment
        // Walks up the parent chain and stops at the first ancestor being removed.
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            getMvpDelegate().onDestroy()
        }
    }

    /**
     * @see [Fragment.onDestroyView]
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    /**
     * @see [Fragment.onResume]
     */
    override fun onResume() {
        super.onResume()
        // Cleared on resume so a later onDestroy is not treated as following a state save.
        mIsStateSaved = false
        getMvpDelegate().onAttach()
    }

    /**
     * @see [Fragment.onSaveInstanceState]
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mIsStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    /**
     * @see [Fragment.onStop]
     */
    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }
}
