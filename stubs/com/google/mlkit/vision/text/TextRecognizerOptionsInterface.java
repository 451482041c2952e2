// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition*), which can't run on
// this machine: what the script options of a recognizer say. getTesseractLanguages names the
// Tesseract models that read that script, in the order they are tried ("+" joins them).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** Tesseract model names for this script, each used when its traineddata is installed. */
    String[] getTesseractLanguages();
}
