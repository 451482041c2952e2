// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit:text-recognition), which
// can't run on this machine: the latin script, read by Tesseract's models for it.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new Builder().build();

    private TextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[] {"eng", "fra", "deu", "spa", "ita", "por", "nld"};
    }

    public static class Builder {
        public Builder() {
        }

        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
