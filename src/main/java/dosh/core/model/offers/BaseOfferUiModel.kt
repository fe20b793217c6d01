package dosh.core.model.offers

/** An offer as a row shows it; the offer selection sheet's listener unlocks one (OfferSelectionListener.unlock). */
interface BaseOfferUiModel
