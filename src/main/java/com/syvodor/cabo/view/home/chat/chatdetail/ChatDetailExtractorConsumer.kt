/*
 * Serves two roles: an RxJava error consumer that prints the throwable, and an ExoPlayer
 * extension-loader supplier that looks up the MIDI extractor's no-argument constructor by
 * reflection.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import io.reactivex.functions.Consumer
import java.lang.reflect.Constructor

class ChatDetailExtractorConsumer: Consumer<Throwable?>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    override fun accept(throwable: Throwable?) {
        println("$throwable")
    }

    override fun getConstructor(): Constructor<out Extractor> {
        // Class.forName throws if the class is not on the classpath, and asSubclass throws if it
        // does not implement Extractor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java).getConstructor()
    }
}
