/*
 * Builds the rewards screen: it inflates a view binding, gets its view model injected, attaches
 * RecyclerViews to adapters held in the view model's state, and asks the view model to load
 * category tiles, promos, an info badge, optional benefit tiles and banners. Results come back two
 * ways. Collected state properties drive visibility, headings and adapter data, and one-shot
 * events carry tile lists, help topics, logout and errors. Taps on tiles, the banner or the
 * disclaimer either start another activity or ask the view model for a help topic, whose later
 * HelpTopicLoaded event opens HelpTopicActivity.
 */
package com.jaltatix.lyft.ui.rewards

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.EmptyBenefitTile
import com.jaltatix.api.client.model.rewards.RewardBanner
import com.jaltatix.api.client.model.upside.UpsideCategoryButton
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.InfoBadge
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.viewmodel.rewards.RewardsTilesEvent
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentRewardsTilesBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.widgets.NoData
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Locale

class RewardsTilesFragment : LyftMvpFragment() {

    private lateinit var binding: FragmentRewardsTilesBinding
    /**
     * Assigned by the inject call in onViewCreated, so every use below depends on that call having
     * run first.
     */
    lateinit var viewModel: RewardsTilesViewModel

    companion object {
        const val TAG = "RewardsTilesFragment"
        /**
         * Read by toBenefitTilesPerLine to group tiles into rows. Each row is a Pair, so only the
         * first two tiles of a group are kept; a larger value would drop tiles.
         */
        const val BENEFIT_TILES_PER_LINE = 2
        private val mPERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        fun newInstance(): RewardsTilesFragment {
            return RewardsTilesFragment()
        }
    }

    private var locationPermissionRequest: ActivityResultLauncher<Array<String>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentRewardsTilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On every return to the foreground, the container is re-measured and the horizontal
        // reward list rebinds all items from the adapter in the current state.
        binding.llRewardsTiles.requestLayout()
        viewModel.state.value.let { rewardsTilesViewModelState ->
            rewardsTilesViewModelState.rewardListAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection fills viewModel and must come before setupView, which reads it at once.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)
        setupView()
        viewModel.getRewardCategoryTiles()
        viewModel.getPromoTiles()
        viewModel.getInfoBadgeById("6s6uYFb6TGzeivncHjlpJG")
        // Benefit tiles are requested only when the view model allows it; otherwise no
        // BenefitTileSuccess arrives and the perks header keeps its layout default.
        if(viewModel.shouldShowAvibraPerkTiles()) {
            viewModel.getBenefitTiles()
        }
        viewModel.getBanners()
    }

    private fun setupView() {

        // Debounced clicks are collected in the view lifecycle scope. The whole current promo list
        // is passed on, not only the items shown in the horizontal list.
        binding.tvRetailerSeeAll.scopedClickAndDebounce().onEach {

            /*
             * This will launch a new activity to display all promos
             */
            startActivity(
                AllRewardsPromoActivity.getIntent(
                    requireActivity(),
                    viewModel.state.value.rewardPromoList as ArrayList<RewardPromo>
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Checks if feature flag for Upside is enabled
        if (viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
            // The claimed-offers link is shown only when the UPSIDE flag is on; otherwise it keeps
            // its layout default and gets no click handler.
            binding.tvClaimedOffers.setVisible()

            binding.tvClaimedOffers.scopedClickAndDebounce().onEach {
                trackEventWithSource(
                    requireContext(),
                    "Rewards",
                    "Claims"
                )

                // Reward tiles are read from the state at click time, so the list passed is
                // whatever the last load produced.
                startActivity(
                    UpsideOffersListActivity.getIntent(
                        requireContext(),
                        getCurrentState(viewModel).rewardTiles
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Both tile delegates route the tapped tile's button to clickActionForRewardTiles, which
        // decides between the map screen and a help topic.
        viewModel.setBenefitTileAdapterDelegate(BenefitsLobbyDelegate())

        viewModel.setExclusiveBenefitTileAdapterDelegate(
            RewardTileItemDelegate {
                clickActionForRewardTiles(it.button)
            }
        )

        viewModel.setAdditionalOffersAdapterDelegate(
            AdditionalRewardTileItemDelegate {
                clickActionForRewardTiles(it.button)
            }
        )

        binding.rvBenefits.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Adapters come from the view model's state and are not built here; the set* calls
            // later change their data in place.
            adapter = viewModel.state.value.exclusiveBenefitTileAdapter
        }

        binding.rvAvibraRewards.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = viewModel.state.value.benefitTileAdapter
        }

        binding.viewRewardDashList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = viewModel.state.value.rewardListAdapter
        }

        with(viewModel) {
            collectStateProperty(RewardsTilesViewModelState::shouldAnimate) { shouldShowAnimation ->
                if (shouldShowAnimation) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // A null list is ignored. A non-empty list shows the header, and See all appears only
            // above two items: three promos show it, two do not.
            collectStateProperty(RewardsTilesViewModelState::rewardPromoList) { promoList ->
                promoList?.let { list ->
                    if (list.isNotEmpty()) {
                        binding.tvRetailerOffers.setVisible()
                    }
                    setAdapterDelegate(
                        RewardPromoPagerItemDelegate { promo ->
                            startActivity(
                                RewardPromoActivity.getIntent(requireActivity(), promo)
                            )
                        }
                    )
                    // Called on viewModel through the with block; it feeds the promo list to the
                    // reward list adapter set up above.
                    setRewardsData(list)
                    if (list.size > 2)
                        binding.tvRetailerSeeAll.setVisible()
                }
            }

            // A null banner changes nothing; a non-null one is rendered by mapRewardTiers.
            collectStateProperty(RewardsTilesViewModelState::banner){
                banner-> if(banner!= null) {
                mapRewardTiers(banner)
            }}

            collectStateProperty(RewardsTilesViewModelState::disclaimer) { disclaimer ->
                disclaimer?.let {
                    setupDisclaimer(it)
                }
            }

            // true picks the singular offers heading, false the additional offers heading.
            collectStateProperty(RewardsTilesViewModelState::isSingleOffer) {
                if (it) {
                    binding.tvAdditionalOffers.text = getString(R.string.offers)
                } else binding.tvAdditionalOffers.text = getString(R.string.additional_offers)
            }

            collectEvents {
                when (it) {
                    is RewardsTilesEvent.HelpTopicLoaded -> {
                        startHelpTopicActivity(it.helpTopic)
                    }
                    is RewardsTilesEvent.BenefitTileSuccess -> {

                        // onBenefitTilesLoaded still runs for an empty list, so the adapter is
                        // given an empty list rather than keeping old rows.
                        if(it.benefitTiles.isNotEmpty()) {
                            binding.tvPerksHeader.setVisible()
                        }

                        onBenefitTilesLoaded(it.benefitTiles)
                    }

                    is RewardsTilesEvent.RewardCategoryTilesSuccess -> {
                        if (it.rewardTiles.isNotEmpty()) {
                            binding.tvExclusiveOffers.setVisible()
                        }
                        // The additional tile count sets the grid span, so the grid must be set up
                        // before its data is set.
                        initializeAdditionalOffersView(it.additionalTiles.size)
                        viewModel.setExclusiveBenefitTileData(it.rewardTiles)
                        viewModel.setAdditionalOffersTileData(it.additionalTiles)
                    }
                    is RewardsTilesEvent.RewardsTilesError -> {
                        val exception = it.exception
                        // Only the exception and its direct cause are checked. After logout the
                        // error and maintenance checks below still run.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            logout()
                        }

                        // The message comes from the exception or its cause; if neither is a
                        // LocalizedMessageException, nothing is shown.
                        if (exception is LocalizedMessageException) {
                            showError(exception.msg)
                        } else {
                            (exception.cause as? LocalizedMessageException)?.let { ex ->
                                showError(ex.msg)
                            }
                        }

                        // Maintenance mode is detected the same way, one cause level deep, and its
                        // date is passed to the login screen.
                        if (exception is MaintenanceLogoutException) {
                            maintenanceModeOn(exception.date)
                        } else {
                            (exception.cause as? MaintenanceLogoutException)?.let { ex ->
                                maintenanceModeOn(ex.date)
                            }
                        }
                    }
                    is RewardsTilesEvent.Logout -> goToLogin()
                    is RewardsTilesEvent.EmptyPromo -> {
                        // An empty promo result is replaced by a one-item list holding a NoData
                        // entry, so the horizontal list gets one item instead of none.
                        val list: MutableList<NoData> = mutableListOf()
                        list.add(NoData())
                        viewModel.setRewardsData(list)
                    }
                    else -> {
                        // Any other event is only logged at debug level.
                        Timber.d(getString(R.string.error_occurred))
                    }
                }
            }
        }
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                requireContext(),
                helpTopic,
                false
            )
        )
    }

    /**
     * Each pair from toBenefitTilesPerLine becomes one DoubleBenefitTile row, padded with
     * EmptyBenefitTile when the count is odd.
     */
    private fun mapToDoubleBenefitTiles(benefitTiles: List<BenefitTile>): List<DoubleBenefitTile> {
        return benefitTiles
            .toBenefitTilesPerLine(EmptyBenefitTile)
            .map { DoubleBenefitTile(it) }
    }

    /**
     * Starts as an empty list so an empty result clears the adapter without calling the mapping.
     */
    private fun onBenefitTilesLoaded(benefitTiles: List<BenefitTile>) {
        var newData = listOf<DoubleBenefitTile>()

        if (benefitTiles.isNotEmpty()) {
            newData = mapToDoubleBenefitTiles(benefitTiles)
        }
        viewModel.setBenefitTileData(newData)
    }

    /**
     * With the UPSIDE flag off, both the grid and its heading are hidden and no adapter is
     * attached.
     */
    private fun initializeAdditionalOffersView(size: Int) {
        if (viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
            binding.rvAdditionalOffers.apply {
                // The span count equals the tile count (at least one), so every additional offer sits in one row.
                // GridLayoutManager accepts only span counts of one or more.
                layoutManager = GridLayoutManager(requireContext(), size.coerceAtLeast(1))
                adapter = viewModel.state.value.additionalOffersTileAdapter
            }
        } else {
            binding.rvAdditionalOffers.setGone()
            binding.tvAdditionalOffers.setGone()
        }
    }

    /**
     * Each banner field is optional; a missing one leaves that view as it was. The card itself is
     * always made visible.
     */
    private fun mapRewardTiers(reward: RewardBanner) {

        binding.rewardBanner.setVisible()

        reward.title?.let {
            binding.tvRewardCategoryTitle.text = it
        }

        reward.text?.let {
            binding.tvRewardCategorySubTitle.text = it
        }

        reward.backgroundColor?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; trim
            // only strips surrounding whitespace.
            binding.rewardBanner.setCardBackgroundColor(Color.parseColor(it.toString().trim()))
        }

        reward.icon?.let {
            binding.ivRewardCategory.setVisible()
            // The logo loader drawable shows while Picasso fetches the icon into the image view.
            Picasso.get().load(it).placeholder(R.drawable.ic_logo_loader).into(binding.ivRewardCategory)
        }

        reward.bannerClick?.let { bannerClick ->
            binding.ivRewardArrow.setVisible()

            // Only a type equal to "hlptopic", in any letter case under the default locale, acts;
            // its value is sent to loadHelpTopic, and the result returns as a HelpTopicLoaded
            // event.
            binding.rewardBanner.scopedClickAndDebounce().onEach {
                bannerClick.type?.let { type ->
                    when (type.lowercase(Locale.getDefault())) {
                        "hlptopic" -> {
                            bannerClick.value?.let { value ->
                                viewModel.loadHelpTopic(value)
                            }
                        }
                        else -> {
                          // Other click types are only logged.
                          Timber.d("Unexpected type $type")
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Appends the call-to-action text after the badge text and makes that part a link. For "Terms
     * apply" and "Learn more" the text is "Terms apply Learn more", indexOf gives 12 and the span
     * covers 12 to 22. indexOf finds the first match, so the span covers the earliest occurrence
     * of the link text.
     */
    private fun setupDisclaimer(info: InfoBadge) {
        val disclaimerLink = info.cta?.text ?: ""
        val disclaimerFullText = "${info.text} $disclaimerLink"
        val spannableString = SpannableString(disclaimerFullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                info.cta?.value?.let {
                    viewModel.loadHelpTopic(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default link look is replaced: no underline, and the colour comes from
                // R.color.colorBlue.
                ds.isUnderlineText = false
                ds.color = this@RewardsTilesFragment.requireContext().getColor(R.color.colorBlue)
            }
        }

        val startIndex = disclaimerFullText.indexOf(disclaimerLink)
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + disclaimerLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvExclusiveOffersDisclaimer.setVisible()
        binding.tvExclusiveOffersDisclaimer.text = spannableString
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        binding.tvExclusiveOffersDisclaimer.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens LoginActivity with the maintenance error code and the optional date.
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the task.
     */
    private fun maintenanceModeOn(date: String?) {
        (LoginActivity.getIntent(
            requireContext(),
            Constants.MAINTENANACE_MODE_ERROR_CODE,
            date
        ).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }).also { startActivity(it) }
    }

    /**
     * @return Returns listOf pair elements.
     */
    private fun <T : BenefitTile> List<T>.toBenefitTilesPerLine(
        emptyTile: T,
    ): List<Pair<T, T>> {
        // Pairs each tile with its index, groups by index divided by BENEFIT_TILES_PER_LINE and
        // fills missing slots with emptyTile. Five tiles give groups 0,0,1,1,2 and so three pairs,
        // the last being (tile 4, emptyTile); an empty list gives no pairs.
        return mapIndexed { index, status -> Pair(index, status) }
            .groupBy { it.first / BENEFIT_TILES_PER_LINE }
            .map { tilesPerLine -> tilesPerLine.value.map { it.second } }
            .map { lineTiles -> Pair(lineTiles.getOrElse(0) { emptyTile }, lineTiles.getOrElse(1) { emptyTile }) }
    }

    /**
     * Type "ml" opens the map screen with the value and both percentages as text, so 5 and 10
     * become "5%" and "10%". Type "help" logs an event and loads a help topic. Any other type does
     * nothing.
     */
    private fun clickActionForRewardTiles(clickAction: UpsideCategoryButton) {
        if (clickAction.type == "ml") {
            startActivity(
                RewardsMapActivity.getIntent(
                    activity ?: requireContext(),
                    clickAction.value,
                    "${clickAction.percentage}%",
                    "${clickAction.filterPercentage}%"
                )
            )
        } else if (clickAction.type == "help") {
            context?.let { mContext ->
                trackEventWithSource(
                    mContext,
                    "Rewards",
                    "EV"
                )
            }
            // The loaded topic arrives later as a HelpTopicLoaded event, which opens
            // HelpTopicActivity.
            viewModel.loadHelpTopic(clickAction.value)
        }
    }
}
