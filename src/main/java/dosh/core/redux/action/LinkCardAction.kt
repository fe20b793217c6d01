package dosh.core.redux.action

import dosh.core.redux.DoshAction

/** An action of the card linking flow; it changes the link card part of the state. */
abstract class LinkCardAction : DoshAction()
