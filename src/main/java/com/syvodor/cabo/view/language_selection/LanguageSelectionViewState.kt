/*
 * Outcomes reported by language selection; Success is the only state, posted after a locale is
 * applied.
 */
package com.syvodor.cabo.view.language_selection

sealed class LanguageSelectionViewState {
    object Success : LanguageSelectionViewState()
}
