// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition), which can't run on
// this machine. The recognizer hands the image's pixels to Tesseract (Debian's tesseract-ocr,
// through tess4j) with the models of the options' script that are installed, and English as well,
// since ML Kit's non-Latin recognizers read Latin text too. Tesseract's blank-line separated
// paragraphs become the text blocks, their lines the lines.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.Tesseract;

public final class TextRecognition {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "mlkit-text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractTextRecognizer(options);
    }

    /** Folder holding the *.traineddata models: TESSDATA_PREFIX, else Debian's and the usual places. */
    static File findTessdata() {
        List<File> candidates = new ArrayList<>();
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && !prefix.isEmpty()) {
            candidates.add(new File(prefix));
            candidates.add(new File(prefix, "tessdata"));
        }
        File debian = new File("/usr/share/tesseract-ocr");
        File[] versions = debian.listFiles();
        if (versions != null) {
            for (File version : versions) candidates.add(new File(version, "tessdata"));
        }
        candidates.add(new File("/usr/share/tessdata"));
        candidates.add(new File("/usr/local/share/tessdata"));
        // ML Kit takes its model from the app or Google Play services; here a folder with
        // eng.traineddata wins over any earlier candidate, so with TESSDATA_PREFIX holding only
        // fra models and /usr/share/tessdata holding eng, the latter is used.
        for (File dir : candidates) {
            if (new File(dir, "eng.traineddata").isFile()) return dir;
        }
        for (File dir : candidates) {
            String[] models = dir.list((d, name) -> name.endsWith(".traineddata"));
            if (models != null && models.length > 0) return dir;
        }
        return null;
    }

    static Text toText(String ocr) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<String> blockTexts = new ArrayList<>();
        // ML Kit splits blocks by the image's layout; here only blank lines do, and the full text
        // rejoins blocks with one newline, so "A\n\nB" yields blocks "A" and "B" and the text
        // "A\nB".
        for (String paragraph : ocr.replace("\r", "").split("\\n\\s*\\n")) {
            List<Text.Line> lines = new ArrayList<>();
            List<String> lineTexts = new ArrayList<>();
            for (String line : paragraph.split("\\n")) {
                String trimmed = line.trim();
                if (trimmed.isEmpty()) continue;
                lines.add(new Text.Line(trimmed));
                lineTexts.add(trimmed);
            }
            if (lines.isEmpty()) continue;
            String blockText = String.join("\n", lineTexts);
            blocks.add(new Text.TextBlock(blockText, lines));
            blockTexts.add(blockText);
        }
        return new Text(String.join("\n", blockTexts), blocks);
    }

    private static final class TesseractTextRecognizer implements TextRecognizer {
        private final TextRecognizerOptionsInterface options;
        private volatile boolean closed;

        TesseractTextRecognizer(TextRecognizerOptionsInterface options) {
            this.options = options;
        }

        @Override
        public Task<Text> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
            }
            return Tasks.call(EXECUTOR, () -> {
                File tessdata = findTessdata();
                if (tessdata == null) {
                    throw new MlKitException("No text recognition model is installed (tesseract-ocr)", MlKitException.UNAVAILABLE);
                }
                Set<String> languages = new LinkedHashSet<>();
                for (String language : options.getTesseractLanguages()) {
                    if (new File(tessdata, language + ".traineddata").isFile()) languages.add(language);
                }
                if (new File(tessdata, "eng.traineddata").isFile()) languages.add("eng");
                if (languages.isEmpty()) {
                    throw new MlKitException("No model for this script is installed", MlKitException.UNAVAILABLE);
                }
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(tessdata.getAbsolutePath());
                tesseract.setLanguage(String.join("+", languages));
                try {
                    return toText(tesseract.doOCR(image.getBufferedImage()));
                } catch (Exception e) {
                    throw new MlKitException("Text recognition failed: " + e.getMessage(), MlKitException.UNKNOWN, e);
                }
            });
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
