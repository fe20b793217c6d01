/*
 * Shows the user's transaction history as a paged list, with a user header, a loading indicator,
 * an error view and an empty state. onViewCreated sets up the views, starts a refresh and observes
 * the view models. Each transactions emission goes through handleTransaction, which clears the
 * pull-to-refresh spinner, applies the error state, and stops early while loading, before either
 * the list or the empty state is filled. The binding is usable only between onCreateView and
 * onDestroyView, and the adapter must exist before the first emission arrives. A one-time pre-draw
 * listener shifts the centered state views up by the measured app bar height.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.FragmentAccountActivityBinding
import com.solsaren.poweredby.ui.actions.ActionDispatcher
import com.solsaren.poweredby.ui.actions.ActionEvent
import com.solsaren.poweredby.ui.alerts.PoweredByTransactionDialog
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import com.solsaren.poweredby.ui.wallet.TransactionAdapter
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.ui.TransactionItemWrapper
import dosh.core.utils.focusForAccessibility
import dosh.core.utils.notifyContentLoaded
import dosh.core.utils.notifyContentLoading
import dosh.core.utils.notifyScreen

class AccountActivityFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val uiOptions: PoweredByUiOptions
) : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only while the view exists.
     */
    private var _binding: FragmentAccountActivityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any late callback that touches
     * views will crash.
     */
    private val binding: FragmentAccountActivityBinding
        get() = _binding!!

    /**
     * Scoped to this fragment, so its data lives only as long as this fragment instance.
     */
    private val viewModel: TransactionViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same instance
     * and its UI options.
     */
    private val consumerConfigurationViewModel: ConsumerConfigurationViewModel by activityViewModels { viewModelFactory }

    /**
     * Read from the arguments once, on first access; when non-empty, it replaces the model's
     * headerDetail in the header description.
     */
    private val headerDescription: String? by lazy {
        arguments?.getString("accountSummaryHeaderDetail")
    }
    /**
     * Assigned in setupRecyclerView and later used by handleTransactions.
     */
    private lateinit var accountTransactionsAdapter: TransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance and not again when only the
        // view is recreated.
        viewModel.screenSeen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUiOptions()
        // Must run before the transactions observer is registered, because handleTransactions
        // writes to the lateinit adapter.
        setupRecyclerView(view)
        setupViews()
        setupNavBar()
        // Starts the load and shows the loading dots until the first emission arrives.
        refresh()

        WindowInsetsHelper().apply {
            setTopViewForInsets(binding.navBar)
            handleInsets(view, false)
        }

        with(viewModel) {
            transactions.observe(viewLifecycleOwner) { handleTransaction(it) }
            header.observe(viewLifecycleOwner) { handleHeader(it) }
        }

        with(consumerConfigurationViewModel) {
            // Passes this fragment's UI options into the shared view model before its
            // rewards-program name is observed.
            setUiOptions(this@AccountActivityFragment.uiOptions)
            rewardsProgramNameLiveData.observe(viewLifecycleOwner) { handleRewardsProgramName(it) }
        }

        binding.errorView.findViewById<View>(R.id.errorRetryButton).setOnClickListener { refresh() }
    }

    /**
     * Centers the views vertically inside the coordinator layout,
     * by adding a bottom margin equal to the appBar layouts height.
     */
    internal fun centerViewsVerticallyInsideCoordinatorLayout(appBarLayoutHeight: Int) {
        binding.apply {
            centerViewVerticallyInsideCoordinatorLayout(emptyTransactions.root, appBarLayoutHeight)
            centerViewVerticallyInsideCoordinatorLayout(errorView, appBarLayoutHeight)
            centerViewVerticallyInsideCoordinatorLayout(bouncingDots, appBarLayoutHeight)
        }
    }

    /**
     * Assumes the view sits directly in a ConstraintLayout; any other parent type makes the cast
     * throw. Assigning layoutParams again asks for a new layout pass.
     */
    private fun centerViewVerticallyInsideCoordinatorLayout(view: View, appBarLayoutHeight: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        view.layoutParams = params.apply { bottomMargin = appBarLayoutHeight }
    }

    private fun handleError(model: TransactionUiModel) {
        if (model.error != null) {
            binding.errorView.visible()
            // Moves accessibility focus to the error view's parent container.
            binding.errorView.parent.let { (it as View).focusForAccessibility() }
        } else {
            binding.errorView.gone()
        }
    }

    private fun handleHeader(headerUiModel: HeaderUiModel) {
        with(binding) {

            // Name and avatar are decided separately; for example, an empty name with a non-empty
            // image URL hides the name but still shows the avatar and the header.
            if (headerUiModel.userName.isNotEmpty()) {
                userName.visible()
                userName.text = headerUiModel.userName
            } else userName.gone()

            if (headerUiModel.userProfileImage.isNotEmpty()) {
                avatar.visible()
                LogoImageLoader.loadAvatar(
                    avatar, Image(
                        headerUiModel.userProfileImage,
                        Image.ScalingMode.FILL
                    ), R.drawable.dosh_avatar_placeholder
                )
                avatar.clipToOutline = true
            } else {
                avatar.gone()
            }

            // The whole header, description included, is hidden only when both the name and the
            // image are empty.
            if (headerUiModel.userName.isEmpty() && headerUiModel.userProfileImage.isEmpty()) {
                description.gone()
                headerLayout.gone()
            } else {
                headerLayout.visible()
                description.visible()
                // A null or empty argument falls back to the model's headerDetail.
                description.text = headerDescription.takeIf { it.isNullOrEmpty().not() } ?: headerUiModel.headerDetail
            }
        }
    }

    /**
     * Returns true while loading, so the caller leaves the list and the empty state untouched
     * until the data arrives.
     */
    private fun handleLoading(model: TransactionUiModel): Boolean {
        return if (model.isLoading) {
            binding.bouncingDots.apply {
                notifyContentLoading()
                visible()
            }
            true
        } else {
            binding.bouncingDots.gone()
            false
        }
    }

    private fun handleRewardsProgramName(rewardsProgramName: String?) {
        // A null name leaves the title as it is, but the current title is still announced as the
        // screen.
        rewardsProgramName?.let {
            binding.navBar.setTitle(getString(R.string.dosh_rewards_program_activity_title, it))
        }
        binding.navBar.notifyScreen(binding.navBar.title)
    }

    private fun handleTransaction(model: TransactionUiModel) {
        // Runs on every emission so the pull-to-refresh spinner never stays on after a result.
        binding.swipeRefreshLayout.isRefreshing = false

        handleError(model)

        // The error state is still applied during loading, because handleError runs before this
        // check.
        if (handleLoading(model)) return

        handleTransactions(model)
    }

    private fun handleTransactions(model: TransactionUiModel) {
        // When transactions is null nothing changes, so the views stay as refresh or the previous
        // emission left them.
        model.transactions?.let { transactions ->
            binding.apply {
                if (transactions.isEmpty()) {
                    // show empty transactions
                    recyclerView.visibility
                    recyclerView.gone()
                    emptyTransactions.root.apply {
                        model.walletEmpty?.let {
                            emptyTransactions.title.text = it.title
                            emptyTransactions.description.text = it.description
                            it.image?.let { image ->
                                emptyTransactions.icon.setAccessibilityText(image.accessibilityText)
                                Glide.with(emptyTransactions.icon)
                                    .load(image.url)
                                    .apply(RequestOptions().setScaleMode(image.scalingMode))
                                    .into(emptyTransactions.icon)
                            }
                        }
                        // The empty state is shown even if walletEmpty is null, and then it keeps
                        // whatever text it already had.
                        visible()
                        parent.let { (it as View).focusForAccessibility() }
                    }
                    // Pull-to-refresh is turned off in the empty state and turned on again when a
                    // non-empty list arrives.
                    binding.swipeRefreshLayout.isEnabled = false
                } else {
                    // Announces that content has loaded only when the emission has no error and is
                    // not loading.
                    if (model.error == null && (!model.isLoading)) {
                        recyclerView.notifyContentLoaded()
                    }
                    recyclerView.visibility
                    recyclerView.visible()
                    emptyTransactions.root.gone()
                    binding.swipeRefreshLayout.isEnabled = true
                    // Hands the full list from the model to the adapter.
                    accountTransactionsAdapter.setItems(transactions)
                }
            }
        }
    }

    /**
     * Asks the view model to reload, then resets the list and hides every state except the loading
     * dots until the next emission.
     */
    private fun refresh() {
        viewModel.refresh()
        binding.apply {
            recyclerView.reset()
            recyclerView.gone()
            errorView.gone()
            // The empty-state root is made focusable here, so the later focusForAccessibility call
            // on its parent has a focusable target.
            emptyTransactions.root.makeItFocusable()
            emptyTransactions.root.gone()
            swipeRefreshLayout.isRefreshing = false
            bouncingDots.visible()
        }
    }

    private fun setupNavBar() {
        binding.navBar.apply {
            setLeftIconDrawable(PoweredByDoshIconFactory.getNavBackButton(context))
            // Back navigation goes through the host activity; nothing happens if the fragment is
            // detached.
            leftContainerClickListener = { activity?.onBackPressed() }
            leftContainer.makeItFocusable()
        }
    }

    private fun setupRecyclerView(view: View) {
        accountTransactionsAdapter = TransactionAdapter(requireContext(), object : TransactionsListener {
            override fun onDeepLinkAction(action: UrlAction?) {
                // Deep links are sent through the shared dispatcher; if getInstance returns null,
                // the action is dropped.
                ActionDispatcher.getInstance()?.dispatch(ActionEvent.DeepLink(action))
            }

            override fun onItemClicked(wrapperItem: TransactionItemWrapper) {
                // The detail dialog is shown only while an activity is attached.
                activity?.let { PoweredByTransactionDialog.showTransactionItem(wrapperItem, it) }
            }

            override fun onDonationClicked() { /* no-op */ }
            override fun onTransferClicked() { /* no-op */ }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = accountTransactionsAdapter
            // Registers loadMore as the list's loader callback, which drives pagination.
            setLoader { viewModel.loadMore() }
        }
    }

    private fun setupUiOptions() {
        withViews {
            // Applies the theme built from uiOptions to the root layout.
            PoweredByThemeHelper(uiOptions).configure(binding.poweredByAccountActivity)
        }
    }

    private fun setupViews(){
        binding.apply {
            userName.setTextColor { primary }
            userName.setTypeface(PoweredByDoshFontStyle.Bold)
            description.setTextColor { darkGray }
            description.setTypeface(PoweredByDoshFontStyle.Regular)

            val borderWidth = root.context.resources.getDimensionPixelSize(R.dimen.dosh_bouncing_dots_size)
            // The theme's primary color is shared by the loading dots, the empty-state title and
            // the refresh spinner.
            PoweredByDoshTheme.getPoweredByDoshTheme(root.context).palette.primary.nativeColor.let { color ->
                bouncingDots.setup(borderWidth, color)
                emptyTransactions.title.setTextColor(color)

                swipeRefreshLayout.apply {
                    isEnabled = true
                    setColorSchemeColors(color)
                    // Both a swipe gesture and the retry button below lead to the same refresh
                    // path.
                    setOnRefreshListener {
                        refresh()
                    }
                }
            }

            errorView.findViewById<View>(R.id.errorRetryButton).setOnClickListener {
                refresh()
            }

            // Once the app bar is measured, offset the centered views by its height
            appBarLayout.apply {
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the adjustment happens only once, on the first frame
                        // after the app bar is measured.
                        viewTreeObserver.removeOnPreDrawListener(this)
                        centerViewsVerticallyInsideCoordinatorLayout(height)
                        // Returning false cancels this frame's draw, so the next frame is laid out
                        // with the new bottom margins.
                        return false
                    }
                })
            }
            emptyTransactions.title.setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }
}
