/*
 * Holds fixed, read-only lists of ZXing barcode formats for the scan screen's decoder. These are
 * the one-dimensional product and industrial codes, plus single-entry lists for QR Code and Data
 * Matrix.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The barcode formats the scan screen decodes, grouped as DecodeThread asks for them.
 */
public final class ScanFormats {

    /**
     * Wrapped as unmodifiable so that callers sharing this static list cannot change it; any
     * attempt to add to it throws.
     */
    public static final List<BarcodeFormat> ONE_D_FORMATS = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR));

    public static final List<BarcodeFormat> QR_CODE_FORMATS = Collections.singletonList(BarcodeFormat.QR_CODE);

    public static final List<BarcodeFormat> DATA_MATRIX_FORMATS = Collections.singletonList(BarcodeFormat.DATA_MATRIX);

    private ScanFormats() {
    }
}
