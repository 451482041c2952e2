/*
 * Robolectric tests that drive the translation tab end to end through AppHost. Each test registers
 * and logs in a fresh account, opens a screen, and acts on it with taps, typing or clicks. It then
 * checks visible texts, dialogs, the clipboard, toasts, started intents and the text-to-speech
 * shadow. Other apps never run here: the intents they would handle (speech recognizer, gallery
 * picker, uCrop) are read off the activity's shadow, and their results are handed back through
 * onActivityResult or receiveResult. Every translation is expected to come back as the input text
 * prefixed with "[code] " for the target language.
 */
package com.syvodor.cabo.translation

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.translation.text_translation.TextTranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import com.syvodor.cabo.view.home.translation.AllRecogTextFragment
import com.syvodor.cabo.view.home.translation.TranslationFragment
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Locale
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The translation tab's text, voice and image translation. */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {

    /**
     * Runs before every test, so the providers are installed before any account is registered or
     * any screen is started.
     */
    @Before
    fun providers() = AppHost.installProviders()

    /**
     * Depth-first search that returns the first view whose whole text equals the given text
     * exactly. isShown is false under any hidden ancestor, so only on-screen text matches even
     * though hidden groups are still walked.
     */
    private fun find(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Unlike find, this stops at the first hidden view and drops blank texts. It serves both as an
     * assertion subject and as a readable failure message.
     */
    private fun texts(root: View): List<String> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** A finger down and up on the view showing this text in a dialog's window (a bottom sheet, an alert). */
    private fun tapInDialog(dialog: Dialog, text: String) {
        // The error lists everything visible in the dialog, which shows why a label was not found.
        val v = find(dialog.window!!.decorView, text) ?: error("no \"$text\" in dialog: ${texts(dialog.window!!.decorView)}")
        // getLocationInWindow gives the view's top-left corner in window coordinates, and half the
        // size is added to reach its centre. For example, a view at (40, 600) that is 200×80 is
        // tapped at (140.0, 640.0).
        val at = IntArray(2)
        v.getLocationInWindow(at)
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // The event goes to the dialog, not the view, so the window's own touch dispatch routes it
        // as a real finger would. A down and an up at the same point 50 ms apart, with no move,
        // counts as a click.
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Lets the click handler's work, such as closing the sheet, finish before the caller reads
        // the screen.
        AppHost.settle(1500)
    }

    /**
     * Reads the most recently created dialog, so a stale dialog that is still open would not be
     * what this returns.
     */
    private fun latestDialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Home → Translation tab → "Translate text". */
    private fun openTextTranslation(name: String): TextTranslationFragment {
        AppHost.startLoggedIn(AppHost.registerAccount(name))
        AppHost.tapText("Translation")
        AppHost.tap(R.id.llTranslateText, 3000)
        // The cast fails with ClassCastException if the tap did not land on the text translation
        // screen.
        return AppHost.screen() as TextTranslationFragment
    }

    @Test
    fun typedTextIsTranslatedIntoTheChosenLanguageWithBackTranslationCopyAndSwap() {
        val screen = openTextTranslation("Tara")
        assertEquals("English", AppHost.view<TextView>(R.id.tvSourceLanguage).text.toString())
        // no target yet: the label asks for one; the icon buttons show their art
        assertEquals(screen.getString(R.string.translate_from_to), AppHost.view<TextView>(R.id.tvTargetLanguage).text.toString())
        for (id in listOf(R.id.imageView17, R.id.ivClear, R.id.buttonTTS, R.id.ivCopyToClipboard, R.id.ivListenToAudio))
            assertTrue(AppHost.view<android.widget.ImageView>(id).drawable != null)

        // the target: the sheet's list, a tap on French
        AppHost.tap(R.id.targetContainer)
        tapInDialog(ShadowDialog.getLatestDialog(), "French")
        assertEquals("French", AppHost.view<TextView>(R.id.tvTargetLanguage).text.toString())

        // empty text is refused
        AppHost.tap(R.id.btnTranslate, 3000)
        assertTrue(latestDialogTexts().toString(), latestDialogTexts().contains(screen.getString(R.string.err_noInputWords)))
        // Closed so the alert does not stay over the screen during the later taps.
        ShadowDialog.getLatestDialog().dismiss()

        AppHost.type(R.id.etTranslate, "Where is the train station?")
        AppHost.tap(R.id.btnTranslate, 4000)
        // the backend stand-in tags its answer with the target code it was asked for
        assertEquals("[fr] Where is the train station?", AppHost.view<TextView>(R.id.tvTranslatedResult).text.toString())

        AppHost.tap(R.id.buttonBacktranslation)
        val back = latestDialogTexts()
        // contains on a list needs an element equal to the whole string, so the title and the
        // original sentence must each be a separate text view.
        assertTrue(back.toString(), back.contains("Back translation") && back.contains("Where is the train station?"))
        ShadowDialog.getLatestDialog().dismiss()

        AppHost.tap(R.id.ivCopyToClipboard)
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals("[fr] Where is the train station?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(screen.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        // swap: French → English now, stored for the next visit
        AppHost.tap(R.id.imageView17)
        assertEquals("French", AppHost.view<TextView>(R.id.tvSourceLanguage).text.toString())
        assertEquals("English", AppHost.view<TextView>(R.id.tvTargetLanguage).text.toString())
        // The stored value is split on "||", and elements 1 and 3 are read as the source and
        // target names. The string therefore needs at least four parts.
        val stored = AppHost.component().getSettingsRepository().getSourceAndTargetLanguages().split("||")
        assertEquals(listOf("French", "English"), listOf(stored[1], stored[3]))
    }

    /** Time for the app's threads while an intent to another app is pending (AppHost.settle would start it). */
    private fun idleFor(millis: Long) {
        // Advances the main looper's clock in 250 ms steps, with a 40 ms real sleep after each so
        // background threads can run and post back. 3000 gives 12 steps, about 0.5 s of real time;
        // integer division drops a remainder, so 1100 gives only 4 steps.
        repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(40) }
    }

    /** Home → Translation tab, with French chosen as the target in the language sheet. */
    private fun openTranslationTab(name: String): TranslationFragment {
        AppHost.startLoggedIn(AppHost.registerAccount(name))
        AppHost.tapText("Translation")
        AppHost.tap(R.id.clTargetLanguage)
        tapInDialog(ShadowDialog.getLatestDialog(), "French")
        // Picks the fragment by type from the list AppHost returns, rather than the current
        // screen.
        return AppHost.fragments().first { it is TranslationFragment } as TranslationFragment
    }

    @Test
    fun aSpokenSentenceIsTranslatedAndReadAloud() {
        val screen = openTranslationTab("Uma")
        assertEquals("French", AppHost.view<TextView>(R.id.tvTargetLanguage).text.toString())
        val main = AppHost.current()

        // performClick plus idleFor, rather than AppHost.tap, so the recognizer intent is still
        // pending when it is read.
        AppHost.view<View>(R.id.ivSTT).performClick()
        idleFor(3000)
        // Both queues are popped: the for-result one to inspect the intent, and the plain
        // started-activity one so the same intent is not seen again later.
        val asked = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).nextStartedActivity }
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // With no swap yet, the recognizer is asked in English, the source language.
        assertEquals("en", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // the recognizer heard a sentence
        screen.onActivityResult(TranslationFragment.SPEECH_REQUEST, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning my friend")))
        AppHost.settle(4000)
        assertEquals("[fr] good morning my friend", AppHost.view<TextView>(R.id.tvResultTarget).text.toString())

        // a text-to-speech engine is installed: listen reads the translation aloud in French
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.tts" })
        // Without this, the shadow reports French as unavailable for the listen step.
        ShadowTextToSpeech.addLanguageAvailability(Locale("fr"))
        AppHost.tap(R.id.ivListenToAudio, 2000)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is bound (Robolectric binds none)
        AppHost.settle(500)
        assertEquals("[fr] good morning my friend", tts.lastSpokenText)
        assertEquals("fr", tts.currentLanguage.language)
    }

    /** A PNG of black text on white, as a camera or gallery would hand over (drawn with java.awt, headless). */
    private fun picture(text: String?): Uri {
        // Set before any AWT use, so that drawing works with no display.
        System.setProperty("java.awt.headless", "true")
        // A 1000×200 white canvas with the text's baseline at (30, 120) in 48-point sans-serif.
        // Null text leaves it blank, which is used to check the no-text case.
        val image = BufferedImage(1000, 200, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 1000, 200)
        if (text != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            g.color = Color.BLACK
            g.font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
            g.drawString(text, 30, 120)
        }
        g.dispose()
        // nanoTime in the name gives each call a new file in the app's cache.
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "photo-${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /** Translation tab → "Translate image" → the gallery hands the picture → uCrop crops it → the recognised-text sheet. */
    private fun recognise(screen: TranslationFragment, photo: Uri): AllRecogTextFragment {
        val main = AppHost.current()
        AppHost.view<View>(R.id.llTranslateImage).performClick()
        // Only the main looper is run here, which is enough for the pick intent to be started.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The gallery's answer goes straight to the fragment, bypassing the activity.
        screen.onActivityResult(1030, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).nextStartedActivity }
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.component!!.className)
        // The crop screen never runs, so the photo is copied to the output Uri the app asked uCrop
        // to write to. The result is then returned through the activity with uCrop's own extra
        // key.
        val out = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        File(photo.path!!).copyTo(File(out.path!!), overwrite = true)
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", out))
        // A long wait, so that text recognition on background threads can finish and open the
        // sheet.
        idleFor(15000)
        // first throws NoSuchElementException if no recognised-text sheet was opened.
        return (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is AllRecogTextFragment } as AllRecogTextFragment
    }

    @Test
    fun aPictureOfPrintedTextIsReadAndOpensInTextTranslationAndABlankOneHasNoText() {
        val screen = openTranslationTab("Vera")
        val sentence = "The museum opens at nine"

        val blank = recognise(screen, picture(null))
        val rows = listOf(R.id.tvRecogText1, R.id.tvRecogText2, R.id.tvRecogText3, R.id.tvRecogText4)
        // For the blank picture, none of the four result rows may be visible.
        assertTrue(rows.all { blank.requireView().findViewById<View>(it).visibility != View.VISIBLE })
        // Dismissed and settled so the next recognise call finds only the new sheet with first.
        blank.dismiss()
        AppHost.settle(500)

        val sheet = recognise(screen, picture(sentence))
        val row = sheet.requireView().findViewById<TextView>(R.id.tvRecogText1)
        // trim allows for padding around the recognised line.
        assertEquals(sentence, row.text.toString().trim())
        assertEquals("English", sheet.requireView().findViewById<TextView>(R.id.tvLang1).text.toString())
        // Robolectric 4.18 can't decode a file's picture on SDK 35 (ImageDecoder.nCreate(fd, length, ...) has no shadow):
        // the cropped file goes once read, so the text screen's picture stays empty instead of crashing the test
        File(TranslationFragment.croppedImageUri!!.path!!).delete()
        // Tapping a recognised row is expected to open text translation with that row's text
        // already filled in.
        row.performClick()
        AppHost.settle(3000)
        assertTrue(AppHost.screen().toString(), AppHost.screen() is TextTranslationFragment)
        assertEquals(sentence, AppHost.view<TextView>(R.id.etTranslate).text.toString().trim())
    }

    /** The mic: the recognizer is asked in this language and hears the sentence. */
    private fun speak(language: String, sentence: String) {
        val main = AppHost.current()
        AppHost.view<View>(R.id.ivSTT).performClick()
        idleFor(3000)
        val asked = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).nextStartedActivity }
        assertEquals(language, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Unlike the first spoken test, the result goes through the activity, which routes it to
        // the fragment by the intent's request.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(sentence)))
        AppHost.settle(4000)
    }

    @Test
    fun theConversationScreenTranslatesBothWays() {
        openTranslationTab("Wes")

        speak("en", "where is the station")
        assertEquals("[fr] where is the station", AppHost.view<TextView>(R.id.tvResultTarget).text.toString())

        // the other person answers in French
        AppHost.tap(R.id.imageViewLanguageSwitch)
        speak("fr", "au bout de la rue")
        assertEquals("au bout de la rue", AppHost.view<TextView>(R.id.tvResultSource).text.toString())
        assertEquals("[en] au bout de la rue", AppHost.view<TextView>(R.id.tvResultTarget).text.toString())
        assertEquals(listOf("French", "English"), listOf(AppHost.view<TextView>(R.id.tvResultSourceLanguage).text.toString(),
            AppHost.view<TextView>(R.id.tvResultTargetLanguage).text.toString()))
    }
}
