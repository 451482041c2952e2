// Stand-in for ML Kit's DevanagariTextRecognizerOptions (com.google.mlkit:text-recognition-devanagari), which
// can't run on this machine: the devanagari script, read by Tesseract's models for it.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private DevanagariTextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[] {"hin", "mar", "nep", "san"};
    }

    public static class Builder {
        public Builder() {
        }

        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
