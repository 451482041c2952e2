/*
 * Checks how the first start is routed. With nothing stored, the language screen comes first.
 * Choosing French stores it in settings and switches the default locale. A second launch goes
 * straight to login.
 */
package com.syvodor.cabo

import com.syvodor.cabo.view.language_selection.LanguageSelectionFragment
import com.syvodor.cabo.view.login.LoginFragmentV2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start routes by the stored state; the chosen language is stored and applied. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun aFreshInstallAsksForTheLanguageThenShowsLoginAndTheNextStartSkipsIt() {
        AppHost.launch()
        assertTrue(AppHost.screen() is LanguageSelectionFragment)

        AppHost.tapText("French")
        AppHost.tap(R.id.btnNext, 3000)

        assertTrue(AppHost.screen() is LoginFragmentV2)
        val settings = AppHost.component().getSettingsRepository()
        // Only the prefix is checked, so either "fr" or a regional form such as "fr_FR" passes.
        assertTrue(settings.primaryLanguage.startsWith("fr"))
        assertTrue(java.util.Locale.getDefault().toString().startsWith("fr"))

        // The second launch keeps the settings the first run stored, which is what makes it skip
        // the language screen.
        AppHost.launch()
        assertTrue(AppHost.screen() is LoginFragmentV2)
    }
}
