package lib.app.core.base.ui

/** State of a screen's content load. */
sealed class ViewState

object LoadState : ViewState()

object SuccessState : ViewState()

object ErrorState : ViewState()
