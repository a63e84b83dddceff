/*
 * Builds Typefaces by choosing the font entry nearest to a requested style and copying its bytes
 * to a temp file that Typeface.createFromFile reads. Entries come either from font provider
 * results (FontInfo with a content URI) or from a font family resource (file entries with resource
 * ids). Both kinds go through the same scoring in findBestMatch via FontScorer adapters, and each
 * temp file is deleted once the Typeface is built.
 */
package font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

class FontTypefaceBase {

    @SuppressLint({"BanConcurrentHashMap"})
    private ConcurrentHashMap<Long, FontFamilyFilesResourceEntry> typefaceCache = new ConcurrentHashMap<>();

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo[] fontInfos, int style) {
        // The best info's URI is opened as a stream and built through a temp file; the stream is
        // closed here. A missing match or an unreadable URI gives null.
        FontInfo best = findBestFont(fontInfos, style);
        if (best == null) {
            return null;
        }
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(best.getUri());
            return createFromInputStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            FontFileUtil.closeQuietly(is);
        }
    }

    /**
     * A RuntimeException from copying or from createFromFile gives null; the temp file is removed
     * in finally either way.
     */
    public Typeface createFromResources(Context context, Resources res, int id, String path, int style) {
        File tmpFile = FontFileUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FontFileUtil.copyResourceToFile(tmpFile, res, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * The caller keeps ownership of the stream; it is read here but not closed.
     */
    protected Typeface createFromInputStream(Context context, InputStream inputStream) {
        File tmpFile = FontFileUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FontFileUtil.copyStreamToFile(tmpFile, inputStream)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromFamilyEntry(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        // The family's file entry nearest to the style is built from its font resource.
        FontFileResourceEntry best = findBestMatch(entry.getEntries(), style, new FontScorer<FontFileResourceEntry>() {
            @Override
            public int getWeight(FontFileResourceEntry fileEntry) {
                return fileEntry.getWeight();
            }

            @Override
            public boolean isItalic(FontFileResourceEntry fileEntry) {
                return fileEntry.isItalic();
            }
        });
        // findBestMatch returns null only when the family has no entries.
        if (best == null) {
            return null;
        }
        return createFromResources(context, resources, best.getResourceId(), best.getFileName(), style);
    }

    protected FontInfo findBestFont(FontInfo[] fontInfoArr, int style) {
        // Picks the entry nearest to the requested style, using getWeight() as the weight and
        // isItalic() as the italic flag.
        return findBestMatch(fontInfoArr, style, new FontScorer<FontInfo>() {
            @Override
            public int getWeight(FontInfo fontInfo) {
                return fontInfo.getWeight();
            }

            @Override
            public boolean isItalic(FontInfo fontInfo) {
                return fontInfo.isItalic();
            }
        });
    }

    /**
     * Lets findBestMatch read weight and italic from either FontInfo or FontFileResourceEntry
     * without a common type.
     */
    private interface FontScorer<T> {
        int getWeight(T entry);

        boolean isItalic(T entry);
    }

    // Lower score wins: weight distance counts double, an italic mismatch adds one.
    private static <T> T findBestMatch(T[] entries, int style, FontScorer<T> scorer) {
        int targetWeight;
        // Only the BOLD and ITALIC bits of style are read: without BOLD the target weight is 400,
        // with it 700.
        if ((style & Typeface.BOLD) == 0) {
            targetWeight = 400;
        } else {
            targetWeight = 700;
        }
        boolean wantItalic = (style & Typeface.ITALIC) != 0;

        T bestEntry = null;
        int bestScore = Integer.MAX_VALUE;
        for (T entry : entries) {
            boolean italicMismatch = scorer.isItalic(entry) != wantItalic;

            // Doubling keeps weight dominant: an italic mismatch at distance d scores 2d+1, which
            // still beats any entry at distance d+1 (2d+2). For BOLD|ITALIC, weight 700 upright
            // scores 1 and weight 600 italic scores 200, so the upright 700 wins.
            int score = Math.abs(scorer.getWeight(entry) - targetWeight) * 2;
            if (italicMismatch) {
                score += 1;
            }

            // The strict comparison keeps the earlier entry on a tie, and the first entry is
            // always taken, so any non-empty array yields a result.
            if (bestEntry == null || bestScore > score) {
                bestEntry = entry;
                bestScore = score;
            }
        }
        return bestEntry;
    }
}
