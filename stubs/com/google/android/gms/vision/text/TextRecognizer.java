package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Replacement for Mobile Vision's TextRecognizer (stubs/: not served). detect hands the frame's
 * picture to the tesseract command (Debian's tesseract-ocr with tesseract-ocr-eng) and gives each
 * paragraph that it reads as one TextBlock, in reading order.
 */
public class TextRecognizer {

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File picture = null;
        try {
            picture = File.createTempFile("frame", ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IllegalStateException("tesseract could not read the picture");
            }
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.append(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("text recognition failed", e);
        } finally {
            if (picture != null) {
                picture.delete();
            }
        }
        return blocks;
    }

    /** Mobile Vision's release; this replacement holds nothing between calls. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
