// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition), which can't run on this
// machine: reads the text in an image off the main thread and answers with a Task, as ML Kit does.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
