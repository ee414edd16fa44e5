/*
 * An open ViewModel with no members of its own, for subclasses to extend.
 */
package quavilor.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
