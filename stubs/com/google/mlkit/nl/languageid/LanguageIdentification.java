// Stand-in for ML Kit's LanguageIdentification (com.google.mlkit:language-id), which can't run on
// this machine. It hands the text to the pure-Java n-gram detector
// com.optimaize.languagedetector:language-detector (its built-in profiles, loaded once) and keeps
// ML Kit's rules: identifyLanguage answers the most likely language when its confidence is at
// least 0.5, else "und"; identifyPossibleLanguages lists those of at least 0.01, most likely
// first, or just "und". Tags are BCP-47 language codes ("en", "fr", "zh"), as ML Kit's are.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LanguageIdentification {
    private static final float DEFAULT_CONFIDENCE_THRESHOLD = 0.5f;
    private static final float POSSIBLE_LANGUAGES_THRESHOLD = 0.01f;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mlkit-language-id");
        thread.setDaemon(true);
        return thread;
    });

    private static LanguageDetector detector;

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new Identifier();
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }

    /** Detected languages, most likely first, with ML Kit's tags. */
    private static List<IdentifiedLanguage> probabilities(String text) throws IOException {
        List<IdentifiedLanguage> result = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) return result;
        TextObject textObject = CommonTextObjectFactories.forDetectingOnLargeText().forText(text);
        for (DetectedLanguage language : detector().getProbabilities(textObject)) {
            // Only the language part of the detector's locale is kept, so script-tagged results
            // such as ML Kit's romanized ones never appear.
            result.add(new IdentifiedLanguage(language.getLocale().getLanguage(), (float) language.getProbability()));
        }
        Collections.sort(result, (a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
        return result;
    }

    private static final class Identifier implements LanguageIdentifier {
        @Override
        public Task<String> identifyLanguage(String text) {
            return Tasks.call(EXECUTOR, () -> {
                List<IdentifiedLanguage> languages = probabilities(text);
                if (languages.isEmpty() || languages.get(0).getConfidence() < DEFAULT_CONFIDENCE_THRESHOLD) {
                    return UNDETERMINED_LANGUAGE_TAG;
                }
                return languages.get(0).getLanguageTag();
            });
        }

        @Override
        public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
            return Tasks.call(EXECUTOR, () -> {
                List<IdentifiedLanguage> possible = new ArrayList<>();
                for (IdentifiedLanguage language : probabilities(text)) {
                    if (language.getConfidence() >= POSSIBLE_LANGUAGES_THRESHOLD) possible.add(language);
                }
                if (possible.isEmpty()) possible.add(new IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG, 1.0f));
                return possible;
            });
        }

        @Override
        public void close() {
        }
    }
}
