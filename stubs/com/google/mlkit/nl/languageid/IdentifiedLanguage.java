// Stand-in for ML Kit's IdentifiedLanguage (com.google.mlkit:language-id), which can't run on this
// machine: one language a text may be in, with its confidence.
package com.google.mlkit.nl.languageid;

public final class IdentifiedLanguage {
    private final String languageTag;
    private final float confidence;

    public IdentifiedLanguage(String languageTag, float confidence) {
        this.languageTag = languageTag;
        this.confidence = confidence;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public float getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "IdentifiedLanguage{" + languageTag + ", " + confidence + "}";
    }
}
