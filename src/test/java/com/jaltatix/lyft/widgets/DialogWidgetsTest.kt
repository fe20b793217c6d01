/*
 * Robolectric tests that show each of the app's dialog fragments in a freshly set-up
 * AppCompatActivity, read its views through the generated view bindings, and press its buttons.
 * Two helpers attach a dialog: show runs the pending fragment transaction, while rebuilt also
 * recreates the activity and looks the restored fragment up again by tag. The click helper
 * advances the main looper after each press, so the caller's callback and the dialog's dismissal
 * have happened before a test checks its counters and isAdded.
 */
package com.jaltatix.lyft.widgets

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.lyft.databinding.BottomSheetRewardTransactionDetailsBinding
import com.jaltatix.lyft.databinding.DialogAddressValidationBinding
import com.jaltatix.lyft.databinding.DialogOkBinding
import com.jaltatix.lyft.databinding.DialogYesNoBinding
import com.jaltatix.lyft.databinding.LayoutDialogServiceDownBinding
import com.jaltatix.lyft.ui.rewards.RewardTransactionDetailsBottomSheet
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's confirm dialogs show what they are given and run the caller's action on their buttons
 * (clicks are debounced by 300 ms); sheets given values show them again when their screen is rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogWidgetsTest {

    /**
     * DialogFragment.show only queues a fragment transaction, so the main looper must be idled
     * before requireView, or there is no view yet and it throws.
     */
    private fun show(dialog: DialogFragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /** Shows [dialog], then rebuilds its screen as a rotation does; returns the rebuilt dialog's view. */
    private fun rebuilt(dialog: DialogFragment): View {
        // The controller is kept, not only its activity, because recreate is called on the
        // controller.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        dialog.show(screen.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the dialog instance passed in; the framework restores a new one from
        // saved state, so its view is fetched by tag.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag must match the one passed to show, or the lookup returns null and the cast
        // fails.
        return (screen.get().supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
    }

    private fun click(view: View) {
        view.performClick()
        // Moving the clock forward a full 300 ms lets the delayed click handling and the dismissal
        // run before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun okDialogShowsItsTextsAndRunsOnYesThenCloses() {
        val dialog = OkDialog.newInstance("Title", "Card locked", "Unlock", cancelButtonVisible = false)
        var yes = 0
        dialog.setOnYes { yes++ }
        val binding = DialogOkBinding.bind(show(dialog))
        assertEquals("Card locked", binding.dialogOkMessage.text.toString())
        assertEquals("Unlock", binding.dialogOkButtonPrimary.text.toString())
        // This checks that passing cancelButtonVisible = false hides the close button.
        assertEquals(View.GONE, binding.dialogCloseButtonPrimary.visibility)

        click(binding.dialogOkButtonPrimary)

        assertEquals(1, yes)
        // isAdded being false shows the dialog dismissed itself after running its action.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun serviceDownDialogHidesItsSecondaryButtonWhenAskedAndRunsThePrimaryAction() {
        val dialog = ServiceDownDialog.newInstance("Down", "Retry", isSecondaryButtonVisible = false)
        var pressed = 0
        dialog.onPrimaryButtonPressed = { pressed++ }
        val binding = LayoutDialogServiceDownBinding.bind(show(dialog))
        assertEquals(View.GONE, binding.viewSecondaryButton.visibility)

        click(binding.viewPrimaryButton)

        assertEquals(1, pressed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun yesNoDialogRunsOnlyTheActionOfTheButtonPressed() {
        val dialog = YesNoDialog.newInstance("Sign out", "Sign out now?", "Sign out")
        var yes = 0
        var no = 0
        dialog.setOnYes { yes++ }
        dialog.setOnNo { no++ }
        val binding = DialogYesNoBinding.bind(show(dialog))
        assertEquals("Sign out now?", binding.dialogYesNoMessage.text.toString())

        // The secondary button is the "no" choice, so only the no counter should reach 1.
        click(binding.dialogYesNoButtonSecondary)

        assertEquals(0, yes)
        assertEquals(1, no)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun rewardDetailsSheetShowsItsTransactionAgainWhenRebuilt() {
        // This sheet takes its transaction through the constructor, so the check after rebuilding
        // shows the values survive recreation.
        val sheet = RewardTransactionDetailsBottomSheet(RewardTransaction(merchantName = "Corner Gas", totalAmount = 42.0, rewardAmount = 1.26))
        val binding = BottomSheetRewardTransactionDetailsBinding.bind(rebuilt(sheet))
        assertEquals("Corner Gas", binding.tvRewardTitle.text.toString())
        // A totalAmount of 42.0 is shown with a dollar sign and two decimals. The backslash only
        // stops Kotlin from treating the $ as a string template.
        assertEquals("\$42.00", binding.tvTransactionTotal.text.toString())
    }

    @Test
    fun addressValidationDialogShowsBothAddressesAgainWhenRebuilt() {
        val binding = DialogAddressValidationBinding.bind(rebuilt(AddressValidationDialog("50 Lake Av", "50 LAKE AVE\nOAKLAND, CA 94612")))
        assertEquals("50 Lake Av", binding.textViewAddressEntered.text.toString())
        assertEquals("50 LAKE AVE\nOAKLAND, CA 94612", binding.textViewAddressSuggested.text.toString())
    }
}
