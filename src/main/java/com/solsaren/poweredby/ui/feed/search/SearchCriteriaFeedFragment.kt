/*
 * Lets the user edit a search term and a location, keeps both in SearchCriteriaFeedViewModel, and
 * closes the screen once a submit succeeds. Text typed into either field flows through
 * TextWatchers into the view model. The view model's LiveData then drives the submit and clear
 * buttons, the term field's keyboard action, the location hint and the location list. Closing goes
 * through dismiss(), which may wait for the keyboard to hide first by way of the
 * closeUponKeyboardDismissed flag. The activity-scoped navigation view model receives
 * SEARCH_DISPLAYED on first creation and SEARCH_CLOSED when navigation reaches one of the
 * container destinations.
 */
package com.solsaren.poweredby.ui.feed.search

import a8.LocationPermissionHelper
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.addCancelButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.addClearButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.applySearchInputStyle
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.NavigationBarTextOptionStyle
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemAdapter
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemListener
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemWrapper
import com.solsaren.poweredby.ui.utils.FragmentKeyboardHelper
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.theme.PoweredByDoshSemanticColors
import dosh.core.theme.PoweredByDoshTheme
import s7.g_2
import s7.i_2
import w7.NavDestination
import w7.DestinationChangedListener
import w7.Voyage
import x7.OffersSearchBinding

/**
 * The factory builds only the search view model, and iGlobalPreferences only feeds
 * LocationPermissionHelper. Because the constructor takes arguments, the system can only recreate
 * this fragment through a FragmentFactory that supplies them.
 */
class SearchCriteriaFeedFragment(
    private val factory: ViewModelProvider.Factory,
    iGlobalPreferences: IGlobalPreferences
) : Fragment() {

    /**
     * Assigned in onViewCreated, so dismiss() and anything else that reaches this field must not
     * run before the view exists.
     */
    private lateinit var fragmentKeyboardHelper: FragmentKeyboardHelper

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: OffersSearchBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and kept across configuration changes, which is why the typed
     * criteria survive recreation.
     */
    private val searchCriteriaFeedViewModel: SearchCriteriaFeedViewModel by viewModels { factory }
    /**
     * Shared with the activity, so events triggered here are seen by any other screen using the
     * same instance.
     */
    private val feedNavigationViewModel: FeedNavigationViewModel by activityViewModels()

    private val locationPermissionHelper = LocationPermissionHelper(iGlobalPreferences)

    private val args: SearchCriteriaFeedFragmentArgs by navArgs()

    /**
     * Set by dismiss() while the keyboard is being hidden. The keyboard callback reads it, clears
     * it and performs the deferred back press.
     */
    private var closeUponKeyboardDismissed = false

    // True until the prefill term has been applied once for this fragment instance.
    private var applyPrefillSearchTerm = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied on every creation, including recreation, so the view model always holds the
        // current deep link.
        searchCriteriaFeedViewModel.feedActionDeepLink = args.feedNavigationDeepLink
        // A null state means a fresh creation, so the display event fires and the prefill is armed
        // only once, not after a restore.
        if (savedInstanceState == null) {
            feedNavigationViewModel.triggerEvent(FeedNavigationEvent.SEARCH_DISPLAYED)
            applyPrefillSearchTerm = true
        }

        enterTransition = OffersSearchEnterTransition()
        returnTransition = OffersSearchReturnTransition()

        // Resumed by startPostponedEnterTransition in onViewCreated, after the fields are filled,
        // so the transition shows populated views.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OffersSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Reports the search as closed once navigation reaches one of the container destinations
    private val destinationChangedListener = object : DestinationChangedListener {
        override fun onDestinationChanged(id: Int, label: String?, nextDestination: NavDestination?) {
            if (args.containerIds.contains(id)) {
                feedNavigationViewModel.triggerEvent(FeedNavigationEvent.SEARCH_CLOSED)
            }
        }
    }

    /**
     * The listener is registered only while the fragment is started and removed again in onStop.
     * When Voyage.getInstance() returns null, nothing is attached.
     */
    override fun onStart() {
        super.onStart()
        Voyage.getInstance()?.let {
            it.addDestinationChangedListener(destinationChangedListener)
        }
    }

    override fun onStop() {
        super.onStop()
        Voyage.getInstance()?.let {
            it.removeDestinationChangedListener(destinationChangedListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor { PoweredByDoshSemanticColors.APP_BACKGROUND }

        val windowInsetsHelper = WindowInsetsHelper()
        windowInsetsHelper.setTopViewForInsets(binding.offersSearchNavBar)
        windowInsetsHelper.handleInsets(view, false)

        // The callback runs on keyboard visibility changes. It closes the screen only when the
        // keyboard is now hidden and a dismiss is pending.
        fragmentKeyboardHelper = FragmentKeyboardHelper(this) { keyboardVisible, _ ->
            if (!keyboardVisible && closeUponKeyboardDismissed) {
                closeUponKeyboardDismissed = false
                activity?.onBackPressed()
            }
        }

        // With prefill "pizza" on first creation, textCriteria becomes "pizza" here and again in
        // initializeWithCurrentSearchCriteria. With an empty prefill, this line still sets
        // textCriteria to "", while the later check skips it.
        args.prefillSearchTerm?.takeIf { applyPrefillSearchTerm }?.let {
            searchCriteriaFeedViewModel.textCriteria = it
        }

        // Runs before setupViews attaches the TextWatchers, so its setText calls do not echo back
        // into the view model.
        initializeWithCurrentSearchCriteria()
        // Cleared so that a later view recreation on the same instance shows the user's edited
        // text instead of the prefill again.
        applyPrefillSearchTerm = false
        setupViews()

        startPostponedEnterTransition()
        // Observers are attached after the views exist and after locationItemAdapter is assigned,
        // which locationItemWrappersObserver depends on.
        setupObservers()
    }

    private fun dismiss() {
        // A true result from hideKeyboard defers closing until the keyboard callback reports the
        // keyboard hidden. Otherwise back is pressed at once.
        if (fragmentKeyboardHelper.hideKeyboard()) {
            closeUponKeyboardDismissed = true
        } else {
            activity?.onBackPressed()
        }
    }

    private fun initializeWithCurrentSearchCriteria() {
        args.prefillSearchTerm?.takeIf { applyPrefillSearchTerm && it.isNotEmpty() }?.let {
            searchCriteriaFeedViewModel.textCriteria = it
        }

        with(searchCriteriaFeedViewModel) {
            binding.safeSearchTermField.setText(textCriteria)
            binding.searchInput.setText(locationCriteria)
        }
    }

    private fun setupObservers() {
        with(searchCriteriaFeedViewModel) {
            // Bound to viewLifecycleOwner, so the observers stop at onDestroyView and never touch
            // a null binding.
            submitSearchFromTextCriteriaFieldLiveData.observe(viewLifecycleOwner, submitSearchFromTextCriteriaFieldObserver)
            searchButtonVisibilityLiveData.observe(viewLifecycleOwner, searchButtonVisibilityObserver)
            clearTextCriteriaFieldVisibilityLiveData.observe(viewLifecycleOwner, clearTextCriteriaFieldVisibilityObserver)
            clearLocationCriteriaFieldVisibilityLiveData.observe(viewLifecycleOwner, clearLocationCriteriaFieldVisibilityObserver)
            locationFieldHintText.observe(viewLifecycleOwner, locationFieldHintTextObserver)
            locationItemWrappersLiveData.observe(viewLifecycleOwner, locationItemWrappersObserver)
        }
    }

    private fun setupViews() {
        with(binding) {
            this.offersSearchTop.run {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(ContextCompat.getColor(context.applicationContext, android.R.color.white))
                // Top corners are rounded only when this boolean resource is true, otherwise the
                // background stays square.
                val cornerRadius = if (resources.getBoolean(g_2.c)) {
                    resources.getDimension(i_2.m)
                } else {
                    0f
                }
                // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right
                // and bottom-left. Here only the two top corners get the radius.
                gradientDrawable.cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    0f,
                    0f
                )
                background = gradientDrawable
            }

            with(this.safeCancelButton) {
                addCancelButtonContentDescription()
            }

            // The left container acts as cancel and closes through the same keyboard-aware path as
            // a successful submit.
            offersSearchNavBar.leftContainerClickListener = {
                dismiss()
            }
            offersSearchNavBar.leftContainer.makeItFocusable()

            offersSearchNavBar.rightContainerClickListener = {
                // The right container submits only while the search button offersSearchSubmit is shown.
                if (offersSearchSubmit.visibility == View.VISIBLE) {
                    submitSearch()
                }
            }
            offersSearchNavBar.rightContainer.makeItFocusable()

            this.locationAnchor.run {
                background = PoweredByDoshIconFactory.getSearchInputBackground(root.context)
            }

            safeSearchTermField.run {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Every edit writes the whole field text, so textCriteria always mirrors
                        // the field.
                        searchCriteriaFeedViewModel.textCriteria = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                applySearchInputStyle(false)
            }

            offersSearchTermClear.run {
                setOnClickListener {
                    // Clearing fires afterTextChanged, which sets textCriteria to an empty string.
                    safeSearchTermField.text.clear()
                }
                addClearButtonContentDescription()
                makeItFocusable()
            }

            this.safeLocationField.run {
                background = PoweredByDoshIconFactory.getSearchInputBackground(root.context)
            }

            searchInput.run {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        searchCriteriaFeedViewModel.locationCriteria = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Any editor action on the location field submits. Returning true consumes it, so
                // the keyboard does not also act on it.
                setOnEditorActionListener { _, _, _ -> submitSearch(); true }
                // Focus changes are forwarded to the view model as locationFieldFocused.
                setOnFocusChangeListener { _, hasFocus -> searchCriteriaFeedViewModel.locationFieldFocused = hasFocus }
                applySearchInputStyle(false)
            }

            offersSearchLocationClear.run {
                setOnClickListener {
                    searchInput.text.clear()
                }
                addClearButtonContentDescription()
                makeItFocusable()
            }

            // Deep-link placeholders replace the default hints only when they are non-empty. If
            // locationFieldHintText already holds a value, the observer registered afterwards
            // overwrites the location hint.
            args.searchEditDeepLink?.let {
                if (!it.termPlaceHolder.isNullOrEmpty()) {
                    safeSearchTermField.hint = it.termPlaceHolder
                }
                if (!it.locationPlaceholder.isNullOrEmpty()) {
                    searchInput.hint = it.locationPlaceholder
                }
            }

            // A new adapter is built for each view, because the list view is recreated with the
            // binding.
            locationItemAdapter = LocationItemAdapter(offersSearchLocations.context, locationItemListener)
            offersSearchLocations.adapter = locationItemAdapter

            safeCancelButton.applyStyle(SearchNavigationBarTextOptionStyle)
            offersSearchSubmit.applyStyle(SearchNavigationBarTextOptionStyle)
        }
    }

    private fun submitSearch() {
        // submit() reports whether the search was accepted. On false the screen stays open with
        // the entered criteria.
        searchCriteriaFeedViewModel.submit().let {
            if (it) {
                dismiss()
            }
        }
    }

    /**
     * When true, the term field's keyboard key becomes Search and submits. When false it becomes
     * Next with no listener, so the default action moves focus onward, for example to the location
     * field.
     */
    private val submitSearchFromTextCriteriaFieldObserver = Observer<Boolean> { submit ->
        if (submit) {
            binding.safeSearchTermField.run {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                setOnEditorActionListener { _, _, _ -> submitSearch(); true }
            }
        } else {
            binding.safeSearchTermField.run {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                setOnEditorActionListener(null)
            }
        }
    }

    /**
     * This visibility also gates the right container click, so hiding the button disables
     * submitting from the nav bar.
     */
    private val searchButtonVisibilityObserver = Observer<Boolean> { visible ->
        with(binding.offersSearchSubmit) {
            when {
                visible -> this.visible()
                else -> gone()
            }
        }
    }

    private val clearTextCriteriaFieldVisibilityObserver = Observer<Boolean> { visible ->
        with(binding.offersSearchTermClear) {
            when {
                visible -> this.visible()
                else -> gone()
            }
        }
    }

    private val clearLocationCriteriaFieldVisibilityObserver = Observer<Boolean> { visible ->
        with(binding.offersSearchLocationClear) {
            when {
                visible -> this.visible()
                else -> gone()
            }
        }
    }

    /**
     * Overrides any hint set from the deep-link placeholder whenever the view model emits.
     */
    private val locationFieldHintTextObserver = Observer<String> {
        binding.searchInput.hint = it
    }

    private lateinit var locationItemAdapter: LocationItemAdapter
    /**
     * Replaces the adapter's whole list on each emission.
     */
    private val locationItemWrappersObserver = Observer<List<LocationItemWrapper>> { items ->
        locationItemAdapter.items = items
    }

    private val locationItemListener = object : LocationItemListener {
        override fun onLocationSelected(result: LocationItemWrapper.Result) {
            // Choosing a result stores it and submits immediately, without waiting for the search
            // button.
            searchCriteriaFeedViewModel.selectedLocationResult = result
            submitSearch()
        }

        override fun askForLocationPermissions() {
            locationPermissionHelper.requestLocationPermission(this@SearchCriteriaFeedFragment)
        }

        override fun askForLocationSettings() {
            // Uses the same permission request as askForLocationPermissions.
            locationPermissionHelper.requestLocationPermission(this@SearchCriteriaFeedFragment)
        }
    }

    /**
     * Keeps the base text-option styling built with false, then recolours the text with the
     * theme's toolbar title colour. It is applied to both the cancel and submit labels.
     */
    internal object SearchNavigationBarTextOptionStyle : NavigationBarTextOptionStyle(false) {
        override fun apply(view: TextView) {
            super.apply(view)
            view.setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(view.context).toolbarStyle.titleColor)
        }
    }
}
