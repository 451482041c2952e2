// Stand-in for ML Kit's Text (com.google.mlkit:text-recognition), which can't run on this
// machine: the text a recognizer read, as blocks of lines.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(new ArrayList<>(textBlocks));
    }

    /** All blocks, joined by line breaks. */
    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final List<Line> lines;

        public TextBlock(String text, List<Line> lines) {
            this.text = text;
            this.lines = Collections.unmodifiableList(new ArrayList<>(lines));
        }

        public String getText() {
            return text;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Lines here have no elements, bounding boxes, corner points or language, unlike ML Kit's.
     */
    public static class Line {
        private final String text;

        public Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
